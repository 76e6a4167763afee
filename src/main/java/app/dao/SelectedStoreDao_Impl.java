/*
 * Stores the selected store in the selected_store table and reads it back through Room. insert
 * writes one SelectedStore with INSERT OR REPLACE inside a transaction, and get reads only the
 * first row. getStore copies that row's id and names into a Store, and clear deletes every row
 * through a shared, reusable DELETE statement. Both reads return null when the table is empty.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.or.cafe_amazon.model.store.SelectedStore;
import com.or.cafe_amazon.model.store.Store;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SelectedStoreDao_Impl implements SelectedStoreDao {
    public final RoomDatabase database;
    /**
     * Shared and reused across calls; each acquire must be matched by a release, as clear does in
     * its finally block.
     */
    public final SharedSQLiteStatement deleteStatement;
    public final EntityInsertionAdapter<SelectedStore> insertionAdapter;

    public SelectedStoreDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `selected_store` (`primaryKey`,`storeId`,`nameTh`,`nameEn`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                SelectedStore value = (SelectedStore) obj;
                // Bind indexes 1 to 4 follow the column list of the INSERT text, and a null
                // storeId or name is bound as SQL NULL.
                statement.bindLong(1, (long) value.primaryKey);
                Integer storeId = value.storeId;
                if (storeId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long) storeId.intValue());
                }
                String nameTh = value.nameTh;
                if (nameTh == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, nameTh);
                }
                String nameEn = value.nameEn;
                if (nameEn == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, nameEn);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM selected_store";
            }
        };
    }

    @Override
    public void insert(SelectedStore selectedStore) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        // A throw from insert skips setTransactionSuccessful, so endTransaction rolls the write
        // back.
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(selectedStore);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public SelectedStore get() {
        // LIMIT 1 with no ORDER BY means that if several rows exist, the query does not fix which
        // one comes back.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM selected_store LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is missing, before the cursor is moved.
            int primaryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int nameThIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameTh");
            int nameEnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameEn");
            SelectedStore selectedStore = null;
            // moveToFirst is false on an empty table, which leaves the result null.
            if (cursor.moveToFirst()) {
                selectedStore = new SelectedStore(cursor.getInt(primaryKeyIndex), cursor.isNull(storeIdIndex) ? null : Integer.valueOf(cursor.getInt(storeIdIndex)), cursor.isNull(nameThIndex) ? null : cursor.getString(nameThIndex), cursor.isNull(nameEnIndex) ? null : cursor.getString(nameEnIndex));
            }
            return selectedStore;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // Builds a Store carrying only the selected store's id and names.
    @Override
    public Store getStore() {
        SelectedStore it = get();
        Store ret = null;
        // With no stored row the result is null; fields beyond the id and names keep whatever the
        // Store constructor sets.
        if (it != null) {
            ret = new Store();
            ret.storeId = it.storeId;
            ret.nameTh = it.nameTh;
            ret.nameEn = it.nameEn;
        }
        return ret;
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released only after it ends, so the shared
        // statement is handed back even when the delete throws.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // A DELETE with no WHERE clause removes every row, so the next get returns null.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }
}
