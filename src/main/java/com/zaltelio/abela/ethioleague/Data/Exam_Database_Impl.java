/*
 * Builds the Room database behind Exam_Database, which has the single table Exam_Database.
 * createOpenHelper wraps a RoomOpenHelper delegate for schema version 1 in a
 * SupportSQLiteOpenHelper made from the given configuration, and Room calls the delegate to
 * create, open, validate and migrate the schema. The class also supplies an invalidation tracker
 * watching that table, a clearAllTables that empties it, and one lazily created Exam_Dao_Impl per
 * instance. The table definition here must agree with the SQL in Exam_Dao_Impl and with the
 * expected schema in onValidateSchema.
 */
package com.zaltelio.abela.ethioleague.Data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class Exam_Database_Impl extends Exam_Database {
  /**
   * volatile so that the double-checked lazy setup in exam_dao makes a fully built DAO visible to
   * other threads.
   */
  private volatile Exam_Dao _examDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version declared in Exam_Database's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes repeated calls harmless. AUTOINCREMENT stops SQLite from reusing the
        // ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Exam_Database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `Year` INTEGER, `Month` INTEGER, `Day_Of_Month` INTEGER, `Hour` INTEGER, `Minute` INTEGER, `Time` TEXT, `Request_id` INTEGER, `Subject_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites it
        // instead of adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64c91e399faea0d8883285ac16b216b0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `Exam_Database`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks are registered. Otherwise each callback receives
        // onCreate in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before user callbacks
        // run, so the callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: nine nullable columns, with only id at primary key position 1, and no
        // foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsExam_Database = new HashMap<String, TableInfo.Column>(9);
        _columnsExam_Database.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam_Database.put("Year", new TableInfo.Column("Year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam_Database.put("Month", new TableInfo.Column("Month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam_Database.put("Day_Of_Month", new TableInfo.Column("Day_Of_Month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam_Database.put("Hour", new TableInfo.Column("Hour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam_Database.put("Minute", new TableInfo.Column("Minute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam_Database.put("Time", new TableInfo.Column("Time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam_Database.put("Request_id", new TableInfo.Column("Request_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam_Database.put("Subject_name", new TableInfo.Column("Subject_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExam_Database = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExam_Database = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExam_Database = new TableInfo("Exam_Database", _columnsExam_Database, _foreignKeysExam_Database, _indicesExam_Database);
        final TableInfo _existingExam_Database = TableInfo.read(_db, "Exam_Database");
        // The expected table is compared with the one actually read from disk. On a mismatch, the
        // failure message includes both descriptions.
        if (! _infoExam_Database.equals(_existingExam_Database)) {
          return new RoomOpenHelper.ValidationResult(false, "Exam_Database(com.zaltelio.abela.ethioleague.Data.Exam).\n"
                  + " Expected:\n" + _infoExam_Database + "\n"
                  + " Found:\n" + _existingExam_Database);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "64c91e399faea0d8883285ac16b216b0", "6ecd4ab1e85f7e214c90bcb676a923ae");
    // The database file name comes from the configuration, which Exam_Database's builder sets to
    // "Exam_Database".
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the Exam_Database table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Exam_Database");
  }

  @Override
  public void clearAllTables() {
    // The threading check runs first. All rows are then deleted inside one transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Exam_Database`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs. VACUUM follows only when no outer
      // transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Exam_Dao exam_dao() {
    // Once created, the DAO is returned without locking. Under the lock the check is repeated, so
    // only one Exam_Dao_Impl is ever built per database.
    if (_examDao != null) {
      return _examDao;
    } else {
      synchronized(this) {
        if(_examDao == null) {
          _examDao = new Exam_Dao_Impl(this);
        }
        return _examDao;
      }
    }
  }
}
