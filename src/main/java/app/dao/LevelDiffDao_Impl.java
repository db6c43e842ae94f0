/*
 * Runs the LevelDiff queries through Room's coroutine support. Both reads bind their arguments
 * into a pooled RoomSQLiteQuery. A Callable then maps each cursor row to a LevelDiffEntity and
 * gives the query back to the pool. updateDiff reuses the one update adapter built in the
 * constructor and runs it between beginTransaction and endTransaction. The second argument of
 * CoroutinesRoom.execute is false for the reads and true for the update.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;

import app.db.LevelDiffEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the LevelDiff table. Both read methods map every column of each row into a
 * LevelDiffEntity.
 */
public final class LevelDiffDao_Impl implements LevelDiffDao {
  /**
   * The adapter and every Callable read this field when they run, so all calls share one database.
   */
  public final RoomDatabase database;

  /**
   * One instance serves every updateDiff call; its handle binds the entity with bind and executes
   * the statement from createQuery.
   */
  public final EntityDeletionOrUpdateAdapter<LevelDiffEntity> updateAdapter;

  public LevelDiffDao_Impl(RoomDatabase database) {
    this.database = database;
    // Room compiles createQuery's SQL once and rebinds the same statement for each entity, so bind
    // sets all ten parameters every time.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LevelDiffEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, LevelDiffEntity diff) {
        // Parameters 1 to 9 follow the SET column order in the SQL below. Parameter 10 is the
        // WHERE `_id`, so a change to the column list must move both.
        Long id = diff.rowId;
        // A null rowId puts NULL in both the SET _id slot and the WHERE _id slot, so the two
        // always agree.
        if (id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, id);
        }
        // The eight int fields are bound as longs, and the reads take them back with getInt.
        statement.bindLong(2, diff.levelId);
        statement.bindLong(3, diff.startX);
        statement.bindLong(4, diff.startY);
        statement.bindLong(5, diff.endX);
        statement.bindLong(6, diff.endY);
        statement.bindLong(7, diff.centerX);
        statement.bindLong(8, diff.centerY);
        statement.bindLong(9, diff.success);
        // The id is bound a second time for the WHERE clause.
        Long whereId = diff.rowId;
        if (whereId == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, whereId);
        }
      }

      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation aborts only this statement and undoes its changes.
        // A NULL id matches no row, because NULL = NULL is not true in SQL.
        return "UPDATE OR ABORT `LevelDiff` SET `_id` = ?,`level_id` = ?,`x1` = ?,`y1` = ?,`x2` = ?,`y2` = ?,`xc` = ?,`yc` = ?,`success` = ? WHERE `_id` = ?";
      }
    };
  }

  /**
   * Returns the rows whose level_id equals level, in no guaranteed order, since the SQL has no
   * ORDER BY. Seen from Java, the Kotlin suspend fun takes a Continuation and returns Object.
   */
  @Override
  public Object getDiffsForLevel(long level, Continuation<? super List<LevelDiffEntity>> $completion) {
    // The count passed here matches the number of ? placeholders: 1 here, 0 in getAllDiffs.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from LevelDiff where level_id = ?", 1);
    // The argument is bound before execute, so the Callable only runs the query; index 1 is the
    // only placeholder.
    query.bindLong(1, level);
    CancellationSignal signal = new CancellationSignal();
    // The coroutine suspends until call returns its list, or it resumes with whatever call throws.
    return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<LevelDiffEntity>>() {
      @Override
      public List<LevelDiffEntity> call() {
        // The cursor is closed and query.release() runs in finally, so both happen even when mapping a
        // row throws.
        Cursor cursor = DBUtil.query(database, query, false, null);
        // Declared before try so it can be returned after finally; if mapping throws, the
        // exception leaves before the return.
        List<LevelDiffEntity> result;
        try {
          // Column indexes are looked up by name once, before the loop, so the mapping does not
          // depend on the column order of select *.
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
          int levelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "level_id");
          int x1Column = CursorUtil.getColumnIndexOrThrow(cursor, "x1");
          int y1Column = CursorUtil.getColumnIndexOrThrow(cursor, "y1");
          int x2Column = CursorUtil.getColumnIndexOrThrow(cursor, "x2");
          int y2Column = CursorUtil.getColumnIndexOrThrow(cursor, "y2");
          int xcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "xc");
          int ycColumn = CursorUtil.getColumnIndexOrThrow(cursor, "yc");
          int successColumn = CursorUtil.getColumnIndexOrThrow(cursor, "success");
          // The list is sized to the row count. A level with no rows yields an empty list, not
          // null.
          result = new ArrayList<>(cursor.getCount());
          // The cursor starts before the first row, so moveToNext also reaches row one; it returns
          // false once past the last row.
          while (cursor.moveToNext()) {
            // Only _id is read as a nullable Long. Every other column is read as a plain int.
            Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
            int levelId = cursor.getInt(levelIdColumn);
            int x1 = cursor.getInt(x1Column);
            int y1 = cursor.getInt(y1Column);
            int x2 = cursor.getInt(x2Column);
            int y2 = cursor.getInt(y2Column);
            int xc = cursor.getInt(xcColumn);
            int yc = cursor.getInt(ycColumn);
            int success = cursor.getInt(successColumn);
            // Arguments are positional: id, level_id, x1, y1, x2, y2, xc, yc, success. Reordering
            // the entity's constructor parameters would swap columns with no error.
            result.add(new LevelDiffEntity(id, levelId, x1, y1, x2, y2, xc, yc, success));
          }
        } finally {
          cursor.close();
          // release returns the RoomSQLiteQuery to Room's shared pool, so it must not be touched
          // after this.
          query.release();
        }
        return result;
      }
    }, $completion);
  }

  /**
   * This is the same mapping as getDiffsForLevel, with no level filter.
   */
  @Override
  public Object getAllDiffs(Continuation<? super List<LevelDiffEntity>> $completion) {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from LevelDiff", 0);
    CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<LevelDiffEntity>>() {
      @Override
      public List<LevelDiffEntity> call() {
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<LevelDiffEntity> result;
        try {
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
          int levelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "level_id");
          int x1Column = CursorUtil.getColumnIndexOrThrow(cursor, "x1");
          int y1Column = CursorUtil.getColumnIndexOrThrow(cursor, "y1");
          int x2Column = CursorUtil.getColumnIndexOrThrow(cursor, "x2");
          int y2Column = CursorUtil.getColumnIndexOrThrow(cursor, "y2");
          int xcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "xc");
          int ycColumn = CursorUtil.getColumnIndexOrThrow(cursor, "yc");
          int successColumn = CursorUtil.getColumnIndexOrThrow(cursor, "success");
          result = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
            int levelId = cursor.getInt(levelIdColumn);
            int x1 = cursor.getInt(x1Column);
            int y1 = cursor.getInt(y1Column);
            int x2 = cursor.getInt(x2Column);
            int y2 = cursor.getInt(y2Column);
            int xc = cursor.getInt(xcColumn);
            int yc = cursor.getInt(ycColumn);
            int success = cursor.getInt(successColumn);
            result.add(new LevelDiffEntity(id, levelId, x1, y1, x2, y2, xc, yc, success));
          }
        } finally {
          // As in getDiffsForLevel, the cursor closes and the query goes back to the pool even
          // when mapping fails.
          cursor.close();
          query.release();
        }
        return result;
      }
    }, $completion);
  }

  @Override
  public Object updateDiff(final LevelDiffEntity diff, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        RoomDatabase db = database;
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        db.assertNotMainThread();
        db.beginTransaction();
        // setTransactionSuccessful() is reached only when the update returns normally. endTransaction()
        // runs either way.
        try {
          // If the UPDATE throws, for example on a constraint violation, setTransactionSuccessful
          // is skipped and endTransaction rolls the transaction back.
          updateAdapter.handle(diff);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
