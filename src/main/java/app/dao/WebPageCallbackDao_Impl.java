package app.dao;

import android.database.Cursor;

import b1.e_2;
import b1.j_2;
import b1.n_2;

import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import d1.b_2;
import d1.c_2;

import e1.f_2;

/**
 * Keeps the web page callback fields in web_page_callback_object; get reads a single row.
 */
public final class WebPageCallbackDao_Impl implements WebPageCallbackDao {
    public final j_2 database;
    public final n_2 deleteStatement;
    public final e_2<WebPageCallbackObject> insertionAdapter;

    public WebPageCallbackDao_Impl(j_2 db) {
        this.database = db;
        this.insertionAdapter = new e_2(db) {
            @Override
            public String c() {
                // A conflicting primaryKey replaces the whole row, so all six columns are
                // overwritten together.
                return "INSERT OR REPLACE INTO `web_page_callback_object` (`primaryKey`,`accessToken`,`refreshToken`,`nationalId`,`mobileNo`,`language`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object obj) {
                WebPageCallbackObject value = (WebPageCallbackObject) obj;
                // Placeholder indexes 1 to 6 must stay in step with the column list in c().
                statement.e0(1, (long) value.primaryKey);
                String accessToken = value.accessToken;
                // A null field is stored as SQL NULL, and get() maps it back to null.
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
                String nationalId = value.nationalId;
                if (nationalId == null) {
                    statement.F(4);
                } else {
                    statement.r(4, nationalId);
                }
                String mobileNo = value.mobileNo;
                if (mobileNo == null) {
                    statement.F(5);
                } else {
                    statement.r(5, mobileNo);
                }
                String language = value.language;
                if (language == null) {
                    statement.F(6);
                } else {
                    statement.r(6, language);
                }
            }
        };
        this.deleteStatement = new n_2(db) {
            @Override
            public String c() {
                return "DELETE FROM web_page_callback_object";
            }
        };
    }

    @Override
    public void insert(WebPageCallbackObject callbackObject) {
        this.database.b();
        j_2 db = this.database;
        db.a();
        db.g();
        try {
            this.insertionAdapter.f(callbackObject);
            this.database.k();
        } finally {
            // Runs whether or not f() throws; k() is reached only when f() succeeds.
            this.database.h();
        }
    }

    @Override
    public WebPageCallbackObject get() {
        // Only the first row is read; with no ORDER BY the choice is not fixed when several exist.
        b1.l_2 query = b1.l_2.a("SELECT * FROM web_page_callback_object LIMIT 1", 0);
        this.database.b();
        Cursor cursor = c_2.a(this.database, query, false, null);
        try {
            int primaryKeyIndex = b_2.a(cursor, "primaryKey");
            int accessTokenIndex = b_2.a(cursor, "accessToken");
            int refreshTokenIndex = b_2.a(cursor, "refreshToken");
            int nationalIdIndex = b_2.a(cursor, "nationalId");
            int mobileNoIndex = b_2.a(cursor, "mobileNo");
            int languageIndex = b_2.a(cursor, "language");
            WebPageCallbackObject webPageCallbackObject = null;
            // Null when the table is empty.
            if (cursor.moveToFirst()) {
                webPageCallbackObject = new WebPageCallbackObject(cursor.getInt(primaryKeyIndex), cursor.isNull(accessTokenIndex) ? null : cursor.getString(accessTokenIndex), cursor.isNull(refreshTokenIndex) ? null : cursor.getString(refreshTokenIndex), cursor.isNull(nationalIdIndex) ? null : cursor.getString(nationalIdIndex), cursor.isNull(mobileNoIndex) ? null : cursor.getString(mobileNoIndex), cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex));
            }
            return webPageCallbackObject;
        } finally {
            cursor.close();
            query.b();
        }
    }

    @Override
    public void clear() {
        this.database.b();
        // Statement acquired outside the try; d() in finally returns it even if z() throws.
        f_2 statement = this.deleteStatement.a();
        this.database.a();
        this.database.g();
        try {
            // Deletes all rows; afterwards get() returns null.
            statement.z();
            this.database.k();
        } finally {
            this.database.h();
            this.deleteStatement.d(statement);
        }
    }
}
