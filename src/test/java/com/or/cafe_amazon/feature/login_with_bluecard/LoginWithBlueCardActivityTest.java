/*
 * Checks the Blue Card sign-in path: the login screen's Blue Card button starts
 * LoginWithBlueCardActivity, whose form signs the member in with the card's own password and moves
 * on to the main screen. A backend is started before and stopped after each test.
 */
package com.or.cafe_amazon.feature.login_with_bluecard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.login.LoginActivity;
import com.or.cafe_amazon.feature.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginWithBlueCardActivityTest {

    private Backend backend;

    @Before
    public void startServer() {
        backend = Member.server();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    @Test
    public void aMemberSignsInWithTheirBlueCardsNumberAndPassword() throws Exception {
        // Built with no Intent, so the login screen opens directly rather than after a first
        // start.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnLoginBlueCard).performClick();
        // Only the started Intent is checked here; the Blue Card screen is then built from it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginWithBlueCardActivity.class.getName(), next.getComponent().getClassName());

        LoginWithBlueCardActivity bluecard = Robolectric.buildActivity(LoginWithBlueCardActivity.class, next).setup().get();
        ((EditText) bluecard.findViewById(R.id.etMobileNumber)).setText(Member.MOBILE);
        // The Blue Card's own password, not the member's app password.
        ((EditText) bluecard.findViewById(R.id.etPassword)).setText("Blue1234");
        bluecard.findViewById(R.id.btnLogin).performClick();
        // Waits until the Blue Card screen has started its next activity, which is then taken and
        // checked.
        Member.await(() -> shadowOf(bluecard).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(bluecard).getNextStartedActivity().getComponent().getClassName());
        // The server's current user shows which account signed in.
        assertEquals(Member.MOBILE, Member.userInfo(backend).get("mobileNo").getAsString());
    }
}
