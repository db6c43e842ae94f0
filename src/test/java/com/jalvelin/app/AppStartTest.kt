/*
 * Starts the whole app on the JVM through Robolectric. It reads the visible fragment and its list
 * adapter directly, then queries the database to confirm what start-up wrote.
 */
package com.jalvelin.app

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.db.LevelEntity
import com.google.android.gms.ads.MobileAds
import com.jalvelin.app.ui.levels.LevelsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** The app starts on the levels screen with game.db's unsolved levels and its settings row. */
    @Test
    fun startsOnTheLevelsScreen() {
        val activity = TestApp.start()
        assertTrue(TestApp.current(activity) is LevelsFragment)
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.findViewById<RecyclerView>(R.id.levelsRecycler).adapter as ListAdapter<LevelEntity, *>
        // Compared as a set, so row order does not matter; levels 3 and 5 must not appear.
        assertEquals(setOf(1L, 2L, 4L), adapter.currentList.map { it.rowId }.toSet())
        // The settings row may be written after the screen shows, so the count is polled until it
        // is exactly one instead of read once.
        TestApp.waitUntil { TestApp.db().query("select count(*) from settings").use { it.moveToFirst(); it.getInt(0) } == 1 }
        // The columns are id, hintCount, soundOn and screenOn: row 0, two hints, both switches on.
        assertEquals(listOf(0L, 2L, 1L, 1L), TestApp.row("select id, hintCount, soundOn, screenOn from settings"))
        assertTrue(MobileAds.isInitialized())
    }
}
