/*
 * Opens the stamp screen for a signed-in member and checks its texts. The active card and its
 * count show first, and the ended campaign appears only after switching to the second tab. shows
 * checks for an exact text anywhere under the window's decor view, not in one list only.
 */
package com.or.cafe_amazon.feature.stamp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.or.cafe_amazon.R;
import start.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainStampActivityTest {

    private Backend backend;
    private MainStampActivity activity;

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
    public void showsTheMembersStampCardsAndTheExpiredTab() throws Exception {
        activity = Robolectric.buildActivity(MainStampActivity.class).setup().get();
        assertTrue(Member.await(() -> shows("Collect 10 cups")));
        assertTrue(shows("3 /"));
        // Checked before the tab switch, so the later wait proves that the ended campaign comes
        // from the second tab.
        assertFalse(shows("This campaign has ended"));

        activity.findViewById(R.id.btnTab2).performClick();
        assertTrue(Member.await(() -> shows("This campaign has ended")));
    }
}
