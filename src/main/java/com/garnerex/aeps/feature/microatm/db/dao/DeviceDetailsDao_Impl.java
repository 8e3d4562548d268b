/*
 * Implements DeviceDetailsDao against a Room database, mapping DeviceDetailEntity to and from the
 * seven columns of the device_details table. The constructor builds three reusable statement
 * helpers on the same database: an insert adapter, an update adapter and a shared delete-all
 * statement. Both read methods run a SELECT, turn each cursor row into a new entity, and close the
 * cursor and query in a finally block. Each write runs in its own transaction, which is marked
 * successful only after the statement returns, so a thrown exception rolls it back. Each query and
 * write method first runs Room's suspending-transaction check.
 */
package com.garnerex.aeps.feature.microatm.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;

import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDetailsDao_Impl implements DeviceDetailsDao {
  // The database that every query, statement and transaction here runs against.
  private final RoomDatabase __db;

  // Prepared once and reused for every insert; its bind fills the seven placeholders in the column
  // order of its INSERT.
  private final EntityInsertionAdapter<DeviceDetailEntity> __insertionAdapterOfDeviceDetailEntity;

  // Reused for every update; it binds eight values, the seven columns plus the id for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<DeviceDetailEntity> __updateAdapterOfDeviceDetailEntity;

  // Delete-all statement, acquired and released around each nukeTable call so its compiled form
  // can be reused.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public DeviceDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDetailEntity = new EntityInsertionAdapter<DeviceDetailEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceDetailEntity entity) {
        // Positions 1 to 7 follow the column list in createQuery; changing one without the other
        // puts values in the wrong columns.
        statement.bindLong(1, entity.getId());
        // Each nullable string binds NULL explicitly, because bindString does not accept a null
        // value.
        if (entity.getBlueToothName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBlueToothName());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getModelName());
        }
        if (entity.getMacAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMacAddress());
        }
        if (entity.getSerialNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSerialNumber());
        }
        if (entity.getFirmwareVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFirmwareVersion());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp = entity.isActivated() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique key, such as an existing id, is deleted
        // and replaced by this one. nullif turns an id of 0 into NULL, so an entity built with id
        // 0 leaves the key to SQLite when id is an integer primary key, while an entity with id 5
        // overwrites row 5.
        return "INSERT OR REPLACE INTO `device_details` (`id`,`blueToothName`,`modelName`,`macAddress`,`serialNumber`,`firmwareVersion`,`isActivated`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfDeviceDetailEntity = new EntityDeletionOrUpdateAdapter<DeviceDetailEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceDetailEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBlueToothName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBlueToothName());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getModelName());
        }
        if (entity.getMacAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMacAddress());
        }
        if (entity.getSerialNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSerialNumber());
        }
        if (entity.getFirmwareVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFirmwareVersion());
        }
        final int _tmp = entity.isActivated() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Position 8 is the WHERE id and repeats position 1, so the row is found by the entity's
        // own id and keeps that id; an id that matches no row changes nothing.
        statement.bindLong(8, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE lets an update that would break a unique constraint remove the conflicting
        // row instead of failing.
        return "UPDATE OR REPLACE `device_details` SET `id` = ?,`blueToothName` = ?,`modelName` = ?,`macAddress` = ?,`serialNumber` = ?,`firmwareVersion` = ?,`isActivated` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `device_details`";
        return _query;
      }
    };
  }

  @Override
  public List<DeviceDetailEntity> getAll() {
    final String _sql = "SELECT * FROM `device_details`";
    // The second argument is the number of bind parameters, and this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check against running this blocking query while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor and null gives no cancellation signal, so rows are read
    // straight from this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the column order of SELECT
      // * does not matter; a missing column throws instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<DeviceDetailEntity> _result = new ArrayList<DeviceDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceDetailEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBlueToothName;
        // Each text column is checked for NULL first so that a stored NULL comes back as null in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
          _tmpBlueToothName = null;
        } else {
          _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
        }
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final boolean _tmpIsActivated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActivated);
        // Any non-zero stored value reads as true, so 1 and 2 both give true and only 0 gives
        // false.
        _tmpIsActivated = _tmp != 0;
        _item = new DeviceDetailEntity(_tmpId,_tmpBlueToothName,_tmpModelName,_tmpMacAddress,_tmpSerialNumber,_tmpFirmwareVersion,_tmpIsActivated);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, closing the cursor before releasing the query
      // object.
      _cursor.close();
      _statement.close();
    }
  }

  @Override
  public List<DeviceDetailEntity> getDeviceDetailsEntity(final String macAddress) {
    // Matches rows by exact string equality on macAddress, so a difference in case or separators
    // gives no match, and more than one row can come back.
    final String _sql = "SELECT * FROM `device_details` where macAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and because macAddress = NULL is never true in SQL, the result
    // is then an empty list.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      // Rows are mapped to entities column by column, the same way as in getAll.
      final List<DeviceDetailEntity> _result = new ArrayList<DeviceDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceDetailEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBlueToothName;
        if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
          _tmpBlueToothName = null;
        } else {
          _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
        }
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final boolean _tmpIsActivated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActivated);
        _tmpIsActivated = _tmp != 0;
        _item = new DeviceDetailEntity(_tmpId,_tmpBlueToothName,_tmpModelName,_tmpMacAddress,_tmpSerialNumber,_tmpFirmwareVersion,_tmpIsActivated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.close();
    }
  }

  @Override
  public void insert(final DeviceDetailEntity deviceDetailEntity) {
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction; if it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // The row id that SQLite assigns is neither returned nor written back into the entity.
      __insertionAdapterOfDeviceDetailEntity.insert(deviceDetailEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released last, after
    // endTransaction, so it goes back whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every row is deleted; on an empty table this succeeds and changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void update(final DeviceDetailEntity deviceDetailEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; the count of changed rows it returns is
      // dropped, so an unmatched id fails silently.
      __updateAdapterOfDeviceDetailEntity.handle(deviceDetailEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed because every column maps to a long, a String or a boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
