/*
 * generatedComponent creates one ActivityComponentManager lazily under componentLock, and onCreate
 * uses it to inject once, guarded by injected, before it calls super.onCreate.
 */
package activitybase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvelin.app.MainActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import main.MainActivityInjector;

/**
 * Hilt base of MainActivity: holds the activity component, which the Hilt fragments reach through
 * their host, and injects the activity before its onCreate runs.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock after the first call, and the second check inside the
        // lock keeps two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
        // Injection runs first, so injected fields are already set when super.onCreate restores
        // any saved state.
        super.onCreate(savedInstanceState);
    }
}
