/*
 * Gathers the retained-scope contracts, building activity components and exposing the retained
 * lifecycle, which AppComponent.ActivityRetainedImpl provides through activityComponentBuilder and
 * getActivityRetainedLifecycle.
 */
package app.di;

public abstract class ActivityRetainedComponentBase
        implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
