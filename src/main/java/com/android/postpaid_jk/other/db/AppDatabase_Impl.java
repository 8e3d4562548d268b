/*
 * A Room-style implementation of AppDatabase. It creates the "user" and "homeLob" tables plus
 * Room's master table, checks both tables against expected columns on open, and tracks changes to
 * both for invalidation. It also lazily builds one DAO for each accessor. userDao yields a
 * HomeLobDaoImpl and homeLobDao yields a UserDaoImpl, and callers of AppDatabase reach the tables
 * only through these two.
 */
package com.android.postpaid_jk.other.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.DataDao;
import unnamed.HomeLobDaoImpl;
import unnamed.UserDao;
import unnamed.UserDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets the double-checked initialisation in userDao publish a fully built DAO to other
   * threads.
   */
  private volatile DataDao _userDao;

  private volatile UserDao _homeLobDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches both tables by name, with no shadow or view tables.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "user","homeLob");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `homeLob`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves the write-ahead log into the main file first. VACUUM runs only
      // when no outer transaction is open, since it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2. createAllTables stores the first hash string in room_master_table at id 42
    // so that later opens can compare it with the current schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `api_name` TEXT, `api_data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `homeLob` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `olmID` TEXT, `homeLovList` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd98838ca68b4f131be816cca42f3cf34')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `homeLob`");
        // After both tables are dropped, every registered callback is told about the destructive
        // migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before callbacks run, so
        // callbacks see a ready tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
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
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag, primary-key position, default and origin.
        // id is a non-null INTEGER key at position 1; the other two columns are nullable TEXT,
        // matching createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("api_name", new TableInfo.Column("api_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("api_data", new TableInfo.Column("api_data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // The real layout is read from the open database and compared as a whole. The first
        // mismatch returns a failure showing the expected and found layouts, so homeLob is checked
        // only if user matches.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.android.postpaid_jk.other.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeLob = new HashMap<String, TableInfo.Column>(3);
        _columnsHomeLob.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHomeLob.put("olmID", new TableInfo.Column("olmID", "TEXT", false, 0, null, 1));
        _columnsHomeLob.put("homeLovList", new TableInfo.Column("homeLovList", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeLob = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeLob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeLob = new TableInfo("homeLob", _columnsHomeLob, _foreignKeysHomeLob, _indicesHomeLob);
        final TableInfo _existingHomeLob = TableInfo.read(_db, "homeLob");
        if (! _infoHomeLob.equals(_existingHomeLob)) {
          return new RoomOpenHelper.ValidationResult(false, "homeLob(com.android.postpaid_jk.other.HomeLobVO).\n"
                  + " Expected:\n" + _infoHomeLob + "\n"
                  + " Found:\n" + _existingHomeLob);
        }
        // Validation succeeds only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d98838ca68b4f131be816cca42f3cf34", "eb99433c24ae7f8345ad33a70c7bd573");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the configured factory, carrying the database name and the callback
    // above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public DataDao userDao() {
    // The fast path reads the volatile field without locking. Inside the lock the check is
    // repeated so that two racing threads cannot each create a DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new HomeLobDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserDao homeLobDao() {
    // Uses the same double-checked pattern as userDao, here for _homeLobDao.
    if (_homeLobDao != null) {
      return _homeLobDao;
    } else {
      synchronized(this) {
        if(_homeLobDao == null) {
          _homeLobDao = new UserDaoImpl(this);
        }
        return _homeLobDao;
      }
    }
  }
}
