/*
 * Stores DeliveryAddress values in the delivery_address table through Room. The constructor builds
 * the insert adapter and the shared delete statement once, and every later call reuses them
 * against the same database. insert writes with INSERT OR REPLACE inside its own transaction, and
 * clear deletes every row inside its own transaction. get reads one row back into a new
 * DeliveryAddress, or returns null when there is none. Booleans are stored as 1 or 0 and nullable
 * fields as SQL NULL, and get reverses both conversions.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;

public final class DeliveryAddressDaoImpl implements DeliveryAddressDao {
    /**
     * Every statement, transaction and query in this class runs against this database.
     */
    private final RoomDatabase __db;
    /**
     * Turns a DeliveryAddress into one execution of the insert statement below; only insert uses
     * it.
     */
    private final EntityInsertionAdapter<DeliveryAddress> __insertAdapterOfDeliveryAddress;

    /**
     * Compiled once and lent out per call: the acquire in clear is paired with a release in its
     * finally block, so the next call can reuse the statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public DeliveryAddressDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDeliveryAddress = new EntityInsertionAdapter<DeliveryAddress>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes on a key constraint instead of failing
                // the insert. bind fills the eight placeholders by index, so the column list and
                // the bind indices must stay in step.
                return "INSERT OR REPLACE INTO `delivery_address` (`id`,`addressId`,`latitude`,`longitude`,`name`,`addrInfo`,`remark`,`isDefault`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final DeliveryAddress entity) {
                // id is bound as it is and never becomes NULL, so an id of 0 is written as 0.
                statement.bindLong(1, entity.id);
                // A null addressId is stored as SQL NULL, and get turns it back into a null
                // Integer rather than 0.
                if (entity.addressId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.addressId);
                }
                statement.bindDouble(3, entity.latitude);
                statement.bindDouble(4, entity.longitude);
                if (entity.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.name);
                }
                if (entity.addrInfo == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.addrInfo);
                }
                if (entity.remark == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.remark);
                }
                // isDefault is stored as 1 or 0; get turns any non-zero value back into true.
                final int _tmp = entity.isDefault ? 1 : 0;
                statement.bindLong(8, _tmp);
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM delivery_address";
                return _query;
            }
        };
    }

    @Override
    public void insert(final DeliveryAddress item) {
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfDeliveryAddress.insert(item);
            // Marks the transaction for commit. If the insert throws, this line is skipped and
            // endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts and is handed back only in
        // the finally block, after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Removes every row, not only the default address; the affected-row count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public DeliveryAddress get() {
        // There is no ORDER BY, so when several rows exist the one returned is whichever row
        // SQLite yields first.
        final String _sql = "SELECT * FROM delivery_address LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if the column is missing from the result, so a renamed column
            // fails here instead of reading the wrong data.
            final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddrInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "addrInfo");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final DeliveryAddress _result;
            // On an empty table moveToFirst returns false, and get returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpDeliveryId;
                _tmpDeliveryId = _cursor.getInt(_cursorIndexOfDeliveryId);
                final Integer _tmpAddressId;
                // Nullable columns are checked with isNull first, so SQL NULL becomes a null
                // Integer or String instead of 0.
                if (_cursor.isNull(_cursorIndexOfAddressId)) {
                    _tmpAddressId = null;
                } else {
                    _tmpAddressId = ((int) (_cursor.getInt(_cursorIndexOfAddressId)));
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAddrInfo;
                if (_cursor.isNull(_cursorIndexOfAddrInfo)) {
                    _tmpAddrInfo = null;
                } else {
                    _tmpAddrInfo = _cursor.getString(_cursorIndexOfAddrInfo);
                }
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final boolean _tmpIsDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                _tmpIsDefault = _tmp != 0;
                // Arguments are positional and must follow the parameter order of the
                // DeliveryAddress constructor.
                _result = new DeliveryAddress(_tmpDeliveryId,_tmpAddressId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddrInfo,_tmpRemark,_tmpIsDefault);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both return and exception: the cursor is closed and the query object goes
            // back to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}
