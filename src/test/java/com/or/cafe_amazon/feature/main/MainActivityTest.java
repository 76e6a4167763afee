package com.or.cafe_amazon.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.home2.HomeFragment;
import app.orderhistory2.OrderHistoryFragment;
import app.orderhistory2.OrderTabsFragment;
import app.menu.ProductFragment;
import com.or.cafe_amazon.R;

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
public class MainActivityTest {

    private Backend backend;
    private ActivityController<MainActivity> controller;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Backend.start();
        System.setProperty("app.api.url", backend.baseUrl());
        System.setProperty("app.common.url", backend.baseUrl());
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
        Member.await(() -> "Somchai Jaidee".equals(name.getText().toString()));
        assertEquals("Somchai Jaidee", name.getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tvGreeting)).getText().toString().contains("Somchai"));
        assertEquals("250", ((TextView) main.findViewById(R.id.tvBlueCardPoints)).getText().toString());
        assertTrue(shownPage() instanceof HomeFragment);
    }

    @Test
    public void theTabBarSwitchesPages() throws Exception {
        MainActivity main = controller.get();
        main.findViewById(R.id.tabMenu).performClick();
        Member.await(() -> shownPage() instanceof ProductFragment);
        assertTrue(shownPage() instanceof ProductFragment);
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

    private int completedOrders() {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderHistoryFragment && ((OrderHistoryFragment) fragment).adapter != null) {
                return ((OrderHistoryFragment) fragment).adapter.getItemCount();
            }
        }
        return 0;
    }
}
