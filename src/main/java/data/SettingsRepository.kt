/*
 * Forwards updates to the DAO; callers read the settings through the public dao field.
 */
package data

import app.dao.SettingsDao
import app.db.SettingsEntity

/**
 * The settings row: read as LiveData through dao, saved through update.
 */
class SettingsRepository(
    @JvmField
    val dao: SettingsDao
) {
    suspend fun update(settings: SettingsEntity) = dao.updateSettings(settings)
}
