/*
 * Walks the sign-up flow from a first start against the stub backend, with no member signed in
 * beforehand. The helpers chain screens. openRegister goes from splash through welcome and terms
 * to RegisterActivity. openOtp enters a number and reaches OtpVerificationActivity. openPassword
 * types the code the backend sent and the profile names to reach SetupPasswordActivity. Each step
 * builds the next activity from the intent the previous one started, through Member.open and
 * Member.nextScreen. Tests cover a full sign-up checked against the server's user info, the
 * server's error text for a wrong code, an expired code and mismatched passwords, and the Bluecard
 * route, whose profile form arrives filled from the card.
 */
package com.or.cafe_amazon.feature.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.ErrorDetailDialog;
import app.dialog.WarningDialog;
import be.CateringData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.otp_verification.OtpVerificationActivity;
import com.or.cafe_amazon.feature.register_info.RegisterInfoActivity;
import com.or.cafe_amazon.feature.register_with_bluecard.RegisterWithBluecardActivity;
import com.or.cafe_amazon.feature.setup_password.SetupPasswordActivity;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.feature.term_and_condition.TermAndConditionActivity;
import com.or.cafe_amazon.feature.welcome.WelcomeActivity;
import di.AppComponent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Number for the plain sign-up; the backend keeps the codes it sends by number, so the same
     * string reads the code back.
     */
    private static final String MOBILE = "0865551234";

    private Backend backend;

    @Before
    public void startServer() {
        // No sign-in here, because the tests create the member themselves.
        backend = Member.server();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** First start (splash, consent, welcome); register leads through the terms to the choice of method. */
    private RegisterActivity openRegister() throws InterruptedException {
        // Null is passed where a screen must follow; where the tests pass a dialog class instead,
        // they expect null back, meaning no next screen was started.
        WelcomeActivity welcome = Member.open(WelcomeActivity.class,
                Member.nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), null));
        welcome.findViewById(R.id.btnRegister).performClick();
        TermAndConditionActivity terms = Member.open(TermAndConditionActivity.class, Member.nextScreen(welcome, null));
        terms.findViewById(R.id.btnAccept).performClick();
        return Member.open(RegisterActivity.class, Member.nextScreen(terms, null));
    }

    /** The new number on the register screen, then the OTP screen. */
    private OtpVerificationActivity openOtp() throws InterruptedException {
        RegisterActivity register = openRegister();
        Member.type(register, R.id.etMobileNumber, MOBILE);
        register.findViewById(R.id.btnRegister).performClick();
        return Member.open(OtpVerificationActivity.class, Member.nextScreen(register, null));
    }

    /**
     * Types one character into each of the six boxes in order; a code shorter than six characters
     * would make substring throw.
     */
    private static void enterCode(Activity otp, String code) {
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6};
        for (int i = 0; i < boxes.length; i++) {
            Member.type(otp, boxes[i], code.substring(i, i + 1));
        }
    }

    /** The code the server sent, then the profile's names, reaching the password screen. */
    private SetupPasswordActivity openPassword() throws InterruptedException {
        OtpVerificationActivity otp = openOtp();
        // The code comes from the backend's record for this number, never written into the test.
        enterCode(otp, backend.lastOtp(MOBILE));
        RegisterInfoActivity info = Member.open(RegisterInfoActivity.class, Member.nextScreen(otp, null));

        Member.type(info, R.id.etFirstName, "Malee");
        Member.type(info, R.id.etLastName, "Sukjai");
        info.findViewById(R.id.btnRegister).performClick();
        return Member.open(SetupPasswordActivity.class, Member.nextScreen(info, null));
    }

    @Test
    public void aNewNumberSignsUpThroughOtpProfileAndPassword() throws Exception {
        SetupPasswordActivity password = openPassword();
        Member.type(password, R.id.etPassword, "Secret123");
        Member.type(password, R.id.etConfirmPassword, "Secret123");
        password.findViewById(R.id.btnRegister).performClick();
        // The success WarningDialog comes first; closing it is what leads on to the main screen.
        Member.nextScreen(password, WarningDialog.class);
        Member.dialog(password, WarningDialog.class).findViewById(R.id.btnClose).performClick();

        assertEquals(MainActivity.class.getName(), Member.nextScreen(password, null).getComponent().getClassName());
        AppComponent app = MainApplication.getApplicationComponent();
        // The locally stored token must exist and be non-empty, and the member must no longer be a
        // guest.
        CateringData token = app.tokenDaoProvider.get().getToken();
        assertNotNull(token);
        assertFalse(token.accessToken.isEmpty());
        assertFalse(app.userPrefsProvider.get().isGuest());
        // Asking the server with the stored token proves that the token belongs to the new member,
        // whose number and first name must match what was typed.
        Request userInfo = new Request.Builder().url(backend.baseUrl() + "Api/v1/Account/UserInfo")
                .header("Authorization", "Bearer " + token.accessToken).build();
        try (Response answer = new OkHttpClient().newCall(userInfo).execute()) {
            JsonObject member = JsonParser.parseString(answer.body().string()).getAsJsonObject().getAsJsonObject("data");
            assertEquals(MOBILE, member.get("mobileNo").getAsString());
            assertEquals("Malee", member.get("firstName").getAsString());
        }
    }

    @Test
    public void aWrongOtpShowsTheServersErrorInsteadOfGoingOn() throws InterruptedException {
        OtpVerificationActivity otp = openOtp();
        String code = backend.lastOtp(MOBILE);
        // Picks a code sure to differ from the real one: 000000, or 111111 when the sent code
        // happens to be 000000.
        enterCode(otp, code.equals("000000") ? "111111" : "000000");

        // No next screen is started; the error dialog shows on the OTP screen instead.
        assertNull(Member.nextScreen(otp, ErrorDetailDialog.class));
        // The app speaks Thai by default, so the server's Thai message is shown.
        assertEquals("รหัส OTP ไม่ถูกต้อง",
                ((TextView) Member.dialog(otp, ErrorDetailDialog.class).findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void anExpiredOtpShowsTheServersErrorInsteadOfGoingOn() throws InterruptedException {
        OtpVerificationActivity otp = openOtp();
        // The backend's clock moves six minutes ahead before the right code is typed, which the
        // server answers with its expiry error.
        backend.advanceClock(Duration.ofMinutes(6));
        enterCode(otp, backend.lastOtp(MOBILE));

        assertNull(Member.nextScreen(otp, ErrorDetailDialog.class));
        assertEquals("รหัส OTP หมดอายุ กรุณาขอใหม่",
                ((TextView) Member.dialog(otp, ErrorDetailDialog.class).findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void mismatchedPasswordsAtSetupShowTheServersError() throws InterruptedException {
        SetupPasswordActivity password = openPassword();
        // The screen checks only the lengths; the server compares the two.
        Member.type(password, R.id.etPassword, "Secret123");
        // The two passwords differ only in the last character, which the screen alone does not
        // catch.
        Member.type(password, R.id.etConfirmPassword, "Secret124");
        password.findViewById(R.id.btnRegister).performClick();

        assertNull(Member.nextScreen(password, ErrorDetailDialog.class));
        assertEquals("รหัสผ่านไม่ตรงกัน",
                ((TextView) Member.dialog(password, ErrorDetailDialog.class).findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aBluecardHolderRegistersWithTheCardsNumberAndPasswordThroughOtp() throws InterruptedException {
        RegisterActivity register = openRegister();
        // This route registers with the Bluecard's number and password instead of a new number.
        register.findViewById(R.id.btnRegisterBlueCard).performClick();
        RegisterWithBluecardActivity bluecard = Member.open(RegisterWithBluecardActivity.class, Member.nextScreen(register, null));
        Member.type(bluecard, R.id.etMobileNumber, "0899999999");
        Member.type(bluecard, R.id.etPassword, "Blue1234");
        bluecard.findViewById(R.id.btnRegister).performClick();
        OtpVerificationActivity otp = Member.open(OtpVerificationActivity.class, Member.nextScreen(bluecard, null));

        // The code is looked up under the card holder's number, not the plain sign-up number.
        enterCode(otp, backend.lastOtp("0899999999"));
        RegisterInfoActivity info = Member.open(RegisterInfoActivity.class, Member.nextScreen(otp, null));
        // The card holder's details come with the card and fill the profile form.
        assertEquals("Suda", ((EditText) info.findViewById(R.id.etFirstName)).getText().toString());
        assertEquals("Rakdee", ((EditText) info.findViewById(R.id.etLastName)).getText().toString());
    }
}
