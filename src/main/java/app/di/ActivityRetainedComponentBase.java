package app.di;

/**
 * Base for ActivityRetainedImpl. Its abstract members are implemented there.
 */
public abstract class ActivityRetainedComponentBase
        implements
        l8.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        p8.a_2 {}
