/*
 * Drives the login screen end to end under Robolectric against a backend that each test starts and
 * stops. openLogin walks a first start from the splash screen through the welcome screen to login,
 * and signIn fills mobile and password and presses login. Tests then check the screen reached, the
 * token the app stored, the error dialogs and, for social sign-ins, a server account that
 * linkMember prepared beforehand. userInfoStatus calls the backend directly over HTTP to see
 * whether a token is still honoured after logout.
 */
package com.or.cafe_amazon.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.account.SettingFragment;
import app.dialog.DecideDialog;
import app.dialog.ErrorDetailDialog;
import app.dialog.ErrorLinkDialog;
import app.home2.HomeFragment;
import be.CateringData;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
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
import org.robolectric.shadows.ShadowActivity;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A new server for each test; linkMember, userInfoStatus and the account checks all read from
     * it.
     */
    private Backend backend;

    @Before
    public void startServer() {
        // Runs before any screen is built, so every activity in a test talks to this backend.
        backend = Member.server();
    }

    @After
    public void stopServer() {
        // Stopped after every test, so each test begins with a server of its own.
        backend.stop();
    }

    /** A first start (splash, consent, welcome), then the welcome screen's login button. */
    private LoginActivity openLogin() throws InterruptedException {
        // setup() takes the splash screen through create, start and resume; the Intent it goes on
        // to is handed to the welcome screen below.
        Intent next = Member.nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        welcome.findViewById(R.id.btnLogin).performClick();
        next = Member.nextScreen(welcome, null);
        // Fails early if the welcome button leads anywhere but login, so a later failure points at
        // the login screen itself.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /**
     * Returns the Intent of the screen login moved on to, or null when it stayed; the tests treat
     * null as the ErrorDetailDialog having appeared instead.
     */
    private static Intent signIn(LoginActivity login, String mobile, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.etMobileNumber)).setText(mobile);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return Member.nextScreen(login, ErrorDetailDialog.class);
    }

    @Test
    public void aMemberSignsInWithMobileAndPasswordAndReachesTheMainScreen() throws InterruptedException {
        Intent next = signIn(openLogin(), "0812345678", "Passw0rd!");

        // A correct mobile and password must lead to MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppComponent app = MainApplication.getApplicationComponent();
        // Reads back the token the app keeps after sign-in; a non-null token with a non-empty
        // access token shows the response was stored.
        CateringData token = app.tokenDaoProvider.get().getToken();
        assertNotNull(token);
        assertFalse(token.accessToken.isEmpty());
        // Signing in must also leave guest mode.
        assertFalse(app.userPrefsProvider.get().isGuest());
    }

    @Test
    public void aMemberWhoSignsInLandsOnTheHomePageWithItsTabLit() throws InterruptedException {
        // The Intent that signIn returns is used as is to launch MainActivity, as the app would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(openLogin(), Member.MOBILE, Member.PASSWORD))
                .setup().get();
        // await's result is asserted, so the test fails if the home page never becomes the shown
        // page.
        assertTrue(Member.await(() -> Member.mainPage(main) instanceof HomeFragment));
        // The home tab's label takes the theme colour while it is the selected tab.
        assertEquals(main.getColor(R.color.theme), ((TextView) main.findViewById(R.id.tvTabHome)).getCurrentTextColor());
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws InterruptedException {
        LoginActivity login = openLogin();
        // Null means login did not move on; the error dialog is shown instead.
        assertNull(signIn(login, "0812345678", "Wrong1234"));

        Dialog error = Member.dialog(login, ErrorDetailDialog.class);
        // The app speaks Thai by default, so the server's Thai message is shown.
        assertEquals("เบอร์โทรศัพท์หรือรหัสผ่านไม่ถูกต้อง", ((TextView) error.findViewById(R.id.tvContent)).getText().toString());
        // A failed sign-in must leave no token stored.
        assertNull(MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken());
    }

    @Test
    public void aDeletedAccountsSignInShowsTheServersMessageWithACallCentreLinkThatDials() throws Exception {
        // The account is marked deleted on the backend before the login screen opens.
        Member.deleted(backend);
        LoginActivity login = openLogin();
        Member.type(login, R.id.etMobileNumber, Member.MOBILE);
        Member.type(login, R.id.etPassword, Member.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // This case shows an ErrorLinkDialog, so that is the dialog nextScreen is told to expect.
        assertNull(Member.nextScreen(login, ErrorLinkDialog.class));

        TextView message = Member.dialog(login, ErrorLinkDialog.class).findViewById(R.id.tvContent);
        Spanned text = (Spanned) message.getText();
        assertEquals("บัญชีนี้ถูกลบแล้ว ติดต่อ 02-555-0123", text.toString());
        // Exactly one clickable span, and it covers only the phone number.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("02-555-0123", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // The permission is granted before the click so the link's handler runs with it in place.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        links[0].onClick(message);
        Intent dial = Member.awaitValue(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps only the digits: 02-555-0123 becomes tel:025550123.
        assertEquals(Uri.parse("tel:025550123"), dial.getData());
    }

    @Test
    public void aSignedInMemberLogsOutFromSettingsAndTheServerEndsTheSession() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(openLogin(), "0812345678", "Passw0rd!"))
                .setup().get();
        String accessToken = MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken().accessToken;
        // Before logout the server accepts this token and answers with status success.
        assertTrue(userInfoStatus(accessToken).contains("\"status\":\"success\""));
        main.findViewById(R.id.tabProfile).performClick();
        SettingFragment settings = null;
        // The settings page arrives asynchronously after the tab click; up to 100 rounds of idling
        // the main looper give it time, and only a resumed SettingFragment counts. If it never
        // appears, settings stays null and the next line throws.
        for (int i = 0; i < 100 && settings == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SettingFragment && fragment.isResumed()) {
                    settings = (SettingFragment) fragment;
                }
            }
        }
        settings.requireView().findViewById(R.id.btnLogout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout asks for confirmation first; pressing confirm in the DecideDialog completes it.
        Member.dialog(main, DecideDialog.class).findViewById(R.id.btnConfirm).performClick();

        // After logout the app returns to the splash screen, the stored token is gone and the
        // server rejects the old token.
        assertEquals(SplashScreenActivity.class.getName(), Member.nextScreen(main, null).getComponent().getClassName());
        assertNull(MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken());
        assertTrue(userInfoStatus(accessToken).contains("\"status\":\"error\""));
    }

    /** The member's account gets the service's stand-in account linked; the app keeps no sign-in. */
    private void linkMember(String service) throws java.io.IOException {
        Member.signIn(backend);
        // The path and body come from the service name: "line" gives api/v1/account/linkline with
        // the field lineAccessToken.
        Member.post(backend, "api/v1/account/link" + service,
                "{\"" + service + "AccessToken\":\"stub-" + service + "-tester\"}");
        // Clearing the stored token makes the following openLogin start signed out, so only the
        // service button can sign the member in.
        MainApplication.getApplicationComponent().tokenDaoProvider.get().clear();
    }

    /** The sign-in service's screen answers: its result goes back to the screen that started it. */
    private static void signInAtService(Activity screen) {
        // Lets the button's click finish, so the service's activity has been started for a result.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Takes the same start out of the plain started-activity queue, so the next activity read
        // from it is the one that follows the result.
        shadowOf(screen).getNextStartedActivity();
        // Sends RESULT_OK back to the screen, with the request's own Intent as the result data.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, started.intent);
    }

    /** Signs in with the service's button and checks the member whose account it is reached the main screen. */
    private void signInWith(String service, int button) throws Exception {
        linkMember(service);
        LoginActivity login = openLogin();
        login.findViewById(button).performClick();
        // Facebook's button reaches the main screen with no result round trip; Google and Line
        // need signInAtService to answer.
        if (!service.equals("facebook")) {
            signInAtService(login);
        }
        assertEquals(MainActivity.class.getName(), Member.nextScreen(login, ErrorDetailDialog.class).getComponent().getClassName());
        // The server's current user must be the member whose account was linked, not some other
        // account.
        assertEquals(Member.MOBILE, Member.userInfo(backend).get("mobileNo").getAsString());
    }

    @Test
    public void aMemberSignsInWithFacebook() throws Exception {
        signInWith("facebook", R.id.btnLoginFacebook);
    }

    @Test
    public void aMemberSignsInWithGoogle() throws Exception {
        signInWith("google", R.id.btnLoginGoogle);
    }

    @Test
    public void aMemberSignsInWithLine() throws Exception {
        signInWith("line", R.id.btnLoginLine);
    }

    /** What the server answers the member's profile request with this access token. */
    private String userInfoStatus(String accessToken) throws java.io.IOException {
        // Calls the profile endpoint with OkHttp, outside the app, sending the token as a Bearer
        // header.
        Request userInfo = new Request.Builder().url(backend.baseUrl() + "Api/v1/Account/UserInfo")
                .header("Authorization", "Bearer " + accessToken).build();
        // try-with-resources closes the response; the raw body is returned so callers can match on
        // the status text.
        try (Response answer = new OkHttpClient().newCall(userInfo).execute()) {
            return answer.body().string();
        }
    }
}
