package app.di;

import main.MainActivityInjector;

/**
 * Base for ActivityImpl, adding MainActivity injection to the listed interfaces.
 */
public abstract class ActivityComponentBase
        implements
        MainActivityInjector,
        dagger.hilt.android.internal.managers.f_2.a_2,
        p8.a_2 {
}
