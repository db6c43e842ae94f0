package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;
import b1.j_2;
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
  public final RoomDatabase database;

  public final j_2<LevelDiffEntity> updateAdapter;

  public LevelDiffDao_Impl(RoomDatabase database) {
    this.database = database;
    this.updateAdapter = new j_2<LevelDiffEntity>(database) {
      @Override
      public void e(e1.f_2 statement, LevelDiffEntity diff) {
        // Parameters 1 to 9 follow the SET column order in the SQL below. Parameter 10 is the
        // WHERE `_id`, so a change to the column list must move both.
        Long id = diff.rowId;
        if (id == null) {
          statement.n(1);
        } else {
          statement.v(1, id);
        }
        statement.v(2, diff.levelId);
        statement.v(3, diff.startX);
        statement.v(4, diff.startY);
        statement.v(5, diff.endX);
        statement.v(6, diff.endY);
        statement.v(7, diff.centerX);
        statement.v(8, diff.centerY);
        statement.v(9, diff.success);
        // The id is bound a second time for the WHERE clause.
        Long whereId = diff.rowId;
        if (whereId == null) {
          statement.n(10);
        } else {
          statement.v(10, whereId);
        }
      }

      @Override
      public String c() {
        // With OR ABORT, a constraint violation aborts only this statement and undoes its changes.
        // A NULL id matches no row, because NULL = NULL is not true in SQL.
        return "UPDATE OR ABORT `LevelDiff` SET `_id` = ?,`level_id` = ?,`x1` = ?,`y1` = ?,`x2` = ?,`y2` = ?,`xc` = ?,`yc` = ?,`success` = ? WHERE `_id` = ?";
      }
    };
  }

  @Override
  public Object getDiffsForLevel(long level, Continuation<? super List<LevelDiffEntity>> $completion) {
    // The count passed here matches the number of ? placeholders: 1 here, 0 in getAllDiffs.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from LevelDiff where level_id = ?", 1);
    query.bindLong(1, level);
    CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<LevelDiffEntity>>() {
      @Override
      public List<LevelDiffEntity> call() {
        // The cursor is closed and query.release() runs in finally, so both happen even when mapping a
        // row throws.
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<LevelDiffEntity> result;
        try {
          // Column indexes are looked up by name once, before the loop, so the mapping does not
          // depend on the column order of select *.
          int idColumn = d1.b_2.a(cursor, "_id");
          int levelIdColumn = d1.b_2.a(cursor, "level_id");
          int x1Column = d1.b_2.a(cursor, "x1");
          int y1Column = d1.b_2.a(cursor, "y1");
          int x2Column = d1.b_2.a(cursor, "x2");
          int y2Column = d1.b_2.a(cursor, "y2");
          int xcColumn = d1.b_2.a(cursor, "xc");
          int ycColumn = d1.b_2.a(cursor, "yc");
          int successColumn = d1.b_2.a(cursor, "success");
          // The list is sized to the row count. A level with no rows yields an empty list, not
          // null.
          result = new ArrayList<>(cursor.getCount());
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
            result.add(new LevelDiffEntity(id, levelId, x1, y1, x2, y2, xc, yc, success));
          }
        } finally {
          cursor.close();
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
          int idColumn = d1.b_2.a(cursor, "_id");
          int levelIdColumn = d1.b_2.a(cursor, "level_id");
          int x1Column = d1.b_2.a(cursor, "x1");
          int y1Column = d1.b_2.a(cursor, "y1");
          int x2Column = d1.b_2.a(cursor, "x2");
          int y2Column = d1.b_2.a(cursor, "y2");
          int xcColumn = d1.b_2.a(cursor, "xc");
          int ycColumn = d1.b_2.a(cursor, "yc");
          int successColumn = d1.b_2.a(cursor, "success");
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
        db.assertNotMainThread();
        db.beginTransaction();
        // setTransactionSuccessful() is reached only when the update returns normally. endTransaction()
        // runs either way.
        try {
          updateAdapter.f(diff);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
