/*
 * Saves WebPageCallbackObject records in the web_page_callback_object table through Room and reads
 * them back. insert binds six columns into an INSERT OR REPLACE that runs in its own transaction.
 * get rebuilds an object from the first stored row, and clear removes every row with a shared
 * DELETE statement. get returns null before anything is inserted and after clear has run.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WebPageCallbackDao_Impl implements WebPageCallbackDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteStatement;
    /**
     * Overwrites a row with a conflicting key instead of failing, so inserting again with the same
     * key replaces the stored values.
     */
    public final EntityInsertionAdapter<WebPageCallbackObject> insertionAdapter;

    public WebPageCallbackDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `web_page_callback_object` (`primaryKey`,`accessToken`,`refreshToken`,`nationalId`,`mobileNo`,`language`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                WebPageCallbackObject value = (WebPageCallbackObject) obj;
                // Indexes 1 to 6 follow the column order of the INSERT text. primaryKey is
                // primitive and bound as a long, and each of the five string fields becomes SQL
                // NULL when it is null.
                statement.bindLong(1, (long) value.primaryKey);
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
                String nationalId = value.nationalId;
                if (nationalId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, nationalId);
                }
                String mobileNo = value.mobileNo;
                if (mobileNo == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, mobileNo);
                }
                String language = value.language;
                if (language == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, language);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM web_page_callback_object";
            }
        };
    }

    @Override
    public void insert(WebPageCallbackObject callbackObject) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        // A failing insert leaves the transaction unmarked, so endTransaction discards the write.
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(callbackObject);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public WebPageCallbackObject get() {
        // LIMIT 1 without ORDER BY returns a single row; if several are stored, the query does not
        // fix which one.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM web_page_callback_object LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each index lookup throws if that column is absent from the result, before any row is
            // read.
            int primaryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
            int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
            int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
            int nationalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nationalId");
            int mobileNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNo");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            WebPageCallbackObject webPageCallbackObject = null;
            // On an empty table moveToFirst is false and null is returned. Otherwise each string
            // column is read only when it is not NULL, so stored NULLs stay null in the object.
            if (cursor.moveToFirst()) {
                webPageCallbackObject = new WebPageCallbackObject(cursor.getInt(primaryKeyIndex), cursor.isNull(accessTokenIndex) ? null : cursor.getString(accessTokenIndex), cursor.isNull(refreshTokenIndex) ? null : cursor.getString(refreshTokenIndex), cursor.isNull(nationalIdIndex) ? null : cursor.getString(nationalIdIndex), cursor.isNull(mobileNoIndex) ? null : cursor.getString(mobileNoIndex), cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex));
            }
            return webPageCallbackObject;
        } finally {
            // Runs on both a return and an exception, closing the cursor and releasing the pooled
            // query.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in finally after endTransaction, so the
        // shared statement goes back even when the delete fails.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // With no WHERE clause, every stored callback row is deleted.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }
}
