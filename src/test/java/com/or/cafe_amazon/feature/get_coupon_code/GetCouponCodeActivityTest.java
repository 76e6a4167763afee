/*
 * Tests GetCouponCodeActivity, which is opened with a Banner extra whose actionContent carries a
 * promotion id, against a stub backend with a signed-in member. One test requests a code and waits
 * for a WarningDialog found anywhere in the fragment tree. The other test copies a code shown on
 * screen to the clipboard and checks the toast.
 */
package com.or.cafe_amazon.feature.get_coupon_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.WarningDialog;
import com.or.cafe_amazon.R;
import start.Member;
import com.or.cafe_amazon.model.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class GetCouponCodeActivityTest {

    private Backend backend;
    private GetCouponCodeActivity activity;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /**
     * Matches text in any view of the activity's window.
     */
    private boolean shows(String text) {
        return Member.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * Depth-first search that checks each fragment itself and then its child manager, descending
     * only into fragments that are added. It returns the first WarningDialog whose Dialog has been
     * created, or null.
     */
    private static Dialog warning(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof WarningDialog && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog();
            }
            Dialog inner = fragment.isAdded() ? warning(fragment.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void gettingTheBannersPromotionCodeGivesTheMemberACode() throws Exception {
        Banner banner = new Banner();
        banner.action = 10;
        // actionContent carries the promotion id as a string. Id 202 is the promotion whose title
        // is 10% off, the same one the coupon list test issues.
        banner.actionContent = "202";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCouponCodeActivity.class).putExtra("banner", banner);
        activity = Robolectric.buildActivity(GetCouponCodeActivity.class, intent).setup().get();
        // The button must be enabled before it is clicked, so the wait covers both the title and
        // the button state.
        assertTrue(Member.await(() -> shows("10% off") && activity.findViewById(R.id.btnGetDiscountCode).isEnabled()));

        activity.findViewById(R.id.btnGetDiscountCode).performClick();
        assertTrue(Member.await(() -> warning(activity.getSupportFragmentManager()) != null));
        Dialog popup = warning(activity.getSupportFragmentManager());
        assertTrue(Member.texts(popup.getWindow().getDecorView()).contains("Code received"));
        // Once the code is received, the button is expected to become disabled.
        assertTrue(Member.await(() -> !activity.findViewById(R.id.btnGetDiscountCode).isEnabled()));
    }

    @Test
    public void aDynamicCodeIsShownAndCopiedToTheClipboard() throws Exception {
        Banner banner = new Banner();
        banner.action = 10;
        // Promotion 203 is the one served with a code shown on screen.
        banner.actionContent = "203";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCouponCodeActivity.class).putExtra("banner", banner);
        activity = Robolectric.buildActivity(GetCouponCodeActivity.class, intent).setup().get();
        assertTrue(Member.await(() -> shows("Welcome code") && shows("WELCOME15")));

        activity.findViewById(R.id.btnCopyDiscountCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must hold exactly the shown code, and the latest toast must be the
        // app's copy message.
        assertEquals("WELCOME15", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_text_to_clip_board), ShadowToast.getTextOfLatestToast());
    }
}
