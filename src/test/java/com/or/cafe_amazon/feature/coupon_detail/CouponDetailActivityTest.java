/*
 * Opens CouponDetailActivity with a promotion id extra against a stub backend holding a signed-in
 * member. It then checks that the title and description the server returns for that promotion
 * reach the screen.
 */
package com.or.cafe_amazon.feature.coupon_detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import start.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class CouponDetailActivityTest {

    private Backend backend;
    private CouponDetailActivity activity;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /**
     * Gathers text from the whole decor view, so it matches text in any view of the window. It
     * reads the activity field, which the test sets first.
     */
    private boolean shows(String text) {
        return Member.texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void showsTheCouponsPromotionFromTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class)
                .putExtra("promotion_id", Integer.valueOf(201));
        activity = Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
        assertTrue(Member.await(() -> shows("20 baht off a latte")));
        assertTrue(shows("20 baht off when you spend 50 baht"));
    }
}
