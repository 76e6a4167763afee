package app.dao;

import android.database.Cursor;

import b1.e_2;
import b1.j_2;
import b1.n_2;

import com.or.cafe_amazon.model.store.SelectedStore;
import com.or.cafe_amazon.model.store.Store;

import d1.b_2;
import d1.c_2;

import e1.f_2;

/**
 * Stores the selected store in selected_store; reads only ever take the first row.
 */
public final class SelectedStoreDao_Impl implements SelectedStoreDao {
    public final j_2 database;
    public final n_2 deleteStatement;
    public final e_2<SelectedStore> insertionAdapter;

    public SelectedStoreDao_Impl(j_2 db) {
        this.database = db;
        this.insertionAdapter = new e_2(db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `selected_store` (`primaryKey`,`storeId`,`nameTh`,`nameEn`) VALUES (?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object obj) {
                SelectedStore value = (SelectedStore) obj;
                // primaryKey is always bound; an existing row sharing that key is replaced on
                // insert.
                statement.e0(1, (long) value.primaryKey);
                Integer storeId = value.storeId;
                if (storeId == null) {
                    statement.F(2);
                } else {
                    statement.e0(2, (long) storeId.intValue());
                }
                String nameTh = value.nameTh;
                if (nameTh == null) {
                    statement.F(3);
                } else {
                    statement.r(3, nameTh);
                }
                String nameEn = value.nameEn;
                if (nameEn == null) {
                    statement.F(4);
                } else {
                    statement.r(4, nameEn);
                }
            }
        };
        this.deleteStatement = new n_2(db) {
            @Override
            public String c() {
                return "DELETE FROM selected_store";
            }
        };
    }

    @Override
    public void insert(SelectedStore selectedStore) {
        this.database.b();
        j_2 db = this.database;
        db.a();
        db.g();
        try {
            this.insertionAdapter.f(selectedStore);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    @Override
    public SelectedStore get() {
        // LIMIT 1 without ORDER BY: if several rows exist, which one is returned is not fixed.
        b1.l_2 query = b1.l_2.a("SELECT * FROM selected_store LIMIT 1", 0);
        this.database.b();
        Cursor cursor = c_2.a(this.database, query, false, null);
        try {
            int primaryKeyIndex = b_2.a(cursor, "primaryKey");
            int storeIdIndex = b_2.a(cursor, "storeId");
            int nameThIndex = b_2.a(cursor, "nameTh");
            int nameEnIndex = b_2.a(cursor, "nameEn");
            SelectedStore selectedStore = null;
            // An empty table leaves selectedStore null.
            if (cursor.moveToFirst()) {
                selectedStore = new SelectedStore(cursor.getInt(primaryKeyIndex), cursor.isNull(storeIdIndex) ? null : Integer.valueOf(cursor.getInt(storeIdIndex)), cursor.isNull(nameThIndex) ? null : cursor.getString(nameThIndex), cursor.isNull(nameEnIndex) ? null : cursor.getString(nameEnIndex));
            }
            return selectedStore;
        } finally {
            cursor.close();
            query.b();
        }
    }

    // Builds a Store carrying only the selected store's id and names.
    @Override
    public Store getStore() {
        // Null when get() finds no row; otherwise only storeId, nameTh and nameEn come from the
        // stored row, and the rest keep the constructor arguments below.
        SelectedStore it = get();
        Store ret = null;
        if (it != null) {
            ret = new Store(null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null,
                    null, null, false, null, null, null,
                    null, null, null, null, null,
                    null, null, false, null, false,
                    false, 0, 0, -1, 3);
            ret.storeId = it.storeId;
            ret.nameTh = it.nameTh;
            ret.nameEn = it.nameEn;
        }
        return ret;
    }

    @Override
    public void clear() {
        this.database.b();
        // The statement is taken before the try and handed back through d() in finally, even if
        // z() throws.
        f_2 statement = this.deleteStatement.a();
        this.database.a();
        this.database.g();
        try {
            // Removes every row, so a later get() returns null until insert runs again.
            statement.z();
            this.database.k();
        } finally {
            this.database.h();
            this.deleteStatement.d(statement);
        }
    }
}
