/*
 * A single injection method, so the activity needs no reference to the concrete component class.
 */
package main;

import com.jalvelin.app.MainActivity;

/**
 * BaseActivity casts its generated component to this type to inject the MainActivity.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
