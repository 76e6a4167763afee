package com.or.cafe_amazon.feature.product_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.cafe.model.FavoriteAction;
import app.dao.ProductDao;
import be.CateringData;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.Store;
import di.AppComponent;
import network.ApiClient;
import network.ApiClient2;

import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    private Backend backend;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Backend.start();
        System.setProperty("app.api.url", backend.baseUrl());
        System.setProperty("app.common.url", backend.baseUrl());
        // What the sign-in screen does with the server's answer: leave guest mode and keep the token.
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobileNo", "0812345678");
        body.put("password", "Passw0rd!");
        CateringData token = new ApiClient2().createService().login(body).execute().body().data;
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        component.preferenceUtilProvider.get().setGuest(false);
        component.tokenDaoProvider.get().insert(token);
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** Runs the main looper while the server answers, until the condition holds. */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void addingAProductPutsItInTheCart() throws Exception {
        // The store the menu screen passes along, as the server describes it.
        HashMap<String, Object> query = new HashMap<>();
        query.put("storeId", 1);
        Store store = new ApiClient().createAppService().getStoreDetail(query).execute().body().data;
        Intent intent = new Intent().putExtra("store", store).putExtra("product_id", 101)
                .putExtra("product_detail_view_type", FavoriteAction.Add.getValue());
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer).requireView();
        TextView name = page.findViewById(R.id.tvName);
        assertNotNull("the server's product is shown",
                await(() -> name.getText().toString().startsWith("ลาเต้ร้อน") ? name : null));

        page.findViewById(R.id.btnAdd).performClick();
        ProductDao cart = ((AppComponent) MainApplication.getApplicationComponent()).productDaoProvider.get();
        List<Product> items = await(() -> cart.hasItems() ? cart.getAll() : null);
        assertNotNull("the cart holds the product", items);
        assertEquals(1, items.size());
        assertEquals(Integer.valueOf(101), items.get(0).productId);
        assertEquals(1, cart.getTotalQty());
        assertEquals(Integer.valueOf(1), ((AppComponent) MainApplication.getApplicationComponent())
                .selectedStoreDaoProvider.get().get().storeId);
    }
}
