/*
 * Suspend reads of LevelDiff rows, for one level or for all, and an update that matches a row by
 * id.
 */
package app.dao

import app.db.LevelDiffEntity

/**
 * Room DAO of the `LevelDiff` table; LevelDiffDao_Impl holds the queries.
 */
interface LevelDiffDao {
    suspend fun getDiffsForLevel(level: Long): List<LevelDiffEntity>

    suspend fun getAllDiffs(): List<LevelDiffEntity>

    suspend fun updateDiff(diff: LevelDiffEntity)
}
