/*
 * Gives the game fragment Hilt-style injection by wrapping its context in one tied to a fragment
 * component. On attach, attachContextWrapper builds the wrapper once from the host context, which
 * exists only after attach. injectOnce then injects through the component that generatedComponent
 * creates lazily under a lock. getContext, the layout inflater and the default view-model factory
 * then answer through that wrapper or component.
 */
package uisupport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalvelin.app.ui.game.GameFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Null until the first attach; afterwards getContext hands this out instead of the host
     * context.
     */
    public ContextWrapper wrappedContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void attachContextWrapper() {
        if (this.wrappedContext == null) {
            Context context = super.getContext();
            this.wrappedContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectOnce() {
        // The flag is set before injecting, so the second onAttach overload or a later re-attach
        // does not inject again; the cast requires the concrete fragment to be a GameFragment.
        if (!this.injected) {
            this.injected = true;
            ((GameFragmentInjector) generatedComponent()).injectFragment((GameFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.wrappedContext;
        // A re-attach is accepted only when the existing wrapper still belongs to the same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only before attach, when neither context exists.
        if (super.getContext() == null && this.wrappedContext == null) {
            return null;
        }
        attachContextWrapper();
        return this.wrappedContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
