/*
 * Checks the Bluecard PIN keypad: started with the points and discount strings checkout sends, it
 * must show both in its detail text and, once four digits are in, finish with RESULT_OK and those
 * digits as the pin_code extra.
 */
package com.or.cafe_amazon.feature.pin_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.or.cafe_amazon.R;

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
public class BluecardPinCodeActivityTest {

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    @Test
    public void fourKeypadDigitsAreReturnedAsThePinCode() throws Exception {
        // As checkout starts it: the points to redeem and the discount they give.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluecardPinCodeActivity.class)
                .putExtra("points", "40").putExtra("discount", "10");
        BluecardPinCodeActivity screen = Robolectric.buildActivity(BluecardPinCodeActivity.class, intent).setup().get();
        String detail = ((TextView) screen.findViewById(R.id.tvDetail)).getText().toString();
        // Only the presence of both numbers is checked, not the wording around them.
        assertTrue(detail, detail.contains("40") && detail.contains("10"));

        // Keys 1, 2, 9, backspace, 3, 4: the backspace drops the 9, leaving 1234, and the screen
        // must finish by itself on the fourth digit, with no confirm press.
        for (int key : new int[]{R.id.btn1, R.id.btn2, R.id.btn9, R.id.btnBackSpace, R.id.btn3, R.id.btn4}) {
            screen.findViewById(key).performClick();
        }
        assertTrue(Member.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1234", shadowOf(screen).getResultIntent().getStringExtra("pin_code"));
    }
}
