/*
 * Checks what the signed-in member sees once the server seeds a newer terms version. Each test
 * builds the main screen, catches the terms screen it starts, and opens it with that same intent.
 * One test accepts the terms and checks the server records it. One declines them and checks the
 * app signs out and restarts. One checks the terms screen is single-top. The helper `started`
 * drains the main screen's started intents and leaves the match in the field `next`, which
 * `openTerms` and the last test then read.
 */
package com.or.cafe_amazon.feature.term_and_condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import app.dialog.DecideDialog;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;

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
public class TermAndConditionActivityTest {

    /**
     * Started fresh for each test by `Member.signedIn`, so every test begins with a new server and
     * a signed-in member.
     */
    private Backend backend;
    private ActivityController<MainActivity> main;

    /** New terms are in force, so the main screen sends the signed-in member to them. */
    @Before
    public void newTermsForTheSignedInMember() throws Exception {
        backend = Member.signedIn();
        // Seeded before the main screen is built, so the main screen's first user-info load
        // already sees the new terms version.
        backend.seed().addProperty("termAndConditionVersion", "4");
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopServer() {
        // The main screen is torn down before the server stops.
        main.pause().stop().destroy();
        backend.stop();
    }

    /** Whether the app has started a screen of this type (the screens started before it are passed over). */
    private boolean started(Class<?> screen) {
        // Each `getNextStartedActivity` call removes that intent, so screens skipped here cannot
        // be found by a later call.
        for (Intent next; (next = shadowOf(main.get()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(screen.getName())) {
                // The match is kept as a side effect, for callers that build the screen from it.
                this.next = next;
                return true;
            }
        }
        return false;
    }

    /**
     * Set only by `started`, and only when it returns true, so read it only after a successful
     * `started` call.
     */
    private Intent next;

    private TermAndConditionActivity openTerms() throws Exception {
        assertTrue(Member.await(() -> started(TermAndConditionActivity.class)));
        // Built from the intent the main screen sent, so the screen sees the same extras it would
        // get on a device.
        TermAndConditionActivity terms = Robolectric.buildActivity(TermAndConditionActivity.class, next).setup().get();
        // The condition is already true, so this just advances the looper one 20 ms frame and lets
        // the screen's first posted work run.
        Member.await(() -> true);
        return terms;
    }

    @Test
    public void acceptingTheShownTermsIsRecordedOnTheServer() throws Exception {
        TermAndConditionActivity terms = openTerms();
        WebView page = terms.findViewById(R.id.webView);
        assertEquals(backend.baseUrl() + "Article/Termsandconds", shadowOf(page).getLastLoadedUrl());
        // Accept starts disabled; the test ticks both boxes before it clicks Accept.
        assertFalse(terms.findViewById(R.id.btnAccept).isEnabled());

        ((CheckBox) terms.findViewById(R.id.cbTermAndCondition)).setChecked(true);
        ((CheckBox) terms.findViewById(R.id.cbPrivacyPolicy)).setChecked(true);
        terms.findViewById(R.id.btnAccept).performClick();
        assertTrue(Member.await(terms::isFinishing));
        // Asks the server itself, with the stored token, rather than trusting the screen's state.
        assertFalse(Member.userInfo(backend).get("isShowTermAndCondition").getAsBoolean());
    }

    @Test
    public void decliningTheTermsLogsOut() throws Exception {
        TermAndConditionActivity terms = openTerms();
        terms.findViewById(R.id.btnCancel).performClick();
        Member.await(() -> true);
        DecideDialog confirm = null;
        // The confirm dialog sits in the terms fragment's child fragment manager, not the
        // activity's; if there are several, the last one found is used.
        for (Fragment f : terms.fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof DecideDialog) confirm = (DecideDialog) f;
        }
        assertNotNull(confirm);
        confirm.getDialog().findViewById(R.id.btnConfirm).performClick();

        assertTrue(Member.await(() -> started(SplashScreenActivity.class)));
        // Signing out must leave no token in the app's store.
        assertNull(MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken());
    }

    @Test
    public void aStartWithNewTermsShowsOneTermsScreen() throws Exception {
        // Only the first terms start is consumed here; the launch-mode check below shows why more
        // starts would not stack new screens.
        assertTrue(Member.await(() -> started(TermAndConditionActivity.class)));
        // Each user-info update starts it again; a single-top screen takes those starts itself.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, main.get().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
    }
}
