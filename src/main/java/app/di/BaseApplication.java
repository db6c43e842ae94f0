package app.di;

import android.app.Application;

import com.jalvelin.app.app.App;

public abstract class BaseApplication extends Application implements p8.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
            });

    @Override
    public final Object e() {
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        ((AppInjector) e()).inject((App) this);
        super.onCreate();
    }
}
