/*
 * Drives the game screen's controls with clicks, real touch events and direct database edits under
 * Robolectric with native graphics. Results are read from the database, the window flags and the
 * pictures' zoom state. Each test starts the app, opens a level through the open helper and then
 * polls, because the effects arrive after the action returns.
 */
package com.jalvelin.app

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.jalvelin.app.ui.game.GameFragment
import com.jalvelin.app.ui.levels.LevelsFragment
import com.ortiz.touchview.TouchImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

/** Replay, back and play time, zoom, keep the screen on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameControlsTest {
    /**
     * Every MediaPlayer gets an empty media description, so the screen's sounds can be set up
     * without real audio data.
     */
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }

    /** Replay clears level 4's progress and its found difference, and reopens it unmarked. */
    @Test
    fun replayClearsTheLevelAndReopensIt() {
        val activity = TestApp.start()
        // Every column the replay must reset starts nonzero, so a zero afterwards can only come
        // from the replay.
        TestApp.db().execSQL("update level set error_num = 2, hint_num = 1, start = 5, finish = 6, duration = 7000 where _id = 4")
        val old = open(activity, 4)
        activity.findViewById<Button>(R.id.btnCleanLevel).performClick()
        // Checked before the looper runs on: leaving the old screen then adds its play time.
        val deadline = System.currentTimeMillis() + 10000
        // All seven columns must be zero together, and the sum of success over level 4's
        // differences must be zero, so its found difference is cleared too.
        while (TestApp.row("select is_success, diff_num_success, error_num, hint_num, start, finish, duration from level where _id = 4") != List(7) { 0L } ||
            TestApp.row("select sum(success) from LevelDiff where level_id = 4")[0] != 0L) {
            assertTrue(System.currentTimeMillis() < deadline)
            // Sleeping the test thread, not idling the looper, leaves main-thread tasks queued
            // while the database is polled.
            Thread.sleep(10)
        }
        // The old fragment must be gone and the counter must read 0/3, level 4 having three
        // differences.
        TestApp.waitUntil { TestApp.current(activity) !== old && activity.findViewById<TextView>(R.id.textHitCur)?.text.toString() == "0/3" }
        // With null, the replacement screen is already on its way, so the helper only waits for
        // it.
        val game = open(activity, null)
        assertNotSame(old, game)
        // Replay reopens the same level rather than moving on.
        assertEquals(4L, game.requireArguments().getLong("level_id"))
        for (id in listOf(R.id.imgGamePhoto1, R.id.imgGamePhoto2)) {
            val bitmap = (activity.findViewById<TouchImageView>(id).drawable as BitmapDrawable).bitmap
            // Picture point (40, 80) lies on the found difference's circle; once progress is
            // cleared it is no longer green.
            assertNotEquals(Color.GREEN, bitmap.getPixel(40, 80))
        }
    }

    /**
     * The back button goes up to the levels screen and the play time is added to level 3's
     * saved 42000 ms; the system back opens the levels screen and adds the time again.
     */
    @Test
    fun backOpensTheLevelsAndSavesThePlayTime() {
        val activity = TestApp.start()
        // t0 before opening and shown after it bound the added time: at least shown to click, at
        // most t0 to the check. E.g. with t0 900, shown 1000, click 1200 and now 1300, played must
        // be in 200..400.
        val t0 = System.currentTimeMillis()
        open(activity, 3)
        val shown = System.currentTimeMillis()
        // The pause makes the added time clearly greater than zero.
        Thread.sleep(200)
        val click = System.currentTimeMillis()
        activity.findViewById<Button>(R.id.btnGotToLevel).performClick()
        // Waits for both the screen change and the duration leaving its seeded 42000.
        TestApp.waitUntil { TestApp.current(activity) is LevelsFragment && TestApp.row("select duration from level where _id = 3")[0] != 42000L }
        val played = TestApp.row("select duration from level where _id = 3")[0]!! - 42000
        assertTrue("$played ms", played >= click - shown && played <= System.currentTimeMillis() - t0)

        open(activity, 3)
        // The system back must save the time too: the wait ends only when the duration moves past
        // its value after the first visit.
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.waitUntil { TestApp.current(activity) is LevelsFragment && TestApp.row("select duration from level where _id = 3")[0] != 42000 + played }
    }

    /** A double tap does not zoom; zooming and moving one picture gives the other the same view. */
    @Test
    fun picturesZoomTogetherAndIgnoreDoubleTaps() {
        val activity = TestApp.start()
        open(activity, 1)
        val p1 = activity.findViewById<TouchImageView>(R.id.imgGamePhoto1)
        val p2 = activity.findViewById<TouchImageView>(R.id.imgGamePhoto2)
        val t = SystemClock.uptimeMillis()
        // Two taps 150 ms apart at one spot make a double tap, which the screen must not turn into
        // zoom.
        touch(p1, t, MotionEvent.ACTION_DOWN, 160f, 105f)
        touch(p1, t + 50, MotionEvent.ACTION_UP, 160f, 105f)
        touch(p1, t + 150, MotionEvent.ACTION_DOWN, 160f, 105f)
        touch(p1, t + 200, MotionEvent.ACTION_UP, 160f, 105f)
        assertEquals(1f, p1.currentZoom)

        // p2 is zoomed directly and then dragged by (-60, -45); p1 can only follow through the
        // move callback.
        p2.setZoom(2f)
        touch(p2, t + 1000, MotionEvent.ACTION_DOWN, 160f, 105f)
        touch(p2, t + 1050, MotionEvent.ACTION_MOVE, 100f, 60f)
        touch(p2, t + 1100, MotionEvent.ACTION_UP, 100f, 60f)
        // The drag must really move p2 away from the centred value 0.5, or matching positions
        // would prove nothing.
        assertNotEquals(0.5f, p2.scrollPosition.x)
        assertEquals(2f, p1.currentZoom)
        assertEquals(p2.scrollPosition.x, p1.scrollPosition.x, 1e-4f)
        assertEquals(p2.scrollPosition.y, p1.scrollPosition.y, 1e-4f)
    }

    /** The game screen keeps the screen on only with the setting on. */
    @Test
    fun keepsTheScreenOnAsSet() {
        val activity = TestApp.start()
        // The settings row must exist before the update below can change it.
        TestApp.waitUntil { TestApp.db().query("select count(*) from settings").use { it.moveToFirst(); it.getInt(0) } == 1 }
        // Reads the window flag anew on each call.
        fun keepsOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        TestApp.db().execSQL("update settings set screenOn = 0")
        open(activity, 1)
        // Checked at once: with the setting off there is no later change to wait for.
        assertTrue(!keepsOn())
        // Leaving the screen makes the next open read the changed setting.
        activity.findViewById<Button>(R.id.btnGotToLevel).performClick()
        TestApp.waitUntil { TestApp.current(activity) is LevelsFragment }

        TestApp.db().execSQL("update settings set screenOn = 1")
        open(activity, 1)
        // Polled, because the flag can come on only once the settings reach the screen.
        TestApp.waitUntil { keepsOn() }
    }

    /**
     * Opens the game for the level (or, with null, waits for the one opening) until both pictures show
     * and the settings have reached it (the hint button shows a count).
     */
    private fun open(activity: MainActivity, level: Long?): GameFragment {
        // Navigates only when a level is given, passing it under "level_id".
        if (level != null) TestApp.nav(activity).navigate(R.id.gameFragment, Bundle().apply { putLong("level_id", level) })
        TestApp.waitUntil {
            // A nonzero width means the picture has been laid out, which touch coordinates need.
            listOf(R.id.imgGamePhoto1, R.id.imgGamePhoto2).all { activity.findViewById<TouchImageView?>(it)?.let { v -> v.drawable != null && v.width > 0 } == true } &&
                activity.findViewById<Button>(R.id.btnHint).text.toString() != "Hint"
        }
        return TestApp.current(activity) as GameFragment
    }

    private fun touch(view: TouchImageView, time: Long, action: Int, x: Float, y: Float) {
        // A one-pointer event at view coordinates, dispatched straight to the view so its touch
        // listeners see it.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
}
