/*
 * A plain pass-through to the two DAOs, with no caching or mapping of its own. Every call
 * suspends, so callers must run it from a coroutine.
 */
package repository

import app.dao.LevelDao
import app.dao.LevelDiffDao
import app.db.LevelDiffEntity
import app.db.LevelEntity

/**
 * A level and its differences, as the game, result and settings screens read and save them.
 */
class GameRepository(
    val levelDao: LevelDao,
    val diffDao: LevelDiffDao
) {
    /** The level with this id; a missing level throws. */
    suspend fun getLevelEntity(id: Long): LevelEntity = levelDao.getLevel(id)!!

    suspend fun updateLevel(level: LevelEntity) = levelDao.updateLevel(level)

    suspend fun getDiffs(levelId: Long): List<LevelDiffEntity> = diffDao.getDiffsForLevel(levelId)

    suspend fun updateDiffEntity(diff: LevelDiffEntity) = diffDao.updateDiff(diff)
}
