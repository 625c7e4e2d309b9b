/*
 * Stores and reads Exam objects in the Exam_Database table through Room, as the implementation of
 * Exam_Dao. The constructor prepares four reusable write statements on the shared RoomDatabase:
 * insert, delete by id, full-row update and delete-all. Each write method runs its statement
 * inside its own transaction. Each read builds a query, runs it through DBUtil, copies every
 * cursor row into a new Exam field by field, and closes the cursor and releases the query in
 * finally. The column order in each SQL string must match the bind indexes, and the column names
 * must match the names the reads look up.
 */
package com.zaltelio.abela.ethioleague.Data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter and statement held here is built on the same __db, so an instance works against
 * only the database passed to its constructor.
 */
@SuppressWarnings("unchecked")
public final class Exam_Dao_Impl implements Exam_Dao {
  /**
   * The database that every statement, query and transaction below runs on. It is set once in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so inserting an Exam whose id already exists fails instead of
   * overwriting the existing row.
   */
  private final EntityInsertionAdapter<Exam> __insertionAdapterOfExam;

  private final EntityDeletionOrUpdateAdapter<Exam> __deletionAdapterOfExam;

  /**
   * Rewrites all nine columns of the row whose id matches the given Exam.
   */
  private final EntityDeletionOrUpdateAdapter<Exam> __updateAdapterOfExam;

