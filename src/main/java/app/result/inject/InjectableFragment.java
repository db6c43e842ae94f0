/*
 * Base fragment that wires Hilt dependency injection into a result fragment. On attach it wraps
 * the host context in a fragment-scoped ContextWrapper, then asks the lazily built component, cast
 * to FragmentInjector, to inject the fragment. getContext, the layout inflater and the default
 * ViewModel factory are all routed through Hilt, so later lookups see the same component. Attach
 * must run before injection, because the wrapper is built from the host context.
 */
package app.result.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalvelin.app.ui.result.ResultFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context by initContextWrapper and returned by getContext from then
     * on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards inject so the component fills the fragment's fields at most once per instance.
     */
    public boolean injected;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public InjectableFragment() {
        this.injected = false;
    }

    public InjectableFragment(int contentLayoutId){
        super(contentLayoutId);
        injected = false;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment retained and re-attached to a different activity fails this check and throws
        // IllegalStateException instead of reusing a wrapper bound to the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        // androidx's onAttach(Context) also calls the Activity overload when the host is an
        // activity, so both overrides may run; the null check in initContextWrapper and the
        // injected flag make the repeated calls no-ops.
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the fragment-scoped context, so they can reach
        // the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach both contexts are null and null is returned; otherwise the wrapper is
        // created on demand.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting. The casts need the component to implement
            // FragmentInjector and the instance to be a ResultFragment, or a ClassCastException is
            // thrown.
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).injectResultFragment((ResultFragment)this);
        }
    }

}
