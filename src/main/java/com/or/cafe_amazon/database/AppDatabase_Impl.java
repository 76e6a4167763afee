/*
 * Defines the app's SQLite schema through Room and hands out the data-access objects that work on
 * it. The open helper built in createOpenHelper creates the six app tables on a fresh database and
 * drops them when the open callback asks for it. On every open it checks each live table against
 * the column layout it expects, then records the connection and starts invalidation tracking. The
 * same six table names appear in the drop list, the clear list, the validation steps and the
 * invalidation tracker, so adding or renaming a table means editing all of them together. Each DAO
 * accessor builds its implementation once, on first call, and caches it in a volatile field.
 */
package com.or.cafe_amazon.database;

import android.content.Context;

import app.dao.DeliveryAddressDao;
import app.dao.DeliveryAddressDaoImpl;
import app.dao.OrderItemDao;
import app.dao.ProductDao;
import app.dao.ProductDaoImpl;
import app.dao.ProviderInfoDao_Impl;
import app.dao.SelectedStoreDao;
import app.dao.SelectedStoreDao_Impl;
import app.dao.TokenDao;
import app.dao.TokenDao_Impl;
import app.dao.WebPageCallbackDao;
import app.dao.WebPageCallbackDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database subclass that wires the schema callbacks to Room and caches one DAO instance per
 * accessor for the life of this database object.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for deliveryAddressDao(); null until first use, volatile so a thread that reads it
   * without the lock sees a fully built instance.
   */
  public volatile DeliveryAddressDao deliveryAddressDao;

  /**
   * Cache for providerInfoDao(); filled with a ProviderInfoDao_Impl on first call and read under
   * the same double-checked pattern as the other fields.
   */
  public volatile OrderItemDao providerInfoDao;

  /**
   * Cache for productDao(); set once with a ProductDaoImpl built against this database.
   */
  public volatile ProductDao productDao;

  /**
   * Cache for selectedStoreDao(); set once with a SelectedStoreDao_Impl built against this
   * database.
   */
  public volatile SelectedStoreDao selectedStoreDao;

  /**
   * Cache for tokenDao(); set once with a TokenDao_Impl built against this database.
   */
  public volatile TokenDao tokenDao;

  /**
   * Cache for webPageCallbackDao(); set once with a WebPageCallbackDao_Impl built against this
   * database.
   */
  public volatile WebPageCallbackDao webPageCallbackDao;

  /**
   * Builds the open helper for this database: a Room callback that creates, drops and validates
   * the schema, wrapped in a framework SQLite helper that uses the configured context and file
   * name.
   */
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The delegate receives 33 as its schema version, and the two strings after it are the
    // identity and legacy hashes. The first of those must equal the value written into
    // room_master_table by createAllTables.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(33) {
      // Runs on a database with no tables. Each statement uses IF NOT EXISTS, so running it twice
      // leaves existing tables and their rows untouched.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `provider_info` (`providerType` INTEGER NOT NULL, `providerId` INTEGER, `clientId` TEXT, PRIMARY KEY(`providerType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER NOT NULL, `accessToken` TEXT, `refreshToken` TEXT, PRIMARY KEY(`id`))");
        // Only product uses AUTOINCREMENT on its key. The other five tables declare a plain
        // INTEGER NOT NULL primary key, so their rows need the key supplied by whoever inserts
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER, `type` INTEGER, `status` INTEGER, `categoryNameTh` TEXT, `categoryNameEn` TEXT, `productNameTh` TEXT, `productNameEn` TEXT, `descriptionTh` TEXT, `descriptionEn` TEXT, `sku` TEXT, `drinkType` INTEGER, `drinkTypeTh` TEXT, `drinkTypeEn` TEXT, `price` REAL NOT NULL, `maxQtyPerDay` INTEGER, `detail` TEXT, `isFavorite` INTEGER NOT NULL, `favoriteId` INTEGER, `image` TEXT, `hasSweetness` INTEGER NOT NULL, `sweetnessLevel` INTEGER NOT NULL, `sweetnessPercent` INTEGER NOT NULL, `sweetnesses` TEXT, `hasUpSize` INTEGER NOT NULL, `upSizeProduct` TEXT, `hasExtra` INTEGER NOT NULL, `extras` TEXT, `selectedUpSize` INTEGER NOT NULL, `qty` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, `favoriteDetailTh` TEXT, `favoriteDetailEn` TEXT, `summaryDetail` TEXT, `readyToBuy` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selected_store` (`primaryKey` INTEGER NOT NULL, `storeId` INTEGER, `nameTh` TEXT, `nameEn` TEXT, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_address` (`id` INTEGER NOT NULL, `addressId` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `addrInfo` TEXT, `remark` TEXT, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_page_callback_object` (`primaryKey` INTEGER NOT NULL, `accessToken` TEXT, `refreshToken` TEXT, `nationalId` TEXT, `mobileNo` TEXT, `language` TEXT, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so recreating the tables overwrites
        // the stored hash instead of adding a second row. The hash must match the identity hash
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5c5cf99345619e082e14f16e078fc80')");
      }

      // Drops only the six app tables. room_master_table is left in place, and createAllTables
      // later overwrites its row.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Names are joined straight into SQL and quoted with backticks. The list is fixed in code,
        // and it must stay in step with the tables created above.
        for (String table : new String[] {"provider_info", "token", "product", "selected_store", "delivery_address", "web_page_callback_object"}) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      // Nothing extra runs after the tables are created; any seeding of rows happens elsewhere.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Runs on every open, after creation or validation. The steps below are what let Room hand
      // out this connection and notify observers of table changes.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Starts the tracker built by createInvalidationTracker on this connection, so writes to
        // the six tracked tables can reach observers.
        internalInitInvalidationTracker(_db);
      }

      // Compares each live table with the layout this class expects, one table at a time, and
      // stops at the first mismatch. Each check builds an expected TableInfo from a column map, an
      // empty foreign-key set and an empty index set, reads the real table with TableInfo.read,
      // and compares the two with equals.
      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each Column gets its name, SQL type affinity, a not-null flag and its position in the
        // primary key, where 0 means it is not part of the key. For example, providerType is
        // INTEGER, not null, and first in the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProviderInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsProviderInfo.put("providerType", new androidx.room.util.TableInfo.Column("providerType", "INTEGER", true, 1, null, 1));
        _columnsProviderInfo.put("providerId", new androidx.room.util.TableInfo.Column("providerId", "INTEGER", false, 0, null, 1));
        _columnsProviderInfo.put("clientId", new androidx.room.util.TableInfo.Column("clientId", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProviderInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProviderInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoProviderInfo = new androidx.room.util.TableInfo("provider_info", _columnsProviderInfo, _foreignKeysProviderInfo, _indicesProviderInfo);
        final androidx.room.util.TableInfo _existingProviderInfo = androidx.room.util.TableInfo.read(_db, "provider_info");
        if (!_infoProviderInfo.equals(_existingProviderInfo)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "provider_info(com.or.cafe_amazon.model.authentication.ProviderInfo).\n"
                  + " Expected:\n" + _infoProviderInfo + "\n"
                  + " Found:\n" + _existingProviderInfo);
        }
        // Token table layout: only id is not null and in the key. Both token columns are nullable
        // TEXT, matching the CREATE statement for `token`.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsToken = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsToken.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsToken.put("accessToken", new androidx.room.util.TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsToken.put("refreshToken", new androidx.room.util.TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysToken = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesToken = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoToken = new androidx.room.util.TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final androidx.room.util.TableInfo _existingToken = androidx.room.util.TableInfo.read(_db, "token");
        if (!_infoToken.equals(_existingToken)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "token(com.or.cafe_amazon.model.authentication.Token).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        // The capacity of 35 matches the 35 columns put below. HashMap rounds it up to a 64-slot
        // table with a resize threshold of 48, so none of the puts triggers a rehash.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProduct = new HashMap<String, androidx.room.util.TableInfo.Column>(35);
        // primaryKey is the only column at key position 1. Its AUTOINCREMENT does not appear among
        // these arguments, and the comparison works from the column values given here.
        _columnsProduct.put("primaryKey", new androidx.room.util.TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("productId", new androidx.room.util.TableInfo.Column("productId", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("categoryNameTh", new androidx.room.util.TableInfo.Column("categoryNameTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("categoryNameEn", new androidx.room.util.TableInfo.Column("categoryNameEn", "TEXT", false, 0, null, 1));
        _columnsProduct.put("productNameTh", new androidx.room.util.TableInfo.Column("productNameTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("productNameEn", new androidx.room.util.TableInfo.Column("productNameEn", "TEXT", false, 0, null, 1));
        _columnsProduct.put("descriptionTh", new androidx.room.util.TableInfo.Column("descriptionTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("descriptionEn", new androidx.room.util.TableInfo.Column("descriptionEn", "TEXT", false, 0, null, 1));
        _columnsProduct.put("sku", new androidx.room.util.TableInfo.Column("sku", "TEXT", false, 0, null, 1));
        _columnsProduct.put("drinkType", new androidx.room.util.TableInfo.Column("drinkType", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("drinkTypeTh", new androidx.room.util.TableInfo.Column("drinkTypeTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("drinkTypeEn", new androidx.room.util.TableInfo.Column("drinkTypeEn", "TEXT", false, 0, null, 1));
        // price and totalPrice are REAL NOT NULL, while nullable numeric fields such as productId
        // use INTEGER with the flag false. Changing a column's nullability in the CREATE statement
        // without changing it here makes validation fail.
        _columnsProduct.put("price", new androidx.room.util.TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsProduct.put("maxQtyPerDay", new androidx.room.util.TableInfo.Column("maxQtyPerDay", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("detail", new androidx.room.util.TableInfo.Column("detail", "TEXT", false, 0, null, 1));
        // The boolean-like flags (isFavorite, hasSweetness, hasUpSize, hasExtra, readyToBuy) are
        // stored as INTEGER NOT NULL, as in the CREATE statement.
        _columnsProduct.put("isFavorite", new androidx.room.util.TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("favoriteId", new androidx.room.util.TableInfo.Column("favoriteId", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsProduct.put("hasSweetness", new androidx.room.util.TableInfo.Column("hasSweetness", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("sweetnessLevel", new androidx.room.util.TableInfo.Column("sweetnessLevel", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("sweetnessPercent", new androidx.room.util.TableInfo.Column("sweetnessPercent", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("sweetnesses", new androidx.room.util.TableInfo.Column("sweetnesses", "TEXT", false, 0, null, 1));
        _columnsProduct.put("hasUpSize", new androidx.room.util.TableInfo.Column("hasUpSize", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("upSizeProduct", new androidx.room.util.TableInfo.Column("upSizeProduct", "TEXT", false, 0, null, 1));
        _columnsProduct.put("hasExtra", new androidx.room.util.TableInfo.Column("hasExtra", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("extras", new androidx.room.util.TableInfo.Column("extras", "TEXT", false, 0, null, 1));
        _columnsProduct.put("selectedUpSize", new androidx.room.util.TableInfo.Column("selectedUpSize", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("qty", new androidx.room.util.TableInfo.Column("qty", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("totalPrice", new androidx.room.util.TableInfo.Column("totalPrice", "REAL", true, 0, null, 1));
        _columnsProduct.put("favoriteDetailTh", new androidx.room.util.TableInfo.Column("favoriteDetailTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("favoriteDetailEn", new androidx.room.util.TableInfo.Column("favoriteDetailEn", "TEXT", false, 0, null, 1));
        _columnsProduct.put("summaryDetail", new androidx.room.util.TableInfo.Column("summaryDetail", "TEXT", false, 0, null, 1));
        _columnsProduct.put("readyToBuy", new androidx.room.util.TableInfo.Column("readyToBuy", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProduct = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoProduct = new androidx.room.util.TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final androidx.room.util.TableInfo _existingProduct = androidx.room.util.TableInfo.read(_db, "product");
        // If a column is added to the product CREATE statement but not to this map, the found
        // layout has one more column than the expected one. The result is then false, with the
        // product entity named in the message.
        if (!_infoProduct.equals(_existingProduct)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "product(com.or.cafe_amazon.model.product.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // selected_store has four columns, with primaryKey alone in the key and all other fields
        // nullable.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSelectedStore = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsSelectedStore.put("primaryKey", new androidx.room.util.TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsSelectedStore.put("storeId", new androidx.room.util.TableInfo.Column("storeId", "INTEGER", false, 0, null, 1));
        _columnsSelectedStore.put("nameTh", new androidx.room.util.TableInfo.Column("nameTh", "TEXT", false, 0, null, 1));
        _columnsSelectedStore.put("nameEn", new androidx.room.util.TableInfo.Column("nameEn", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSelectedStore = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSelectedStore = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSelectedStore = new androidx.room.util.TableInfo("selected_store", _columnsSelectedStore, _foreignKeysSelectedStore, _indicesSelectedStore);
        final androidx.room.util.TableInfo _existingSelectedStore = androidx.room.util.TableInfo.read(_db, "selected_store");
        if (!_infoSelectedStore.equals(_existingSelectedStore)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "selected_store(com.or.cafe_amazon.model.store.SelectedStore).\n"
                  + " Expected:\n" + _infoSelectedStore + "\n"
                  + " Found:\n" + _existingSelectedStore);
        }
        // delivery_address holds eight columns. latitude, longitude and isDefault are not null,
        // and the remaining fields apart from the key may be null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDeliveryAddress = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsDeliveryAddress.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDeliveryAddress.put("addressId", new androidx.room.util.TableInfo.Column("addressId", "INTEGER", false, 0, null, 1));
        _columnsDeliveryAddress.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsDeliveryAddress.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsDeliveryAddress.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsDeliveryAddress.put("addrInfo", new androidx.room.util.TableInfo.Column("addrInfo", "TEXT", false, 0, null, 1));
        _columnsDeliveryAddress.put("remark", new androidx.room.util.TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsDeliveryAddress.put("isDefault", new androidx.room.util.TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDeliveryAddress = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDeliveryAddress = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDeliveryAddress = new androidx.room.util.TableInfo("delivery_address", _columnsDeliveryAddress, _foreignKeysDeliveryAddress, _indicesDeliveryAddress);
        final androidx.room.util.TableInfo _existingDeliveryAddress = androidx.room.util.TableInfo.read(_db, "delivery_address");
        if (!_infoDeliveryAddress.equals(_existingDeliveryAddress)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "delivery_address(com.or.cafe_amazon.model.delivery.DeliveryAddress).\n"
                  + " Expected:\n" + _infoDeliveryAddress + "\n"
                  + " Found:\n" + _existingDeliveryAddress);
        }
        // web_page_callback_object has six columns. Everything except primaryKey is nullable TEXT,
        // including both token strings and the language value.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWebPageCallbackObject = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsWebPageCallbackObject.put("primaryKey", new androidx.room.util.TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsWebPageCallbackObject.put("accessToken", new androidx.room.util.TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsWebPageCallbackObject.put("refreshToken", new androidx.room.util.TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1));
        _columnsWebPageCallbackObject.put("nationalId", new androidx.room.util.TableInfo.Column("nationalId", "TEXT", false, 0, null, 1));
        _columnsWebPageCallbackObject.put("mobileNo", new androidx.room.util.TableInfo.Column("mobileNo", "TEXT", false, 0, null, 1));
        _columnsWebPageCallbackObject.put("language", new androidx.room.util.TableInfo.Column("language", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysWebPageCallbackObject = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesWebPageCallbackObject = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoWebPageCallbackObject = new androidx.room.util.TableInfo("web_page_callback_object", _columnsWebPageCallbackObject, _foreignKeysWebPageCallbackObject, _indicesWebPageCallbackObject);
        final androidx.room.util.TableInfo _existingWebPageCallbackObject = androidx.room.util.TableInfo.read(_db, "web_page_callback_object");
        if (!_infoWebPageCallbackObject.equals(_existingWebPageCallbackObject)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "web_page_callback_object(com.or.cafe_amazon.model.web.WebPageCallbackObject).\n"
                  + " Expected:\n" + _infoWebPageCallbackObject + "\n"
                  + " Found:\n" + _existingWebPageCallbackObject);
        }
        // A true result is reached only if all six tables matched. It carries no message.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b5c5cf99345619e082e14f16e078fc80", "920c26d45f2633118c032ffb8e92becb");
    // The context and name come from the configuration Room was built with. A null name gives an
    // in-memory database under the framework helper.
    final Context context = configuration.context;
    final String name = configuration.name;
    // The check runs after the callback object is built but before any helper exists. A
    // configuration without a context therefore fails here, before any file is touched.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory is expected to be the framework one; the helper is built directly.
    final androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory factory = (androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    // The framework helper opens the database through _openCallback. The final false keeps the
    // file in the normal database directory rather than the no-backup one.
    return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(context, name, _openCallback, false);
  }

  /**
   * Empties all six app tables while keeping their schema, using the writable connection from the
   * open helper.
   */
  @Override
  public void clearAllTables() {
    androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase methods rather than _db directly, so Room's
      // own transaction bookkeeping stays in step.
      super.beginTransaction();
      for (String table : new String[] {"provider_info", "token", "product", "selected_store", "delivery_address", "web_page_callback_object"}) {
        // DELETE keeps the tables and the master-table row, so no re-validation or re-creation is
        // needed afterwards.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      // This is reached only if every DELETE succeeded. If one throws, the finally block ends the
      // transaction without success and the earlier deletes roll back, so either all tables are
      // cleared or none are.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * Lists the tables whose changes observers can watch. There are no shadow tables or views, so
   * both maps are empty.
   */
  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same six names as the create and drop lists. A table left out here would never notify
    // observers when its rows change.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "provider_info","token","product","selected_store","delivery_address","web_page_callback_object");
  }

  /**
   * Reports which type converters each DAO needs. Every DAO listed maps to an empty list, so none
   * requires one.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(TokenDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductDao.class, Collections.emptyList());
    _typeConvertersMap.put(SelectedStoreDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeliveryAddressDao.class, Collections.emptyList());
    _typeConvertersMap.put(WebPageCallbackDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Uses double-checked locking. The lock-free read serves every call after the first. Inside the
   * lock the field is checked again, so two threads racing on the first call still share one
   * DeliveryAddressDaoImpl.
   */
  @Override
  public DeliveryAddressDao deliveryAddressDao() {
    if (deliveryAddressDao != null) {
      return deliveryAddressDao;
    } else {
      synchronized(this) {
        if(deliveryAddressDao == null) {
          deliveryAddressDao = new DeliveryAddressDaoImpl(this);
        }
        // Returns from inside the synchronized block, so the caller gets the instance that was
        // seen or stored while holding the lock.
        return deliveryAddressDao;
      }
    }
  }

  /**
   * Same pattern as deliveryAddressDao(). The ProductDaoImpl is built with this database and
   * reused on every later call.
   */
  @Override
  public ProductDao productDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new ProductDaoImpl(this);
        }
        return productDao;
      }
    }
  }

  /**
   * Returns the instance stored in the providerInfoDao field, building a ProviderInfoDao_Impl
   * under the lock the first time.
   */
  @Override
  public OrderItemDao providerInfoDao() {
    if (providerInfoDao != null) {
      return providerInfoDao;
    } else {
      synchronized(this) {
        if(providerInfoDao == null) {
          providerInfoDao = new ProviderInfoDao_Impl(this);
        }
        return providerInfoDao;
      }
    }
  }

  /**
   * Lazily builds and caches one SelectedStoreDao_Impl, locking on this database object like the
   * other accessors.
   */
  @Override
  public SelectedStoreDao selectedStoreDao() {
    if (selectedStoreDao != null) {
      return selectedStoreDao;
    } else {
      synchronized(this) {
        if(selectedStoreDao == null) {
          selectedStoreDao = new SelectedStoreDao_Impl(this);
        }
        return selectedStoreDao;
      }
    }
  }

  /**
   * Lazily builds and caches one TokenDao_Impl. Once the field is set, calls take the lock-free
   * path.
   */
  @Override
  public TokenDao tokenDao() {
    if (tokenDao != null) {
      return tokenDao;
    } else {
      synchronized(this) {
        if(tokenDao == null) {
          tokenDao = new TokenDao_Impl(this);
        }
        return tokenDao;
      }
    }
  }

  /**
   * Lazily builds and caches one WebPageCallbackDao_Impl. The volatile field makes the stored
   * instance visible to threads that skip the lock.
   */
  @Override
  public WebPageCallbackDao webPageCallbackDao() {
    if (webPageCallbackDao != null) {
      return webPageCallbackDao;
    } else {
      synchronized(this) {
        if(webPageCallbackDao == null) {
          webPageCallbackDao = new WebPageCallbackDao_Impl(this);
        }
        return webPageCallbackDao;
      }
    }
  }
}
