/*
 * Suspending reads of one level by id or of filtered level lists, plus a whole-row update;
 * getLevel returns null when no row matches.
 */
package app.dao

import app.db.LevelEntity

/**
 * Room DAO of the `level` table; LevelDao_Impl holds the queries.
 */
interface LevelDao {
    suspend fun getLevel(rowId: Long): LevelEntity?

    suspend fun updateLevel(entity: LevelEntity)

    suspend fun getLevels(): List<LevelEntity>

    suspend fun getUnsolvedLevels(): List<LevelEntity>

    suspend fun getSolvedLevels(): List<LevelEntity>
}
