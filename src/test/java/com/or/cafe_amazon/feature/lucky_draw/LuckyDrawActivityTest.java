/*
 * Tests the lucky-draw screen against a backend with a member already signed in. Each test opens
 * LuckyDrawActivity with the Intent a lucky-draw banner hands over, then reads on-screen text
 * through shows, which searches every text under the window's decor view. Draws posted ahead
 * through the API use up chances, so tests can start with one chance or none. resultDialog finds
 * the result dialog among the page fragment's child fragments.
 */
package com.or.cafe_amazon.feature.lucky_draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.LuckyDrawDialog;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.coupon.MainCouponActivity;
import start.Member;
import com.or.cafe_amazon.model.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class LuckyDrawActivityTest {

    private Backend backend;
    /**
     * Set by each test before shows or resultDialog is used; both read it.
     */
    private LuckyDrawActivity activity;

    @Before
    public void signIn() throws Exception {
        // Starts the backend with a member signed in; stopServer stops it after each test.
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    private boolean shows(String text) {
        return Member.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** What the lucky-draw banner hands the screen. */
    private static Intent intent() {
        Banner banner = new Banner();
        // Action 11 with content 401 is what the banner passes; 401 is also the activityId the
        // tests post to draw ahead.
        banner.action = 11;
        banner.actionContent = "401";
        return new Intent(RuntimeEnvironment.getApplication(), LuckyDrawActivity.class).putExtra("banner", banner);
    }

    @Test
    public void drawingShowsThePrizeAndTheChanceLeft() throws Exception {
        activity = Robolectric.buildActivity(LuckyDrawActivity.class, intent()).setup().get();
        // The member starts with two chances, and the draw button is offered.
        assertTrue(Member.await(() -> shows("You have 2 chance(s)") && shows("Draw now")));

        activity.findViewById(R.id.btnDraw).performClick();
        // The result view with the prize's text replaces the draw button.
        assertTrue(Member.await(() -> shows("Congratulations!")));
        TextView detail = activity.findViewById(R.id.tvDetail);
        assertTrue(detail.getText().toString(), detail.getText().toString().startsWith("You won 30 baht off, code LUCKY30-1001-"));
        // After a win, Draw now is gone and the re-draw button is shown.
        assertFalse(shows("Draw now"));
        assertTrue(activity.findViewById(R.id.btnReDraw).isShown());

        // The prize's name is a link to the member's coupons.
        Spanned text = (Spanned) detail.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("30 baht off", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Calling the span's handler directly starts MainCouponActivity without a real touch.
        links[0].onClick(detail);
        assertEquals(MainCouponActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoChanceLeftTheDrawButtonIsNotOffered() throws Exception {
        // Two draws through the API spend both chances, so the screen opens with none.
        Member.post(backend, "Api/v1/Activity/LuckyDraw", "{\"activityId\":401}");
        Member.post(backend, "Api/v1/Activity/LuckyDraw", "{\"activityId\":401}");
        activity = Robolectric.buildActivity(LuckyDrawActivity.class, intent()).setup().get();
        assertTrue(Member.await(() -> shows("No chances left. Order a drink to get another")));
        // With nothing left to draw, the draw button is hidden.
        assertFalse(activity.findViewById(R.id.btnDraw).isShown());
    }

    @Test
    public void aDrawWithoutAPrizeSaysSoAndClosingItRefreshesTheChances() throws Exception {
        // The first of the member's two chances was drawn already (its prize was the coupon); the next one wins nothing.
        Member.post(backend, "Api/v1/Activity/LuckyDraw", "{\"activityId\":401}");
        activity = Robolectric.buildActivity(LuckyDrawActivity.class, intent()).setup().get();
        assertTrue(Member.await(() -> shows("You have 1 chance(s)")));

        activity.findViewById(R.id.btnDraw).performClick();
        // Here the result comes as a dialog, not as the result view of the winning draw.
        assertTrue(Member.await(() -> resultDialog() != null));
        assertTrue(Member.texts(resultDialog().getWindow().getDecorView()).contains("No prize this time"));
        // Closing the dialog makes the screen load the chances again, now zero.
        resultDialog().findViewById(R.id.btnClose).performClick();
        assertTrue(Member.await(() -> shows("No chances left. Order a drink to get another")));
    }

    /**
     * Returns a LuckyDrawDialog only when its dialog exists and is showing, and null otherwise, so
     * the await above keeps waiting.
     */
    private Dialog resultDialog() {
        // The dialog belongs to the page fragment in contentContainer, so it is looked up in that
        // fragment's child manager, not the activity's.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof LuckyDrawDialog && ((LuckyDrawDialog) fragment).getDialog() != null
                    && ((LuckyDrawDialog) fragment).getDialog().isShowing()) {
                return ((LuckyDrawDialog) fragment).getDialog();
            }
        }
        return null;
    }
}
