/*
 * Exercises the product detail screen against the stub backend with a signed-in member. Each test
 * fetches a store over the API and opens ProductDetailActivity with the store, a product id and
 * the Add view type. It then waits for the server's product name and acts on the page fragment in
 * contentContainer. Results are checked in the local cart, the selected store or the server's
 * favourite list. The shown field ties open() to confirm(), so confirm() only works after open()
 * in the same test. The cases cover a plain add, options changing the price, replacing a cart from
 * another store, and toggling a favourite.
 */
package com.or.cafe_amazon.feature.product_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.DecideDialog;
import com.afollestad.materialdialogs.MaterialDialog;
import com.or.cafe_amazon.model.store.SelectedStore;

import app.cafe.model.FavoriteAction;
import app.dao.ProductDao;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.Store;
import di.AppComponent;
import network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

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
    public void addingAProductPutsItInTheCart() throws Exception {
        // The store the menu screen passes along, as the server describes it.
        HashMap<String, Object> query = new HashMap<>();
        query.put("storeId", 1);
        // The store comes from the server so the extra matches what the menu screen would pass.
        Store store = new ApiClient().createAppService().getStoreDetail(query).execute().body().data;
        Intent intent = new Intent().putExtra("store", store).putExtra("product_id", 101)
                .putExtra("product_detail_view_type", FavoriteAction.Add.getValue());
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The views live in the fragment placed in contentContainer, so lookups go through its
        // view rather than the activity.
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer).requireView();
        TextView name = page.findViewById(R.id.tvName);
        // startsWith lets extra text follow the name on the label; the lambda gives null until the
        // name shows, and a null result fails the assertion.
        assertNotNull("the server's product is shown",
                Member.awaitValue(() -> name.getText().toString().startsWith("ลาเต้ร้อน") ? name : null));

        page.findViewById(R.id.btnAdd).performClick();
        // The cart is read through the app's own component, so the test sees what the screen
        // wrote.
        ProductDao cart = ((AppComponent) MainApplication.getApplicationComponent()).productDaoProvider.get();
        // The cart may fill after the click returns, so the test waits until it has items.
        List<Product> items = Member.awaitValue(() -> cart.hasItems() ? cart.getAll() : null);
        assertNotNull("the cart holds the product", items);
        assertEquals(1, items.size());
        assertEquals(Integer.valueOf(101), items.get(0).productId);
        assertEquals(1, cart.getTotalQty());
        // Adding also records the product's store, id 1 here, as the selected store.
        assertEquals(Integer.valueOf(1), ((AppComponent) MainApplication.getApplicationComponent())
                .selectedStoreDaoProvider.get().get().storeId);
    }

    private static AppComponent component() {
        return (AppComponent) MainApplication.getApplicationComponent();
    }

    private static Store store(int storeId) throws Exception {
        HashMap<String, Object> query = new HashMap<>();
        query.put("storeId", storeId);
        return new ApiClient().createAppService().getStoreDetail(query).execute().body().data;
    }

    /**
     * Set by open() and read by confirm() and the favourite test; null until open() has run.
     */
    private ProductDetailActivity shown;

    /** Opens the product's detail as a store's menu does, and waits for the server's product. */
    private View open(int storeId, int productId, String name) throws Exception {
        Intent intent = new Intent().putExtra("store", store(storeId)).putExtra("product_id", productId)
                .putExtra("product_detail_view_type", FavoriteAction.Add.getValue());
        shown = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        View page = shown.getSupportFragmentManager().findFragmentById(R.id.contentContainer).requireView();
        TextView tvName = page.findViewById(R.id.tvName);
        assertNotNull(Member.awaitValue(() -> tvName.getText().toString().startsWith(name) ? tvName : null));
        return page;
    }

    /** Confirms the question the screen shows (the new-cart or remove-favourite dialog). */
    private void confirm() throws InterruptedException {
        Fragment screen = shown.getSupportFragmentManager()
                .findFragmentById(R.id.contentContainer);
        // The dialog is a child of the page fragment and may be added after the click, so the
        // search repeats until a DecideDialog turns up.
        DecideDialog dialog = Member.awaitValue(() -> screen.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DecideDialog).map(f -> (DecideDialog) f).findFirst().orElse(null));
        assertNotNull("the screen asks first", dialog);
        ((MaterialDialog) dialog.getDialog()).getCustomView().findViewById(R.id.btnConfirm).performClick();
        // Runs the main looper's queued work so the confirm's effects have started before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void optionsChangeTheTotalAndTheCartRow() throws Exception {
        View page = open(1, 101, "ลาเต้ร้อน");
        TextView total = page.findViewById(R.id.tvTotalPrice);
        // Product 101 at the default size totals 55.00, shown as the currency sign, a space and
        // two decimals.
        assertNotNull(Member.awaitValue(() -> total.getText().toString().equals("฿ 55.00") ? total : null));

        page.findViewById(R.id.rbSizeLarge).performClick();
        // The large size takes the total from 55.00 to 65.00, a 10.00 step; one extra shot then
        // adds 15.00, giving 80.00.
        assertNotNull(Member.awaitValue(() -> total.getText().toString().equals("฿ 65.00") ? total : null));
        // The extra's row is picked by its label text, and its plus button sets that extra's
        // quantity to one.
        Member.row(page.findViewById(R.id.rvExtra), "เพิ่มช็อต").findViewById(R.id.btnPlus).performClick();
        assertNotNull(Member.awaitValue(() -> total.getText().toString().equals("฿ 80.00") ? total : null));
        // Sweetness is picked by clicking the label of the 50% row.
        Member.row(page.findViewById(R.id.rvSweetness), "50%").findViewById(R.id.tvSweetness).performClick();

        page.findViewById(R.id.btnAdd).performClick();
        ProductDao cart = component().productDaoProvider.get();
        List<Product> items = Member.awaitValue(() -> cart.hasItems() ? cart.getAll() : null);
        assertNotNull("the cart holds the product", items);
        Product row = items.get(0);
        assertTrue(row.selectedUpSize);
        assertEquals(50, row.sweetnessPercent);
        // Only extras with a positive quantity count, so exactly one extra, id 1, must have been
        // taken.
        assertEquals(List.of(1), row.extras.stream().filter(e -> e.qty > 0).map(e -> e.extraId).collect(Collectors.toList()));
        // The cart row's summary must name the extra with its count and the sweetness chosen.
        assertTrue(row.summaryDetail, row.summaryDetail.contains("เพิ่มช็อต x1") && row.summaryDetail.contains("50%"));
    }

    @Test
    public void addingFromAnotherStoreAsksAndThenReplacesTheCart() throws Exception {
        // The cart already holds a product of the Silom store.
        ProductDao cart = component().productDaoProvider.get();
        HashMap<String, Object> query = new HashMap<>();
        query.put("storeId", 2);
        query.put("productId", 102);
        // A store-2 product goes straight into the cart and store 2 is marked selected, without
        // the UI, so the cart belongs to another store before the screen opens.
        cart.insert(new ApiClient().createAppService().getProductDetail(query).execute().body().data);
        component().selectedStoreDaoProvider.get().insert(new SelectedStore(store(2)));

        View page = open(1, 101, "ลาเต้ร้อน");
        page.findViewById(R.id.btnAdd).performClick();
        // Adding product 101 of store 1 makes the screen ask first; confirming must clear the old
        // cart.
        confirm();
        // Waits until the cart holds exactly one row and that row is product 101, so the store-2
        // product is gone.
        List<Product> items = Member.awaitValue(() -> cart.getAll().size() == 1 && cart.getAll().get(0).productId == 101 ? cart.getAll() : null);
        assertNotNull("the cart holds only the new product", items);
        // The selected store must have switched to store 1 along with the cart.
        assertEquals(Integer.valueOf(1), component().selectedStoreDaoProvider.get().get().storeId);
    }

    /** The product ids the server keeps as the member's favourites. */
    private static List<Integer> favourites() {
        // A checked IOException becomes an AssertionError, so the helper fits inside the lambdas
        // below and a network failure fails the test.
        try {
            return new ApiClient().createAppService().getFavoriteProducts().execute().body().data.stream()
                    .map(p -> p.productId).collect(Collectors.toList());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() throws Exception {
        View page = open(1, 103, "ชาเขียวลาเต้เย็น");
        page.findViewById(R.id.btnFavorite).performClick();
        // The first tap adds product 103 on the server; the lambda returns the page only as a
        // non-null marker once the list contains 103.
        assertNotNull("the server keeps the favourite", Member.awaitValue(() -> favourites().contains(103) ? page : null));

        page.findViewById(R.id.btnFavorite).performClick();
        // A second tap on a favourite asks before removing it, so the dialog is confirmed.
        confirm();
        assertNotNull("the server dropped the favourite", Member.awaitValue(() -> favourites().contains(103) ? null : page));
        // Removing the favourite also closes the screen.
        assertNotNull("the screen closes", Member.awaitValue(() -> shown.isFinishing() ? page : null));
    }
}
