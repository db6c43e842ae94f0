/*
 * Combines the four fragment injection contracts with Hilt's fragment entry point, so one
 * FragmentImpl serves game, levels, result and settings fragments and supplies their ViewModel
 * factory.
 */
package app.di;

import uisupport.GameFragmentInjector;
import levels.LevelsFragmentInjector;
import app.result.inject.FragmentInjector;
import settings.SettingsFragmentInjector;

public abstract class FragmentComponentBase implements GameFragmentInjector,
  LevelsFragmentInjector,
  FragmentInjector,
  SettingsFragmentInjector,
  dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
  dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent{

}
