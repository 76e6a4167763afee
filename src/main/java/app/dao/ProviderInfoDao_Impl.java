package app.dao;

import android.database.Cursor;

import b1.e_2;
import b1.j_2;

import be.ProfileResult;

import d1.b_2;
import d1.c_2;

import e1.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Persists ProfileResult rows in provider_info; lookups by id read the whole table and filter in
 * memory.
 */
public final class ProviderInfoDao_Impl implements OrderItemDao {
    public final j_2 database;
    public final e_2<ProfileResult> insertionAdapter;

    public ProviderInfoDao_Impl(j_2 db) {
        this.database = db;
        this.insertionAdapter = new e_2(db) {
            @Override
            public String c() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique or primary key
                // instead of failing.
                return "INSERT OR REPLACE INTO `provider_info` (`providerType`,`providerId`,`clientId`) VALUES (?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object obj) {
                ProfileResult value = (ProfileResult) obj;
                // Placeholders are 1-based and follow the column order in c(); providerType is
                // primitive so it is never bound as NULL.
                statement.e0(1, (long) value.providerType);
                Integer providerId = value.providerId;
                if (providerId == null) {
                    statement.F(2);
                } else {
                    statement.e0(2, (long) providerId.intValue());
                }
                String clientId = value.clientId;
                if (clientId == null) {
                    statement.F(3);
                } else {
                    statement.r(3, clientId);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void save(ProfileResult providerInfoEntity) {
        this.database.b();
        j_2 db = this.database;
        db.a();
        db.g();
        try {
            this.insertionAdapter.f(providerInfoEntity);
            this.database.k();
        } finally {
            // h() still runs when f() throws; k() is then skipped.
            this.database.h();
        }
    }

    /**
     * Matches providerType, not providerId; the first match in cursor order wins, and null comes
     * back when none match.
     */
    @Override
    public ProfileResult findById(int id) {
        ProfileResult result;
        Iterator<ProfileResult> it = getAll().iterator();
        while (true) {
            if (!it.hasNext()) {
                result = null;
                break;
            }
            result = it.next();
            if (result.providerType == id) {
                break;
            }
        }
        return result;
    }

    @Override
    public String getLabel(int id) {
        // Null both when no row matches and when the matching row's clientId is NULL.
        ProfileResult info = findById(id);
        if (info == null) {
            return null;
        }
        return info.clientId;
    }

    public List<ProfileResult> getAll() {
        b1.l_2 query = b1.l_2.a("SELECT * FROM provider_info", 0);
        this.database.b();
        Cursor cursor = c_2.a(this.database, query, false, null);
        try {
            int providerTypeIndex = b_2.a(cursor, "providerType");
            int providerIdIndex = b_2.a(cursor, "providerId");
            int clientIdIndex = b_2.a(cursor, "clientId");
            ArrayList<ProfileResult> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int providerType = cursor.getInt(providerTypeIndex);
                // isNull is checked first because getInt would turn a NULL column into 0.
                Integer providerId = cursor.isNull(providerIdIndex) ? null : Integer.valueOf(cursor.getInt(providerIdIndex));
                String clientId = cursor.isNull(clientIdIndex) ? null : cursor.getString(clientIdIndex);
                list.add(new ProfileResult(providerType, providerId, clientId));
            }
            cursor.close();
            query.b();
            return list;
        } catch (Throwable e) {
            cursor.close();
            query.b();
            throw e;
        }
    }
}
