/*
 * Opens the result screen for level 3 over TestApp's database, optionally with every level solved
 * and extra solved rows added. It checks the figures shown, the levels saved to shared
 * preferences, the banner request, the milestone events and where the next button leads.
 * Milestones are read in two places: the Facebook SDK's log lines, which Robolectric's ShadowLog
 * captures once app-event logging is on, and the events FirebaseAnalytics recorded. The solved
 * count decides whether a milestone fires, which is why the number of extra rows varies.
 */
package com.jalvelin.app

import android.content.Context
import android.widget.TextView
import androidx.core.os.bundleOf
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvelin.app.ui.game.GameFragment
import com.jalvelin.app.ui.result.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The result screen's figures, the saved level, milestone events, the next button and the banner. */
@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val analytics get() = FirebaseAnalytics.getInstance(app)

    /**
     * Has the Facebook SDK (initialised at start by its provider) log the app events it creates.
     */
    @Before
    fun logAppEvents() {
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        // Cleared before each test so events from an earlier test are not counted.
        analytics.clearLoggedEvents()
    }

    /** Starts the app (every level solved if `solveAll`) with `extra` more solved level rows, on level 3's result. */
    private fun openResult(solveAll: Boolean, extra: Int): MainActivity {
        val activity = TestApp.start()
        if (solveAll) TestApp.db().execSQL("update level set is_success = 1")
        // Ids from 6 upward, all solved, each with 2 differences; extra = 5 adds ids 6 to 10.
        for (id in 6L until 6L + extra) {
            TestApp.db().execSQL("insert into level (_id, width, height, diff_num, is_success, store_path) values (?, 480, 360, 2, 1, 'file:///android_asset/levels/')", arrayOf(id))
        }
        TestApp.nav(activity).navigate(R.id.resultFragment, bundleOf("id" to 3L))
        // The hint text serves as the sign that the result screen has shown its figures.
        TestApp.waitUntil { text(activity, R.id.hintView).isNotEmpty() }
        return activity
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** The milestone events AppEventsLogger created and the FirebaseAnalytics stand-in got. */
    private fun milestones() = listOf(
        ShadowLog.getLogsForTag("FacebookSDK.AppEvents").mapNotNull { Regex("\"_eventName\":\"(level_success_\\d+)\"").find(it.msg)?.groupValues?.get(1) },
        analytics.loggedEvents
    )

    /** Solved levels: 3 and five extra rows, 6 in all (no milestone); levels 4, 1, 2 unsolved. */
    @Test
    fun showsTheLevelSavesItAndOpensTheFirstUnsolvedLevel() {
        val activity = openResult(solveAll = false, extra = 5)
        // Level 3's stored duration of 42000 ms is shown in whole seconds.
        assertEquals("Time: 42 s", text(activity, R.id.durationView))
        assertEquals("Errors: 1", text(activity, R.id.errorView))
        assertEquals("Hints: 1", text(activity, R.id.hintView))
        val prefs = app.getSharedPreferences("level_prefs", Context.MODE_PRIVATE)
        // Both keys hold level 3, the level just finished.
        assertEquals(listOf(3L, 3L), listOf(prefs.getLong("level_0", 0), prefs.getLong("level_1", 0)))
        val banner = activity.findViewById<AdView>(R.id.adView)!!.lastRequest
        assertEquals("1", banner.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("npa"))

        activity.findViewById<TextView>(R.id.actionButton)!!.performClick()
        TestApp.waitUntil { TestApp.current(activity) is GameFragment }
        // The unsolved list is ordered by diff_num_success: level 4 (one found) comes first.
        assertEquals(4L, TestApp.current(activity).requireArguments().getLong("level_id"))
        assertEquals(listOf(emptyList<String>(), emptyList()), milestones())
    }

    /** Every level solved, and one extra row: 5 solved logs level_success_5; "next" has nowhere to go. */
    @Test
    fun logsTheMilestoneAndStaysWhenNoLevelIsLeft() {
        val activity = openResult(solveAll = true, extra = 1)
        // The events arrive asynchronously, so the test waits for the first one.
        TestApp.waitUntil { analytics.loggedEvents.isNotEmpty() }
        assertEquals(listOf(listOf("level_success_5"), listOf("level_success_5")), milestones())

        activity.findViewById<TextView>(R.id.actionButton)!!.performClick()
        // Nothing signals that no navigation happened, so a full second is allowed to pass before
        // checking the screen is unchanged.
        val until = System.currentTimeMillis() + 1000
        TestApp.waitUntil { System.currentTimeMillis() > until }
        assertTrue(TestApp.current(activity) is ResultFragment)
    }
}
