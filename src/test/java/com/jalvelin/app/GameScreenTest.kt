/*
 * Plays levels through the game screen the way a user does. Taps are aimed at picture coordinates,
 * mapped through each view's zoom and pan, and results are read back from the database, the shown
 * bitmaps, the marker views and the sound players. The helpers keep one order: navigate, wait
 * until both pictures are laid out and the settings have arrived, then act, so no tap lands on a
 * picture that is not mapped yet.
 */
package com.jalvelin.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.db.LevelEntity
import com.jalvelin.app.ui.game.GameFragment
import com.jalvelin.app.ui.levels.LevelsFragment
import com.jalvelin.app.ui.result.ResultFragment
import com.ortiz.touchview.TouchImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The game screen shows a level, finds differences, finishes it and counts wrong taps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameScreenTest {
    /**
     * Every MediaPlayer gets an empty media description, so the success and error sounds can be
     * set up without audio data.
     */
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }

    /** Level 4, opened from its row, shows file_a and file_a + diff layer, its found difference circled. */
    @Test
    fun opensALevelFromItsRow() {
        val activity = TestApp.start()
        TestApp.setOnline(true)
        val recycler = activity.findViewById<RecyclerView>(R.id.levelsRecycler)
        @Suppress("UNCHECKED_CAST")
        val row = (recycler.adapter as ListAdapter<LevelEntity, *>).currentList.indexOfFirst { it.rowId == 4L }
        // The row is found by id, so list order does not matter; an index of -1 would give no
        // holder and the !! would throw.
        recycler.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val (p1, p2) = pictures(activity)
        // The level's own asset files are decoded so exact pixels can be compared with what the
        // screen shows.
        val fileA = BitmapFactory.decodeStream(activity.assets.open("levels/level4_a.png"))
        val diff = BitmapFactory.decodeStream(activity.assets.open("levels/level4_diff.png"))
        // (340, 100) lies in the unfound difference: the first picture matches file_a there, the
        // second matches the diff layer, so the two differ.
        assertEquals(fileA.getPixel(340, 100), p1.getPixel(340, 100))
        assertEquals(diff.getPixel(340, 100), p2.getPixel(340, 100))
        assertNotEquals(p1.getPixel(340, 100), p2.getPixel(340, 100))
        // The found difference (40,40)-(120,120) is circled on both; the unfound one at (300,60) is not.
        assertEquals(listOf(Color.GREEN, Color.GREEN), listOf(p1.getPixel(40, 80), p2.getPixel(40, 80)))
        assertNotEquals(Color.GREEN, p1.getPixel(300, 100))
        // One of three differences is found, and the default settings give two hints.
        assertEquals("1/3", activity.findViewById<TextView>(R.id.textHitCur).text.toString())
        assertEquals("2", activity.findViewById<Button>(R.id.btnHint).text.toString())
    }

    /**
     * Finds, wrong taps and the reach: 61 picture pixels from a difference's centre is a wrong tap, 59 finds
     * it, and the same spot again is a wrong tap, not a second find. Sound is on.
     */
    @Test
    fun findsWithinReachOnlyAndOnlyOnce() {
        val activity = TestApp.start()
        val game = openGame(activity, 1)
        val view = activity.findViewById<TouchImageView>(R.id.imgGamePhoto1)

        // 61 picture pixels right of (80, 80), the centre of level 1's first difference, just out
        // of reach.
        val at = tap(view, 80f + 61, 80f)
        for (id in listOf(R.id.imgError1, R.id.imgError2)) {
            val mark = activity.findViewById<ImageView>(id)
            // Both error markers are centred within 1 px on the tap's view point, though only the
            // first picture was tapped.
            assertEquals(at.first, mark.x + mark.width / 2, 1f)
            assertEquals(at.second, mark.y + mark.height / 2, 1f)
            // It spins about its own centre: a quarter of the way through, the centre stays put.
            val spin = (mark.animation as RotateAnimation).apply { initialize(mark.width, mark.height, view.width, view.height); startTime = 0 }
            val centre = floatArrayOf(mark.width / 2f, mark.height / 2f)
            // initialize gives the sizes against which the pivot is resolved, and startTime 0
            // makes 125 an elapsed time rather than a clock reading.
            Transformation().also { spin.getTransformation(125, it) }.matrix.mapPoints(centre)
            // Rounded, because the rotation leaves small float errors; a pivot anywhere else would
            // move the centre by whole pixels.
            assertEquals(listOf(mark.width / 2f, mark.height / 2f), centre.map { Math.round(it).toFloat() })
        }
        // The miss is counted in the level row; polled because the write comes later.
        TestApp.waitUntil { TestApp.row("select error_num from level where _id = 1")[0] == 1L }
        // Sound is on by default, so the error sound plays and no success player exists yet.
        assertTrue(game.player.errorPlayer!!.isPlaying)
        assertNull(game.player.successPlayer)
        // Once its sound has played, the wrong tap's player is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The two seconds above are virtual looper time; END is the shadow player's state after
        // release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.player.errorPlayer).state)
        // The miss left the difference unfound.
        assertEquals(0L, TestApp.row("select success from LevelDiff where _id = 1")[0])

        // 59 pixels is within reach, so difference 1 is found.
        tap(view, 80f + 59, 80f)
        TestApp.waitUntil { TestApp.row("select diff_num_success from level where _id = 1")[0] == 1L }
        // Only difference 1 changed; 2 and 3 stay unfound.
        assertEquals(listOf(1L, 0L, 0L), (1..3).map { TestApp.row("select success from LevelDiff where _id = $it")[0] })
        TestApp.waitUntil { activity.findViewById<TextView>(R.id.textHitCur).text.toString() == "1/3" }
        val (p1, p2) = pictures(activity)
        // The found difference now has its green circle on both pictures.
        assertEquals(listOf(Color.GREEN, Color.GREEN), listOf(p1.getPixel(40, 80), p2.getPixel(40, 80)))
        assertTrue(game.player.successPlayer!!.isPlaying)

        // The same spot again: difference 1 is already found, so this is a miss and error_num
        // rises to 2.
        tap(view, 80f + 59, 80f)
        TestApp.waitUntil { TestApp.row("select error_num from level where _id = 1")[0] == 2L }
        // The repeat changes neither the found count nor the solved flag.
        assertEquals(listOf(1L, 0L), TestApp.row("select diff_num_success, is_success from level where _id = 1"))
        assertEquals("1/3", activity.findViewById<TextView>(R.id.textHitCur).text.toString())
    }

    /**
     * With sound off and no hints left: the first difference on the first picture, the last on the
     * second picture zoomed in on it; the level is saved solved and the result screen opens for it.
     */
    @Test
    fun theLastDifferenceSolvesTheLevel() {
        val activity = TestApp.start()
        // The settings row must exist before the update below.
        TestApp.waitUntil { TestApp.db().query("select count(*) from settings").use { it.moveToFirst(); it.getInt(0) } == 1 }
        // With sound off, no success player may appear; with zero hints, the button shows AD.
        TestApp.db().execSQL("update settings set soundOn = 0, hintCount = 0")
        val game = openGame(activity, 2)
        assertEquals("AD", activity.findViewById<Button>(R.id.btnHint).text.toString())
        tap(activity.findViewById(R.id.imgGamePhoto1), 100f, 240f)
        TestApp.waitUntil { TestApp.row("select diff_num_success from level where _id = 2")[0] == 1L }
        val zoomed = activity.findViewById<TouchImageView>(R.id.imgGamePhoto2)
        // Zoom 3, focused on picture point (360, 260) of a 480 by 360 picture and given as
        // fractions: 0.75 and about 0.722.
        zoomed.setZoom(3f, 360f / 480, 260f / 360)
        // 50 picture pixels is about 150 view pixels at zoom 3; the listener measures in picture
        // pixels, so zooming does not change what it reaches.
        tap(zoomed, 360f + 50, 260f)
        TestApp.waitUntil { TestApp.current(activity) is ResultFragment }
        // The result screen gets the solved level's id under "id".
        assertEquals(2L, TestApp.current(activity).requireArguments().getLong("id"))
        // Two found, solved, no errors.
        assertEquals(listOf(2L, 1L, 0L), TestApp.row("select diff_num_success, is_success, error_num from level where _id = 2"))
        // With sound off, no success player exists even after two finds.
        assertNull(game.player.successPlayer)
    }

    /** A level whose pictures cannot be loaded (level 5, store_path images/) shows no game item, and a toast says so. */
    @Test
    fun aLevelWithoutPicturesShowsNothing() {
        val activity = TestApp.start()
        TestApp.nav(activity).navigate(R.id.gameFragment, Bundle().apply { putLong("level_id", 5L) })
        // A fixed two-second wait: the load needs time to fail, and nothing checked below appears
        // at a moment that could be polled for.
        val end = System.currentTimeMillis() + 2000
        TestApp.waitUntil { System.currentTimeMillis() > end }
        assertTrue(TestApp.current(activity) is GameFragment)
        assertEquals(activity.getString(R.string.error_network_message), ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById<TouchImageView>(R.id.imgGamePhoto1).drawable)
        // The counter stays empty, so no differences were ever set up.
        assertEquals("", activity.findViewById<TextView>(R.id.textHitCur).text.toString())
        // The back button still works on a screen that never loaded.
        activity.findViewById<Button>(R.id.btnGotToLevel).performClick()
        TestApp.waitUntil { TestApp.current(activity) is LevelsFragment }
    }

    private fun openGame(activity: MainActivity, level: Long): GameFragment {
        TestApp.nav(activity).navigate(R.id.gameFragment, Bundle().apply { putLong("level_id", level) })
        // Called only for its wait; the bitmaps are not used here.
        pictures(activity)
        return TestApp.current(activity) as GameFragment
    }

    /** Waits until both pictures show, laid out, and the settings have reached the screen; returns the bitmaps. */
    private fun pictures(activity: MainActivity): List<Bitmap> {
        val ids = listOf(R.id.imgGamePhoto1, R.id.imgGamePhoto2)
        TestApp.waitUntil {
            // A nonzero width means layout is done, which the mapping in tap needs.
            ids.all { activity.findViewById<TouchImageView?>(it)?.let { v -> v.drawable != null && v.width > 0 } == true } &&
                activity.findViewById<Button>(R.id.btnHint).text.toString() != "Hint"
        }
        return ids.map { (activity.findViewById<TouchImageView>(it).drawable as BitmapDrawable).bitmap }
    }

    /** Taps the view where it shows the picture point (bx, by); returns the view point. */
    private fun tap(view: TouchImageView, bx: Float, by: Float): Pair<Float, Float> {
        // Mapped through the view's current zoom and pan, so the tap lands on the same picture
        // point whatever the zoom.
        val p = view.transformCoordBitmapToTouch(bx, by)
        val t = SystemClock.uptimeMillis()
        // Down and up at one point 50 ms apart, one pointer and no movement, so the listener takes
        // it as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0))
        // Returns view coordinates so callers can check where markers were placed.
        return p.x to p.y
    }
}
