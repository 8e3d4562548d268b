/*
 * Room data access implementation for the user table, whose rows hold an id, an API name and its
 * data. It prepares an insert adapter, a delete adapter and a shared update statement once per
 * database. register and updateValue run inside transactions, while lookup returns the first row
 * whose name matches a LIKE pattern.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl implements UserDao
{
    private final RoomDatabase database;
    
    private final EntityInsertionAdapter<UserEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<UserEntity> deletionAdapter;
    private final SharedSQLiteStatement updateStatement;
    
    public UserDaoImpl(final RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // A zero id is sent as NULL through nullif, e.g. for a new UserEntity with id 0;
                // on a constraint conflict OR ABORT fails the insert.
                return "INSERT OR ABORT INTO `user` (`id`,`api_name`,`api_data`) VALUES (nullif(?, 0),?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
                statement.bindLong(1, entity.getId());
                // Null strings go through bindNull, since bindString rejects null.
                if (entity.getApiName() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, entity.getApiName());
                }
                if (entity.getApiData() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, entity.getApiData());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `id` = ?";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
                // Rows are matched for deletion by id alone.
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new data and placeholder 2 the name, the reverse of
                // updateValue's argument order.
                return "UPDATE user SET api_data= ? WHERE api_name = ?";
            }
        };
    }
    
    private UserEntity readRow(final Cursor cursor) {
        // getColumnIndex returns -1 for an absent column, and that field then keeps UserEntity's
        // default.
        final int columnIndex = cursor.getColumnIndex("id");
        final int columnIndex2 = cursor.getColumnIndex("api_name");
        final int columnIndex3 = cursor.getColumnIndex("api_data");
        final UserEntity userEntity = new UserEntity();
        if (columnIndex != -1) {
            userEntity.setId(cursor.getInt(columnIndex));
        }
        if (columnIndex2 != -1) {
            userEntity.setApiName(cursor.getString(columnIndex2));
        }
        if (columnIndex3 != -1) {
            userEntity.setApiData(cursor.getString(columnIndex3));
        }
        return userEntity;
    }
    
    @Override
    public int updateValue(final String s, final String s2) {
        // Fails fast when a suspending transaction is active, since this method blocks.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.updateStatement.acquire();
        // Binds the value first and the name second to match the SQL placeholders; either may be
        // null.
        if (s2 == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, s2);
        }
        if (s == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, s);
        }
        this.database.beginTransaction();
        try {
            // Counts every row with that name; 0 when none match, and all of them change if names
            // repeat.
            final int updatedRows = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updatedRows;
        }
        finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception rolls
            // back; the statement is released for reuse either way.
            this.database.endTransaction();
            this.updateStatement.release(acquire);
        }
    }
    
    @Override
    public void register(final UserEntity... userEntitys) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities go in one transaction: if any insert aborts, setTransactionSuccessful
            // is skipped and the whole call rolls back.
            this.insertionAdapter.insert(userEntitys);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public UserEntity lookup(final String s) {
        // With LIKE, % and _ in the argument act as wildcards and SQLite ignores ASCII case by
        // default, so this is not an exact-name match.
        final RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT * FROM user where api_name LIKE  ?", 1);
        if (s == null) {
            obtain.bindNull(1);
        }
        else {
            obtain.bindString(1, s);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, obtain, false, null);
        try {
            UserEntity row;
            // Only the first matching row is read; no match returns null.
            if (cursor.moveToFirst()) {
                row = this.readRow(cursor);
            }
            else {
                row = null;
            }
            return row;
        }
        finally {
            // Closes the cursor and releases the query even when reading the row fails.
            cursor.close();
            obtain.release();
        }
    }
}
