/*
 * Room DAO over the homeLob table. It inserts batches of DataEntity rows, finds one row by olmID
 * and rewrites homeLovList for an olmId, all through the one RoomDatabase. Statement objects are
 * built once in the constructor and reused per call. Every public method first asserts it is not
 * inside a suspending transaction, then runs its SQL; the writes run inside an explicit
 * transaction.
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

public final class HomeLobDaoImpl implements DataDao {

    private final EntityDeletionOrUpdateAdapter<DataEntity> deleteAdapter;

    private final SharedSQLiteStatement updateQuery;

    private final EntityInsertionAdapter<DataEntity> insertAdapter;

    private final RoomDatabase db;

    public HomeLobDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertionAdapter<DataEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid: an
                // entity with id 0 gets an automatic key, while id 5 is stored as 5. OR ABORT
                // makes a key conflict throw.
                return "INSERT OR ABORT INTO `homeLob` (`id`,`olmID`,`homeLovList`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DataEntity entity) {
                // Indices 1 to 3 follow the column order in the INSERT; a null string is bound as
                // SQL NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getOlmId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getOlmId());
                }
                if (entity.getHomeLovList() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getHomeLovList());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DataEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `homeLob` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DataEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // One compiled UPDATE is shared; each use must pair acquire with release, as updateValue
        // does.
        this.updateQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches by equality, unlike find's LIKE. SQLite column names ignore case, so
                // olmId names the olmID column.
                return "UPDATE homeLob SET homeLovList= ? WHERE olmId = ?";
            }
        };
    }

    /**
     * getColumnIndex returns -1 for a column missing from the result, and that field then keeps
     * DataEntity's default.
     */
    private DataEntity readEntity(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int olmIdIndex = cursor.getColumnIndex("olmID");
        int homeLovListIndex = cursor.getColumnIndex("homeLovList");
        DataEntity entity = new DataEntity();
        if (idIndex != -1) {
            entity.setId(cursor.getInt(idIndex));
        }
        if (olmIdIndex != -1) {
            entity.setOlmId(cursor.getString(olmIdIndex));
        }
        if (homeLovListIndex != -1) {
            entity.setHomeLovList(cursor.getString(homeLovListIndex));
        }
        return entity;
    }

    @Override
    public DataEntity find(String olmId) {
        // LIKE lets % and _ in olmId act as wildcards. A null olmId binds NULL, which matches no
        // row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM homeLob where olmID LIKE  ?", 1);
        if (olmId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, olmId);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            DataEntity entity = null;
            // Only the first matching row is read; with no row the method returns null.
            if (cursor.moveToFirst()) {
                entity = readEntity(cursor);
            }
            return entity;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(DataEntity... dataEntities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All entities go in one transaction. If any insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back the whole batch.
            this.insertAdapter.insert(dataEntities);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int updateValue(String homeLovList, String olmId) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateQuery.acquire();
        if (homeLovList == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, homeLovList);
        }
        if (olmId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, olmId);
        }
        this.db.beginTransaction();
        try {
            // Returns the number of rows changed: 0 when no olmId matches, including a null olmId,
            // since = NULL matches nothing.
            int i = statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return i;
        } finally {
            this.db.endTransaction();
            this.updateQuery.release(statement);
        }
    }
}
