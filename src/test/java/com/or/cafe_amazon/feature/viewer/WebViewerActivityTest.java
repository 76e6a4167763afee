/*
 * Tests the two calls the web viewer's JavaScript bridge accepts from a loaded page. For the
 * catering start values, the device is given a location and the test calls the bridge's
 * `cateringLoaded` directly, as the page would. It then polls the last script the viewer evaluated
 * for the token, the latitude and the member's seeded data. For logout, it calls `logoutNative`
 * and checks that the splash screen starts and the stored token is gone. Setup signs in and fills
 * `UserSession.currentUser` itself, because no main screen is built here.
 */
package com.or.cafe_amazon.feature.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import app.network.UserSession;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class WebViewerActivityTest {

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
        // The member's info, as the main screen loads it after sign-in.
        UserSession.currentUser = new ApiClient().createAppService().getUserInfo().execute().body().data;
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    @Test
    public void theCateringPageGetsTheMembersTokensAndWhereTheyAre() throws Exception {
        // The device is in Bangkok and lets the app read its location.
        Application app = RuntimeEnvironment.getApplication();
        // `Member.locatedAt` grants both location permissions, enables the GPS provider and
        // simulates this fix.
        Member.locatedAt(13.7563, 100.5018);
        // As the catering banner opens it.
        String url = backend.baseUrl() + "pages/catering";
        // The viewer takes its address from the `url` extra.
        Intent intent = new Intent(app, WebViewerActivity.class).putExtra("url", url);
        WebViewerActivity activity = Robolectric.buildActivity(WebViewerActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.webView);
        // The page must be loaded from exactly the address it was given.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // The loaded page asks for its start values through window.Android.cateringLoaded.
        ((WebViewerActivity.WebBridge) shadowOf(page).getJavascriptInterface(activity.jsInterfaceName)).cateringLoaded("");
        // Read after sign-in, so the polled script can be matched against the token the app
        // actually stores.
        String token = MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken().accessToken;
        // Polled because the script is sent only after the location is read, which may take
        // several looper rounds.
        assertTrue(Member.await(() -> {
            String script = shadowOf(page).getLastEvaluatedJavascript();
            return script != null && script.startsWith("javascript: window.AmazonFW.CateringDefaultSetValue(")
                    && script.contains(token) && script.contains("13.7563") && script.contains("Somchai");
        }));
    }

    @Test
    public void thePagesLogoutSignsTheMemberOutAndStartsTheAppAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewerActivity.class)
                .putExtra("url", backend.baseUrl() + "pages/mka");
        WebViewerActivity activity = Robolectric.buildActivity(WebViewerActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.webView);

        // The page's logout button calls window.Android.logoutNative.
        ((WebViewerActivity.WebBridge) shadowOf(page).getJavascriptInterface(activity.jsInterfaceName)).logoutNative("");
        // Peek first so the intent is not consumed until it exists; the next line then takes it.
        assertTrue(Member.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logout must also empty the app's token store.
        assertNull(MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken());
    }
}
