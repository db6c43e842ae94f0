/*
 * Writes a level id into a private preferences file, under a key fixed per slot; saving to the
 * same slot again overwrites it.
 */
package prefs

import android.content.Context
import app.db.LevelEntity

/**
 * One slot of the level preferences, which keep a level's id under "level_<slot>".
 */
class LevelPrefsImpl(context: Context, private val slot: Int) {
    private val preferences = context.getSharedPreferences("level_prefs", Context.MODE_PRIVATE)

    fun save(storageLevel: LevelEntity) {
        // A null rowId is stored as -1.
        preferences.edit().putLong("level_$slot", storageLevel.rowId ?: -1L).apply()
    }
}
