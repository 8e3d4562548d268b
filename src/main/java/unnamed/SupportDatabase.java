/*
 * Database handle combining SQL execution, statement compilation, cursor queries with optional
 * cancellation, transaction control and state checks. It is Closeable, so try-with-resources can
 * close it. Begin, success and end are separate calls, so callers must pair them.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public interface SupportDatabase extends Closeable {

    boolean isWriteAheadEnabled();

    void executeSql(String sql) throws SQLException;

    SupportSQLiteStatement compileStatement(String sql);

    Cursor query(SupportSQLiteQuery query);

    Cursor queryWithSignal(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    Cursor rawQuery(String sql);

    boolean isOpen();

    void setTransactionSuccessful();

    void beginTransaction();

    String getPath();

    void executeSqlWithArgs(String sql, Object[] bindArgs) throws SQLException;

    List<Pair<String, String>> getAttachedDbs();

    void endTransaction();
}
