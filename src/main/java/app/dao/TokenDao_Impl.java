/*
 * Keeps CateringData records in the token table through Room. insert writes one record with INSERT
 * OR REPLACE in a transaction. getToken reads the first row back, or null when none exist. clear
 * empties the table through a shared DELETE statement that is acquired and released around each
 * call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import be.CateringData;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TokenDao_Impl implements TokenDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteStatement;
    public final EntityInsertionAdapter<CateringData> insertionAdapter;

    public TokenDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `token` (`id`,`accessToken`,`refreshToken`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                CateringData value = (CateringData) obj;
                // Indexes 1 to 3 match the INSERT column order. id is primitive and bound
                // directly, while an absent accessToken or refreshToken becomes SQL NULL.
                statement.bindLong(1, (long) value.id);
                String accessToken = value.accessToken;
                if (accessToken == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, accessToken);
                }
                String refreshToken = value.refreshToken;
                if (refreshToken == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, refreshToken);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM token";
            }
        };
    }

    @Override
    public void insert(CateringData token) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        // If insert throws, the transaction ends without being marked successful and the write is
        // rolled back.
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(token);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public CateringData getToken() {
        // Only the first row is read; when more than one row is stored and there is no ORDER BY,
        // the query does not fix which row that is.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM token LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
            int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
            CateringData cateringData = null;
            // An empty table leaves moveToFirst false, so the method returns null; each string
            // column is checked for NULL before it is read.
            if (cursor.moveToFirst()) {
                cateringData = new CateringData(cursor.getInt(idIndex), cursor.isNull(accessTokenIndex) ? null : cursor.getString(accessTokenIndex), cursor.isNull(refreshTokenIndex) ? null : cursor.getString(refreshTokenIndex));
            }
            return cateringData;
        } finally {
            // The cursor is closed and the pooled query released on both a return and an
            // exception.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and given back in finally after
        // endTransaction, even if executeUpdateDelete throws.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }
}
