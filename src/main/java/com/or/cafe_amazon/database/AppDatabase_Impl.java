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
 * Concrete database class that creates and checks six tables and hands out one lazily built DAO of
 * each kind. All DAO fields are volatile so the unlocked null checks in the getters never see a
 * reference to a half-built object.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  public volatile DeliveryAddressDao deliveryAddressDao;

  /**
   * Declared as OrderItemDao, but providerInfoDao() fills it with a ProviderInfoDao_Impl. The map
   * in e() uses OrderItemDao.class as the matching key.
   */
  public volatile OrderItemDao providerInfoDao;

  public volatile ProductDao productDao;

  public volatile SelectedStoreDao selectedStoreDao;

  public volatile TokenDao tokenDao;

  public volatile WebPageCallbackDao webPageCallbackDao;

  @Override
  public e1.c_2 d(b1.c_2 configuration) {
    // The first hash string given to this constructor is the same literal that a() writes into
    // room_master_table. Change both together or neither.
    final b1.k_2 _openCallback = new b1.k_2(configuration, new b1.k_2.a_2(33) {
      @Override
      public void a(e1.a_2 _db) {
        // Each CREATE statement must agree column for column with the expected description built
        // in b(). That covers name, type, NOT NULL and primary key. Any difference makes b()
        // report a mismatch for that table.
        _db.q("CREATE TABLE IF NOT EXISTS `provider_info` (`providerType` INTEGER NOT NULL, `providerId` INTEGER, `clientId` TEXT, PRIMARY KEY(`providerType`))");
        _db.q("CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER NOT NULL, `accessToken` TEXT, `refreshToken` TEXT, PRIMARY KEY(`id`))");
        // Only product uses AUTOINCREMENT on its key. The other tables declare a plain INTEGER
        // primary key.
        _db.q("CREATE TABLE IF NOT EXISTS `product` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER, `type` INTEGER, `status` INTEGER, `categoryNameTh` TEXT, `categoryNameEn` TEXT, `productNameTh` TEXT, `productNameEn` TEXT, `descriptionTh` TEXT, `descriptionEn` TEXT, `sku` TEXT, `drinkType` INTEGER, `drinkTypeTh` TEXT, `drinkTypeEn` TEXT, `price` REAL NOT NULL, `maxQtyPerDay` INTEGER, `detail` TEXT, `isFavorite` INTEGER NOT NULL, `favoriteId` INTEGER, `image` TEXT, `hasSweetness` INTEGER NOT NULL, `sweetnessLevel` INTEGER NOT NULL, `sweetnessPercent` INTEGER NOT NULL, `sweetnesses` TEXT, `hasUpSize` INTEGER NOT NULL, `upSizeProduct` TEXT, `hasExtra` INTEGER NOT NULL, `extras` TEXT, `selectedUpSize` INTEGER NOT NULL, `qty` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, `favoriteDetailTh` TEXT, `favoriteDetailEn` TEXT, `summaryDetail` TEXT, `readyToBuy` INTEGER NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `selected_store` (`primaryKey` INTEGER NOT NULL, `storeId` INTEGER, `nameTh` TEXT, `nameEn` TEXT, PRIMARY KEY(`primaryKey`))");
        _db.q("CREATE TABLE IF NOT EXISTS `delivery_address` (`id` INTEGER NOT NULL, `addressId` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `addrInfo` TEXT, `remark` TEXT, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.q("CREATE TABLE IF NOT EXISTS `web_page_callback_object` (`primaryKey` INTEGER NOT NULL, `accessToken` TEXT, `refreshToken` TEXT, `nationalId` TEXT, `mobileNo` TEXT, `language` TEXT, PRIMARY KEY(`primaryKey`))");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps the row with id 42 unique, so running this again overwrites the hash
        // instead of failing on the duplicate key.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5c5cf99345619e082e14f16e078fc80')");
      }

      // Compares each table's expected description with the one read back from _db, in the fixed
      // order provider_info, token, product, selected_store, delivery_address,
      // web_page_callback_object. The first mismatch is returned at once, so later tables are not
      // checked on that pass.
      @Override
      public b1.k_2.b_2 b(e1.a_2 _db) {
        // Capacity 3 equals the number of columns put below. A wrong capacity only costs a resize,
        // not correctness.
        final HashMap<String, d1.e_2.a_2> _columnsProviderInfo = new HashMap<String, d1.e_2.a_2>(3);
        // The boolean mirrors NOT NULL in the CREATE statement, and the 1 marks the primary-key
        // column. Non-key columns carry 0.
        _columnsProviderInfo.put("providerType", new d1.e_2.a_2("providerType", "INTEGER", true, 1, null, 1));
        _columnsProviderInfo.put("providerId", new d1.e_2.a_2("providerId", "INTEGER", false, 0, null, 1));
        _columnsProviderInfo.put("clientId", new d1.e_2.a_2("clientId", "TEXT", false, 0, null, 1));
        // Empty because the CREATE statements declare no foreign keys or indices. Adding one to
        // the SQL without adding it here fails the comparison.
        final HashSet<d1.e_2.b_2> _foreignKeysProviderInfo = new HashSet<d1.e_2.b_2>(0);
        final HashSet<d1.e_2.d_2> _indicesProviderInfo = new HashSet<d1.e_2.d_2>(0);
        final d1.e_2 _infoProviderInfo = new d1.e_2("provider_info", _columnsProviderInfo, _foreignKeysProviderInfo, _indicesProviderInfo);
        final d1.e_2 _existingProviderInfo = d1.e_2.a(_db, "provider_info");
        if (!_infoProviderInfo.equals(_existingProviderInfo)) {
          // The message carries both the expected and the found description so a failed check
          // shows exactly which column differs.
          return new b1.k_2.b_2(false, "provider_info(com.or.cafe_amazon.model.authentication.ProviderInfo).\n"
                  + " Expected:\n" + _infoProviderInfo + "\n"
                  + " Found:\n" + _existingProviderInfo);
        }
        final HashMap<String, d1.e_2.a_2> _columnsToken = new HashMap<String, d1.e_2.a_2>(3);
        _columnsToken.put("id", new d1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsToken.put("accessToken", new d1.e_2.a_2("accessToken", "TEXT", false, 0, null, 1));
        _columnsToken.put("refreshToken", new d1.e_2.a_2("refreshToken", "TEXT", false, 0, null, 1));
        final HashSet<d1.e_2.b_2> _foreignKeysToken = new HashSet<d1.e_2.b_2>(0);
        final HashSet<d1.e_2.d_2> _indicesToken = new HashSet<d1.e_2.d_2>(0);
        final d1.e_2 _infoToken = new d1.e_2("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final d1.e_2 _existingToken = d1.e_2.a(_db, "token");
        if (!_infoToken.equals(_existingToken)) {
          return new b1.k_2.b_2(false, "token(com.or.cafe_amazon.model.authentication.Token).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        // 35 entries, one per column of the product CREATE statement. Example: 34 data columns
        // plus primaryKey gives 35.
        final HashMap<String, d1.e_2.a_2> _columnsProduct = new HashMap<String, d1.e_2.a_2>(35);
        // NOT NULL holds here even though the SQL puts it after AUTOINCREMENT. The column is still
        // the single primary key, position 1.
        _columnsProduct.put("primaryKey", new d1.e_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("productId", new d1.e_2.a_2("productId", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("type", new d1.e_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("status", new d1.e_2.a_2("status", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("categoryNameTh", new d1.e_2.a_2("categoryNameTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("categoryNameEn", new d1.e_2.a_2("categoryNameEn", "TEXT", false, 0, null, 1));
        _columnsProduct.put("productNameTh", new d1.e_2.a_2("productNameTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("productNameEn", new d1.e_2.a_2("productNameEn", "TEXT", false, 0, null, 1));
        _columnsProduct.put("descriptionTh", new d1.e_2.a_2("descriptionTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("descriptionEn", new d1.e_2.a_2("descriptionEn", "TEXT", false, 0, null, 1));
        _columnsProduct.put("sku", new d1.e_2.a_2("sku", "TEXT", false, 0, null, 1));
        _columnsProduct.put("drinkType", new d1.e_2.a_2("drinkType", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("drinkTypeTh", new d1.e_2.a_2("drinkTypeTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("drinkTypeEn", new d1.e_2.a_2("drinkTypeEn", "TEXT", false, 0, null, 1));
        // price and totalPrice are REAL NOT NULL, so the flag is true even though they are not
        // keys.
        _columnsProduct.put("price", new d1.e_2.a_2("price", "REAL", true, 0, null, 1));
        _columnsProduct.put("maxQtyPerDay", new d1.e_2.a_2("maxQtyPerDay", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("detail", new d1.e_2.a_2("detail", "TEXT", false, 0, null, 1));
        _columnsProduct.put("isFavorite", new d1.e_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("favoriteId", new d1.e_2.a_2("favoriteId", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("image", new d1.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsProduct.put("hasSweetness", new d1.e_2.a_2("hasSweetness", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("sweetnessLevel", new d1.e_2.a_2("sweetnessLevel", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("sweetnessPercent", new d1.e_2.a_2("sweetnessPercent", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("sweetnesses", new d1.e_2.a_2("sweetnesses", "TEXT", false, 0, null, 1));
        _columnsProduct.put("hasUpSize", new d1.e_2.a_2("hasUpSize", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("upSizeProduct", new d1.e_2.a_2("upSizeProduct", "TEXT", false, 0, null, 1));
        _columnsProduct.put("hasExtra", new d1.e_2.a_2("hasExtra", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("extras", new d1.e_2.a_2("extras", "TEXT", false, 0, null, 1));
        _columnsProduct.put("selectedUpSize", new d1.e_2.a_2("selectedUpSize", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("qty", new d1.e_2.a_2("qty", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("totalPrice", new d1.e_2.a_2("totalPrice", "REAL", true, 0, null, 1));
        _columnsProduct.put("favoriteDetailTh", new d1.e_2.a_2("favoriteDetailTh", "TEXT", false, 0, null, 1));
        _columnsProduct.put("favoriteDetailEn", new d1.e_2.a_2("favoriteDetailEn", "TEXT", false, 0, null, 1));
        _columnsProduct.put("summaryDetail", new d1.e_2.a_2("summaryDetail", "TEXT", false, 0, null, 1));
        _columnsProduct.put("readyToBuy", new d1.e_2.a_2("readyToBuy", "INTEGER", true, 0, null, 1));
        final HashSet<d1.e_2.b_2> _foreignKeysProduct = new HashSet<d1.e_2.b_2>(0);
        final HashSet<d1.e_2.d_2> _indicesProduct = new HashSet<d1.e_2.d_2>(0);
        final d1.e_2 _infoProduct = new d1.e_2("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final d1.e_2 _existingProduct = d1.e_2.a(_db, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new b1.k_2.b_2(false, "product(com.or.cafe_amazon.model.product.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, d1.e_2.a_2> _columnsSelectedStore = new HashMap<String, d1.e_2.a_2>(4);
        _columnsSelectedStore.put("primaryKey", new d1.e_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsSelectedStore.put("storeId", new d1.e_2.a_2("storeId", "INTEGER", false, 0, null, 1));
        _columnsSelectedStore.put("nameTh", new d1.e_2.a_2("nameTh", "TEXT", false, 0, null, 1));
        _columnsSelectedStore.put("nameEn", new d1.e_2.a_2("nameEn", "TEXT", false, 0, null, 1));
        final HashSet<d1.e_2.b_2> _foreignKeysSelectedStore = new HashSet<d1.e_2.b_2>(0);
        final HashSet<d1.e_2.d_2> _indicesSelectedStore = new HashSet<d1.e_2.d_2>(0);
        final d1.e_2 _infoSelectedStore = new d1.e_2("selected_store", _columnsSelectedStore, _foreignKeysSelectedStore, _indicesSelectedStore);
        final d1.e_2 _existingSelectedStore = d1.e_2.a(_db, "selected_store");
        if (!_infoSelectedStore.equals(_existingSelectedStore)) {
          return new b1.k_2.b_2(false, "selected_store(com.or.cafe_amazon.model.store.SelectedStore).\n"
                  + " Expected:\n" + _infoSelectedStore + "\n"
                  + " Found:\n" + _existingSelectedStore);
        }
        final HashMap<String, d1.e_2.a_2> _columnsDeliveryAddress = new HashMap<String, d1.e_2.a_2>(8);
        _columnsDeliveryAddress.put("id", new d1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDeliveryAddress.put("addressId", new d1.e_2.a_2("addressId", "INTEGER", false, 0, null, 1));
        _columnsDeliveryAddress.put("latitude", new d1.e_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsDeliveryAddress.put("longitude", new d1.e_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsDeliveryAddress.put("name", new d1.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsDeliveryAddress.put("addrInfo", new d1.e_2.a_2("addrInfo", "TEXT", false, 0, null, 1));
        _columnsDeliveryAddress.put("remark", new d1.e_2.a_2("remark", "TEXT", false, 0, null, 1));
        _columnsDeliveryAddress.put("isDefault", new d1.e_2.a_2("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet<d1.e_2.b_2> _foreignKeysDeliveryAddress = new HashSet<d1.e_2.b_2>(0);
        final HashSet<d1.e_2.d_2> _indicesDeliveryAddress = new HashSet<d1.e_2.d_2>(0);
        final d1.e_2 _infoDeliveryAddress = new d1.e_2("delivery_address", _columnsDeliveryAddress, _foreignKeysDeliveryAddress, _indicesDeliveryAddress);
        final d1.e_2 _existingDeliveryAddress = d1.e_2.a(_db, "delivery_address");
        if (!_infoDeliveryAddress.equals(_existingDeliveryAddress)) {
          return new b1.k_2.b_2(false, "delivery_address(com.or.cafe_amazon.model.delivery.DeliveryAddress).\n"
                  + " Expected:\n" + _infoDeliveryAddress + "\n"
                  + " Found:\n" + _existingDeliveryAddress);
        }
        final HashMap<String, d1.e_2.a_2> _columnsWebPageCallbackObject = new HashMap<String, d1.e_2.a_2>(6);
        _columnsWebPageCallbackObject.put("primaryKey", new d1.e_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsWebPageCallbackObject.put("accessToken", new d1.e_2.a_2("accessToken", "TEXT", false, 0, null, 1));
        _columnsWebPageCallbackObject.put("refreshToken", new d1.e_2.a_2("refreshToken", "TEXT", false, 0, null, 1));
        _columnsWebPageCallbackObject.put("nationalId", new d1.e_2.a_2("nationalId", "TEXT", false, 0, null, 1));
        _columnsWebPageCallbackObject.put("mobileNo", new d1.e_2.a_2("mobileNo", "TEXT", false, 0, null, 1));
        _columnsWebPageCallbackObject.put("language", new d1.e_2.a_2("language", "TEXT", false, 0, null, 1));
        final HashSet<d1.e_2.b_2> _foreignKeysWebPageCallbackObject = new HashSet<d1.e_2.b_2>(0);
        final HashSet<d1.e_2.d_2> _indicesWebPageCallbackObject = new HashSet<d1.e_2.d_2>(0);
        final d1.e_2 _infoWebPageCallbackObject = new d1.e_2("web_page_callback_object", _columnsWebPageCallbackObject, _foreignKeysWebPageCallbackObject, _indicesWebPageCallbackObject);
        final d1.e_2 _existingWebPageCallbackObject = d1.e_2.a(_db, "web_page_callback_object");
        if (!_infoWebPageCallbackObject.equals(_existingWebPageCallbackObject)) {
          return new b1.k_2.b_2(false, "web_page_callback_object(com.or.cafe_amazon.model.web.WebPageCallbackObject).\n"
                  + " Expected:\n" + _infoWebPageCallbackObject + "\n"
                  + " Found:\n" + _existingWebPageCallbackObject);
        }
        // Reached only when all six tables matched their expected descriptions.
        return new b1.k_2.b_2(true, null);
      }
    }, "b5c5cf99345619e082e14f16e078fc80", "920c26d45f2633118c032ffb8e92becb");
    final Context context = configuration.b;
    final String name = configuration.c;
    // Checked before building the helper, so a missing context fails here with a clear message
    // rather than later.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory is expected to be the framework one; the helper is built directly.
    final f1.c_2 factory = (f1.c_2) configuration.a;
    return new f1.b_2(context, name, _openCallback, false);
  }

  @Override
  public b1.h_2 c() {
    // No shadow tables and no views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These six names must match the tables created in a(). A table missing from this list is not
    // passed to this constructor.
    return new b1.h_2(this, _shadowTablesMap, _viewTables, "provider_info","token","product","selected_store","delivery_address","web_page_callback_object");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    // Each DAO type is mapped to an empty list. The keys follow the declared return types of the
    // getters below.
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
   * Double-checked lazy creation. The unlocked read serves the common case, and the second check
   * inside the lock ensures at most one DeliveryAddressDaoImpl per database object even when
   * threads race.
   */
  @Override
  public DeliveryAddressDao deliveryAddressDao() {
    if (deliveryAddressDao != null) {
      return deliveryAddressDao;
    } else {
      // All six getters lock on this same object, so building one DAO briefly blocks first calls
      // to the others.
      synchronized(this) {
        if(deliveryAddressDao == null) {
          deliveryAddressDao = new DeliveryAddressDaoImpl(this);
        }
        // Returned from inside the lock so the caller gets the instance that won any race, not a
        // second one.
        return deliveryAddressDao;
      }
    }
  }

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
   * Same double-checked pattern. The field type is OrderItemDao while the instance created is
   * ProviderInfoDao_Impl.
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
