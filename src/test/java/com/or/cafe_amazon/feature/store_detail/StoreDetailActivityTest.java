/*
 * Checks the store info screen under Robolectric with a stub backend. The first test fetches a
 * store by id and checks its code, name and phone. The second checks that the heart adds the store
 * to the member's favourites and removes it after a confirm dialog. The third checks that the map
 * shows one marker again after the activity is recreated. Each test passes a Store built from JSON
 * that holds only the fields it needs. favourite asks the server directly through the app's own
 * API client, so the heart test checks server state, not just the button.
 */
package com.or.cafe_amazon.feature.store_detail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.dialog.DecideDialog;
import app.store.detail.StoreDetailFragment;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.store.Store;

import network.ApiClient;
import preference.UserPrefs;
import start.Member;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    private Backend backend;

    @Before
    public void startServer() {
        backend = Member.server();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    @Test
    public void theInfoScreenShowsTheStoresDetails() throws InterruptedException {
        // The store list saved the user's location before it offered the info button.
        UserPrefs prefs = MainApplication.getApplicationComponent().preferenceUtilProvider.get();
        prefs.setLatitude("13.744");
        prefs.setLongitude("100.53");
        // The list hands over the row's store; only its id is needed for the fetch.
        Store store = new Gson().fromJson("{\"storeId\":1}", Store.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("store", store);
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        StoreDetailFragment info = (StoreDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        TextView name = info.getBinding().tvStoreName;
        TextView code = info.getBinding().tvStoreCode;
        TextView phone = info.getBinding().tvStoreMobileNo;
        // The store code is the wait's sign that loading has finished; the name and phone are
        // checked at once afterwards.
        assertTrue(Member.await(() -> code.getText().toString().contains("BKK001")));
        // Either of the two name forms is accepted, so the test does not depend on which one the
        // screen shows.
        assertTrue(name.getText().toString().equals("Cafe Siam") || name.getText().toString().equals("คาเฟ่ สยาม"));
        assertTrue(phone.getText().toString().contains("021110001"));
    }

    /** Whether the server keeps the store among the member's favourites. */
    private static boolean favourite(int storeId) {
        // Built on every call, so each poll sends a fresh request.
        HashMap<String, Object> query = new HashMap<>();
        query.put("storeId", storeId);
        try {
            // A synchronous call; a reply with no body or data throws here, which fails the wait
            // instead of counting as false.
            return new ApiClient().createAppService().getStoreDetail(query).execute().body().data.isFavorite;
        } catch (java.io.IOException e) {
            // Rewraps the checked IO exception so that favourite can serve as a wait condition
            // without a throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theHeartAddsAndRemovesTheFavouriteStore() throws Exception {
        // Favourites belong to a member, so this test signs in first.
        Member.signIn(backend);
        // No location saved yet: the store still loads (sent without coordinates).
        Store store = new Gson().fromJson("{\"storeId\":2}", Store.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("store", store);
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        StoreDetailFragment info = (StoreDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        assertTrue(Member.await(() -> info.getBinding().tvStoreCode.getText().toString().contains("BKK002")));

        info.getBinding().btnFavorite.performClick();
        // Polls the server until it reports store 2 as a favourite.
        assertTrue("the server keeps the favourite", Member.await(() -> favourite(2)));

        info.getBinding().btnFavorite.performClick();
        // Idling the main looper lets the confirm dialog be added before the child fragments are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        DecideDialog dialog = (DecideDialog) info.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DecideDialog).findFirst().orElse(null);
        assertNotNull("removing asks first", dialog);
        ((MaterialDialog) dialog.getDialog()).getCustomView().findViewById(R.id.btnConfirm).performClick();
        assertTrue("the server dropped the favourite", Member.await(() -> !favourite(2)));
    }

    @Test
    public void theMapShowsTheStoreAgainAfterTheScreenIsMadeAgain() throws InterruptedException {
        // This store carries coordinates, which the map can place a marker at.
        Store store = new Gson().fromJson("{\"storeId\":1,\"latitude\":13.746,\"longitude\":100.534}", Store.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("store", store);
        ActivityController<StoreDetailActivity> screen = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup();
        // Recreation replaces the activity and its fragment, so the wait looks the fragment up
        // again on every poll.
        screen.recreate();
        assertTrue(Member.await(() -> {
            StoreDetailFragment info = (StoreDetailFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.contentContainer);
            // Requires exactly one marker, so a duplicate after recreation fails just as a missing
            // one does.
            return info.mapController != null && info.mapController.getMarkers().size() == 1;
        }));
    }
}
