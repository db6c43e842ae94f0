package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import b1.h_2;
import b1.j_2;
import b1.n_2;
import b1.q_2;
import b1.u_2;
import b1.v_2;

import app.db.SettingsEntity;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Data access for the settings table. Only the row with id 0 is read.
 */
public final class SettingsDaoImpl implements SettingsDao {
   public final RoomDatabase database;
   public final j_2<SettingsEntity> updateAdapter;

   public SettingsDaoImpl(RoomDatabase database) {
      this.database = database;
      this.updateAdapter = new j_2<SettingsEntity>(database) {
         @Override
         public void e(e1.f_2 supportSQLiteStatement, SettingsEntity settingsEntity) {
            supportSQLiteStatement.v(1, settingsEntity.id);
            supportSQLiteStatement.v(2, settingsEntity.hintCount);
            // Booleans are stored as 1 or 0. They are read back as != 0, so any nonzero value
            // reads as true.
            supportSQLiteStatement.v(3, settingsEntity.soundOn ? 1L : 0L);
            supportSQLiteStatement.v(4, settingsEntity.screenOn ? 1L : 0L);
            // The id is bound a second time as the WHERE parameter.
            supportSQLiteStatement.v(5, settingsEntity.id);
         }

         @Override
         public String c() {
            return "UPDATE OR ABORT `settings` SET `id` = ?,`hintCount` = ?,`soundOn` = ?,`screenOn` = ? WHERE `id` = ?";
         }
      };
   }

   @Override
   public LiveData<SettingsEntity> getSettingsLiveData() {
      final u_2 query = u_2.a("select * from settings where id = 0", 0);
      q_2 invalidationTracker = this.database.e;
      String[] tableNames = {"settings"};
      Callable<SettingsEntity> settingsCallable = new Callable<SettingsEntity>() {
         @Override
         public SettingsEntity call() {
            SettingsEntity settings = null;
            Cursor cursor = d1.c_2.b(database, query, false, null);
            try {
               int id = d1.b_2.a(cursor, "id");
               int hintCount = d1.b_2.a(cursor, "hintCount");
               int soundOn = d1.b_2.a(cursor, "soundOn");
               int screenOn = d1.b_2.a(cursor, "screenOn");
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

         // The query is rerun on every call, so g() is left to finalize instead of a finally
         // block.
         @Override
         public void finalize() {
            query.g();
         }
      };
      n_2 container = invalidationTracker.i;
      String[] resolvedTables = invalidationTracker.d(tableNames);
      // Every observed table must be known to the invalidation tracker.
      for (String table : resolvedTables) {
         // Lowercasing with Locale.US keeps the lookup independent of the device's default locale.
         if (!invalidationTracker.a.containsKey(table.toLowerCase(Locale.US))) {
            // One unknown table name fails the whole call before anything is built.
            throw new IllegalArgumentException(j.f_2.a("There is no table with name ", table));
         }
      }
      Objects.requireNonNull(container);
      return new v_2<>((RoomDatabase) container.s, container, false, settingsCallable, resolvedTables);
   }

   @Override
   public Object updateSettings(final SettingsEntity settings, v8.c_2<? super t8.d_2> $completion) {
      return h_2.b(this.database, true, new Callable<t8.d_2>() {
         @Override
         public t8.d_2 call() {
            database.a();
            database.i();

            t8.d_2 result;
            // database.n() runs only if the update succeeds. database.j() in finally runs either
            // way.
            try {
               updateAdapter.f(settings);
               database.n();
               result = t8.d_2.a;
            } finally {
               database.j();
            }

            return result;
         }
      }, $completion);
   }
}
