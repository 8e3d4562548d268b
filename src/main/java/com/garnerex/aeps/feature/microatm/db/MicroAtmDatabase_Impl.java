/*
 * Room's implementation of MicroAtmDatabase for schema version 1, which has a single
 * device_details table. createOpenHelper wires a delegate that creates the table, checks the
 * on-disk schema against the expected columns, and passes create, open and destructive-migration
 * events to registered callbacks. The invalidation tracker watches device_details so that
 * observers learn of writes. clearAllTables empties the table off the main thread, and
 * deviceDetailDao lazily builds one shared DAO bound to this database.
 */
package com.garnerex.aeps.feature.microatm.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.garnerex.aeps.feature.microatm.db.dao.DeviceDetailsDao;
import com.garnerex.aeps.feature.microatm.db.dao.DeviceDetailsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MicroAtmDatabase_Impl extends MicroAtmDatabase {
    /**
     * Volatile so that the double-checked lock in deviceDetailDao publishes a fully built DAO to
     * other threads.
     */
    private volatile DeviceDetailsDao _deviceDetailsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version that Room compares with the version stored in the file to
        // decide whether a migration is needed.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id autoincrements and isActivated is NOT NULL. These match the notNull flags
                // checked in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `device_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `blueToothName` TEXT, `modelName` TEXT, `macAddress` TEXT, `serialNumber` TEXT, `firmwareVersion` TEXT, `isActivated` INTEGER NOT NULL)");
                // room_master_table stores the schema identity hash. The inserted value must equal
                // the first hash passed to RoomOpenHelper, or opening reports a schema mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a9269dc920dde13f97c0979bea709b1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Callbacks are told of the destructive migration only after the table has been
                // dropped.
                db.execSQL("DROP TABLE IF EXISTS `device_details`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before the invalidation tracker starts and before user
                // callbacks run, so both see the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrating. This schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape of device_details: seven columns, no foreign keys and no indices.
                // The map capacity of 7 matches the column count.
                final HashMap<String, TableInfo.Column> _columnsDeviceDetails = new HashMap<String, TableInfo.Column>(7);
                // id is NOT NULL at primary-key position 1. Every other column has position 0, so
                // it is not part of the key.
                _columnsDeviceDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDeviceDetails.put("blueToothName", new TableInfo.Column("blueToothName", "TEXT", false, 0, null, 1));
                _columnsDeviceDetails.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, 1));
                _columnsDeviceDetails.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, 1));
                _columnsDeviceDetails.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
                _columnsDeviceDetails.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, 1));
                _columnsDeviceDetails.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeviceDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeviceDetails = new TableInfo("device_details", _columnsDeviceDetails, _foreignKeysDeviceDetails, _indicesDeviceDetails);
                // Reads the real table and compares it with the expected one. Any difference in
                // column names, types, nullability or key position fails validation, and the
                // message shows both descriptions.
                final TableInfo _existingDeviceDetails = TableInfo.read(db, "device_details");
                if (!_infoDeviceDetails.equals(_existingDeviceDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "device_details(com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity).\n"
                            + " Expected:\n" + _infoDeviceDetails + "\n"
                            + " Found:\n" + _existingDeviceDetails);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4a9269dc920dde13f97c0979bea709b1", "a9760c289bdd24daa68ac266afab6746");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                
                .build();
        // Uses whichever open-helper factory the builder configured, so this class does not fix
        // the SQLite implementation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so device_details is the only tracked
        // table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_details");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `device_details`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The write-ahead log is checkpointed after the transaction ends. VACUUM is skipped
            // while an outer transaction is still open, because SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DeviceDetailsDao deviceDetailDao() {
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // stops two threads from each creating a DAO.
        if (_deviceDetailsDao != null) {
            return _deviceDetailsDao;
        } else {
            synchronized(this) {
                if(_deviceDetailsDao == null) {
                    _deviceDetailsDao = new DeviceDetailsDao_Impl(this);
                }
                return _deviceDetailsDao;
            }
        }
    }

    /**
     * Maps each DAO to the type converters it needs, so that Room can check those converters were
     * supplied to the builder.
     */
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DeviceDetailsDao.class, DeviceDetailsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
