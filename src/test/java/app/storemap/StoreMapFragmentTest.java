/*
 * Checks the store map reached from the main screen's store tab: markers, camera and cards, the
 * way back to the list, an order landing on the order tab, and survival across activity
 * recreation. storeTab() signs in, opens the tab and waits for the list to fill and the shared
 * loading dialog to close. map() then taps the map button and waits for the GoogleMap and its
 * single near-by marker. Tests call them in that order, reading a null
 * LoadingDialogManager.loadingDialog as the sign that loading has finished.
 */
package app.storemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.store.StoreActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dialog.LoadingDialogManager;
import app.orderhistory2.OrderTabsFragment;
import app.storelist.StoreListFragment;
import app.tab.TabFragment;
import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class StoreMapFragmentTest {

    private Backend backend;
    private ActivityController<MainActivity> screen;

    @Before
    public void startServer() {
        backend = Member.server();
        // The location is set before any screen is built, so the map's near-by store and its
        // distance are measured from it.
        Member.locatedAt(13.744, 100.53);
    }

    @After
    public void stopServer() {
        screen.pause().stop().destroy();
        backend.stop();
    }

    /** The main screen's store tab's list; its map button is reached once the list's loading dialog has closed. */
    private StoreListFragment storeTab() throws Exception {
        // Signs in before the activity is built, so the store tab loads for a member.
        Member.signIn(backend);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.findViewById(R.id.tabStore).performClick();
        assertTrue(Member.await(() -> Member.mainPage(main) instanceof TabFragment));
        TabFragment tab = (TabFragment) Member.mainPage(main);
        StoreListFragment list = (StoreListFragment) tab.getChildFragmentManager().findFragmentById(R.id.contentContainer);
        assertTrue(Member.await(() -> list.adapter.getItemCount() > 0 && LoadingDialogManager.loadingDialog == null));
        return list;
    }

    /** The list's map, once loaded: it finds the device (the store near it) and its loading dialog closes. */
    private static StoreMapFragment map(StoreListFragment list) throws Exception {
        // Fetched before the click because the map fragment replaces the list in this manager's
        // container.
        FragmentManager tab = list.getParentFragmentManager();
        list.getView().findViewById(R.id.btnViewMap).performClick();
        // Idling commits the replacement transaction, so the container holds the map.
        shadowOf(Looper.getMainLooper()).idle();
        StoreMapFragment map = (StoreMapFragment) tab.findFragmentById(R.id.contentContainer);
        assertTrue(Member.await(() -> map.getGoogleMap() != null));
        // One marker is the near-by store; waiting for it and for the dialog to close means the
        // map's first load is done.
        assertTrue(Member.await(() -> map.getGoogleMap().getMarkers().size() == 1 && LoadingDialogManager.loadingDialog == null));
        return map;
    }

    @Test
    public void theMapShowsAMarkerPerStoreAndTappingOneSelectsItsCard() throws Exception {
        StoreListFragment list = storeTab();
        FragmentManager tab = list.getParentFragmentManager();
        StoreMapFragment map = map(list);
        GoogleMap googleMap = map.getGoogleMap();
        // The store near the device is measured from it, the camera on both.
        assertTrue(Member.rows(map.getView().findViewById(R.id.rvStore)).contains("0.63 " + map.getString(R.string.kilometer)));
        // Checked to within 0.01 degrees, so a camera framing both device and store passes without
        // being on an exact point.
        assertEquals(13.745, googleMap.getCameraPosition().target.latitude, 0.01);
        assertEquals(100.532, googleMap.getCameraPosition().target.longitude, 0.01);
        // After the pre-order filter tap the map must show three markers.
        map.getView().findViewById(R.id.btnFilterPreOrder).performClick();
        assertTrue(Member.await(() -> googleMap.getMarkers().size() == 3));

        // The cards follow the server's order; tap the marker standing at the last store.
        RecyclerView cards = map.getView().findViewById(R.id.rvStore);
        // The last entry of the map's stores list; its marker is matched by exact position, since
        // markers carry no index here.
        int index = map.stores.size() - 1;
        LatLng at = new LatLng(map.stores.get(index).latitude, map.stores.get(index).longitude);
        Marker marker = null;
        for (Marker m : googleMap.getMarkers()) if (m.getPosition().equals(at)) marker = m;
        googleMap.performMarkerClick(marker);
        shadowOf(Looper.getMainLooper()).idle();
        // The card list is measured and laid out at a fixed 1080 by 400 so the layout manager
        // holds positions after the scroll the marker tap asked for; the tapped store's card must
        // then be the last fully visible one and the camera centred on its marker.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 400);
        assertEquals(index, ((LinearLayoutManager) cards.getLayoutManager()).findLastCompletelyVisibleItemPosition());
        assertEquals(at, googleMap.getCameraPosition().target);

        // btnViewList puts the list back in the same container; the wait checks it is the same
        // StoreListFragment instance, filled again, with the dialog closed.
        map.getView().findViewById(R.id.btnViewList).performClick();
        assertTrue(Member.await(() -> tab.findFragmentById(R.id.contentContainer) == list
                && list.adapter.getItemCount() > 0 && LoadingDialogManager.loadingDialog == null));
    }

    @Test
    public void anOrderFromAStoreOpenedFromTheMapLandsOnTheOrderTab() throws Exception {
        StoreMapFragment map = map(storeTab());
        MainActivity main = screen.get();
        // Lays out the card list and taps its first card, which must start StoreActivity.
        Member.laidOut(map.getView().findViewById(R.id.rvStore)).getChildAt(0).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());

        // The store screen closes with RESULT_OK once its checkout has placed the order.
        shadowOf(main).receiveResult(store, Activity.RESULT_OK, null);
        // The RESULT_OK handed back to the main activity must switch its page to
        // OrderTabsFragment.
        assertTrue(Member.await(() -> Member.mainPage(main) instanceof OrderTabsFragment));
    }

    @Test
    public void theMapIsShownAgainAfterTheScreenIsMadeAgain() throws Exception {
        map(storeTab());
        // recreate() destroys and rebuilds the activity, so screen.get() below returns the new
        // one.
        screen.recreate();
        assertTrue(Member.await(() -> {
            Fragment page = Member.mainPage(screen.get());
            // The page may be null while the new activity is restoring; the check passes once the
            // store tab again holds a map with a ready GoogleMap and its one marker.
            Fragment shown = page == null ? null : page.getChildFragmentManager().findFragmentById(R.id.contentContainer);
            return shown instanceof StoreMapFragment && ((StoreMapFragment) shown).getGoogleMap() != null
                    && ((StoreMapFragment) shown).getGoogleMap().getMarkers().size() == 1;
        }));
    }
}
