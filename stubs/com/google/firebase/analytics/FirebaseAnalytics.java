// Stand-in for Firebase Analytics, which no registry here serves: one instance per process
// that records the names of the events logged to it, in order.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Objects.requireNonNull(context, "context");
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    // params may be null; only the event name is recorded.
    public void logEvent(String name, Bundle params) {
        Objects.requireNonNull(name, "name");
        synchronized (loggedEvents) {
            loggedEvents.add(name);
        }
    }

    // A copy of the event names logged so far, oldest first.
    public List<String> getLoggedEvents() {
        synchronized (loggedEvents) {
            return new ArrayList<>(loggedEvents);
        }
    }

    // Test hook: forgets the events logged so far.
    public void clearLoggedEvents() {
        synchronized (loggedEvents) {
            loggedEvents.clear();
        }
    }
}
