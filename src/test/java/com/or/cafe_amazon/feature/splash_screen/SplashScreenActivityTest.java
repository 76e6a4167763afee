/*
 * Covers the splash screen's start-up decisions against a stub backend. It checks four cases:
 * consent then welcome, consent then main when a token is stored, a stop at the update warning
 * when the server demands a newer version, and an error with retry when the server is down. await
 * idles the main looper and sleeps in turns, returning the started intent, or null once the given
 * dialog shows. Callers therefore assert null first and then check which dialog is present. Every
 * helper reads the splash field, so a test must build the activity before calling any of them.
 */
package com.or.cafe_amazon.feature.splash_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.ErrorDetailDialog;
import app.dialog.PdpaDialog;
import app.dialog.WarningDialog;
import be.CateringData;
import com.google.gson.JsonObject;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private Backend backend;
    /**
     * Set by each test before await, dialog or click, all of which read it.
     */
    private SplashScreenActivity splash;

    @Before
    public void startServer() {
        backend = Member.server();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** Runs the main looper while the server answers, until the splash opens a screen or shows the dialog. */
    private Intent await(Class<? extends DialogFragment> dialogType) throws InterruptedException {
        // At most 100 rounds with a 50 ms sleep each, about 5000 ms in all, before it gives up and
        // returns null.
        for (int i = 0; i < 100; i++) {
            // Runs whatever is queued on the main thread, such as callbacks for replies that
            // arrived during the last sleep.
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the intent off the queue, so a later call will not see the same intent again.
            Intent next = shadowOf(splash).getNextStartedActivity();
            // A started screen wins: when both are present the intent is returned, and when only
            // the dialog shows the return value is null.
            if (next != null || dialog(dialogType) != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Searches only the activity's own fragments, and a dialog fragment counts only while its
     * dialog exists.
     */
    private Dialog dialog(Class<? extends DialogFragment> type) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    private void click(Class<? extends DialogFragment> type, int button) {
        // dialog returns null when none is showing, so callers await the dialog before clicking.
        View view = dialog(type).findViewById(button);
        view.performClick();
    }

    private Intent agreeAndGo() throws InterruptedException {
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Null means the wait ended on the consent dialog, not on a started screen.
        assertNull(await(PdpaDialog.class));
        click(PdpaDialog.class, R.id.btnAction);
        // Awaiting the same dialog type again returns the started intent once one exists, or null
        // if the consent dialog is still showing.
        return await(PdpaDialog.class);
    }

    @Test
    public void aFirstStartAsksForConsentAndThenOpensWelcome() throws InterruptedException {
        Intent next = agreeAndGo();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredTokenOpensTheMainScreen() throws InterruptedException {
        // A token stored before the splash starts is what turns the destination from welcome into
        // main.
        MainApplication.getApplicationComponent().tokenDaoProvider.get().insert(new CateringData(1, "access", "refresh"));
        Intent next = agreeAndGo();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aForcedNewerVersionStopsAtTheUpdateWarning() throws InterruptedException {
        // Edits the stub server's seed data in place before the splash fetches it.
        JsonObject production = backend.seed().getAsJsonObject("appInfo").getAsJsonObject("appVersion")
                .getAsJsonObject("android").getAsJsonObject("production");
        production.addProperty("version", 150);
        production.addProperty("forceUpdate", true);
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNull(await(WarningDialog.class));
        assertNotNull(dialog(WarningDialog.class));
        // The consent dialog never appears, so the warning halts the rest of the start-up.
        assertNull(dialog(PdpaDialog.class));
    }

    @Test
    public void anUnreachableServerShowsTheErrorAndRetryGoesOn() throws Exception {
        // The port is kept so that the restarted server answers at the same address the app
        // already uses.
        int port = backend.server().getPort();
        backend.stop();
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNull(await(ErrorDetailDialog.class));
        assertNotNull(dialog(ErrorDetailDialog.class));

        // Restarted before retry is clicked, so the retry reaches a live server.
        backend = Backend.start(port);
        click(ErrorDetailDialog.class, R.id.btnClose);
        assertNull(await(PdpaDialog.class));
        assertNotNull(dialog(PdpaDialog.class));
    }
}
