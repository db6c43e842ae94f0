/*
 * Contract for injecting the App instance, called from BaseApplication.onCreate before its super
 * call.
 */
package app.di;

import com.jalvelin.app.app.App;

public interface AppInjector {
    void inject(App application);
}
