/*
 * Walks the password reset through real screens under Robolectric. Each hop takes the intent the
 * previous screen started, via Member.nextScreen, and builds it with Member.open. The helpers
 * chain in order: openLogin reaches the login screen from a first start, forgotPassword enters the
 * member's number, verify submits it and types in the code the stub backend recorded, and confirm
 * enters the new password twice. The first test then signs in with the new password on the same
 * login activity. The second enters from Settings as a signed-in member, and the third checks that
 * differing passwords keep confirm disabled.
 */
package com.or.cafe_amazon.feature.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.EditText;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.login.LoginActivity;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.mobile_verification.MobileVerificationActivity;
import com.or.cafe_amazon.feature.otp_verification.OtpVerificationActivity;
import com.or.cafe_amazon.feature.reset_password_completed.ResetPasswordCompletedActivity;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.feature.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

/** Forgot password (from the sign-in screen) and change password (from Settings): number, OTP, new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    /**
     * Used both to reset and to sign in afterwards, so the final login proves the server stored
     * this value.
     */
    private static final String NEW_PASSWORD = "NewPass123";

    private Backend backend;

    @Before
    public void startServer() {
        backend = Member.server();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** A first start (splash, consent, welcome), then the welcome screen's login button. */
    private static LoginActivity openLogin() throws InterruptedException {
        // The freshly built splash activity is handed straight to nextScreen, and the intent it
        // started must open as the welcome screen.
        WelcomeActivity welcome = Member.open(WelcomeActivity.class,
                Member.nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), null));
        welcome.findViewById(R.id.btnLogin).performClick();
        return Member.open(LoginActivity.class, Member.nextScreen(welcome, null));
    }

    /** Next on the number screen, then the code the server sent, reaching the new password screen. */
    private ResetPasswordActivity verify(MobileVerificationActivity number) throws InterruptedException {
        number.findViewById(R.id.btnNext).performClick();
        OtpVerificationActivity otp = Member.open(OtpVerificationActivity.class, Member.nextScreen(number, null));
        // The backend keeps the last code sent to each number, so this read must come after the
        // Next click that requested it.
        String code = backend.lastOtp(Member.MOBILE);
        // One box per digit: the loop puts character i of the code into box i, so a code of 123456
        // puts 1 in et1 and 6 in et6. A code shorter than six characters would throw from
        // substring.
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6};
        for (int i = 0; i < boxes.length; i++) {
            Member.type(otp, boxes[i], code.substring(i, i + 1));
        }
        return Member.open(ResetPasswordActivity.class, Member.nextScreen(otp, null));
    }

    /** The sign-in screen's forgot-password link, the member's number, and the OTP. */
    private ResetPasswordActivity forgotPassword(LoginActivity login) throws InterruptedException {
        login.findViewById(R.id.tvForgotPassword).performClick();
        MobileVerificationActivity number = Member.open(MobileVerificationActivity.class, Member.nextScreen(login, null));
        Member.type(number, R.id.etMobileNumber, Member.MOBILE);
        return verify(number);
    }

    /** Types the new password twice and confirms; returns the completed screen. */
    private static ResetPasswordCompletedActivity confirm(ResetPasswordActivity reset) throws InterruptedException {
        Member.type(reset, R.id.etPassword, NEW_PASSWORD);
        Member.type(reset, R.id.etConfirmPassword, NEW_PASSWORD);
        reset.findViewById(R.id.btnConfirm).performClick();
        return Member.open(ResetPasswordCompletedActivity.class, Member.nextScreen(reset, null));
    }

    @Test
    public void aForgottenPasswordIsResetThroughOtpAndTheNewOneSignsIn() throws InterruptedException {
        LoginActivity login = openLogin();
        ResetPasswordCompletedActivity done = confirm(forgotPassword(login));
        // The action button reads as the login label in the forgot-password path and as the close
        // label in the Settings path, which is how the two entry points are told apart.
        Button back = done.findViewById(R.id.btnAction);
        assertEquals(done.getString(R.string.login), back.getText().toString());
        back.performClick();

        // Types into the login activity built at the start of the test, not a new one.
        Member.type(login, R.id.etMobileNumber, Member.MOBILE);
        Member.type(login, R.id.etPassword, NEW_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // Reaching the main screen is the proof that the new password was accepted.
        assertEquals(MainActivity.class.getName(), Member.nextScreen(login, null).getComponent().getClassName());
    }

    @Test
    public void aMemberChangesThePasswordFromSettingsOnTheirOwnNumber() throws Exception {
        // Signing in before the splash is built makes the splash go to the main screen, not
        // through the welcome path that openLogin takes.
        Member.signIn(backend);
        MainActivity main = Member.open(MainActivity.class, Member.nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), null));
        main.findViewById(R.id.tabProfile).performClick();
        // The profile page appears asynchronously, so the button is looked up only once the
        // visible page is the settings fragment.
        Member.await(() -> Member.mainPage(main) instanceof app.account.SettingFragment);
        Member.mainPage(main).requireView().findViewById(R.id.btnChangePassword).performClick();
        MobileVerificationActivity number = Member.open(MobileVerificationActivity.class, Member.nextScreen(main, null));

        // The number is the signed-in member's, and it can't be changed.
        EditText mobile = number.findViewById(R.id.etMobileNumber);
        // Expected in the dashed form the field displays, not as typed digits.
        assertEquals("081-234-5678", mobile.getText().toString());
        assertFalse(mobile.isEnabled());
        // The same verify and confirm helpers serve both entry points, so only the completed
        // screen's label differs.
        ResetPasswordCompletedActivity done = confirm(verify(number));
        assertEquals(done.getString(R.string.close), ((Button) done.findViewById(R.id.btnAction)).getText().toString());
    }

    @Test
    public void mismatchedPasswordsKeepConfirmDisabled() throws InterruptedException {
        ResetPasswordActivity reset = forgotPassword(openLogin());
        Member.type(reset, R.id.etPassword, NEW_PASSWORD);
        // One extra trailing character is enough to make the two fields differ.
        Member.type(reset, R.id.etConfirmPassword, NEW_PASSWORD + "4");

        // Nothing is clicked; only the button's enabled state is checked.
        assertFalse(reset.findViewById(R.id.btnConfirm).isEnabled());
    }
}
