/*
 * Drives the settings screen opened from the levels list. It covers the sound and keep-screen-on
 * switches, which read and write the single settings row, the primary action that resets all
 * progress, and the other and secondary actions. Rows are read back through TestApp.row. Each step
 * waits through TestApp.waitUntil, since the screen loads and saves the row asynchronously. The
 * app writes the settings row after start, so tests wait for it to exist before touching it.
 */
package com.jalvelin.app

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.db.LevelEntity
import com.jalvelin.app.ui.levels.LevelsFragment
import com.jalvelin.app.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /** The switches show the saved sound and keep-screen-on settings, and each one saves its own. */
    @Test
    fun switchesShowAndSaveTheSettings() {
        val activity = TestApp.start()
        settingsRowWritten()
        // The update only changes a row that already exists, hence the wait above it.
        TestApp.db().execSQL("update settings set soundOn = 0, screenOn = 1")
        val sound = open(activity).findViewById<SwitchCompat>(R.id.soundSwitch)
        val screenOn = activity.findViewById<SwitchCompat>(R.id.screenOnSwitch)
        // The row reaches the switches asynchronously; once screenOn shows the stored 1, sound's
        // unchecked state reflects the stored 0.
        TestApp.waitUntil { screenOn.isChecked }
        assertFalse(sound.isChecked)

        sound.performClick()
        TestApp.waitUntil { TestApp.row("select soundOn from settings")[0] == 1L }
        // At a person's pace: the saved row comes back to the switches before the next tap.
        val saved = System.currentTimeMillis()
        TestApp.waitUntil { System.currentTimeMillis() - saved > 500 }
        screenOn.performClick()
        TestApp.waitUntil { TestApp.row("select screenOn from settings")[0] == 0L }
        // hintCount is still 2: each switch wrote only its own column.
        assertEquals(listOf(2L, 1L, 0L), TestApp.row("select hintCount, soundOn, screenOn from settings"))
    }

    /** The primary action zeroes every level's progress and every difference, then the list shows all as not solved. */
    @Test
    fun primaryActionClearsAllProgress() {
        val activity = TestApp.start()
        open(activity).findViewById<View>(R.id.textActionPrimary).performClick()
        // Four rows under the not-solved filter means every level, level 3 included, now counts as
        // unsolved.
        TestApp.waitUntil { TestApp.current(activity) is LevelsFragment && ids(activity).size == 4 }
        // Level 3 had 1 error, 1 hint and 42000 ms before the reset; all four counted levels are
        // now back to zero.
        assertEquals(listOf(4L), TestApp.row("select count(*) from level where _id != 5 and is_success = 0 and diff_num_success = 0" +
            " and error_num = 0 and hint_num = 0 and start = 0 and finish = 0 and duration = 0"))
        // The sum is 3 when nothing is reset, as the last test shows.
        assertEquals(listOf(0L), TestApp.row("select sum(success) from LevelDiff"))
        TestApp.waitUntil { (0 until 4).all { recycler(activity)!!.findViewHolderForAdapterPosition(it) != null } }
        // Every row now carries the 0.2 dimming of an unsolved level.
        assertTrue((0 until 4).all { recycler(activity)!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.image).alpha == 0.2f })
    }

    /** The third action opens the app's store page; the secondary one goes back with nothing changed. */
    @Test
    fun otherActionRatesAndSecondaryGoesBack() {
        val activity = TestApp.start()
        open(activity).findViewById<View>(R.id.textActionOther).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link carries the app's package name as its id parameter.
        assertEquals(activity.packageName, intent.data!!.getQueryParameter("id"))

        activity.findViewById<View>(R.id.textActionSecondary).performClick()
        // Three rows again under the not-solved filter: level 3 is still solved.
        TestApp.waitUntil { TestApp.current(activity) is LevelsFragment && ids(activity).size == 3 }
        // Level 3's stored progress is exactly what it was before settings opened.
        assertEquals(listOf(1L, 2L, 1L, 1L, 42000L), TestApp.row("select is_success, diff_num_success, error_num, hint_num, duration from level where _id = 3"))
        assertEquals(listOf(3L), TestApp.row("select sum(success) from LevelDiff"))
    }

    /**
     * Polls until exactly one settings row exists; use closes the cursor after each poll.
     */
    private fun settingsRowWritten() =
        TestApp.waitUntil { TestApp.db().query("select count(*) from settings").use { it.moveToFirst(); it.getInt(0) } == 1 }

    /** Opens settings by its icon and waits until the screen has bound the settings row. */
    private fun open(activity: MainActivity): MainActivity {
        settingsRowWritten()
        activity.findViewById<View>(R.id.settingsImg).performClick()
        TestApp.waitUntil { TestApp.current(activity) is SettingsFragment && activity.findViewById<View?>(R.id.textActionPrimary)?.hasOnClickListeners() == true }
        return activity
    }

    /**
     * Nullable because the list is not on screen while settings is shown.
     */
    private fun recycler(activity: MainActivity) = activity.findViewById<RecyclerView?>(R.id.levelsRecycler)

    /**
     * Gives an empty list rather than failing while no list is shown, so waits can poll through a
     * change of screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ids(activity: MainActivity) =
        (recycler(activity)?.adapter as ListAdapter<LevelEntity, *>?)?.currentList.orEmpty().map { it.rowId!! }
}
