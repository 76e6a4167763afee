/*
 * Exercises the main screen for a member who is signed in before the activity is built. The
 * activity comes from a controller, so tests can pause, stop, restart or resume it to reach paths
 * such as coming back from another screen. Helpers find what is on screen by walking the fragment
 * manager: shownPage for the current tab page, pendingOrders and completedOrders for the order
 * tab's two lists, warning for a WarningDialog. Orders are placed through the API directly, so the
 * tests check only how the main screen shows them. After each test the activity is torn down, then
 * the backend is stopped.
 */
package com.or.cafe_amazon.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.SettingFragment;
import app.dialog.WarningDialog;
import app.home2.HomeFragment;
import app.orderhistory2.OrderHistoryFragment;
import app.orderhistory2.OrderHistoryFragment2;
import app.orderhistory2.OrderTabsFragment;
import app.tab.TabFragment;
import app.menu.ProductFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.login.LoginActivity;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.feature.store.StoreActivity;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.SelectedStore;
import di.AppComponent;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import r1.LocaleHelper;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;
    /**
     * Holds the MainActivity under test; the guest test replaces it, and stopServer destroys
     * whichever one is current.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Member.server();
        // Signing in before setup makes the activity start as a member, not as a guest.
        Member.signIn(backend);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopServer() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    private Object shownPage() {
        return Member.mainPage(controller.get());
    }

    @Test
    public void aSignedInUserSeesTheirGreetingAndPointsOnHome() throws Exception {
        MainActivity main = controller.get();
        TextView name = main.findViewById(R.id.tvName);
        // Waits for the profile to load; the assertion below then fails with the actual text if
        // the wait ran out.
        Member.await(() -> "Somchai Jaidee".equals(name.getText().toString()));
        assertEquals("Somchai Jaidee", name.getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tvGreeting)).getText().toString().contains("Somchai"));
        // The Blue Card points balance the server holds for this member.
        assertEquals("250", ((TextView) main.findViewById(R.id.tvBlueCardPoints)).getText().toString());
        assertTrue(shownPage() instanceof HomeFragment);
    }

    @Test
    public void theTabBarSwitchesPages() throws Exception {
        MainActivity main = controller.get();
        main.findViewById(R.id.tabMenu).performClick();
        Member.await(() -> shownPage() instanceof ProductFragment);
        assertTrue(shownPage() instanceof ProductFragment);
        // The header title follows the page and reads the menu string.
        assertEquals(main.getString(R.string.menu), ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());

        main.findViewById(R.id.tabHome).performClick();
        Member.await(() -> shownPage() instanceof HomeFragment);
        assertTrue(shownPage() instanceof HomeFragment);
    }

    @Test
    public void theOrderTabListsTheMembersCompletedOrders() throws Exception {
        MainActivity main = controller.get();
        main.findViewById(R.id.tabOrder).performClick();
        Member.await(() -> shownPage() instanceof OrderTabsFragment);
        ((View) ((OrderTabsFragment) shownPage()).binding.secondaryView).performClick();
        Member.await(() -> completedOrders() > 0);
        assertTrue(completedOrders() > 0);
    }

    /**
     * Item count of the first OrderHistoryFragment with an adapter; 0 both when none is found and
     * when its list is empty, so the wait above only looks for more than 0.
     */
    private int completedOrders() {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderHistoryFragment && ((OrderHistoryFragment) fragment).adapter != null) {
                return ((OrderHistoryFragment) fragment).adapter.getItemCount();
            }
        }
        return 0;
    }

    /** The orders the order tab's pending list shows; null until it has loaded. */
    private List<?> pendingOrders() {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // A non-null adapter means the list has been set up; its orders list is returned as it
            // is.
            if (fragment instanceof OrderHistoryFragment2 && ((OrderHistoryFragment2) fragment).adapter != null) {
                return ((OrderHistoryFragment2) fragment).adapter.orders;
            }
        }
        return null;
    }

    /** The order tab, its pending list loaded and empty. */
    private MainActivity openOrderTab() throws InterruptedException {
        MainActivity main = controller.get();
        main.findViewById(R.id.tabOrder).performClick();
        assertTrue(Member.await(() -> pendingOrders() != null));
        // Empty at first, so a size of 1 later can only come from the order the test places.
        assertEquals(0, pendingOrders().size());
        return main;
    }

    @Test
    public void anOrderPlacedFromAnOrdersDetailIsPendingOnReturn() throws Exception {
        MainActivity main = openOrderTab();

        // The member leaves for their completed order's detail and orders it again.
        controller.pause().stop();
        // The member's newest order, whose detail offers to order it again.
        Intent open = new Intent(main, OrderDetailActivity.class).putExtra("order_id", backend.latestOrderId(Member.MOBILE));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TextView action = detail.findViewById(R.id.btnAction);
        // Waits until the detail has loaded and its action button reads the order-again text.
        assertTrue(Member.await(() -> main.getString(R.string.order_again).contentEquals(action.getText())));
        action.performClick();
        // Order again must open the order screen; the order itself is then placed through the API.
        assertEquals(OrderActivity.class.getName(), Member.nextScreen(detail, null).getComponent().getClassName());
        placeOrder();

        // Coming back must make the main screen reload the pending list, which now holds one
        // order.
        controller.restart().resume();
        assertTrue(Member.await(() -> pendingOrders().size() == 1));
    }

    /** Checkout places the cart's order (its steps are OrderActivityTest's). */
    private void placeOrder() throws Exception {
        // Each call creates one order for the member, so the pending list grows by one.
        Member.post(backend, "Api/v1/Order/Create2", "{\"storeId\":1,\"cartItems\":[{\"productId\":102,\"qty\":2},"
                + "{\"productId\":104,\"qty\":1}],\"paymentMethodId\":1,\"creditCardId\":501}");
    }

    @Test
    public void anOrderFromAStoreOpenedFromTheStoreTabLandsOnTheOrderTab() throws Exception {
        // Latitude 13.744, longitude 100.53; the store list is built from stores near this point.
        Member.locatedAt(13.744, 100.53);
        MainActivity main = controller.get();
        main.findViewById(R.id.tabStore).performClick();
        assertTrue(Member.await(() -> shownPage() instanceof TabFragment));
        // The store list is a child fragment of the TabFragment, held in its contentContainer.
        Fragment list = ((TabFragment) shownPage()).getChildFragmentManager().findFragmentById(R.id.contentContainer);
        RecyclerView stores = list.requireView().findViewById(R.id.recyclerView);
        // The stores near the device (before the location is in, the list holds only its load-more footer).
        assertTrue(Member.await(() -> Member.laidOut(stores).getChildCount() > 0 && stores.getChildAt(0).hasOnClickListeners()));
        stores.getChildAt(0).performClick();
        // The store screen is only started, never built; the test plays out how it ends.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());

        // The store's checkout places the order and the store screen closes with RESULT_OK.
        placeOrder();
        // Delivers RESULT_OK for the store Intent, as the store screen closing after checkout
        // would; the main screen must then switch to the order tab with the new order pending.
        shadowOf(main).receiveResult(store, Activity.RESULT_OK, null);
        assertTrue(Member.await(() -> shownPage() instanceof OrderTabsFragment && pendingOrders() != null && pendingOrders().size() == 1));
    }

    @Test
    public void pullingThePendingListReloadsItFromTheServer() throws Exception {
        MainActivity main = openOrderTab();
        placeOrder();

        // The member pulls the list: its layout calls the listener the list set (once its spinner, drawn, settles).
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderHistoryFragment2) {
                View pull = fragment.requireView().findViewById(R.id.srReload);
                ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
            }
        }
        assertTrue(Member.await(() -> pendingOrders().size() == 1));
    }

    @Test
    public void aGuestHasNoOrderTabAndNoCartAndLogsInFromTheProfilePage() throws Exception {
        // The signed-in activity from setup is destroyed first; the new controller replaces it and
        // is the one stopServer tears down.
        controller.pause().stop().destroy();
        Member.guest(backend);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(View.GONE, main.findViewById(R.id.tabOrder).getVisibility());
        // The order tab is removed as GONE while the cart button keeps its space as INVISIBLE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btnCart).getVisibility());

        main.findViewById(R.id.tabProfile).performClick();
        Member.await(() -> shownPage() instanceof SettingFragment);
        assertTrue(shownPage() instanceof SettingFragment);
        View login = main.findViewById(R.id.btnLogin);
        assertTrue(login.isShown());
        login.performClick();
        // awaitValue waits until the login Intent has been started, since the click may start it
        // later.
        Member.open(LoginActivity.class, Member.awaitValue(() -> shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void theHeaderShowsTheCartAndItsStoreWhichOpenTheOrderAndTheStore() throws Exception {
        // What the product screen leaves in the cart before the member comes back here.
        AppComponent app = MainApplication.getApplicationComponent();
        Product latte = new Product();
        latte.productId = 101;
        latte.qty = 2;
        // Written straight into the app's DAOs; pause then resume makes the header read them
        // again.
        app.productDaoProvider.get().insert(latte);
        app.selectedStoreDaoProvider.get().insert(new SelectedStore(0, 1, "คาเฟ่ สยาม", "Cafe Siam"));
        controller.pause().resume();

        MainActivity main = controller.get();
        // One product with qty 2 gives "2", so the badge counts quantity, not distinct products.
        assertEquals("2", ((TextView) main.findViewById(R.id.tvBadge)).getText().toString());
        assertEquals("คาเฟ่ สยาม", ((TextView) main.findViewById(R.id.tvStoreName)).getText().toString());
        main.findViewById(R.id.btnCart).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tvStoreName).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        // The 1 passed to SelectedStore comes back as the store_id extra.
        assertEquals(1, store.getSerializableExtra("store_id"));
    }

    @Test
    public void anEmptyCartWarnsThatNoProductIsChosen() throws Exception {
        MainActivity main = controller.get();
        // With nothing in the cart, the cart button shows a warning instead of opening the order
        // screen.
        main.findViewById(R.id.btnCart).performClick();
        Member.await(() -> warning() != null);
        assertEquals(main.getString(R.string.selected_product_not_found),
                ((TextView) warning().findViewById(R.id.tvTitle)).getText().toString());
        // No activity was started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aMemberWhoseBluecardIsInactiveIsWarned() throws Exception {
        // The resume makes the screen fetch the card's status again, which is now inactive.
        backend.setBluecardActive("7000123456789012", false);
        controller.pause().resume();
        MainActivity main = controller.get();
        Member.await(() -> warning() != null);
        assertEquals(main.getString(R.string.bluecard_inactivated_title),
                ((TextView) warning().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void theAppFollowsTheMembersLanguageOnTheServer() throws Exception {
        // Changes the member's language on the server; the resume makes the app fetch it and
        // switch its own locale.
        Member.post(backend, "api/v1/account/changelanguage", "{\"language\":\"en-US\"}");
        controller.pause().resume();
        Member.await(() -> greeting().startsWith("Good"));
        assertEquals("en", LocaleHelper.getLanguage(controller.get()));
        // The English greeting ends with the member's first name.
        assertTrue(greeting().endsWith(", Somchai"));
    }

    private String greeting() {
        return ((TextView) controller.get().findViewById(R.id.tvGreeting)).getText().toString();
    }

    /**
     * Returns the first WarningDialog whose dialog has been created; null until one is shown.
     */
    private Dialog warning() {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WarningDialog && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    @Test
    public void theMembersDeviceTokenReachesTheServer() throws Exception {
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Waits for the app to send this device token to the backend under the member's mobile.
        Member.await(() -> token.equals(backend.deviceToken(Member.MOBILE)));
        assertEquals(token, backend.deviceToken(Member.MOBILE));
    }

    @Test
    public void theFloatingPromotionOpensItsMenuCategory() throws Exception {
        MainActivity main = controller.get();
        View promotion = main.findViewById(R.id.groupFloatingHome);
        // The floating promotion appears only once home has loaded.
        Member.await(() -> promotion.getVisibility() == View.VISIBLE);
        promotion.performClick();
        // The promotion's category (Tea) is chosen on the menu tab: its drink is listed, the coffees are not.
        Member.await(() -> shownPage() instanceof ProductFragment && menu(main).contains("ชาเขียวลาเต้เย็น"));
        assertTrue(shownPage() instanceof ProductFragment);
        assertTrue(menu(main).contains("ชาเขียวลาเต้เย็น"));
        assertTrue(!menu(main).contains("ลาเต้ร้อน"));
        // Opening the promotion hides it.
        assertEquals(View.GONE, promotion.getVisibility());
    }

    private static List<String> menu(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rvMenu);
        // Returns an empty list while the menu list or its adapter is missing, so the waits above
        // keep polling instead of throwing.
        return list == null || list.getAdapter() == null ? Collections.<String>emptyList() : Member.rows(list);
    }
}
