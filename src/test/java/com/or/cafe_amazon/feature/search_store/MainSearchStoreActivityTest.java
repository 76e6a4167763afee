/*
 * Follows delivery ordering from a saved address to a store's menu and back. Picking the saved
 * address starts the store search in delivery mode, and the search lists only the stores that
 * deliver to that address, each with its fee. Picking a store starts the store screen with the
 * store id and the address. An OK result from that screen finishes the search and then the address
 * list. Each started activity is rebuilt by hand from the captured intent, and results are fed
 * back with receiveResult in the order the chain unwinds.
 */
package com.or.cafe_amazon.feature.search_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.cafe.model.TravelMode;
import app.tab.TabFragment;
import bluecard.register.PriceFormatter;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_address.DeliveryAddressActivity;
import com.or.cafe_amazon.feature.store.StoreActivity;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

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
public class MainSearchStoreActivityTest {

    private Backend backend;
    /** The store search, closed after the test so its list no longer follows the shared status code. */
    private ActivityController<MainSearchStoreActivity> screen;

    /** The member is signed in and the device is at 13.744, 100.53. */
    @Before
    public void signInAtALocation() throws Exception {
        backend = Member.signedIn();
        Member.locatedAt(13.744, 100.53);
    }

    @After
    public void stopServer() {
        // Relies on the test having built the search screen; it is torn down through its lifecycle
        // before the server stops.
        screen.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void aSavedAddressListsTheStoresThatDeliverThereAndAnOrderUnwindsTheChain() throws Exception {
        DeliveryAddressActivity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        RecyclerView saved = addresses.findViewById(R.id.rvDeliveryAddress);
        // The saved addresses arrive from the server, so the adapter may still be null when the
        // wait begins.
        assertTrue(Member.await(() -> saved.getAdapter() != null && Member.row(saved, "Home") != null));
        Member.row(saved, "Home").performClick();
        Intent search = shadowOf(addresses).getNextStartedActivity();
        assertEquals(MainSearchStoreActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(TravelMode.Delivery, search.getSerializableExtra("travel_mode"));

        // The controller is kept so that teardown can run the screen's full lifecycle.
        screen = Robolectric.buildActivity(MainSearchStoreActivity.class, search).setup();
        MainSearchStoreActivity stores = screen.get();
        TabFragment tab = (TabFragment) stores.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        // The list sits two fragment levels down: a tab fragment in the activity's container, then
        // the page in the tab's own container, which has the same id.
        RecyclerView list = tab.getChildFragmentManager().findFragmentById(R.id.contentContainer).requireView().findViewById(R.id.recyclerView);
        // Stores within their delivery radius of the address (13.7367, 100.5232), each with its fee.
        assertTrue(Member.await(() -> Member.row(list, "Cafe Siam") != null && Member.row(list, "Cafe Silom") != null));
        // Checks every text in the laid-out list, not a single row lookup, so the out-of-range
        // store must be absent everywhere.
        assertFalse(Member.texts(Member.laidOut(list)).contains("Cafe Chatuchak"));
        // Builds the expected suffix from the separator, the price as PriceFormatter writes 25.0,
        // and the currency sign, so the check holds whatever number format the formatter uses.
        String fee = "| " + PriceFormatter.format(25.0) + "\u0e3f";
        assertTrue(Member.texts(Member.row(list, "Cafe Siam")).stream().anyMatch(t -> t.endsWith(fee)));

        Member.row(list, "Cafe Siam").performClick();
        Intent menu = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), menu.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing store id fails this check.
        assertEquals(1, menu.getIntExtra("store_id", 0));
        assertEquals("Home", ((DeliveryAddress) menu.getParcelableExtra("delivery_address")).name);

        // The order placed from the store's menu comes back OK: the store search and the address list close with it.
        shadowOf(stores).receiveResult(menu, Activity.RESULT_OK, null);
        assertTrue(Member.await(stores::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        // Passes the search's OK to the address list as the result of its search intent, which
        // unwinds the next level.
        shadowOf(addresses).receiveResult(search, Activity.RESULT_OK, null);
        assertTrue(Member.await(addresses::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
    }
}
