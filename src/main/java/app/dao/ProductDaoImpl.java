/*
 * Persists Product rows in the product table through Room and computes quantity and price totals
 * from them. The constructor prepares one insert-or-replace adapter and three shared statements
 * (set quantity, delete by key, delete all), and every write runs in its own transaction on the
 * shared database. Nested values such as the image, the sweetness list, the up-size product and
 * the extras are turned into JSON text by converter instances on write and parsed back by the same
 * instances in getAll. update, findByPrimaryKey, hasItems, getTotalQty and getTotalPrice all read
 * the whole table through getAll and work on the list in memory, so each call costs a full scan.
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

import bluecard.register.PriceFormatter;

import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.product.Extra;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.product.Sweetness;

import converter.ExtrasConverter;
import converter.SweetnessesConverter;
import converter.UpSizeConverter;

import app.orderhistory2.CurveUtil;

import image.ImageConverter;

import java.util.ArrayList;
import java.util.List;

public final class ProductDaoImpl implements ProductDao {
    /**
     * Database that every statement, transaction and query of this class uses.
     */
    private final RoomDatabase __db;
    /**
     * The four converters are created with the DAO and used on both paths. bind turns nested
     * values into JSON text and getAll parses that text back, so whatever one converter writes
     * must be readable by that same converter.
     */
    private final ImageConverter imageConverter = new ImageConverter();
    private final SweetnessesConverter sweetnessesConverter = new SweetnessesConverter();
    private final UpSizeConverter upSizeConverter = new UpSizeConverter();
    private final ExtrasConverter extrasConverter = new ExtrasConverter();

    /**
     * Binds a Product into the 35-column insert; both insert and update write through it.
     */
    private final EntityInsertionAdapter<Product> __insertAdapterOfProduct;

    /**
     * Each shared statement is compiled once. A method acquires it, binds its arguments and
     * releases it in a finally block so that later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateQuantity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public ProductDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a primaryKey of 0 as NULL, so the table can assign the key
                // instead of storing 0. Any other key replaces the row that holds it. The 35
                // placeholders are filled by index in bind, so the column list and the bind
                // indices must stay in the same order.
                return "INSERT OR REPLACE INTO `product` (`primaryKey`,`productId`,`type`,`status`,`categoryNameTh`,`categoryNameEn`,`productNameTh`,`productNameEn`,`descriptionTh`,`descriptionEn`,`sku`,`drinkType`,`drinkTypeTh`,`drinkTypeEn`,`price`,`maxQtyPerDay`,`detail`,`isFavorite`,`favoriteId`,`image`,`hasSweetness`,`sweetnessLevel`,`sweetnessPercent`,`sweetnesses`,`hasUpSize`,`upSizeProduct`,`hasExtra`,`extras`,`selectedUpSize`,`qty`,`totalPrice`,`favoriteDetailTh`,`favoriteDetailEn`,`summaryDetail`,`readyToBuy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final Product entity) {
                // Bound as a plain long; the zero case is handled by nullif in the SQL, not here.
                statement.bindLong(1, entity.primaryKey);
                // Boxed Integer fields such as productId, type and status become SQL NULL when
                // null, and getAll reads NULL back as null rather than 0.
                if (entity.productId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.productId);
                }
                if (entity.type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.type);
                }
                if (entity.status == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.status);
                }
                // The Thai and English text fields follow the same rule: null is stored as NULL,
                // and anything else as text.
                if (entity.categoryNameTh == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.categoryNameTh);
                }
                if (entity.categoryNameEn == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.categoryNameEn);
                }
                if (entity.productNameTh == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.productNameTh);
                }
                if (entity.productNameEn == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.productNameEn);
                }
                if (entity.descriptionTh == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.descriptionTh);
                }
                if (entity.descriptionEn == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.descriptionEn);
                }
                if (entity.sku == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.sku);
                }
                if (entity.drinkType == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.drinkType);
                }
                if (entity.drinkTypeTh == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.drinkTypeTh);
                }
                if (entity.drinkTypeEn == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.drinkTypeEn);
                }
                // price is a primitive double and is always bound; getTotalPrice multiplies it by
                // qty.
                statement.bindDouble(15, entity.price);
                if (entity.maxQtyPerDay == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.maxQtyPerDay);
                }
                if (entity.detail == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.detail);
                }
                // Each boolean is stored as 1 or 0, and getAll turns any non-zero value back into
                // true.
                final int _tmp = entity.isFavorite ? 1 : 0;
                statement.bindLong(18, _tmp);
                if (entity.favoriteId == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.favoriteId);
                }
                // A null result from the converter is stored as NULL, and getAll passes that null
                // to imageConverter.toImage on read.
                final String _tmp_1 = imageConverter.ConvertToJson(entity.image);
                if (_tmp_1 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_1);
                }
                final int _tmp_2 = entity.hasSweetness ? 1 : 0;
                statement.bindLong(21, _tmp_2);
                // sweetnessLevel and sweetnessPercent are primitive ints and are always written as
                // numbers, never NULL.
                statement.bindLong(22, entity.sweetnessLevel);
                statement.bindLong(23, entity.sweetnessPercent);
                final String _tmp_3 = sweetnessesConverter.ConvertToJson(entity.sweetnesses);
                if (_tmp_3 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_3);
                }
                final int _tmp_4 = entity.hasUpSize ? 1 : 0;
                statement.bindLong(25, _tmp_4);
                // The whole up-size Product is stored as JSON text in a single column;
                // getTotalPrice reads its price when selectedUpSize is set.
                final String _tmp_5 = upSizeConverter.ConvertToJson(entity.upSizeProduct);
                if (_tmp_5 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _tmp_5);
                }
                // hasExtra is stored separately from the extras list, and getTotalPrice iterates
                // the extras list without checking this flag.
                final int _tmp_6 = entity.hasExtra ? 1 : 0;
                statement.bindLong(27, _tmp_6);
                // This column has no NULL branch, so the write relies on ConvertToJson returning
                // text for the extras list.
                final String _tmp_7 = extrasConverter.ConvertToJson(entity.extras);
                statement.bindString(28, _tmp_7);
                // getTotalPrice uses selectedUpSize, not hasUpSize, to decide which price applies.
                final int _tmp_8 = entity.selectedUpSize ? 1 : 0;
                statement.bindLong(29, _tmp_8);
                statement.bindLong(30, entity.qty);
                // The stored totalPrice is written as given; nothing in this class recomputes it
                // or reads it back for totals.
                statement.bindDouble(31, entity.totalPrice);
                if (entity.favoriteDetailTh == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.favoriteDetailTh);
                }
                if (entity.favoriteDetailEn == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.favoriteDetailEn);
                }
                if (entity.summaryDetail == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.summaryDetail);
                }
                final int _tmp_9 = entity.readyToBuy ? 1 : 0;
                statement.bindLong(35, _tmp_9);
            }
        };
        this.__preparedStmtOfUpdateQuantity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE product SET qty = ? WHERE primaryKey = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM product WHERE primaryKey = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM product";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Product product) {
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Replace semantics: a product whose nonzero primaryKey is already stored overwrites
            // that row, and key 0 gets a new one.
            __insertAdapterOfProduct.insert(product);
            // Skipped if the insert throws, so endTransaction rolls the write back instead of
            // committing it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The insert statement replaces the row holding the same primaryKey, so it serves as the
     * update. The existence check and the write share one transaction, and a key that is not
     * stored (including 0, which the insert would turn into a new row) writes nothing.
     */
    @Override
    public void update(final Product product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // findByPrimaryKey loads the whole table through getAll inside this transaction. The
            // && skips that scan when the key is 0. For example, primaryKey 7 with no row 7 stored
            // writes nothing.
            if (product.primaryKey != 0 && findByPrimaryKey(product.primaryKey) != null) {
                __insertAdapterOfProduct.insert(product);
            }
            // Committed even when nothing was written, so a missing row never makes update throw.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts and goes back to the pool only in
        // the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The only placeholder is the key in the WHERE clause; an id that matches no row deletes
        // nothing and raises no error.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Deletes every product row; the affected-row count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void updateQuantity(final int primaryKey, final int qty) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuantity.acquire();
        int _argIndex = 1;
        // qty fills the first placeholder (SET) and primaryKey the second (WHERE), so swapping
        // these indices would write the key as the quantity.
        _stmt.bindLong(_argIndex, qty);
        _argIndex = 2;
        // A key that matches no row changes nothing, and qty is stored without any range check.
        _stmt.bindLong(_argIndex, primaryKey);
        __db.beginTransaction();
        try {
            // Only the qty column changes; the stored totalPrice and the other columns keep their
            // old values.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateQuantity.release(_stmt);
        }
    }

    @Override
    public int getTotalQty() {
        // The sum comes from a full read of the table, not from an SQL aggregate.
        List<Product> all = getAll();
        int total = 0;
        for (Product product : all) {
            // int addition, so a very large combined quantity wraps around instead of failing.
            total += product.qty;
        }
        // The raw sum, for example 5 for rows with qty 2 and 3, passes through
        // CurveUtil.normalize, and that result is what callers get.
        return CurveUtil.normalize(total);
    }

    @Override
    public Product findByPrimaryKey(int primaryKey) {
        // Scans every loaded row and returns the first one with a matching key, or null when none
        // matches or the table is empty.
        List<Product> all = getAll();
        for (Product product : all) {
            if (product.primaryKey == primaryKey) {
                return product;
            }
        }
        return null;
    }

    @Override
    public boolean hasItems() {
        // The row count, which is 0 for an empty table, is passed through CurveUtil.normalize, and
        // the answer is true only when that result is above zero.
        return CurveUtil.normalize(getAll().size()) > 0;
    }

    @Override
    public String getTotalPrice() {
        double total = 0.0;
        // Prices are recomputed from the current rows on every call.
        for (Product product : getAll()) {
            double productTotal;
            // A null entry in the list adds 0 to the total.
            if (product == null) {
                productTotal = 0.0;
            } else {
                // An up-sized item is priced by its up-size product
                double unitPrice;
                // Example: selectedUpSize set, an up-size product priced 60 and qty 2 give a base
                // of 120. If no up-size product is stored, the unit price is 0.
                if (product.selectedUpSize) {
                    Product upSize = product.upSizeProduct;
                    unitPrice = upSize == null ? 0.0 : upSize.price;
                } else {
                    unitPrice = product.price;
                }
                // Example: price 50 with qty 2 gives a base of 100.
                double basePrice = unitPrice * product.qty;
                List<Extra> extras = product.extras;
                double extrasPrice;
                if (extras == null) {
                    extrasPrice = 0.0;
                } else {
                    extrasPrice = 0.0;
                    for (Extra extra : extras) {
                        // Each extra adds its own price times its own qty. Example: one extra
                        // priced 10 with qty 1 gives 10.
                        extrasPrice += extra.price * extra.qty;
                    }
                }
                // Extras are charged once per unit, so the example above gives 10 * 2 + 100 = 120
                // for the item.
                productTotal = extrasPrice * product.qty + basePrice;
            }
            total += productTotal;
        }
        // The double total is turned into text by PriceFormatter. An empty table formats 0.0.
        return PriceFormatter.formatPrice(total);
    }

    @Override
    public List<Product> getAll() {
        // There is no ORDER BY, so the list order is whatever order SQLite returns.
        final String _sql = "SELECT * FROM product";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A column missing from
            // the table throws here, before any row is read.
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCategoryNameTh = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNameTh");
            final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNameEn");
            final int _cursorIndexOfProductNameTh = CursorUtil.getColumnIndexOrThrow(_cursor, "productNameTh");
            final int _cursorIndexOfProductNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "productNameEn");
            final int _cursorIndexOfDescriptionTh = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionTh");
            final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionEn");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfDrinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "drinkType");
            final int _cursorIndexOfDrinkTypeTh = CursorUtil.getColumnIndexOrThrow(_cursor, "drinkTypeTh");
            final int _cursorIndexOfDrinkTypeEn = CursorUtil.getColumnIndexOrThrow(_cursor, "drinkTypeEn");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfMaxQtyPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQtyPerDay");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfHasSweetness = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSweetness");
            final int _cursorIndexOfSweetnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sweetnessLevel");
            final int _cursorIndexOfSweetnessPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "sweetnessPercent");
            final int _cursorIndexOfSweetnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "sweetnesses");
            final int _cursorIndexOfHasUpSize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpSize");
            final int _cursorIndexOfUpSizeProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "upSizeProduct");
            final int _cursorIndexOfHasExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExtra");
            final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
            final int _cursorIndexOfSelectedUpSize = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedUpSize");
            final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfFavoriteDetailTh = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteDetailTh");
            final int _cursorIndexOfFavoriteDetailEn = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteDetailEn");
            final int _cursorIndexOfSummaryDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryDetail");
            final int _cursorIndexOfReadyToBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "readyToBuy");
            // The list is pre-sized to the row count. It is never null, and it is empty when the
            // table has no rows.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (_cursor.moveToNext()) {
                final Product _item;
                final int _tmpPrimaryKey;
                // Read as a primitive int, unlike the boxed columns below that go through an
                // isNull check.
                _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
                final Integer _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = ((int) (_cursor.getInt(_cursorIndexOfProductId)));
                }
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = ((int) (_cursor.getInt(_cursorIndexOfType)));
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = ((int) (_cursor.getInt(_cursorIndexOfStatus)));
                }
                final String _tmpCategoryNameTh;
                if (_cursor.isNull(_cursorIndexOfCategoryNameTh)) {
                    _tmpCategoryNameTh = null;
                } else {
                    _tmpCategoryNameTh = _cursor.getString(_cursorIndexOfCategoryNameTh);
                }
                final String _tmpCategoryNameEn;
                if (_cursor.isNull(_cursorIndexOfCategoryNameEn)) {
                    _tmpCategoryNameEn = null;
                } else {
                    _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
                }
                final String _tmpProductNameTh;
                if (_cursor.isNull(_cursorIndexOfProductNameTh)) {
                    _tmpProductNameTh = null;
                } else {
                    _tmpProductNameTh = _cursor.getString(_cursorIndexOfProductNameTh);
                }
                final String _tmpProductNameEn;
                if (_cursor.isNull(_cursorIndexOfProductNameEn)) {
                    _tmpProductNameEn = null;
                } else {
                    _tmpProductNameEn = _cursor.getString(_cursorIndexOfProductNameEn);
                }
                final String _tmpDescriptionTh;
                if (_cursor.isNull(_cursorIndexOfDescriptionTh)) {
                    _tmpDescriptionTh = null;
                } else {
                    _tmpDescriptionTh = _cursor.getString(_cursorIndexOfDescriptionTh);
                }
                final String _tmpDescriptionEn;
                if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                    _tmpDescriptionEn = null;
                } else {
                    _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                }
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                    _tmpSku = null;
                } else {
                    _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final Integer _tmpDrinkType;
                if (_cursor.isNull(_cursorIndexOfDrinkType)) {
                    _tmpDrinkType = null;
                } else {
                    _tmpDrinkType = ((int) (_cursor.getInt(_cursorIndexOfDrinkType)));
                }
                final String _tmpDrinkTypeTh;
                if (_cursor.isNull(_cursorIndexOfDrinkTypeTh)) {
                    _tmpDrinkTypeTh = null;
                } else {
                    _tmpDrinkTypeTh = _cursor.getString(_cursorIndexOfDrinkTypeTh);
                }
                final String _tmpDrinkTypeEn;
                if (_cursor.isNull(_cursorIndexOfDrinkTypeEn)) {
                    _tmpDrinkTypeEn = null;
                } else {
                    _tmpDrinkTypeEn = _cursor.getString(_cursorIndexOfDrinkTypeEn);
                }
                final double _tmpPrice;
                // price is read as a primitive double, with no NULL check.
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final Integer _tmpMaxQtyPerDay;
                if (_cursor.isNull(_cursorIndexOfMaxQtyPerDay)) {
                    _tmpMaxQtyPerDay = null;
                } else {
                    _tmpMaxQtyPerDay = ((int) (_cursor.getInt(_cursorIndexOfMaxQtyPerDay)));
                }
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                    _tmpDetail = null;
                } else {
                    _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp != 0;
                final Integer _tmpFavoriteId;
                if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
                    _tmpFavoriteId = null;
                } else {
                    _tmpFavoriteId = ((int) (_cursor.getInt(_cursorIndexOfFavoriteId)));
                }
                final BaseImage _tmpImage;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfImage);
                }
                // A NULL column reaches the converter as null, so what the Product holds then is
                // decided by imageConverter.toImage.
                _tmpImage = imageConverter.toImage(_tmp_1);
                final boolean _tmpHasSweetness;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasSweetness);
                _tmpHasSweetness = _tmp_2 != 0;
                final int _tmpSweetnessLevel;
                _tmpSweetnessLevel = _cursor.getInt(_cursorIndexOfSweetnessLevel);
                final int _tmpSweetnessPercent;
                _tmpSweetnessPercent = _cursor.getInt(_cursorIndexOfSweetnessPercent);
                final List<Sweetness> _tmpSweetnesses;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfSweetnesses)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfSweetnesses);
                }
                // Parsed with the same converter instance that wrote the text in bind.
                _tmpSweetnesses = sweetnessesConverter.fromSweetnesses(_tmp_3);
                final boolean _tmpHasUpSize;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHasUpSize);
                _tmpHasUpSize = _tmp_4 != 0;
                final Product _tmpUpSizeProduct;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfUpSizeProduct)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfUpSizeProduct);
                }
                // The nested up-size Product is rebuilt from its JSON text by upSizeConverter.
                _tmpUpSizeProduct = upSizeConverter.fromUpSize(_tmp_5);
                final boolean _tmpHasExtra;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfHasExtra);
                _tmpHasExtra = _tmp_6 != 0;
                final List<Extra> _tmpExtras;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfExtras)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfExtras);
                }
                // The extras list that getTotalPrice sums comes from this parse.
                _tmpExtras = extrasConverter.fromExtras(_tmp_7);
                final boolean _tmpSelectedUpSize;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfSelectedUpSize);
                _tmpSelectedUpSize = _tmp_8 != 0;
                final int _tmpQty;
                _tmpQty = _cursor.getInt(_cursorIndexOfQty);
                final double _tmpTotalPrice;
                _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                final String _tmpFavoriteDetailTh;
                if (_cursor.isNull(_cursorIndexOfFavoriteDetailTh)) {
                    _tmpFavoriteDetailTh = null;
                } else {
                    _tmpFavoriteDetailTh = _cursor.getString(_cursorIndexOfFavoriteDetailTh);
                }
                final String _tmpFavoriteDetailEn;
                if (_cursor.isNull(_cursorIndexOfFavoriteDetailEn)) {
                    _tmpFavoriteDetailEn = null;
                } else {
                    _tmpFavoriteDetailEn = _cursor.getString(_cursorIndexOfFavoriteDetailEn);
                }
                final String _tmpSummaryDetail;
                if (_cursor.isNull(_cursorIndexOfSummaryDetail)) {
                    _tmpSummaryDetail = null;
                } else {
                    _tmpSummaryDetail = _cursor.getString(_cursorIndexOfSummaryDetail);
                }
                final boolean _tmpReadyToBuy;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfReadyToBuy);
                _tmpReadyToBuy = _tmp_9 != 0;
                // Arguments are positional and must follow the parameter order of the Product
                // constructor exactly. Two adjacent values of the same type, such as the Thai and
                // English names, would compile even if swapped.
                _item = new Product(_tmpPrimaryKey,_tmpProductId,_tmpType,_tmpStatus,_tmpCategoryNameTh,_tmpCategoryNameEn,_tmpProductNameTh,_tmpProductNameEn,_tmpDescriptionTh,_tmpDescriptionEn,_tmpSku,_tmpDrinkType,_tmpDrinkTypeTh,_tmpDrinkTypeEn,_tmpPrice,_tmpMaxQtyPerDay,_tmpDetail,_tmpIsFavorite,_tmpFavoriteId,_tmpImage,_tmpHasSweetness,_tmpSweetnessLevel,_tmpSweetnessPercent,_tmpSweetnesses,_tmpHasUpSize,_tmpUpSizeProduct,_tmpHasExtra,_tmpExtras,_tmpSelectedUpSize,_tmpQty,_tmpTotalPrice,_tmpFavoriteDetailTh,_tmpFavoriteDetailEn,_tmpSummaryDetail,_tmpReadyToBuy);
                _result.add(_item);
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
