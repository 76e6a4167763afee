package app.dao;

import android.database.Cursor;

import b1.e_2;
import b1.j_2;
import b1.n_2;

import be.CateringData;

import d1.b_2;
import d1.c_2;

import e1.f_2;

/**
 * Reads and writes the token table; insert replaces by id, get reads a single row.
 */
public final class TokenDao_Impl implements TokenDao {
    public final j_2 database;
    public final n_2 deleteStatement;
    public final e_2<CateringData> insertionAdapter;

    public TokenDao_Impl(j_2 db) {
        this.database = db;
        this.insertionAdapter = new e_2(db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `token` (`id`,`accessToken`,`refreshToken`) VALUES (?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object obj) {
                CateringData value = (CateringData) obj;
                // id is primitive and always bound; each token string binds as NULL when absent.
                statement.e0(1, (long) value.id);
                String accessToken = value.accessToken;
                if (accessToken == null) {
                    statement.F(2);
                } else {
                    statement.r(2, accessToken);
                }
                String refreshToken = value.refreshToken;
                if (refreshToken == null) {
                    statement.F(3);
                } else {
                    statement.r(3, refreshToken);
                }
            }
        };
        this.deleteStatement = new n_2(db) {
            @Override
            public String c() {
                return "DELETE FROM token";
            }
        };
    }

    @Override
    public void insert(CateringData token) {
        this.database.b();
        j_2 db = this.database;
        db.a();
        db.g();
        try {
            this.insertionAdapter.f(token);
            this.database.k();
        } finally {
            // h() runs even when f() throws; k() is then skipped.
            this.database.h();
        }
    }

    @Override
    public CateringData getToken() {
        // Without ORDER BY, if rows with several ids exist the returned one is not fixed.
        b1.l_2 query = b1.l_2.a("SELECT * FROM token LIMIT 1", 0);
        this.database.b();
        Cursor cursor = c_2.a(this.database, query, false, null);
        try {
            int idIndex = b_2.a(cursor, "id");
            int accessTokenIndex = b_2.a(cursor, "accessToken");
            int refreshTokenIndex = b_2.a(cursor, "refreshToken");
            CateringData cateringData = null;
            if (cursor.moveToFirst()) {
                cateringData = new CateringData(cursor.getInt(idIndex), cursor.isNull(accessTokenIndex) ? null : cursor.getString(accessTokenIndex), cursor.isNull(refreshTokenIndex) ? null : cursor.getString(refreshTokenIndex));
            }
            return cateringData;
        } finally {
            cursor.close();
            query.b();
        }
    }

    @Override
    public void clear() {
        this.database.b();
        // The statement is handed back via d() after h(), on both normal and exceptional exits.
        f_2 statement = this.deleteStatement.a();
        this.database.a();
        this.database.g();
        try {
            statement.z();
            this.database.k();
        } finally {
            this.database.h();
            this.deleteStatement.d(statement);
        }
    }
}
