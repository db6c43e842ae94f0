package repository

import app.dao.LevelDao

/**
 * The level lists, read through its DAO by the levels, result and settings screens.
 */
class LevelRepository(val dao: LevelDao)