  /**
   * Single statement that empties the table. deleteTable acquires it and releases it around each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public Exam_Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExam = new EntityInsertionAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 follow this column list, so bind below must fill them in exactly
        // this order: id, Year, Month, Day_Of_Month, Hour, Minute, Time, Request_id, Subject_name.
        return "INSERT OR ABORT INTO `Exam_Database` (`id`,`Year`,`Month`,`Day_Of_Month`,`Hour`,`Minute`,`Time`,`Request_id`,`Subject_name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        // A null id is bound as NULL. Because id is an INTEGER PRIMARY KEY column, SQLite then
        // assigns a new key for the inserted row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable Integer field is bound either as NULL or as a long, so an hour of 9 is
        // bound as 9L.
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.year);
        }
        if (value.month == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.month);
        }
        if (value.dayOfMonth == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.dayOfMonth);
        }
        if (value.hour == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.hour);
        }
        if (value.minute == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.minute);
        }
        // total_time and subj_name are Strings and are bound as text to the Time and Subject_name
        // columns.
        if (value.total_time == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.total_time);
        }
        if (value.request_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.request_id);
        }
        if (value.subj_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.subj_name);
        }
      }
    };
    this.__deletionAdapterOfExam = new EntityDeletionOrUpdateAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so the other fields of the passed Exam have no effect.
        // In SQL, `id = NULL` matches nothing, so an Exam with a null id deletes no row.
        return "DELETE FROM `Exam_Database` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfExam = new EntityDeletionOrUpdateAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the first nine set every column, and the tenth is the id in the WHERE
        // clause, so the id is written back onto itself.
        return "UPDATE OR ABORT `Exam_Database` SET `id` = ?,`Year` = ?,`Month` = ?,`Day_Of_Month` = ?,`Hour` = ?,`Minute` = ?,`Time` = ?,`Request_id` = ?,`Subject_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.year);
        }
        if (value.month == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.month);
        }
        if (value.dayOfMonth == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.dayOfMonth);
        }
        if (value.hour == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.hour);
        }
        if (value.minute == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.minute);
        }
        if (value.total_time == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.total_time);
        }
        if (value.request_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.request_id);
        }
        if (value.subj_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.subj_name);
        }
        // Placeholder 10 repeats the id for the WHERE clause. With a null id no row matches and
        // nothing is changed.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed but the table itself stays.
        final String _query = "delete from Exam_Database";
        return _query;
      }
    };
  }

  @Override
  public void insertExamSchedule(final Exam exam) {
    // Rejects calls made inside a suspending transaction. The insert then runs in its own
    // transaction, which commits only if setTransactionSuccessful is reached. If insert throws,
    // for example on a duplicate id under OR ABORT, endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExam.insert(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExamSchedule(final Exam exam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this Exam's id and runs the delete-by-id statement.
      __deletionAdapterOfExam.handle(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExamSchedule(final Exam exam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all ten placeholders from this Exam and runs the update.
      __updateAdapterOfExam.handle(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public List<Exam> getExamSchedules() {
    // Rows sort by Year, then Month, Day_Of_Month, Hour and Minute, all ascending. For example,
    // two rows with equal Year and Month values 3 and 2 come back with the Month 2 row first.
    final String _sql = "select * from Exam_Database order by Year,Month, Day_Of_Month,Hour,Minute asc";
    // Zero arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up once by name before the loop. A missing column makes
      // getColumnIndexOrThrow throw, so these names must match the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Month");
      final int _cursorIndexOfDayOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Day_Of_Month");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "Hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "Minute");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "Request_id");
      final int _cursorIndexOfSubjName = CursorUtil.getColumnIndexOrThrow(_cursor, "Subject_name");
      // The list is sized to the cursor's row count, so filling it does not grow the backing
      // array.
      final List<Exam> _result = new ArrayList<Exam>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Exam _item;
        _item = new Exam();
        final Integer _tmpId;
        // Integer columns are checked with isNull first, so a NULL column gives a null field
        // instead of whatever getInt returns for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // The id is stored through setId, while the other columns are assigned straight to fields.
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item.year = null;
        } else {
          _item.year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _item.month = null;
        } else {
          _item.month = _cursor.getInt(_cursorIndexOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfDayOfMonth)) {
          _item.dayOfMonth = null;
        } else {
          _item.dayOfMonth = _cursor.getInt(_cursorIndexOfDayOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _item.hour = null;
        } else {
          _item.hour = _cursor.getInt(_cursorIndexOfHour);
        }
        if (_cursor.isNull(_cursorIndexOfMinute)) {
          _item.minute = null;
        } else {
          _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        }
        _item.total_time = _cursor.getString(_cursorIndexOfTotalTime);
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.request_id = null;
        } else {
          _item.request_id = _cursor.getInt(_cursorIndexOfRequestId);
        }
        _item.subj_name = _cursor.getString(_cursorIndexOfSubjName);
        _result.add(_item);
      }
      // An empty table produces an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Exam getExamById(final Integer ID) {
    // The single :ID parameter is bound at index 1 below.
    final String _sql = "select * from Exam_Database where id like :ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ID is bound as NULL. `NULL LIKE x` is never true in SQL, so no row matches and the
    // method returns null.
    if (ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Month");
      final int _cursorIndexOfDayOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Day_Of_Month");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "Hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "Minute");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "Request_id");
      final int _cursorIndexOfSubjName = CursorUtil.getColumnIndexOrThrow(_cursor, "Subject_name");
      final Exam _result;
      // Only the first matching row is read. When no row matches, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Exam();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _result.year = null;
        } else {
          _result.year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _result.month = null;
        } else {
          _result.month = _cursor.getInt(_cursorIndexOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfDayOfMonth)) {
          _result.dayOfMonth = null;
        } else {
          _result.dayOfMonth = _cursor.getInt(_cursorIndexOfDayOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _result.hour = null;
        } else {
          _result.hour = _cursor.getInt(_cursorIndexOfHour);
        }
        if (_cursor.isNull(_cursorIndexOfMinute)) {
          _result.minute = null;
        } else {
          _result.minute = _cursor.getInt(_cursorIndexOfMinute);
        }
        _result.total_time = _cursor.getString(_cursorIndexOfTotalTime);
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _result.request_id = null;
        } else {
          _result.request_id = _cursor.getInt(_cursorIndexOfRequestId);
        }
        _result.subj_name = _cursor.getString(_cursorIndexOfSubjName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
