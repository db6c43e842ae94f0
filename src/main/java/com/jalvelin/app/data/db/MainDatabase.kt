/*
 * Abstract Room database whose generated implementation hands out the level, level-difference and
 * settings DAOs.
 */
package com.jalvelin.app.data.db

import androidx.room.RoomDatabase
import app.dao.LevelDao
import app.dao.LevelDiffDao
import app.dao.SettingsDao

//Main database class
abstract class MainDatabase : RoomDatabase() {

    abstract fun levelDao() : LevelDao
    abstract fun diffDao() : LevelDiffDao
    abstract fun settingsDao() : SettingsDao
}
