/*
 * Implements MainDatabase on Room with three tables, level, LevelDiff and settings, at schema
 * version 6. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates
 * those tables and passes open and create events to the registered callbacks. That helper becomes
 * the callback of the SQLite open helper made by the configured factory. The invalidation tracker
 * watches the same three table names. Each DAO is created lazily, once per database instance,
 * under the instance lock. clearAllTables empties all three tables in one transaction, and no
 * auto-migrations or type converters are declared.
 */
package com.jalvelin.app.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.InvalidationTracker;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.LevelDao;
import app.dao.LevelDao_Impl;
import app.dao.LevelDiffDao;
import app.dao.LevelDiffDao_Impl;
import app.dao.SettingsDao;
import app.dao.SettingsDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MainDatabase_Impl extends MainDatabase {
    /**
     * Cached DAO, filled by levelDao(). It is volatile so that a thread taking the unlocked fast
     * path sees a fully built object.
     */
    public volatile LevelDao levelDao;
    /**
     * Cached DAO filled by diffDao(), on the same pattern as levelDao.
     */
    public volatile LevelDiffDao levelDiffDao;
    /**
     * Cached DAO filled by settingsDao(), on the same pattern as levelDao.
     */
    public volatile SettingsDao settingsDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The tracker gets empty view maps and exactly these three table names. A table added to
        // the schema must also be listed here, or changes to it are not tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"level", "LevelDiff", "settings"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // 6 is the schema version given to Room. The first string after the delegate is the same
        // identity hash that createAllTables writes into room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `level`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LevelDiff`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `settings`");
                // This loop only checks each callback for null, throwing NullPointerException on a
                // null entry; it makes no call on the callbacks.
                if (MainDatabase_Impl.this.mCallbacks != null) {
                    int size = MainDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MainDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Columns with DEFAULT 0 may be left out of an insert. store_path is the only TEXT
                // column declared NOT NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `level` (`_id` INTEGER, `file_thumb` TEXT, `file_a` TEXT, `file_diff` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `licence` TEXT, `unlock` INTEGER NOT NULL DEFAULT 0, `diff_num` INTEGER NOT NULL, `skip` INTEGER NOT NULL DEFAULT 0, `diff_num_success` INTEGER NOT NULL DEFAULT 0, `is_success` INTEGER NOT NULL DEFAULT 0, `error_num` INTEGER DEFAULT 0, `hint_num` INTEGER DEFAULT 0, `start` INTEGER, `finish` INTEGER, `duration` INTEGER NOT NULL DEFAULT 0, `url` TEXT, `author` TEXT, `store_type` INTEGER NOT NULL DEFAULT 0, `store_path` TEXT NOT NULL, PRIMARY KEY(`_id`))");
                // level_id has no foreign key or index, so the schema does not tie these rows to
                // level; the validation below also expects none.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LevelDiff` (`_id` INTEGER, `level_id` INTEGER NOT NULL, `x1` INTEGER NOT NULL, `y1` INTEGER NOT NULL, `x2` INTEGER NOT NULL, `y2` INTEGER NOT NULL, `xc` INTEGER NOT NULL, `yc` INTEGER NOT NULL, `success` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER NOT NULL, `hintCount` INTEGER NOT NULL, `soundOn` INTEGER NOT NULL, `screenOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps one row with the fixed id 42, and INSERT OR REPLACE
                // overwrites that row instead of adding a second one.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ef13db64024f08b1b168aa7b3c7871c')");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set before the tracker is initialised and before any callback's
                // onOpen, so both can already use it.
                MainDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                MainDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (MainDatabase_Impl.this.mCallbacks != null) {
                    int size = MainDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        MainDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // FTS sync triggers are dropped before a migration runs; onPostMigrate below does
                // nothing afterwards.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (MainDatabase_Impl.this.mCallbacks != null) {
                    int size = MainDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        MainDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The expected columns must match what createAllTables produces. The Column
                // arguments are name, type, NOT NULL flag, primary-key position (0 when the column
                // is not in the key) and default text. For example, unlock is (true, 0, "0"),
                // which matches `unlock` INTEGER NOT NULL DEFAULT 0.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(21);
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap.put("file_thumb", new TableInfo.Column("file_thumb", "TEXT", false, 0, null, 1));
                hashMap.put("file_a", new TableInfo.Column("file_a", "TEXT", false, 0, null, 1));
                hashMap.put("file_diff", new TableInfo.Column("file_diff", "TEXT", false, 0, null, 1));
                hashMap.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                hashMap.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                hashMap.put("licence", new TableInfo.Column("licence", "TEXT", false, 0, null, 1));
                hashMap.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, "0", 1));
                hashMap.put("diff_num", new TableInfo.Column("diff_num", "INTEGER", true, 0, null, 1));
                hashMap.put("skip", new TableInfo.Column("skip", "INTEGER", true, 0, "0", 1));
                hashMap.put("diff_num_success", new TableInfo.Column("diff_num_success", "INTEGER", true, 0, "0", 1));
                hashMap.put("is_success", new TableInfo.Column("is_success", "INTEGER", true, 0, "0", 1));
                hashMap.put("error_num", new TableInfo.Column("error_num", "INTEGER", false, 0, "0", 1));
                hashMap.put("hint_num", new TableInfo.Column("hint_num", "INTEGER", false, 0, "0", 1));
                hashMap.put("start", new TableInfo.Column("start", "INTEGER", false, 0, null, 1));
                hashMap.put("finish", new TableInfo.Column("finish", "INTEGER", false, 0, null, 1));
                hashMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, "0", 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                hashMap.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap.put("store_type", new TableInfo.Column("store_type", "INTEGER", true, 0, "0", 1));
                hashMap.put("store_path", new TableInfo.Column("store_path", "TEXT", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("level", hashMap, new HashSet<>(0), new HashSet<>(0));
                // TableInfo.read reads the live schema. On the first mismatch the method returns a
                // failed result holding both dumps, so the tables after it are not checked.
                TableInfo found = TableInfo.read(supportSQLiteDatabase, "level");
                if (!tableInfo.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "level(com.jalvelin.app.data.models.entity.LevelEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(9);
                hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap2.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("x1", new TableInfo.Column("x1", "INTEGER", true, 0, null, 1));
                hashMap2.put("y1", new TableInfo.Column("y1", "INTEGER", true, 0, null, 1));
                hashMap2.put("x2", new TableInfo.Column("x2", "INTEGER", true, 0, null, 1));
                hashMap2.put("y2", new TableInfo.Column("y2", "INTEGER", true, 0, null, 1));
                hashMap2.put("xc", new TableInfo.Column("xc", "INTEGER", true, 0, null, 1));
                hashMap2.put("yc", new TableInfo.Column("yc", "INTEGER", true, 0, null, 1));
                hashMap2.put("success", new TableInfo.Column("success", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("LevelDiff", hashMap2, new HashSet<>(0), new HashSet<>(0));
                TableInfo found2 = TableInfo.read(supportSQLiteDatabase, "LevelDiff");
                if (!tableInfo2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "LevelDiff(com.jalvelin.app.data.models.entity.LevelDiffEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(4);
                // Unlike _id in the other two tables, id is declared NOT NULL, so the expected
                // column is NOT NULL here too.
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("hintCount", new TableInfo.Column("hintCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("soundOn", new TableInfo.Column("soundOn", "INTEGER", true, 0, null, 1));
                hashMap3.put("screenOn", new TableInfo.Column("screenOn", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("settings", hashMap3, new HashSet<>(0), new HashSet<>(0));
                TableInfo found3 = TableInfo.read(supportSQLiteDatabase, "settings");
                if (!tableInfo3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(false, "settings(com.jalvelin.app.data.models.entity.SettingsEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3);
                }
                // Valid only when all three tables matched their expected columns, foreign keys
                // and indices.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5ef13db64024f08b1b168aa7b3c7871c", "1f76083a4feaeff7f16e661c26069f5a");
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        // The context is checked only after the delegate has been built. The name is passed on
        // even if it is null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Empty because no auto-migrations exist; getRequiredAutoMigrationSpecs likewise returns
        // an empty set.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public void clearAllTables() {
        // Empties the three tables in one transaction.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        super.beginTransaction();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back all three deletes.
            db.execSQL("DELETE FROM `level`");
            db.execSQL("DELETE FROM `LevelDiff`");
            db.execSQL("DELETE FROM `settings`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them needs a type converter. The raw
        // HashMap is returned as the declared generic type.
        HashMap hashMap = new HashMap<>();
        hashMap.put(LevelDao.class, Collections.emptyList());
        hashMap.put(LevelDiffDao.class, Collections.emptyList());
        hashMap.put(SettingsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public LevelDao levelDao() {
        LevelDao levelDao2;
        // Double-checked locking. The unlocked read returns at once once the DAO exists; otherwise
        // the check is repeated under the lock, so two racing threads create only one
        // LevelDao_Impl.
        if (this.levelDao != null) {
            return this.levelDao;
        }
        synchronized (this) {
            if (this.levelDao == null) {
                this.levelDao = new LevelDao_Impl(this);
            }
            // The value is read into a local while still holding the lock, and that local is what
            // gets returned.
            levelDao2 = this.levelDao;
        }
        return levelDao2;
    }

    @Override
    public LevelDiffDao diffDao() {
        LevelDiffDao levelDiffDao2;
        // Same locking as levelDao(), but it fills the levelDiffDao field even though the method
        // is named diffDao.
        if (this.levelDiffDao != null) {
            return this.levelDiffDao;
        }
        synchronized (this) {
            if (this.levelDiffDao == null) {
                this.levelDiffDao = new LevelDiffDao_Impl(this);
            }
            levelDiffDao2 = this.levelDiffDao;
        }
        return levelDiffDao2;
    }

    @Override
    public SettingsDao settingsDao() {
        SettingsDao settingsDao2;
        // Same locking as levelDao(), creating a single SettingsDao_Impl for this database.
        if (this.settingsDao != null) {
            return this.settingsDao;
        }
        synchronized (this) {
            if (this.settingsDao == null) {
                this.settingsDao = new SettingsDao_Impl(this);
            }
            settingsDao2 = this.settingsDao;
        }
        return settingsDao2;
    }
}
