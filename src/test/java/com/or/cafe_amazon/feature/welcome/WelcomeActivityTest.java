/*
 * Tests the first-start welcome screen, reached as a device would: the splash starts, its consent
 * is agreed to, and its next intent opens the welcome screen. The tests cover skipping login into
 * the main screen as a guest, switching the screen to Thai, and following the PDPA link to the
 * page the server serves. `openWelcome` relies on `Member.nextScreen` to answer the consent dialog
 * and to return the first started intent.
 */
package com.or.cafe_amazon.feature.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import app.dialog.ErrorDetailDialog;
import app.login3.WelcomeFragment;

import be.CateringData;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerActivity;
import di.AppComponent;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r1.LocaleHelper;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Backend backend;

    @Before
    public void startServer() {
        // Only the server is started, with no sign-in, so the app sees a first start.
        backend = Member.server();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** A first start: the splash asks for consent and then opens the welcome screen. */
    private WelcomeActivity openWelcome() throws InterruptedException {
        // A null dialog type means this waits only for a started screen, clicking consent on the
        // way.
        Intent next = Member.nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), null);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
    }

    @Test
    public void skippingLoginEntersTheMainScreenAsAGuestWithNoErrorDialog() throws InterruptedException {
        WelcomeActivity welcome = openWelcome();
        welcome.findViewById(R.id.btnSkipLogin).performClick();
        Intent next = Member.nextScreen(welcome, null);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppComponent app = MainApplication.getApplicationComponent();
        // The skip must have stored a guest token with a non-empty access token.
        CateringData token = app.tokenDaoProvider.get().getToken();
        assertNotNull(token);
        assertFalse(token.accessToken.isEmpty());
        assertTrue(app.userPrefsProvider.get().isGuest());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The condition is expected never to hold, so `await` runs its full round of about 15 s
        // before this passes.
        assertFalse(Member.await(() -> Member.dialog(main, ErrorDetailDialog.class) != null));
    }

    private static String text(WelcomeActivity welcome, int id) {
        return ((TextView) welcome.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingThaiShowsTheWelcomeScreenInThai() throws InterruptedException {
        // Pinned to English first, so the Thai texts below show the switch and not a leftover
        // locale.
        LocaleHelper.setLanguage(RuntimeEnvironment.getApplication(), "en");
        WelcomeActivity welcome = openWelcome();
        assertEquals("Skip login", text(welcome, R.id.btnSkipLogin));
        // Moves the main looper one second on before the radio tap, so the screen's posted work
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        welcome.findViewById(R.id.rbTH).performClick();

        // A new screen built after the switch, so its texts load in the newly chosen language.
        WelcomeActivity thai = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("เข้าสู่ระบบ", text(thai, R.id.btnLogin));
        assertEquals("ข้ามการเข้าสู่ระบบ", text(thai, R.id.btnSkipLogin));
    }

    @Test
    public void thePdpaLinkShowsThePageTheServerServes() throws Exception {
        WelcomeActivity welcome = openWelcome();
        ((WelcomeFragment) welcome.getSupportFragmentManager().findFragmentById(R.id.contentContainer)).getViewModel().isLoading.setValue(true);
        // Setting the loading flag is what this test does before the welcome screen opens the PDPA
        // viewer; `Member.open` then checks the started screen is the web viewer.
        WebViewerActivity viewer = Member.open(WebViewerActivity.class, Member.nextScreen(welcome, null));

        String url = shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "PDPA/Index", url);
        // Fetched with a plain client, so the test checks the served content, not the `WebView`;
        // try-with-resources closes the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("Privacy policy"));
        }
    }
}
