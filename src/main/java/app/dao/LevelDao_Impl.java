/*
 * Reads rows of the level table into LevelEntity objects and writes one LevelEntity back, all
 * through CoroutinesRoom.execute, so each call suspends its Kotlin caller until the database work
 * finishes. The four reads share one path: acquire a pooled RoomSQLiteQuery sized to its
 * placeholders, bind any arguments, open a cursor inside a Callable, look up each column index by
 * name, copy every row field by field into a new LevelEntity, then close the cursor and release
 * the query in finally. The write goes through the update adapter built once in the constructor
 * and runs inside an explicit transaction. All methods share the one __db, and the column order
 * must agree between the adapter's SQL, its binds and each read's constructor call.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.db.LevelEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `level` table: a lookup by `_id`, three filtered list queries and a whole-row
 * update. Each method follows the Kotlin suspend convention: it takes a Continuation and returns
 * Object, and its result reaches the caller through that continuation.
 */
public final class LevelDao_Impl implements LevelDao {
  /**
   * Shared by every query, the update adapter and the transaction calls in updateLevel; being
   * final, it is set once in the constructor and never replaced.
   */
  public final RoomDatabase __db;

  /**
   * Writes every column of a LevelEntity back to the row with the same `_id`. It is built once per
   * DAO and reused for each update.
   */
  public final EntityDeletionOrUpdateAdapter<LevelEntity> __updateAdapterOfLevelEntity;

