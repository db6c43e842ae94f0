/*
 * Serves the single settings row. getSettings gives Room's invalidation tracker a Callable that
 * rereads row id 0 whenever the settings table changes. updateSettings writes an entity back
 * through the update adapter built in the constructor, inside a transaction. So an update made
 * here leads any active LiveData from getSettings to query again and deliver the new row to its
 * observers.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.SettingsEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the settings table. Only the row with id 0 is read.
 */
public final class SettingsDao_Impl implements SettingsDao {
   public final RoomDatabase database;
   /**
    * One instance serves every updateSettings call; bind fills the five placeholders, and the last
    * one is the WHERE id.
    */
   public final EntityDeletionOrUpdateAdapter<SettingsEntity> updateAdapter;

   public SettingsDao_Impl(RoomDatabase database) {
      this.database = database;
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<SettingsEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement supportSQLiteStatement, SettingsEntity settingsEntity) {
            // id is also written back into the id column, so the matched row keeps its key.
            supportSQLiteStatement.bindLong(1, settingsEntity.id);
            supportSQLiteStatement.bindLong(2, settingsEntity.hintCount);
            // Booleans are stored as 1 or 0. They are read back as != 0, so any nonzero value
            // reads as true.
            supportSQLiteStatement.bindLong(3, settingsEntity.soundOn ? 1L : 0L);
            supportSQLiteStatement.bindLong(4, settingsEntity.screenOn ? 1L : 0L);
            // The id is bound a second time as the WHERE parameter.
            supportSQLiteStatement.bindLong(5, settingsEntity.id);
         }

         @Override
         public String createQuery() {
            // An entity whose id matches no row changes nothing and raises no error.
            return "UPDATE OR ABORT `settings` SET `id` = ?,`hintCount` = ?,`soundOn` = ?,`screenOn` = ? WHERE `id` = ?";
         }
      };
   }

   @Override
   public LiveData<SettingsEntity> getSettings() {
      // The id 0 is fixed in the SQL, so nothing is bound and only that row is ever read, whatever
      // id an update used.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from settings where id = 0", 0);
      // Writes to these tables through Room invalidate the LiveData, which reruns settingsCallable
      // while it has active observers.
      String[] tableNames = {"settings"};
      Callable<SettingsEntity> settingsCallable = new Callable<SettingsEntity>() {
         @Override
         public SettingsEntity call() {
            SettingsEntity settings = null;
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
               int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int hintCount = CursorUtil.getColumnIndexOrThrow(cursor, "hintCount");
               int soundOn = CursorUtil.getColumnIndexOrThrow(cursor, "soundOn");
               int screenOn = CursorUtil.getColumnIndexOrThrow(cursor, "screenOn");
               // With no row for id 0, call returns null.
               if (cursor.moveToFirst()) {
                  long rid = cursor.getLong(id);
                  int rhintCount = cursor.getInt(hintCount);
                  boolean rsoundOn = cursor.getInt(soundOn) != 0;
                  boolean rscreenOn = cursor.getInt(screenOn) != 0;
                  settings = new SettingsEntity(rid, rhintCount, rsoundOn, rscreenOn);
               }
            } finally {
               cursor.close();
            }
            return settings;
         }

         // The query is rerun on every call, so release() is left to finalize instead of a finally
         // block.
         @Override
         public void finalize() {
            query.release();
         }
      };
      // Every observed table must be known to the invalidation tracker, or this throws.
      return this.database.getInvalidationTracker().createLiveData(tableNames, false, settingsCallable);
   }

   @Override
   public Object updateSettings(final SettingsEntity settings, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Throws on the main thread unless main-thread queries are allowed.
            database.assertNotMainThread();
            database.beginTransaction();

            // Assigned only inside try; if handle throws, the exception skips the return below.
            Unit result;
            // setTransactionSuccessful() runs only if the update succeeds. endTransaction() runs either
            // way.
            try {
               updateAdapter.handle(settings);
               database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }

            return result;
         }
      }, $completion);
   }
}
