package com.or.cafe_amazon.feature.delivery_channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.ProductFragment;
import app.tab.TabFragment;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_address.DeliveryAddressActivity;
import com.or.cafe_amazon.feature.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import start.Member;
import status.ResultCodes;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class DeliveryChannelActivityTest {

    private Backend backend;
    /** The main screen, closed after the test so its store list no longer follows the shared status code. */
    private ActivityController<MainActivity> screen;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Member.signedIn();
        Member.locatedAt(13.744, 100.53);
    }

    @After
    public void stopServer() {
        screen.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void theMenusOrderingButtonOffersPickUpAtAStoreOrDelivery() throws Exception {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.findViewById(R.id.tabMenu).performClick();
        assertTrue(Member.await(() -> Member.mainPage(main) instanceof ProductFragment));
        Member.mainPage(main).requireView().findViewById(R.id.btnOrdering).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DeliveryChannelActivity.class.getName(), open.getComponent().getClassName());

        // Delivery opens the member's delivery addresses.
        DeliveryChannelActivity channel = Robolectric.buildActivity(DeliveryChannelActivity.class, open).setup().get();
        channel.findViewById(R.id.btnDelivery).performClick();
        assertEquals(DeliveryAddressActivity.class.getName(), shadowOf(channel).getNextStartedActivity().getComponent().getClassName());

        // Pick-up closes the chooser and the main screen, which asked, shows the store list.
        shadowOf(channel).setCallingActivity(main.getComponentName());
        channel.findViewById(R.id.btnPickup).performClick();
        assertTrue(channel.isFinishing());
        shadowOf(main).receiveResult(open, shadowOf(channel).getResultCode(), null);
        assertTrue(Member.await(() -> Member.mainPage(main) instanceof TabFragment));
        Fragment list = ((TabFragment) Member.mainPage(main)).getChildFragmentManager().findFragmentById(R.id.contentContainer);
        assertEquals("StoreListFragment", list.getClass().getSimpleName());
        // It loads the stores near the device, and its loading dialog closes with them.
        RecyclerView stores = list.requireView().findViewById(R.id.recyclerView);
        assertTrue(Member.await(() -> stores.getAdapter().getItemCount() > 0
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
        // The main screen asks for the member's info again on each return. With that answer already waiting (a second
        // lets it in) when the list reloads, it comes first and closes the list's new dialog: none is left open.
        screen.pause().resume();
        Thread.sleep(1000);
        list.requireView().findViewById(R.id.btnFilterPreOrder).performClick();
        assertTrue(Member.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
    }
}
