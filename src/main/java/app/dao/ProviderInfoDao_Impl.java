/*
 * Persists ProfileResult rows in the provider_info table through Room and reads them back. Writes
 * go through one EntityInsertionAdapter inside an explicit transaction. Reads pull the whole table
 * into a list with getAll. Lookups by number are built on getAll: findById scans that list in
 * memory, and getLabel narrows the match to its clientId, so every lookup reads the full table.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import profile.ProfileResult;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProviderInfoDao_Impl implements OrderItemDao {
    public final RoomDatabase database;
    /**
     * Holds the INSERT OR REPLACE statement and its binding, so a row whose key conflicts with an
     * existing one is overwritten rather than rejected.
     */
    public final EntityInsertionAdapter<ProfileResult> insertionAdapter;

    public ProviderInfoDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `provider_info` (`providerType`,`providerId`,`clientId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                ProfileResult value = (ProfileResult) obj;
                // Parameter indexes 1 to 3 follow the column order in the INSERT text.
                // providerType is a primitive and needs no null check, while the boxed and string
                // fields are bound as SQL NULL when absent.
                statement.bindLong(1, (long) value.providerType);
                Integer providerId = value.providerId;
                if (providerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long) providerId.intValue());
                }
                String clientId = value.clientId;
                if (clientId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, clientId);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void save(ProfileResult providerInfoEntity) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back.
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(providerInfoEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ProfileResult findById(int id) {
        ProfileResult result;
        // Matches on providerType, not providerId, and returns the first such row in cursor order,
        // or null when none match; with rows whose providerType is 1 and 2, findById(2) returns
        // the second.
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
        ProfileResult info = findById(id);
        // A null result covers both the case of no matching row and that of a matching row whose
        // clientId is NULL.
        if (info == null) {
            return null;
        }
        return info.clientId;
    }

    public List<ProfileResult> getAll() {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM provider_info", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each column lookup throws if the table lacks that column, before any row is read.
            int providerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "providerType");
            int providerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "providerId");
            int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
            ArrayList<ProfileResult> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int providerType = cursor.getInt(providerTypeIndex);
                // Nullable columns are checked with isNull first, so a stored NULL stays null
                // instead of being read as a number.
                Integer providerId = cursor.isNull(providerIdIndex) ? null : Integer.valueOf(cursor.getInt(providerIdIndex));
                String clientId = cursor.isNull(clientIdIndex) ? null : cursor.getString(clientIdIndex);
                list.add(new ProfileResult(providerType, providerId, clientId));
            }
            cursor.close();
            query.release();
            return list;
        } catch (Throwable e) {
            cursor.close();
            query.release();
            throw e;
        }
    }
}
