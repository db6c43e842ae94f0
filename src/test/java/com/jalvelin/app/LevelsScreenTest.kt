/*
 * Drives the levels screen through a MainActivity started by TestApp. It covers the not-solved and
 * all filters, thumbnail dimming, the banner request and the settings icon, and what tapping a row
 * does online and offline. Row ids come from the RecyclerView's ListAdapter. Every check waits
 * through TestApp.waitUntil, because lists, pictures and navigation arrive asynchronously. Rows
 * are found by level id, not position, since only solved level 3 has a fixed place.
 */
package com.jalvelin.app

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.db.LevelEntity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jalvelin.app.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LevelsScreenTest {
    /** The two lists with their thumbnails and dimming, the banner's request, the settings icon. */
    @Test
    fun listsLevelsWithThumbnailsBannerAndSettingsIcon() {
        val activity = TestApp.start()
        // The screen starts on the not-solved filter, where only the unsolved levels 1, 2 and 4
        // appear.
        assertEquals(R.id.btnNotSuccess, activity.findViewById<MaterialButtonToggleGroup>(R.id.btnGroup).checkedButtonId)
        assertEquals(setOf(1L, 2L, 4L), ids(activity).toSet())
        // Alpha is read only once every listed row is bound and has its picture.
        TestApp.waitUntil { ids(activity).all { row(activity, it)?.drawable != null } }
        // Every unsolved row is dimmed to 0.2.
        assertEquals(listOf(0.2f, 0.2f, 0.2f), ids(activity).map { row(activity, it)!!.alpha })

        activity.findViewById<View>(R.id.btnAll).performClick()
        TestApp.waitUntil { ids(activity).size == 4 }
        // Under all, solved level 3 comes first; the unsolved rest have no fixed order here, so
        // they are compared as a set.
        assertEquals(3L, ids(activity)[0])
        assertEquals(setOf(1L, 2L, 4L), ids(activity).drop(1).toSet())
        TestApp.waitUntil { ids(activity).all { row(activity, it)?.drawable != null } }
        // Level 3, the solved one, is the only row at full alpha.
        assertEquals(listOf(1.0f, 0.2f, 0.2f, 0.2f), ids(activity).map { row(activity, it)!!.alpha })

        activity.findViewById<View>(R.id.btnNotSuccess).performClick()
        TestApp.waitUntil { ids(activity).size == 3 }
        assertEquals(setOf(1L, 2L, 4L), ids(activity).toSet())

        val request = activity.findViewById<AdView>(R.id.adView).lastRequest
        // The !! fails the test if the banner's request carries no AdMob extras bundle at all.
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("npa"))

        activity.findViewById<View>(R.id.settingsImg).performClick()
        TestApp.waitUntil { TestApp.current(activity) is SettingsFragment }
    }

    /** Online: a tap opens the game at once with the row's level. */
    @Test
    fun onlineTapOpensTheGame() {
        val activity = TestApp.start()
        TestApp.setOnline(true)
        tap(activity, 4L)
        // Checked without waiting: online, the navigation has already happened when the click
        // returns.
        assertEquals(R.id.gameFragment, TestApp.nav(activity).currentDestination!!.id)
        assertEquals(4L, TestApp.nav(activity).currentBackStackEntry!!.arguments!!.getLong("level_id"))
    }

    /** Offline: a picture that fails shows the toast and stays; one that loads opens the game after. */
    @Test
    fun offlineTapPreloadsThePicture() {
        val activity = TestApp.start()
        TestApp.setOnline(false)
        // Pointing level 2 at a file that does not exist makes its picture load fail.
        TestApp.db().execSQL("update level set file_a = 'missing.png' where _id = 2")
        tap(activity, 2L)
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_network_message) }
        assertEquals(R.id.levelsFragment, TestApp.nav(activity).currentDestination!!.id)

        // Cleared so the final assertNull can show that opening level 1 raised no toast.
        ShadowToast.reset()
        tap(activity, 1L)
        // Right after the tap the list is still shown, because offline the game opens only once
        // the picture has loaded.
        assertEquals(R.id.levelsFragment, TestApp.nav(activity).currentDestination!!.id)
        TestApp.waitUntil { TestApp.nav(activity).currentDestination!!.id == R.id.gameFragment }
        assertEquals(1L, TestApp.nav(activity).currentBackStackEntry!!.arguments!!.getLong("level_id"))
        assertNull(ShadowToast.getLatestToast())
    }

    @Suppress("UNCHECKED_CAST")
    private fun ids(activity: MainActivity) =
        (activity.findViewById<RecyclerView>(R.id.levelsRecycler).adapter as ListAdapter<LevelEntity, *>).currentList.map { it.rowId!! }

    /**
     * Null while the level is not listed or its row has no view holder yet, which is what tap and
     * the alpha checks wait on.
     */
    private fun row(activity: MainActivity, levelId: Long): ImageView? = ids(activity).indexOf(levelId).takeIf { it >= 0 }?.let {
        activity.findViewById<RecyclerView>(R.id.levelsRecycler).findViewHolderForAdapterPosition(it)?.itemView?.findViewById(R.id.image)
    }

    private fun tap(activity: MainActivity, levelId: Long) {
        TestApp.waitUntil { row(activity, levelId) != null }
        (row(activity, levelId)!!.parent as View).performClick()
    }
}
