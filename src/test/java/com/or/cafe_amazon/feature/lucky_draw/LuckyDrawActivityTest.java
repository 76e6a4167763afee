package com.or.cafe_amazon.feature.lucky_draw;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.or.cafe_amazon.R;
import start.Member;
import com.or.cafe_amazon.model.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class LuckyDrawActivityTest {

    private Backend backend;
    private LuckyDrawActivity activity;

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
    public void drawingShowsThePrizeAndTheChanceLeft() throws Exception {
        Banner banner = new Banner();
        banner.action = 11;
        banner.actionContent = "401";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyDrawActivity.class).putExtra("banner", banner);
        activity = Robolectric.buildActivity(LuckyDrawActivity.class, intent).setup().get();
        assertTrue(Member.await(() -> shows("You have 2 chance(s)") && shows("Draw now")));

        activity.findViewById(R.id.btnDraw).performClick();
        assertTrue(Member.await(() -> shows("Congratulations!")));
        String detail = ((TextView) activity.findViewById(R.id.tvDetail)).getText().toString();
        assertTrue(detail, detail.startsWith("You won 30 baht off, code LUCKY30-1001-"));
        assertFalse(shows("Draw now"));
        assertTrue(activity.findViewById(R.id.btnReDraw).isShown());
    }
}
