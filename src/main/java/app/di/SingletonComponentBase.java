/*
 * Singleton contract: App injection plus access to the retained component builder, implemented by
 * AppComponent.
 */
package app.di;

public abstract class SingletonComponentBase implements AppInjector,
  dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
  dagger.hilt.internal.GeneratedComponent{

}
