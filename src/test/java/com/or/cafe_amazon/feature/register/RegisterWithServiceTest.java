/*
 * Drives the register screen's Facebook button under Robolectric, against a stub backend that is
 * started before each test and stopped after it. registerWithFacebook builds the activity, clicks
 * the button and waits until another activity has started or an error dialog is showing. Each test
 * then checks which of those two outcomes happened. The first test expects the mobile verification
 * screen to open with the Facebook token handed on. The second first links that token to a
 * signed-in member and clears the stored tokens, then expects the error instead.
 */
package com.or.cafe_amazon.feature.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.ErrorDetailDialog;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.mobile_verification.MobileVerificationActivity;
import com.or.cafe_amazon.model.authentication.FacebookInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

/** Signing up with a sign-in service (Facebook) from the register screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterWithServiceTest {

    /**
     * Replaced in every setup, so each test talks to its own stub server.
     */
    private Backend backend;

    @Before
    public void startServer() {
        backend = Member.server();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /**
     * Looks only one level down, in the child fragment manager of each top-level fragment, so a
     * dialog added straight to the activity's manager would not be found. It returns null until an
     * ErrorDetailDialog actually has a dialog, which keeps the wait condition false until then.
     */
    private static Dialog errorDialog(RegisterActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ErrorDetailDialog && ((DialogFragment) child).getDialog() != null) {
                    return ((DialogFragment) child).getDialog();
                }
            }
        }
        return null;
    }

    private static RegisterActivity registerWithFacebook() throws InterruptedException {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.btnRegisterFacebook).performClick();
        // Either outcome ends the wait; peeking leaves the intent queued, so the caller can still
        // take it with getNextStartedActivity.
        Member.await(() -> shadowOf(register).peekNextStartedActivity() != null || errorDialog(register) != null);
        return register;
    }

    @Test
    public void signingUpWithFacebookGoesOnToTheMobileNumberWithTheFacebookAccount() throws Exception {
        Intent next = shadowOf(registerWithFacebook()).getNextStartedActivity();

        assertEquals(MobileVerificationActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing provider type fails this check instead of
        // passing unnoticed.
        assertEquals(2, next.getIntExtra("provider_type", 0));
        FacebookInfo facebook = next.getParcelableExtra("facebook_info");
        assertEquals("stub-facebook-tester", facebook.facebookToken);
    }

    @Test
    public void aFacebookAccountAlreadyRegisteredShowsTheError() throws Exception {
        Member.signIn(backend);
        Member.post(backend, "api/v1/account/linkfacebook", "{\"facebookAccessToken\":\"stub-facebook-tester\"}");
        // Clearing the stored tokens after the link makes the register flow run without the
        // signed-in session, while the Facebook token stays linked on the server.
        MainApplication.getApplicationComponent().tokenDaoProvider.get().clear();

        RegisterActivity register = registerWithFacebook();

        // Null here means no screen was started, so the error replaced the navigation.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(register.getString(R.string.already_registered_with_facebook),
                ((TextView) errorDialog(register).findViewById(R.id.tvContent)).getText().toString());
    }
}
