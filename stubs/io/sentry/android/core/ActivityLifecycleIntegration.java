// Stand-in for Sentry's Android ActivityLifecycleIntegration, which no registry here serves
// (only the core io.sentry:sentry jar is): just the transaction-finished hook body.
package io.sentry.android.core;

import android.app.Activity;

import io.sentry.ITransaction;

/**
 * Sentry's real ActivityLifecycleIntegration implements Integration and
 * Application.ActivityLifecycleCallbacks and starts and finishes a transaction for each activity,
 * but this stub implements neither and has no lifecycle callbacks, so only code that calls its
 * static hook directly reaches it.
 */
public class ActivityLifecycleIntegration {
    // Runs when an activity's transaction finishes. The stand-in collects no per-activity
    // metrics, so there is nothing to report or clean up: a no-op.
    public static void f(ActivityLifecycleIntegration integration, Activity activity, ITransaction transaction) {
    }
}
