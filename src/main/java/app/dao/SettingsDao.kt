/*
 * Reads the settings row as observable LiveData and writes it back with a suspend update.
 */
package app.dao

import androidx.lifecycle.LiveData
import app.db.SettingsEntity

/**
 * Room DAO of the single `settings` row; SettingsDao_Impl holds the queries.
 */
interface SettingsDao {
    fun getSettings(): LiveData<SettingsEntity>

    suspend fun updateSettings(settings: SettingsEntity)
}
