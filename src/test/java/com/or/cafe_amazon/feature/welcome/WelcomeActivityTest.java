package com.or.cafe_amazon.feature.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import be.CateringData;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import di.AppComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Backend backend;

    @Before
    public void startServer() {
        backend = Member.server();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** A first start: the splash asks for consent and then opens the welcome screen. */
    private WelcomeActivity openWelcome() throws InterruptedException {
        Intent next = Member.nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), null);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
    }

    @Test
    public void skippingLoginEntersTheMainScreenAsAGuest() throws InterruptedException {
        WelcomeActivity welcome = openWelcome();
        welcome.findViewById(R.id.btnSkipLogin).performClick();
        Intent next = Member.nextScreen(welcome, null);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppComponent app = MainApplication.getApplicationComponent();
        CateringData token = app.tokenDaoProvider.get().getToken();
        assertNotNull(token);
        assertFalse(token.accessToken.isEmpty());
        assertTrue(app.userPrefsProvider.get().isGuest());
        assertNotNull(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }
}
