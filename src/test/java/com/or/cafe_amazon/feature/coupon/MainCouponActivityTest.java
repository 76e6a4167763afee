/*
 * Drives the coupon screen against a stub backend with a signed-in member. Each test builds
 * MainCouponActivity, waits for the list fragment whose page argument is the Ready status, and
 * then reads or taps the rows of its RecyclerView. The backend is created before every test and
 * stopped after it, so a coupon issued in one test does not carry over to the next. The helpers
 * readyPage, rows and warning all read the activity field, so a test must assign it before it
 * calls any of them.
 */
package com.or.cafe_amazon.feature.coupon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cafe.model.VoucherStatus;
import app.coupon.CouponListFragment;
import app.dialog.WarningDialog;
import com.or.cafe_amazon.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainCouponActivityTest {

    private Backend backend;
    private MainCouponActivity activity;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /**
     * Throws NullPointerException while the Ready page is not attached, which is why each await
     * condition checks readyPage() for null before it calls this.
     */
    private List<String> rows() {
        return Member.rows(readyPage().binding.recyclerView);
    }

    /**
     * Matches on the page argument rather than on position, so the Ready list is told apart from
     * any other CouponListFragment page. Returns null until such a page has been added.
     */
    private CouponListFragment readyPage() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponListFragment
                    && fragment.requireArguments().get("coupon_type_page") == VoucherStatus.Ready) {
                return (CouponListFragment) fragment;
            }
        }
        return null;
    }

    /** What a pull on the list does: SwipeRefreshLayout hands the gesture to its OnRefreshListener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reflection reaches the private listener so that onRefresh runs the same reload a real
        // swipe would, with no touch events needed. getDeclaredField throws NoSuchFieldException
        // if the library names the field differently.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void showsTheMembersReadyCouponsAndPullToRefreshReloads() throws Exception {
        activity = Robolectric.buildActivity(MainCouponActivity.class).setup().get();
        assertTrue(Member.await(() -> readyPage() != null && rows().contains("20 baht off a latte")));
        assertFalse(rows().contains("10% off"));

        // Issuing promotion 202 on the server adds a coupon that should show only after a reload.
        // The assert above proves it was absent before.
        Member.post(backend, "Api/v1/Promotion/Issues", "{\"promotionId\":202}");
        pull(readyPage().binding.swipeRefresh);
        assertTrue(Member.await(() -> rows().contains("10% off")));
        assertTrue(rows().contains("20 baht off a latte"));
    }

    @Test
    public void usingACodeWithAnEmptyCartWarnsAndStays() throws Exception {
        activity = Robolectric.buildActivity(MainCouponActivity.class).setup().get();
        // Waits for at least one child view, not only the fragment, so that getChildAt(0) below
        // has a bound row to click.
        assertTrue(Member.await(() -> readyPage() != null && readyPage().binding.recyclerView.getChildCount() > 0));

        RecyclerView list = readyPage().binding.recyclerView;
        list.getChildAt(0).findViewById(R.id.btnAction).performClick();
        assertTrue("the warning", Member.await(() -> warning() != null));
        assertTrue(Member.texts(warning().getWindow().getDecorView())
                .contains(activity.getString(R.string.selected_product_not_found_description)));
        // The warning must leave the screen open and start no other activity.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private Dialog warning() {
        // Searches only the Ready page's child fragment manager, so a WarningDialog shown through
        // the activity's own manager would not be found. A WarningDialog whose Dialog is not yet
        // created is skipped.
        for (Fragment fragment : readyPage().getChildFragmentManager().getFragments()) {
            if (fragment instanceof WarningDialog && ((WarningDialog) fragment).getDialog() != null) {
                return ((WarningDialog) fragment).getDialog();
            }
        }
        return null;
    }
}
