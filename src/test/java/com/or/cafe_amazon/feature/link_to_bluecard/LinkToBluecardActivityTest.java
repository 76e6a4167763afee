/*
 * Tests linking a Blue Card from the settings page, against a stub backend where the member is
 * signed in and is first unlinked by a call in setup. link drives the flow from the profile tab to
 * LinkToBluecardActivity, checks the prefilled number, types the password and presses link. The
 * tests then wait for a success or an error dialog in the form fragment's child manager and check
 * the linked flag on the server.
 */
package com.or.cafe_amazon.feature.link_to_bluecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.account.SettingFragment;
import app.dialog.ErrorDetailDialog;
import app.dialog.WarningDialog;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;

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
public class LinkToBluecardActivityTest {

    private Backend backend;
    private ActivityController<MainActivity> main;

    /** The member has no Blue Card linked yet. */
    @Before
    public void signInWithoutBluecard() throws Exception {
        backend = Member.signedIn();
        // Unlinks the card first, so each test starts with no card linked whatever the stub's
        // member had.
        Member.post(backend, "api/v1/account/unlinkedbluecard", "{}");
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopServer() {
        main.pause().stop().destroy();
        backend.stop();
    }

    /** Settings' Blue Card switch opens the link screen; the member's number is filled in, the password typed. */
    private LinkToBluecardActivity link(String password) throws Exception {
        main.get().findViewById(R.id.tabProfile).performClick();
        Member.await(() -> Member.mainPage(main.get()) instanceof SettingFragment);
        Member.mainPage(main.get()).getView().findViewById(R.id.btnToggleLinkBluecard).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LinkToBluecardActivity.class.getName(), next.getComponent().getClassName());

        LinkToBluecardActivity screen = Robolectric.buildActivity(LinkToBluecardActivity.class, next).setup().get();
        // The number comes prefilled from the member's profile and is shown split with dashes.
        assertEquals("081-234-5678", ((EditText) screen.findViewById(R.id.etMobileNumber)).getText().toString());
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        screen.findViewById(R.id.btnLink).performClick();
        return screen;
    }

    /**
     * Looks only in the form fragment's child manager. It returns null until a dialog of the given
     * type has a created Dialog, which is the condition the awaits poll for.
     */
    private static Dialog dialog(LinkToBluecardActivity screen, Class<? extends DialogFragment> type) {
        Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        for (Fragment child : form.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child) && ((DialogFragment) child).getDialog() != null) {
                return ((DialogFragment) child).getDialog();
            }
        }
        return null;
    }

    @Test
    public void theMembersNumberAndBluecardPasswordLinkTheCard() throws Exception {
        LinkToBluecardActivity screen = link("Blue1234");
        assertTrue(Member.await(() -> dialog(screen, WarningDialog.class) != null));
        // The server flag is read after the success dialog shows, so it reflects the finished
        // link.
        assertTrue(Member.userInfo(backend).get("linkedBluecard").getAsBoolean());
        // Closing the success dialog is what finishes the screen.
        dialog(screen, WarningDialog.class).findViewById(R.id.btnClose).performClick();
        assertTrue(Member.await(screen::isFinishing));
    }

    @Test
    public void aWrongBluecardPasswordShowsTheServersError() throws Exception {
        LinkToBluecardActivity screen = link("Wrong999");
        // The error dialog appears in place of the success dialog when the server rejects the
        // password.
        assertTrue(Member.await(() -> dialog(screen, ErrorDetailDialog.class) != null));
        // The member's language on the server is Thai, so the server's Thai message is shown.
        assertEquals("เบอร์โทรศัพท์หรือรหัสผ่านบลูการ์ดไม่ถูกต้อง",
                ((TextView) dialog(screen, ErrorDetailDialog.class).findViewById(R.id.tvContent)).getText().toString());
        // A failed link leaves the server flag false and keeps the screen open for another try.
        assertFalse(Member.userInfo(backend).get("linkedBluecard").getAsBoolean());
        assertFalse(screen.isFinishing());
    }
}
