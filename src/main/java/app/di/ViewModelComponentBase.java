/*
 * ViewModel-scope contract exposing the class-name-keyed provider map that
 * AppComponent.ViewModelImpl fills.
 */
package app.di;

public abstract class ViewModelComponentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
  dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent{

}