  /**
   * Stores the database and builds the adapter against it; the constructor runs no query itself,
   * so creating the DAO touches no rows.
   */
  public LevelDao_Impl(final RoomDatabase database) {
    this.__db = database;
    // The anonymous adapter supplies two parts: createQuery gives the UPDATE text, and bind fills
    // its 22 placeholders for one entity. updateLevel calls handle, which uses both and runs the
    // statement, so bind and createQuery must always describe the same column order.
    this.__updateAdapterOfLevelEntity = new EntityDeletionOrUpdateAdapter<LevelEntity>(database) {
      // Bind positions follow the SET list in createQuery(): 1 is `_id`, 2 is `file_thumb`, and so on up to
      // 21 for `store_path`. Position 22 is the WHERE argument. Adding or reordering a column
      // means changing both this method and the SQL text, and moving the WHERE index to stay last.
      @Override
      public void bind(final SupportSQLiteStatement statement, final LevelEntity entity) {
        // The row id is bound twice: here as the new `_id` value and at 22 as the key to match. So
        // the SET never moves a row to a different id.
        if (entity.rowId == null) {
          // A null rowId cannot go through bindLong, because passing a null Long to a long
          // parameter unboxes it and throws NullPointerException, so bindNull writes SQL NULL
          // instead. Every nullable field below follows the same check-then-bind shape.
          statement.bindNull(1);
        } else {
          // rowId is unboxed here, and only the null branch above keeps this line from throwing.
          statement.bindLong(1, entity.rowId);
        }
        if (entity.fileThumb == null) {
          statement.bindNull(2);
        } else {
          // A null String must not reach bindString, which rejects null, so the branch above
          // routes it to bindNull and only real text is bound at position 2.
          statement.bindString(2, entity.fileThumb);
        }
        if (entity.fileA == null) {
          statement.bindNull(3);
        } else {
          // file_a at 3 and file_diff at 4 are adjacent String columns, so swapping their indexes
          // still compiles and stores each value in the other's column.
          statement.bindString(3, entity.fileA);
        }
        if (entity.fileDiff == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.fileDiff);
        }
        // Primitive fields are bound without a null check. Only the boxed and String fields can
        // write SQL NULL.
        statement.bindLong(5, entity.width);
        // width is 5 and height is 6; the read methods pass them to LevelEntity in the same
        // width-then-height order, and the two must stay matched.
        statement.bindLong(6, entity.height);
        if (entity.licence == null) {
          statement.bindNull(7);
        } else {
          // licence at 7 is the only nullable String between the size and counter columns, so it
          // keeps the null check while its neighbours at 6 and 8 do not.
          statement.bindString(7, entity.licence);
        }
        // unlock, diff_num, skip, diff_num_success and is_success fill positions 8 to 12 as five
        // adjacent int columns; a shifted index here compiles and writes one counter into another.
        statement.bindLong(8, entity.unlock);
        statement.bindLong(9, entity.diffNum);
        statement.bindLong(10, entity.skip);
        statement.bindLong(11, entity.diffNumSuccess);
        // is_success is the column getUnsolvedLevels and getSolvedLevels filter on, so the value
        // written here decides which of those lists the row appears in on the next read: 0 puts it
        // in the unsolved list, 1 in the solved list.
        statement.bindLong(12, entity.isSuccess);
        // error_num, hint_num, start and finish are boxed and checked for null, so an update can
        // clear any of these four back to NULL.
        if (entity.errorNum == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.errorNum);
        }
        if (entity.hintNum == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.hintNum);
        }
        if (entity.start == null) {
          statement.bindNull(15);
        } else {
          // start is widened from its int value to long for bindLong with no change in value; the
          // reads bring it back through getInt.
          statement.bindLong(15, entity.start);
        }
        if (entity.finish == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.finish);
        }
        // duration has no null check, so every update writes a number into it, even when start or
        // finish above are written as NULL.
        statement.bindLong(17, entity.duration);
        if (entity.url == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.url);
        }
        // url at 18 and author at 19 are both nullable Strings, so an entity with either one unset
        // clears that column in the stored row.
        if (entity.author == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.author);
        }
        // store_type at 20 is bound with no null check, so after any update the row holds a number
        // in this column.
        statement.bindLong(20, entity.storeType);
        // store_path drives the store_path != 'images/' filter of every list query: writing NULL
        // or exactly 'images/' here hides the row from all three lists, though getLevel still
        // finds it by id.
        if (entity.storePath == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.storePath);
        }
        // argument of the WHERE `_id` = ? clause
        if (entity.rowId == null) {
          // With a null rowId the WHERE clause becomes `_id` = NULL, which is never true in SQL.
          // The update then touches no row and raises no error.
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.rowId);
        }
      }

      // Returns the statement that the binds above fill in. OR ABORT makes a constraint violation
      // fail this statement and undo its own changes only; earlier statements in the same
      // transaction are kept.
      @Override
      public String createQuery() {
        // All 21 columns appear in SET, so an update writes back every field of the entity, not
        // just the ones a caller changed; a caller should load the current row with getLevel
        // before changing fields, or older values in the entity replace newer ones in the table.
        return "UPDATE OR ABORT `level` SET `_id` = ?,`file_thumb` = ?,`file_a` = ?,`file_diff` = ?,`width` = ?,`height` = ?,`licence` = ?,`unlock` = ?,`diff_num` = ?,`skip` = ?,`diff_num_success` = ?,`is_success` = ?,`error_num` = ?,`hint_num` = ?,`start` = ?,`finish` = ?,`duration` = ?,`url` = ?,`author` = ?,`store_type` = ?,`store_path` = ? WHERE `_id` = ?";
      }
    };
  }

  /**
   * Loads the level with the given `_id`. The result is null when no row matches.
   */
  @Override
  public Object getLevel(final long rowId, final Continuation<? super LevelEntity> continuation) {
    // select * returns every column of the table, and the index lookups below find each one by
    // name, so the column order in the table does not matter to this read.
    final String _sql = "select * from level where _id = ?";
    // The count 1 must equal the number of ? placeholders in _sql. Bind indexes are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // rowId is a primitive long here, so this lookup always binds a number and never NULL, unlike
    // the update's WHERE argument.
    _statement.bindLong(_argIndex, rowId);
    // Handed to the query runner so that cancelling the calling coroutine can stop the read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false is CoroutinesRoom's inTransaction flag, so this read runs outside a transaction;
    // the Callable's return value is what resumes the suspended caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LevelEntity>() {
      @Override
      public LevelEntity call() {
        // The cursor is opened before the try, so the finally below only runs once a cursor exists
        // to close.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so a
          // renamed or dropped column fails the whole read here instead of producing default
          // values.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFileThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "file_thumb");
          final int _cursorIndexOfFileA = CursorUtil.getColumnIndexOrThrow(_cursor, "file_a");
          final int _cursorIndexOfFileDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "file_diff");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfDiffNum = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_num");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
          final int _cursorIndexOfDiffNumSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_num_success");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_success");
          final int _cursorIndexOfErrorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "error_num");
          final int _cursorIndexOfHintNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hint_num");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
          final int _cursorIndexOfStorePath = CursorUtil.getColumnIndexOrThrow(_cursor, "store_path");
          final LevelEntity _result;
          // Only the first row is used. Any further rows with the same `_id` are ignored.
          if (_cursor.moveToFirst()) {
            // Nullable columns are tested with isNull first, because getLong and getInt return
            // primitives and cannot express SQL NULL.
            final Long _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final String _tmpFileThumb;
            if (_cursor.isNull(_cursorIndexOfFileThumb)) {
              _tmpFileThumb = null;
            } else {
              _tmpFileThumb = _cursor.getString(_cursorIndexOfFileThumb);
            }
            final String _tmpFileA;
            if (_cursor.isNull(_cursorIndexOfFileA)) {
              _tmpFileA = null;
            } else {
              _tmpFileA = _cursor.getString(_cursorIndexOfFileA);
            }
            final String _tmpFileDiff;
            if (_cursor.isNull(_cursorIndexOfFileDiff)) {
              _tmpFileDiff = null;
            } else {
              _tmpFileDiff = _cursor.getString(_cursorIndexOfFileDiff);
            }
            // width and height go straight to getInt with no isNull test, matching the
            // unconditional bindLong on the update side.
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmpLicence;
            if (_cursor.isNull(_cursorIndexOfLicence)) {
              _tmpLicence = null;
            } else {
              _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
            }
            // The five counters are read in the same order the update binds them, unlock through
            // is_success.
            final int _tmpUnlock;
            _tmpUnlock = _cursor.getInt(_cursorIndexOfUnlock);
            final int _tmpDiffNum;
            _tmpDiffNum = _cursor.getInt(_cursorIndexOfDiffNum);
            final int _tmpSkip;
            _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
            final int _tmpDiffNumSuccess;
            _tmpDiffNumSuccess = _cursor.getInt(_cursorIndexOfDiffNumSuccess);
            final int _tmpIsSuccess;
            _tmpIsSuccess = _cursor.getInt(_cursorIndexOfIsSuccess);
            // error_num, hint_num, start and finish are read as nullable Integers, so a NULL
            // column stays null in the entity instead of turning into a number.
            final Integer _tmpErrorNum;
            if (_cursor.isNull(_cursorIndexOfErrorNum)) {
              _tmpErrorNum = null;
            } else {
              _tmpErrorNum = _cursor.getInt(_cursorIndexOfErrorNum);
            }
            final Integer _tmpHintNum;
            if (_cursor.isNull(_cursorIndexOfHintNum)) {
              _tmpHintNum = null;
            } else {
              _tmpHintNum = _cursor.getInt(_cursorIndexOfHintNum);
            }
            // start and finish use getInt like the counters, matching the int values the update
            // writes through bindLong.
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            final Integer _tmpFinish;
            if (_cursor.isNull(_cursorIndexOfFinish)) {
              _tmpFinish = null;
            } else {
              _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final int _tmpStoreType;
            _tmpStoreType = _cursor.getInt(_cursorIndexOfStoreType);
            // A LevelEntity from getLevel can carry a null storePath, because this lookup has no
            // store_path filter; the three list queries never return one.
            final String _tmpStorePath;
            if (_cursor.isNull(_cursorIndexOfStorePath)) {
              _tmpStorePath = null;
            } else {
              _tmpStorePath = _cursor.getString(_cursorIndexOfStorePath);
            }
            // Argument order must match the LevelEntity constructor exactly. Many neighbours share
            // a type, for example width/height and the five int counters, so a swap still compiles
            // and silently mixes columns.
            _result = new LevelEntity(_tmpRowId,_tmpFileThumb,_tmpFileA,_tmpFileDiff,_tmpWidth,_tmpHeight,_tmpLicence,_tmpUnlock,_tmpDiffNum,_tmpSkip,_tmpDiffNumSuccess,_tmpIsSuccess,_tmpErrorNum,_tmpHintNum,_tmpStart,_tmpFinish,_tmpDuration,_tmpUrl,_tmpAuthor,_tmpStoreType,_tmpStorePath);
          } else {
            // No row has that id, so the suspend call resumes with null, which is why LevelDao
            // declares the result as LevelEntity?.
            _result = null;
          }
          return _result;
        } finally {
          // The finally block runs both on return and on a thrown exception, so the cursor is
          // closed even when a read fails part-way.
          _cursor.close();
          // release hands the query object back to RoomSQLiteQuery's shared pool, so _statement
          // must not be used after this point.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Overwrites every column of the row whose `_id` equals entity.rowId. It completes with Unit
   * whether or not any row matched.
   */
  @Override
  public Object updateLevel(final LevelEntity entity,
      final Continuation<? super Unit> continuation) {
    // Unlike the reads, this passes no cancellation signal, and its boolean argument is true
    // instead of false.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      // The true passed to CoroutinesRoom.execute is its inTransaction flag; the body below still
      // begins and ends its own transaction around the write.
      @Override
      public Unit call() {
        // Throws IllegalStateException when called on the main thread, unless the database allows
        // main-thread queries.
        __db.assertNotMainThread();
        // The transaction wraps the single UPDATE, so whether setTransactionSuccessful was reached
        // decides if endTransaction commits or rolls back.
        __db.beginTransaction();
        try {
          // Only rows matching the WHERE clause change. A missing id updates nothing and is not
          // reported.
          __updateAdapterOfLevelEntity.handle(entity);
          // Reached only when handle returns normally. If the update throws, this call is skipped,
          // but __db.endTransaction() in the finally still runs.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin value that resumes updateLevel, whose declared return type
          // is Unit.
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only when setTransactionSuccessful ran; after an exception it
          // rolls back, and the exception still reaches the caller's coroutine.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Lists every level whose store_path is not exactly 'images/', ordered by is_success from
   * highest to lowest.
   */
  @Override
  public Object getLevels(final Continuation<? super List<LevelEntity>> continuation) {
    // The comparison is exact, so 'images' or 'images/a' are kept. A NULL store_path also drops
    // the row, because NULL != 'images/' is not true in SQL. Rows with equal is_success come back
    // in no guaranteed order.
    final String _sql = "select * from level where store_path != 'images/' order by is_success desc";
    // There are no placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs the same way as getLevel: off the calling coroutine, outside a transaction, resuming
    // the caller with the returned list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LevelEntity>>() {
      @Override
      public List<LevelEntity> call() {
        // Unlike getLevel, which reads only the first row, this cursor is read to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once, before the loop, so each row only does positional
          // reads.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFileThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "file_thumb");
          final int _cursorIndexOfFileA = CursorUtil.getColumnIndexOrThrow(_cursor, "file_a");
          final int _cursorIndexOfFileDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "file_diff");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfDiffNum = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_num");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
          final int _cursorIndexOfDiffNumSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_num_success");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_success");
          final int _cursorIndexOfErrorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "error_num");
          final int _cursorIndexOfHintNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hint_num");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
          final int _cursorIndexOfStorePath = CursorUtil.getColumnIndexOrThrow(_cursor, "store_path");
          // Sized to the row count up front. With no matching rows the loop never runs, and an
          // empty list, not null, is returned.
          final List<LevelEntity> _result = new ArrayList<LevelEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0; with 3
          // matching rows it returns true three times, then false and the loop ends.
          while (_cursor.moveToNext()) {
            // Each row gets its own new LevelEntity, so no instance is shared between list items.
            final LevelEntity _item;
            final Long _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final String _tmpFileThumb;
            if (_cursor.isNull(_cursorIndexOfFileThumb)) {
              _tmpFileThumb = null;
            } else {
              _tmpFileThumb = _cursor.getString(_cursorIndexOfFileThumb);
            }
            final String _tmpFileA;
            if (_cursor.isNull(_cursorIndexOfFileA)) {
              _tmpFileA = null;
            } else {
              _tmpFileA = _cursor.getString(_cursorIndexOfFileA);
            }
            final String _tmpFileDiff;
            if (_cursor.isNull(_cursorIndexOfFileDiff)) {
              _tmpFileDiff = null;
            } else {
              _tmpFileDiff = _cursor.getString(_cursorIndexOfFileDiff);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmpLicence;
            if (_cursor.isNull(_cursorIndexOfLicence)) {
              _tmpLicence = null;
            } else {
              _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
            }
            final int _tmpUnlock;
            _tmpUnlock = _cursor.getInt(_cursorIndexOfUnlock);
            final int _tmpDiffNum;
            _tmpDiffNum = _cursor.getInt(_cursorIndexOfDiffNum);
            final int _tmpSkip;
            _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
            final int _tmpDiffNumSuccess;
            _tmpDiffNumSuccess = _cursor.getInt(_cursorIndexOfDiffNumSuccess);
            final int _tmpIsSuccess;
            _tmpIsSuccess = _cursor.getInt(_cursorIndexOfIsSuccess);
            final Integer _tmpErrorNum;
            if (_cursor.isNull(_cursorIndexOfErrorNum)) {
              _tmpErrorNum = null;
            } else {
              _tmpErrorNum = _cursor.getInt(_cursorIndexOfErrorNum);
            }
            final Integer _tmpHintNum;
            if (_cursor.isNull(_cursorIndexOfHintNum)) {
              _tmpHintNum = null;
            } else {
              _tmpHintNum = _cursor.getInt(_cursorIndexOfHintNum);
            }
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            final Integer _tmpFinish;
            if (_cursor.isNull(_cursorIndexOfFinish)) {
              _tmpFinish = null;
            } else {
              _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final int _tmpStoreType;
            _tmpStoreType = _cursor.getInt(_cursorIndexOfStoreType);
            final String _tmpStorePath;
            if (_cursor.isNull(_cursorIndexOfStorePath)) {
              _tmpStorePath = null;
            } else {
              _tmpStorePath = _cursor.getString(_cursorIndexOfStorePath);
            }
            // Same constructor-order rule as in getLevel: a swapped pair of same-typed arguments
            // compiles and mixes columns.
            _item = new LevelEntity(_tmpRowId,_tmpFileThumb,_tmpFileA,_tmpFileDiff,_tmpWidth,_tmpHeight,_tmpLicence,_tmpUnlock,_tmpDiffNum,_tmpSkip,_tmpDiffNumSuccess,_tmpIsSuccess,_tmpErrorNum,_tmpHintNum,_tmpStart,_tmpFinish,_tmpDuration,_tmpUrl,_tmpAuthor,_tmpStoreType,_tmpStorePath);
            // Rows are added in cursor order, so the list keeps the ORDER BY: rows with is_success
            // 2, 0 and 1 come back as 2, 1, 0.
            _result.add(_item);
          }
          // A new ArrayList on every call; changing it leaves the table untouched until
          // updateLevel is called.
          return _result;
        } finally {
          // close runs before release, so the cursor is done with the query before the query goes
          // back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Levels not yet solved: is_success below 1, with the highest diff_num_success first.
   */
  @Override
  public Object getUnsolvedLevels(final Continuation<? super List<LevelEntity>> continuation) {
    // For integer values this query and getSolvedLevels split the rows with no overlap and no gap.
    // For example, 0 and -1 land here, while 1 and 2 land in the solved list. A NULL is_success
    // passes neither `< 1` nor `> 0`, so such a row shows up only in getLevels. The store_path
    // rule is the same as in getLevels, including dropping NULL paths.
    final String _sql = "select * from level where store_path != 'images/' and is_success < 1 order by diff_num_success desc";
    // Acquired with 0 arguments because both filter values, 'images/' and 1, are literals in the
    // SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Same read path as getLevels; only the WHERE and ORDER BY differ.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LevelEntity>>() {
      @Override
      public List<LevelEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFileThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "file_thumb");
          final int _cursorIndexOfFileA = CursorUtil.getColumnIndexOrThrow(_cursor, "file_a");
          final int _cursorIndexOfFileDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "file_diff");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfDiffNum = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_num");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
          final int _cursorIndexOfDiffNumSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_num_success");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_success");
          final int _cursorIndexOfErrorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "error_num");
          final int _cursorIndexOfHintNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hint_num");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
          final int _cursorIndexOfStorePath = CursorUtil.getColumnIndexOrThrow(_cursor, "store_path");
          // An empty result gives an empty list, never null.
          final List<LevelEntity> _result = new ArrayList<LevelEntity>(_cursor.getCount());
          // Rows arrive sorted by diff_num_success, highest first: values 3, 7 and 5 are read as
          // 7, 5, 3.
          while (_cursor.moveToNext()) {
            final LevelEntity _item;
            final Long _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final String _tmpFileThumb;
            if (_cursor.isNull(_cursorIndexOfFileThumb)) {
              _tmpFileThumb = null;
            } else {
              _tmpFileThumb = _cursor.getString(_cursorIndexOfFileThumb);
            }
            final String _tmpFileA;
            if (_cursor.isNull(_cursorIndexOfFileA)) {
              _tmpFileA = null;
            } else {
              _tmpFileA = _cursor.getString(_cursorIndexOfFileA);
            }
            final String _tmpFileDiff;
            if (_cursor.isNull(_cursorIndexOfFileDiff)) {
              _tmpFileDiff = null;
            } else {
              _tmpFileDiff = _cursor.getString(_cursorIndexOfFileDiff);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmpLicence;
            if (_cursor.isNull(_cursorIndexOfLicence)) {
              _tmpLicence = null;
            } else {
              _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
            }
            final int _tmpUnlock;
            _tmpUnlock = _cursor.getInt(_cursorIndexOfUnlock);
            final int _tmpDiffNum;
            _tmpDiffNum = _cursor.getInt(_cursorIndexOfDiffNum);
            final int _tmpSkip;
            _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
            final int _tmpDiffNumSuccess;
            _tmpDiffNumSuccess = _cursor.getInt(_cursorIndexOfDiffNumSuccess);
            final int _tmpIsSuccess;
            _tmpIsSuccess = _cursor.getInt(_cursorIndexOfIsSuccess);
            final Integer _tmpErrorNum;
            if (_cursor.isNull(_cursorIndexOfErrorNum)) {
              _tmpErrorNum = null;
            } else {
              _tmpErrorNum = _cursor.getInt(_cursorIndexOfErrorNum);
            }
            final Integer _tmpHintNum;
            if (_cursor.isNull(_cursorIndexOfHintNum)) {
              _tmpHintNum = null;
            } else {
              _tmpHintNum = _cursor.getInt(_cursorIndexOfHintNum);
            }
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            final Integer _tmpFinish;
            if (_cursor.isNull(_cursorIndexOfFinish)) {
              _tmpFinish = null;
            } else {
              _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final int _tmpStoreType;
            _tmpStoreType = _cursor.getInt(_cursorIndexOfStoreType);
            final String _tmpStorePath;
            if (_cursor.isNull(_cursorIndexOfStorePath)) {
              _tmpStorePath = null;
            } else {
              _tmpStorePath = _cursor.getString(_cursorIndexOfStorePath);
            }
            // Argument order must match the LevelEntity constructor, as in getLevel.
            _item = new LevelEntity(_tmpRowId,_tmpFileThumb,_tmpFileA,_tmpFileDiff,_tmpWidth,_tmpHeight,_tmpLicence,_tmpUnlock,_tmpDiffNum,_tmpSkip,_tmpDiffNumSuccess,_tmpIsSuccess,_tmpErrorNum,_tmpHintNum,_tmpStart,_tmpFinish,_tmpDuration,_tmpUrl,_tmpAuthor,_tmpStoreType,_tmpStorePath);
            // Adding in cursor order keeps that diff_num_success order in the returned list.
            _result.add(_item);
          }
          // Holds rows such as is_success 0 or -1; once a row is updated to is_success 1, the next
          // call leaves it out and getSolvedLevels returns it.
          return _result;
        } finally {
          _cursor.close();
          // The query returns to the pool here, after the cursor is closed, whether the loop
          // finished or threw.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Levels already solved: is_success above 0, with the highest diff_num_success first.
   */
  @Override
  public Object getSolvedLevels(final Continuation<? super List<LevelEntity>> continuation) {
    // Mirror of getUnsolvedLevels: is_success = 1 or 5 lands here, 0 does not. Ties on
    // diff_num_success have no guaranteed order.
    final String _sql = "select * from level where store_path != 'images/' and is_success > 0 order by diff_num_success desc";
    // No arguments, as in getUnsolvedLevels: the 0 boundary and 'images/' are fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false again marks a plain read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LevelEntity>>() {
      @Override
      public List<LevelEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFileThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "file_thumb");
          final int _cursorIndexOfFileA = CursorUtil.getColumnIndexOrThrow(_cursor, "file_a");
          final int _cursorIndexOfFileDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "file_diff");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfDiffNum = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_num");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
          final int _cursorIndexOfDiffNumSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_num_success");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_success");
          final int _cursorIndexOfErrorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "error_num");
          final int _cursorIndexOfHintNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hint_num");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
          final int _cursorIndexOfStorePath = CursorUtil.getColumnIndexOrThrow(_cursor, "store_path");
          // An empty result gives an empty list, never null.
          final List<LevelEntity> _result = new ArrayList<LevelEntity>(_cursor.getCount());
          // Only rows with is_success of 1 or more reach this loop, already ordered by
          // diff_num_success.
          while (_cursor.moveToNext()) {
            final LevelEntity _item;
            final Long _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final String _tmpFileThumb;
            if (_cursor.isNull(_cursorIndexOfFileThumb)) {
              _tmpFileThumb = null;
            } else {
              _tmpFileThumb = _cursor.getString(_cursorIndexOfFileThumb);
            }
            final String _tmpFileA;
            if (_cursor.isNull(_cursorIndexOfFileA)) {
              _tmpFileA = null;
            } else {
              _tmpFileA = _cursor.getString(_cursorIndexOfFileA);
            }
            final String _tmpFileDiff;
            if (_cursor.isNull(_cursorIndexOfFileDiff)) {
              _tmpFileDiff = null;
            } else {
              _tmpFileDiff = _cursor.getString(_cursorIndexOfFileDiff);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmpLicence;
            if (_cursor.isNull(_cursorIndexOfLicence)) {
              _tmpLicence = null;
            } else {
              _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
            }
            final int _tmpUnlock;
            _tmpUnlock = _cursor.getInt(_cursorIndexOfUnlock);
            final int _tmpDiffNum;
            _tmpDiffNum = _cursor.getInt(_cursorIndexOfDiffNum);
            final int _tmpSkip;
            _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
            final int _tmpDiffNumSuccess;
            _tmpDiffNumSuccess = _cursor.getInt(_cursorIndexOfDiffNumSuccess);
            final int _tmpIsSuccess;
            _tmpIsSuccess = _cursor.getInt(_cursorIndexOfIsSuccess);
            final Integer _tmpErrorNum;
            if (_cursor.isNull(_cursorIndexOfErrorNum)) {
              _tmpErrorNum = null;
            } else {
              _tmpErrorNum = _cursor.getInt(_cursorIndexOfErrorNum);
            }
            final Integer _tmpHintNum;
            if (_cursor.isNull(_cursorIndexOfHintNum)) {
              _tmpHintNum = null;
            } else {
              _tmpHintNum = _cursor.getInt(_cursorIndexOfHintNum);
            }
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            final Integer _tmpFinish;
            if (_cursor.isNull(_cursorIndexOfFinish)) {
              _tmpFinish = null;
            } else {
              _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final int _tmpStoreType;
            _tmpStoreType = _cursor.getInt(_cursorIndexOfStoreType);
            final String _tmpStorePath;
            if (_cursor.isNull(_cursorIndexOfStorePath)) {
              _tmpStorePath = null;
            } else {
              _tmpStorePath = _cursor.getString(_cursorIndexOfStorePath);
            }
            // Argument order must match the LevelEntity constructor, as in getLevel.
            _item = new LevelEntity(_tmpRowId,_tmpFileThumb,_tmpFileA,_tmpFileDiff,_tmpWidth,_tmpHeight,_tmpLicence,_tmpUnlock,_tmpDiffNum,_tmpSkip,_tmpDiffNumSuccess,_tmpIsSuccess,_tmpErrorNum,_tmpHintNum,_tmpStart,_tmpFinish,_tmpDuration,_tmpUrl,_tmpAuthor,_tmpStoreType,_tmpStorePath);
            // Added in cursor order, highest diff_num_success first, matching the ORDER BY.
            _result.add(_item);
          }
          // Empty when no row has is_success above 0, for example when every row still holds 0.
          return _result;
        } finally {
          _cursor.close();
          // Released last, once the cursor is closed, so the pooled query can serve the next
          // acquire.
          _statement.release();
        }
      }
    }, continuation);
  }
}
