/*
 * Opens the stamp detail screen for campaign 301 as a signed-in member. It waits for the campaign
 * title from the stub server, then checks the rules and validity texts. shows looks for exact text
 * matches anywhere in the window.
 */
package com.or.cafe_amazon.feature.stamp_detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import start.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class StampDetailActivityTest {

    private Backend backend;
    private StampDetailActivity activity;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    private boolean shows(String text) {
        return Member.texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void showsTheStampCampaignFromTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StampDetailActivity.class)
                .putExtra("stamp_id", Integer.valueOf(301));
        activity = Robolectric.buildActivity(StampDetailActivity.class, intent).setup().get();
        // Only the title is waited for; the rules and validity texts are then checked at once, on
        // the expectation that they arrive with it.
        assertTrue(Member.await(() -> shows("Collect 10 cups")));
        assertTrue(shows("One stamp per drink; 10 stamps earn a free drink"));
        assertTrue(shows("Valid until 31/12/2030"));
    }
}
