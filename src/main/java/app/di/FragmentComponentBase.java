package app.di;

import uisupport.GameFragmentInjector;
import levels.LevelsFragmentInjector;
import app.result.inject.FragmentInjector;
import settings.SettingsFragmentInjector;

/**
 * Base for FragmentImpl, which implements all four fragment injector interfaces.
 */
public abstract class FragmentComponentBase implements GameFragmentInjector,
  LevelsFragmentInjector,
  FragmentInjector,
  SettingsFragmentInjector,
  n8.a_2.a_3, p8.a_2{

}
