/*
 * Exercises the hint button, with RemoteRewardedAd reset, set to fail loads, and asked for its
 * last request. Each test sets hintCount in the database, opens a level and presses the button. It
 * then checks the markers' position and shake, the level's hint_num, the settings' hintCount and
 * the button text. The shake is stepped one main-looper task at a time, because idling in bulk
 * would skip the part where the markers show.
 */
package com.jalvelin.app

import adsinternal.RemoteRewardedAd
import android.os.Looper
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.google.ads.mediation.admob.AdMobAdapter
import com.ortiz.touchview.TouchImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The hint button, with hints left and with none (the rewarded ad). */
@RunWith(RobolectricTestRunner::class)
class HintTest {
    /**
     * Runs before each test, so no ad state from an earlier test carries over.
     */
    @Before
    fun resetAd() = RemoteRewardedAd.reset()

    /** Opens the game screen of the level once its pictures show, with the settings' hintCount set. */
    private fun openGame(levelId: Long, hints: Int): MainActivity {
        val activity = TestApp.start()
        TestApp.waitUntil { TestApp.db().query("select count(*) from settings").use { it.moveToFirst(); it.getInt(0) } == 1 }
        // Set before navigating, so the screen opens with this count.
        TestApp.db().execSQL("update settings set hintCount = ?", arrayOf(hints))
        TestApp.nav(activity).navigate(R.id.gameFragment, bundleOf("level_id" to levelId))
        // Waits for the first picture and for the button to leave its default label, which shows
        // the settings have arrived.
        TestApp.waitUntil { photo(activity, 1).drawable != null && button(activity).text != activity.getString(R.string.btn_hint) }
        return activity
    }

    private fun photo(activity: MainActivity, n: Int) = activity.findViewById<TouchImageView>(if (n == 1) R.id.imgGamePhoto1 else R.id.imgGamePhoto2)!!
    private fun marker(activity: MainActivity, n: Int) = activity.findViewById<ImageView>(if (n == 1) R.id.imgHint1 else R.id.imgHint2)!!
    private fun button(activity: MainActivity) = activity.findViewById<Button>(R.id.btnHint)!!
    private fun hintCount() = TestApp.row("select hintCount from settings")[0]
    private fun hintNum(levelId: Long) = TestApp.row("select hint_num from level where _id = ?", levelId)[0]

    /** Lets the background work of a click run out, for the cases where nothing may change. */
    private fun settle() {
        // A fixed second, since a check that nothing changed has no end state to poll for.
        val until = System.currentTimeMillis() + 1000
        TestApp.waitUntil { System.currentTimeMillis() > until }
    }

    /** Checks both markers sit centred on the picture point (x, y) and shake. */
    private fun assertMarkersOn(activity: MainActivity, x: Float, y: Float) {
        // Both markers are measured against the first picture's view point for (x, y).
        val p = photo(activity, 1).transformCoordBitmapToTouch(x, y)
        for (n in 1..2) {
            val m = marker(activity, n)
            // Half a pixel of tolerance for rounding in the marker's position.
            assertEquals(p.x, m.x + m.width / 2f, 0.5f)
            assertEquals(p.y, m.y + m.height / 2f, 0.5f)
            // The shake is a translate animation.
            assertTrue(m.animation is TranslateAnimation)
        }
        // Robolectric draws frames as its clock moves: the shake shows the markers, then hides them.
        frames { (1..2).all { marker(activity, it).visibility == View.VISIBLE } }
        frames { (1..2).all { marker(activity, it).visibility == View.INVISIBLE && marker(activity, it).animation == null } }
    }

    /**
     * Runs the main looper one task (a frame, say) at a time until the condition holds: idleFor can
     * run a whole 500 ms animation in one call, which hides what it showed in between.
     */
    private fun frames(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Up to 500 steps, each one queued task, or 16 ms of clock (about a frame) when the queue
        // is empty, so a 500 ms shake passes in small steps.
        repeat(500) {
            if (condition()) return
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
        }
        fail("not reached in 500 main-looper tasks")
    }

    @Test
    fun hintMarksTheFirstUnfoundDifferenceAndSpendsAHint() {
        val activity = openGame(1, 2)
        assertEquals("2", button(activity).text)
        // Both pictures are zoomed first, to show that the hint resets them to 1.
        photo(activity, 1).setZoom(3f)
        photo(activity, 2).setZoom(3f)
        button(activity).performClick()
        assertEquals(1f, photo(activity, 1).currentZoom)
        assertEquals(1f, photo(activity, 2).currentZoom)
        // (80, 80) is the centre of level 1's first difference.
        assertMarkersOn(activity, 80f, 80f)
        // One of two hints spent: the level records one, the settings drop to 1 and the button
        // shows it.
        TestApp.waitUntil { hintNum(1) == 1L && hintCount() == 1L && button(activity).text == "1" }
    }

    /** Level 4's first difference is found already: the hint goes to its second, (340, 100). */
    @Test
    fun hintSkipsDifferencesAlreadyFound() {
        // The only hint left; spending it leaves 0, and the button falls back to AD.
        val activity = openGame(4, 1)
        button(activity).performClick()
        assertMarkersOn(activity, 340f, 100f)
        TestApp.waitUntil { hintNum(4) == 1L && hintCount() == 0L && button(activity).text == "AD" }
    }

    /** Level 3 is solved: a tap on the hint button changes nothing. */
    @Test
    fun noHintWhenEveryDifferenceIsFound() {
        val activity = openGame(3, 2)
        button(activity).performClick()
        // Background work gets time to act before the checks that nothing moved.
        settle()
        assertNull(marker(activity, 1).animation)
        // Both unchanged: level 3 keeps its stored hint_num of 1, and the settings keep 2.
        assertEquals(listOf(1L, 2L), listOf(hintNum(3), hintCount()))
        assertEquals("2", button(activity).text)
        // No ad was requested either.
        assertNull(RemoteRewardedAd.getLastAdUnitId())
    }

    /** No hints left: a failed ad changes nothing; a shown ad's reward gives one hint. */
    @Test
    fun rewardedAdGivesAHintWhenNoneAreLeft() {
        val activity = openGame(1, 0)
        assertEquals("AD", button(activity).text)
        // First press with loads failing: the ad is requested, but no reward can come.
        RemoteRewardedAd.setFailLoads(true)
        button(activity).performClick()
        settle()
        // The request used the rewarded unit id from resources, though the load failed.
        assertEquals(activity.getString(R.string.ca_rewarded), RemoteRewardedAd.getLastAdUnitId())
        assertEquals(listOf(0L, 0L), listOf(hintCount(), hintNum(1)))
        assertEquals("AD", button(activity).text)

        // With failing cleared, the second press loads and shows the ad, and its reward raises
        // hintCount to 1.
        RemoteRewardedAd.reset()
        button(activity).performClick()
        TestApp.waitUntil { hintCount() == 1L && button(activity).text == "1" }
        assertEquals(activity.getString(R.string.ca_rewarded), RemoteRewardedAd.getLastAdUnitId())
        // The request carries the "npa" network extra for the AdMob adapter, set to "1".
        assertEquals("1", RemoteRewardedAd.getLastRequestData().getNetworkExtras(AdMobAdapter::class.java).getString("npa"))
        // A reward only adds a hint: it shows no marker and spends nothing, so hint_num stays 0.
        assertNull(marker(activity, 1).animation)
        assertEquals(0L, hintNum(1))
    }
}
