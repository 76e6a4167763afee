/*
 * Covers the product viewer opened from the main screen's menu tab, with a signed-in member on the
 * stub backend. openViewer taps the menu tab, waits for the product list, clicks the row for
 * product 102, checks the started intent and builds ZensaRelActivity from it. One test checks the
 * favourite tap and the warning shown for an empty cart. The other follows Ordering to the
 * delivery channel chooser and picks pickup. It passes each result back by hand through the
 * shadows, so the main screen ends on its store tab.
 */
package com.or.cafe_amazon.feature.product_viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.WarningDialog;
import app.menu.ProductListFragment;
import app.tab.TabFragment;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_channel.DeliveryChannelActivity;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.model.product.Product;
import network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ZensaRelActivityTest {

    private Backend backend;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /**
     * Gives the first top-level ProductListFragment that already has a view, or null, so it can be
     * polled while the tab loads.
     */
    private static ProductListFragment productList(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProductListFragment && fragment.getView() != null) {
                return (ProductListFragment) fragment;
            }
        }
        return null;
    }

    /** Opens the iced americano from the main screen's menu tab in the product viewer. */
    private static ZensaRelActivity openViewer(MainActivity main) throws Exception {
        main.findViewById(R.id.tabMenu).performClick();
        assertTrue(Member.await(() -> productList(main) != null));
        // The rows come from the server, so the test waits for the named row before clicking it.
        RecyclerView products = productList(main).requireView().findViewById(R.id.rvMenu);
        assertTrue(Member.await(() -> Member.row(products, "อเมริกาโน่เย็น") != null));
        Member.row(products, "อเมริกาโน่เย็น").performClick();
        // Robolectric records the started intent instead of launching the next screen; the viewer
        // is built from that intent by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ZensaRelActivity.class.getName(), open.getComponent().getClassName());
        // The product travels as a Parcelable extra and must carry id 102 for the row clicked.
        assertEquals(Integer.valueOf(102), ((Product) open.getParcelableExtra("product")).productId);
        return Robolectric.buildActivity(ZensaRelActivity.class, open).setup().get();
    }

    @Test
    public void aProductFromTheMenuIsShownAndMadeAFavourite() throws Exception {
        ZensaRelActivity viewer = openViewer(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("อเมริกาโน่เย็น", ((TextView) viewer.findViewById(R.id.tvName)).getText().toString());
        // The heart adds it to the member's favourites on the server.
        viewer.findViewById(R.id.btnFavorite).performClick();
        // Waits until the viewer's result code is 1, then checks the server's favourite list
        // directly for product 102.
        assertTrue(Member.await(() -> shadowOf(viewer).getResultCode() == 1));
        assertTrue(new ApiClient().createAppService().getFavoriteProducts().execute().body().data.stream()
                .anyMatch(p -> Integer.valueOf(102).equals(p.productId)));

        // The cart with nothing in it warns instead of opening the order screen.
        viewer.findViewById(R.id.btnCart).performClick();
        // The warning is a fragment of the viewer itself, and no other activity may have been
        // started.
        assertTrue(Member.await(() -> viewer.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WarningDialog)));
        assertEquals(null, shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void pickingUpFromTheViewersOrderShowsTheStoreTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ZensaRelActivity viewer = openViewer(main);
        viewer.findViewById(R.id.btnOrdering).performClick();
        Intent order = shadowOf(viewer).getNextStartedActivity();
        // The chooser is built from the intent the viewer's Ordering button started.
        DeliveryChannelActivity channel = Member.open(DeliveryChannelActivity.class, order);
        // The system tells the chooser which screen asked for its answer.
        shadowOf(channel).setCallingActivity(viewer.getComponentName());
        channel.findViewById(R.id.btnPickup).performClick();
        // Robolectric does not deliver results between activities, so the chooser's result code is
        // handed to the viewer for the same intent; the viewer must finish on it.
        shadowOf(viewer).receiveResult(order, shadowOf(channel).getResultCode(), null);
        assertTrue(viewer.isFinishing());

        // The same hand-off one level up: the viewer's result reaches the main activity under the
        // viewer's own intent.
        shadowOf(main).receiveResult(viewer.getIntent(), shadowOf(viewer).getResultCode(), null);
        assertTrue(Member.await(() -> Member.mainPage(main) instanceof TabFragment));
        Fragment list = ((TabFragment) Member.mainPage(main)).getChildFragmentManager().findFragmentById(R.id.contentContainer);
        // Inside the tab page, the container must hold the store list fragment, checked by its
        // simple class name.
        assertEquals("StoreListFragment", list.getClass().getSimpleName());
    }
}
