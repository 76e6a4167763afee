/*
 * Checks the database from StorageModule on the Robolectric application: cart rows adding up and
 * clearing, the token table keeping the newer insert, and provider labels found by type. Each test
 * gets a new instance from the field initializer, closed in @After.
 */
package com.or.cafe_amazon.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.or.cafe_amazon.model.product.Product;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.ProductDao;
import be.CateringData;
import j7.StorageModule;
import profile.ProfileResult;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final AppDatabase db = new StorageModule(8).provideDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        db.close();
    }

    /**
     * Sets only the fields the cart totals use; every other field keeps Product's default.
     */
    private static Product cartRow(int productId, int qty, double totalPrice) {
        Product product = new Product();
        product.productId = productId;
        product.qty = qty;
        product.totalPrice = totalPrice;
        return product;
    }

    @Test
    public void cartRowsAddUpAndClear() {
        ProductDao cart = db.productDao();
        assertFalse(cart.hasItems());
        cart.insert(cartRow(1, 2, 90.0));
        cart.insert(cartRow(2, 3, 135.0));

        // The total sums qty over the rows: 2 + 3 = 5.
        assertEquals(5, cart.getTotalQty());
        assertEquals(2, cart.getAll().size());
        // Sets the first row's quantity to 4 by its primary key, so the total becomes 4 + 3 = 7.
        cart.updateQuantity(cart.getAll().get(0).primaryKey, 4);
        assertEquals(7, cart.getTotalQty());

        cart.clear();
        assertFalse(cart.hasItems());
        // On an empty table the total reads 0.
        assertEquals(0, cart.getTotalQty());
    }

    @Test
    public void theStoredTokenIsReplacedAndTheProviderClientIdIsFoundByType() {
        assertNull(db.tokenDao().getToken());
        db.tokenDao().insert(new CateringData(0, "first", "refresh-1"));
        // Both inserts use id 0, and getToken must return the second, so the later insert replaces
        // the earlier.
        db.tokenDao().insert(new CateringData(0, "second", "refresh-2"));
        assertEquals("second", db.tokenDao().getToken().accessToken);

        db.providerInfoDao().save(new ProfileResult(13, 7, "client-mobile"));
        db.providerInfoDao().save(new ProfileResult(1, 8, "client-bluecard"));
        // Labels are looked up by the first value given to ProfileResult; type 3 was never saved,
        // so its lookup gives null.
        assertEquals("client-mobile", db.providerInfoDao().getLabel(13));
        assertEquals("client-bluecard", db.providerInfoDao().getLabel(1));
        assertNull(db.providerInfoDao().getLabel(3));
    }
}
