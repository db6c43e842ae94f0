/*
 * Room callback that inserts one default Settings row when the database file is first created,
 * doing the insert on an IO coroutine.
 */
package com.jalvelin.app.di

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//Callback class to pre-fill tables after first creation
class AppDbCallback() : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        // Pre-populate the database after onCreate
        CoroutineScope(Dispatchers.IO).launch {
            //Pre-filling Settings table
            val cv = ContentValues().apply {
                put("id", 0)
                put("hintCount", 2)
                put("soundOn", 1)
                put("screenOn", 1)
            }
            // The insert runs on a separate coroutine, so onCreate returns before this row exists;
            // CONFLICT_NONE applies no conflict resolution.
            db.insert("Settings", SQLiteDatabase.CONFLICT_NONE, cv)
        }
    }
}
