/*
 * Bundles the activity-scope interfaces, MainActivity injection and fragment builder access, that
 * AppComponent.ActivityImpl extends.
 */
package app.di;

import main.MainActivityInjector;

public abstract class ActivityComponentBase
        implements
        MainActivityInjector,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.internal.GeneratedComponent {
}
