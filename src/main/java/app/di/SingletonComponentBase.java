package app.di;

/**
 * Base for AppComponent. AppInjector lets BaseApplication inject the App.
 */
public abstract class SingletonComponentBase implements AppInjector,
  dagger.hilt.android.internal.managers.c_2.a_2,
  p8.a_2{

}
