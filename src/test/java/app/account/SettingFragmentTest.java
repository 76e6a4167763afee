/*
 * Robolectric tests of the settings page against a stub backend. Each test starts with a fresh
 * server, a signed-in member, Thai as the app language and the main screen opened on the profile
 * tab, and waits until that tab's page is a SettingFragment. The tests click the page's views,
 * then check what shows (switch drawables, dialogs, started intents) and what the server holds,
 * read back through Member.userInfo or Member.post. Teardown ends the main activity's lifecycle
 * before stopping the server.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.DecideDialog;
import app.dialog.DeleteAccountSuccessDialog;
import app.dialog.WarningDialog;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.language.LanguageActivity;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerWithToolbarActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import r1.LocaleHelper;
import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private Backend backend;
    private ActivityController<MainActivity> main;

    @Before
    public void startServerSignInAndOpenSettings() throws Exception {
        backend = Member.server();
        Member.signIn(backend);
        // Set before MainActivity is built so the page comes up in Thai, which the language-row
        // and Thai-label checks rely on.
        LocaleHelper.setLanguage(RuntimeEnvironment.getApplication(), "th");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tabProfile).performClick();
        // The settings page is not there the moment the tab is clicked, so the setup waits for it.
        Member.await(() -> settings() != null);
    }

    @After
    public void stopServer() {
        // In the English test main was paused, stopped and then restarted and resumed, so it is
        // resumed here in every test and can go through pause, stop and destroy in that order.
        main.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Returns null while the main pager shows some other page, which lets Member.await poll it.
     */
    private SettingFragment settings() {
        Fragment page = Member.mainPage(main.get());
        return page instanceof SettingFragment ? (SettingFragment) page : null;
    }

    /**
     * Gives 0 when no drawable is set, so a comparison with a resource id simply fails instead of
     * throwing; otherwise it is the id the drawable was created from.
     */
    private static int shownResource(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Looks among the fragment's child fragments and returns the first dialog of the given type
     * whose Dialog already exists, or null, so callers can poll it.
     */
    private static Dialog dialog(Fragment host, Class<? extends DialogFragment> type) {
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    @Test
    public void settingsShowTheLinkedAccounts() throws Exception {
        ImageView bluecard = settings().getView().findViewById(R.id.btnToggleLinkBluecard);
        ImageView facebook = settings().getView().findViewById(R.id.btnToggleLinkFacebook);
        // The bluecard switch is waited on first because the linked state reaches the page after
        // it opens.
        Member.await(() -> shownResource(bluecard) == R.drawable.ic_switch_on);
        assertEquals(R.drawable.ic_switch_on, shownResource(bluecard));
        assertEquals(R.drawable.ic_switch_off, shownResource(facebook));
        assertEquals(main.get().getString(R.string.thai),
                ((TextView) settings().getView().findViewById(R.id.tvLanguage)).getText().toString());
    }

    /** Whether the server has the member's account linked to Facebook. */
    private boolean facebookLinked() {
        // A read failure becomes an AssertionError so the helper can return a plain boolean and
        // still fail the test.
        try {
            return Member.userInfo(backend).get("linkedFacebook").getAsBoolean();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFacebookToggleLinksAndThenUnlinksTheAccount() throws Exception {
        ImageView facebook = settings().getView().findViewById(R.id.btnToggleLinkFacebook);
        Member.await(() -> shownResource(facebook) == R.drawable.ic_switch_off);
        facebook.performClick();
        // Both conditions are awaited together because the success dialog and the switch change
        // come from the same server answer.
        Member.await(() -> dialog(settings(), WarningDialog.class) != null && shownResource(facebook) == R.drawable.ic_switch_on);
        assertTrue(facebookLinked());
        assertEquals(main.get().getString(R.string.link_to_facebook_success),
                ((TextView) dialog(settings(), WarningDialog.class).findViewById(R.id.tvContent)).getText().toString());
        // The success dialog is closed before the second click so it does not sit over the page.
        dialog(settings(), WarningDialog.class).findViewById(R.id.btnClose).performClick();

        facebook.performClick();
        Member.await(() -> shownResource(facebook) == R.drawable.ic_switch_off);
        assertEquals(R.drawable.ic_switch_off, shownResource(facebook));
        assertFalse(facebookLinked());
    }

    @Test
    public void choosingEnglishSwitchesTheAppToEnglish() throws Exception {
        settings().getView().findViewById(R.id.btnLanguage).performClick();
        // Robolectric records the intent instead of starting the activity, so the test builds
        // LanguageActivity from it below.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // Main is paused and stopped as it would be while the language screen is in front.
        main.pause().stop();

        ActivityController<LanguageActivity> language = Robolectric.buildActivity(LanguageActivity.class, next).setup();
        Fragment chooser = language.get().getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        chooser.getView().findViewById(R.id.tvEnglish).performClick();
        Member.await(() -> dialog(chooser, DecideDialog.class) != null);
        dialog(chooser, DecideDialog.class).findViewById(R.id.btnConfirm).performClick();
        Member.await(() -> language.get().isFinishing());
        assertTrue(language.get().isFinishing());
        // The server keeps "en-US", while LocaleHelper is checked below for "en".
        assertEquals("en-US", Member.userInfo(backend).get("language").getAsString());

        main.restart().resume();
        // The app's stored language changes after main comes back, so the test waits for it.
        Member.await(() -> "en".equals(LocaleHelper.getLanguage(RuntimeEnvironment.getApplication())));
        assertEquals("en", LocaleHelper.getLanguage(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theSwitchAndDeleteRowsSayWhatTheyAreInThai() {
        List<String> shown = Member.texts(settings().getView());
        // Member.texts gathers the texts shown in the page; these two are the notification and
        // delete-account row labels in Thai.
        assertTrue(shown.contains("การแจ้งเตือน"));
        assertTrue(shown.contains("ลบบัญชี"));
    }

    @Test
    public void theNotificationToggleTurnsNotificationsOffAndOnOnTheServer() throws Exception {
        ImageView notification = settings().getView().findViewById(R.id.btnToggleNotification);
        Member.await(() -> shownResource(notification) == R.drawable.ic_switch_on);
        notification.performClick();
        Member.await(() -> shownResource(notification) == R.drawable.ic_switch_off);
        assertEquals(R.drawable.ic_switch_off, shownResource(notification));
        // The server's receiveNotification flag is checked after each toggle, not only the
        // drawable.
        assertFalse(Member.userInfo(backend).get("receiveNotification").getAsBoolean());

        notification.performClick();
        Member.await(() -> shownResource(notification) == R.drawable.ic_switch_on);
        assertTrue(Member.userInfo(backend).get("receiveNotification").getAsBoolean());
    }

    @Test
    public void deletingTheAccountEndsItOnTheServerAndRestartsAtTheSplashScreen() throws Exception {
        // The token is read before deleting so it can be sent again afterwards.
        String token = MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken().accessToken;
        settings().getView().findViewById(R.id.btnDeleteAccount).performClick();
        Member.await(() -> dialog(settings(), DecideDialog.class) != null);
        dialog(settings(), DecideDialog.class).findViewById(R.id.btnConfirm).performClick();
        Member.await(() -> dialog(settings(), DeleteAccountSuccessDialog.class) != null);
        // Only the confirm button of the success dialog leads on to the splash screen intent
        // checked below.
        dialog(settings(), DeleteAccountSuccessDialog.class).findViewById(R.id.btnConfirm).performClick();

        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertNull(MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken());
        // Replays the old token on userinfo; an error status shows the server no longer accepts
        // it. try-with-resources closes the response.
        try (Response old = new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "api/v1/account/userinfo")
                .header("Authorization", "Bearer " + token).build()).execute()) {
            assertTrue(old.body().string().contains("\"status\":\"error\""));
        }
        // Signing in again with the member's own credentials is expected to give null from
        // Member.post.
        assertNull(Member.post(backend, "api/v1/authentication/login",
                "{\"mobileNo\":\"" + Member.MOBILE + "\",\"password\":\"" + Member.PASSWORD + "\"}"));
    }

    @Test
    public void theCallCentreRowDialsTheCallCentreOnceCallsArePermitted() throws Exception {
        // Granting CALL_PHONE first is the condition under which the row is expected to start the
        // dial intent.
        shadowOf(main.get().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        settings().getView().findViewById(R.id.btnContactCallCenter).performClick();
        // awaitValue is used because the dial intent may be started after the click returns.
        Intent dial = Member.awaitValue(() -> shadowOf(main.get()).getNextStartedActivity());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:025550123"), dial.getData());
    }

    @Test
    public void thePdpaRowShowsThePrivacyPageUnderItsTitle() throws Exception {
        settings().getView().findViewById(R.id.btnPDPA).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebViewerWithToolbarActivity.class.getName(), next.getComponent().getClassName());

        // The viewer is built from the recorded intent, so its title and URL come from the extras
        // the settings page put in.
        WebViewerWithToolbarActivity viewer = Robolectric.buildActivity(WebViewerWithToolbarActivity.class, next).setup().get();
        assertEquals(viewer.getString(R.string.pdpa), ((TextView) viewer.findViewById(R.id.tvToolbarTitle)).getText().toString());
        // The expected URL is the stub server's base address, so the privacy page's address comes
        // from the backend.
        assertEquals(backend.baseUrl(), shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
