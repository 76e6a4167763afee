/*
 * Checks coupon search for a signed-in member on a stub backend. After a promotion is issued to
 * the member, the list shows both coupons, and searching by code narrows it to the matching one.
 * The action button then finishes the screen with that coupon's code as an OK result. rows reads
 * the row texts of the screen's recycler view afresh on each call, so every wait condition sees
 * the current list.
 */
package com.or.cafe_amazon.feature.search_coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import start.Member;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class SearchCouponActivityTest {

    private Backend backend;
    /**
     * Assigned inside the test, so rows works only after the activity has been built.
     */
    private SearchCouponActivity activity;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    private List<String> rows() {
        return Member.rows((RecyclerView) activity.findViewById(R.id.recyclerView));
    }

    @Test
    public void searchingByCodeFindsTheCouponAndPickingItReturnsTheCode() throws Exception {
        // The promotion is issued before the screen is built, so the second coupon is already
        // there on the first load.
        Member.post(backend, "Api/v1/Promotion/Issues", "{\"promotionId\":202}");
        activity = Robolectric.buildActivity(SearchCouponActivity.class).setup().get();
        assertTrue(Member.await(() -> rows().contains("10% off") && rows().contains("20 baht off a latte")));

        ((EditText) activity.findViewById(R.id.etCouponCode)).setText("latte20");
        activity.findViewById(R.id.btnSearch).performClick();
        // Waits for the other coupon to disappear, because the matching coupon was already listed
        // before the search and its presence proves nothing.
        assertTrue(Member.await(() -> !rows().contains("10% off")));
        assertTrue(rows().contains("20 baht off a latte"));

        activity.findViewById(R.id.btnAction).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The code returned is the full issued code, not the lower-case text typed into the search
        // box.
        assertEquals("LATTE20-1001", shadowOf(activity).getResultIntent().getStringExtra("promotion_code"));
    }
}
