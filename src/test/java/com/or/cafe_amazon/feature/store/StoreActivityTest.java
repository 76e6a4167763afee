/*
 * Exercises the menu screen of store 1 for a signed-in member with a saved location. The first
 * test checks that the menu lists a product whose add button starts its detail screen. The second
 * adds that product from the detail screen, then checks that the basket appears with its total and
 * leads to the order screen. Both tests set the location preferences first, then lay out the menu
 * at a fixed size on every poll before looking for the row. The second test drives the store
 * screen's lifecycle by hand: it stops the screen while the detail screen runs and restarts it
 * afterwards.
 */
package com.or.cafe_amazon.feature.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.feature.product_detail.ProductDetailActivity;
import di.AppComponent;
import preference.UserPrefs;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    private Backend backend;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Member.server();
        Member.signIn(backend);
    }

    @After
    public void stopServer() {
        backend.stop();
    }


    @Test
    public void aStoresMenuListsItsProductsAndOpensOne() throws InterruptedException {
        // Where the device was last seen, as the store list keeps it after a location fix.
        UserPrefs prefs = ((AppComponent) MainApplication.getApplicationComponent()).preferenceUtilProvider.get();
        // Stored as strings, which is the form the preference setters take.
        prefs.setLatitude("13.7563");
        prefs.setLongitude("100.5018");
        Intent intent = new Intent().putExtra("store_id", 1);
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        RecyclerView menu = activity.findViewById(R.id.rvMenu);
        View latte = Member.awaitValue(() -> {
            // Measuring and laying out on each poll lets the recycler view bind rows for items
            // that arrived since the last attempt; 1080 by 4000 pixels leaves room for several
            // rows.
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 4000);
            return Member.row(menu, "ลาเต้ร้อน");
        });
        assertNotNull("the menu shows the store's products", latte);

        latte.findViewById(R.id.btnAdd).performClick();
        Intent next = Member.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing product id fails this check.
        assertEquals(101, next.getIntExtra("product_id", 0));
    }

    @Test
    public void aProductAddedFromTheMenuFillsTheBasketWhichLeadsToTheOrder() throws InterruptedException {
        UserPrefs prefs = ((AppComponent) MainApplication.getApplicationComponent()).preferenceUtilProvider.get();
        prefs.setLatitude("13.7563");
        prefs.setLongitude("100.5018");
        ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra("store_id", 1)).setup();
        RecyclerView menu = store.get().findViewById(R.id.rvMenu);
        View latte = Member.awaitValue(() -> {
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 4000);
            return Member.row(menu, "ลาเต้ร้อน");
        });
        assertNotNull(latte);
        // The basket starts hidden, so its later visibility shows that the added product reached
        // it.
        assertEquals(View.GONE, store.get().findViewById(R.id.groupBasket).getVisibility());

        // The product's screen, opened as the menu asks, adds it to the cart and closes.
        latte.findViewById(R.id.btnAdd).performClick();
        Intent open = Member.awaitValue(() -> shadowOf(store.get()).getNextStartedActivity());
        // Stopped before the detail screen is built, as it would be when covered; the later
        // restart needs the activity to be stopped.
        store.pause().stop();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.tvName);
        // The wait ends once the detail screen's name text starts with the same product name as
        // the menu row.
        assertNotNull(Member.awaitValue(() -> name.getText().toString().startsWith("ลาเต้ร้อน") ? name : null));
        detail.findViewById(R.id.btnAdd).performClick();
        assertNotNull(Member.awaitValue(() -> detail.isFinishing() ? detail : null));

        // Returns the store screen to resumed, so whatever it does on coming back to the
        // foreground runs before the basket is checked.
        store.restart().resume();
        View basket = store.get().findViewById(R.id.groupBasket);
        assertNotNull("the basket shows", Member.awaitValue(() -> basket.getVisibility() == View.VISIBLE ? basket : null));
        // A prefix match, so a total shown as ฿ 55.00 also passes.
        assertTrue(((TextView) store.get().findViewById(R.id.tvTotalPrice)).getText().toString().startsWith("฿ 55"));
        store.get().findViewById(R.id.btnBasket).performClick();
        Intent next = Member.awaitValue(() -> shadowOf(store.get()).getNextStartedActivity());
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
    }
}
