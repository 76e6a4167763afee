/*
 * Checks that the order detail screen shows an order's status from the server and then follows a
 * change the stub backend pushes over the realtime hub. Setup signs in through the API and keeps
 * the token, which the test uses to connect the hub before opening the screen. stopServer closes
 * the hub connection first and then stops the backend.
 */
package com.or.cafe_amazon.feature.order_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import app.network.SignalRHub;
import be.CateringData;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import di.AppComponent;
import network.ApiClient2;

import java.util.HashMap;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private static final String MEMBER = "0812345678";

    private Backend backend;
    /**
     * Kept beyond setup because the test connects the hub with its access token.
     */
    private CateringData token;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Member.server();
        // What the sign-in screen does with the server's answer: leave guest mode and keep the token.
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobileNo", MEMBER);
        body.put("password", "Passw0rd!");
        token = new ApiClient2().createService().login(body).execute().body().data;
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        component.preferenceUtilProvider.get().setGuest(false);
        component.tokenDaoProvider.get().insert(token);
    }

    @After
    public void stopServer() {
        // The hub is a shared static instance, so its connection is closed before the server goes
        // away; the callback returns Unit because it is a Kotlin function.
        SignalRHub.instance.stopConnection(() -> kotlin.Unit.INSTANCE);
        backend.stop();
    }


    /**
     * Builds a poll that returns the view once its text equals any one of the given texts, so
     * either the Thai or the English status passes.
     */
    private static Supplier<TextView> showing(TextView view, String... texts) {
        return () -> {
            for (String text : texts) {
                if (text.contentEquals(view.getText())) {
                    return view;
                }
            }
            return null;
        };
    }

    @Test
    public void theOrderShowsItsStatusAndFollowsAChangePushedByTheHub() throws InterruptedException {
        // The member's realtime connection, as the main screen opens it after sign-in.
        SignalRHub.instance.connect(token.accessToken);
        // The screen is opened only after the server counts a hub connection for the member, so
        // the later status push has a connection to reach.
        assertNotNull(Member.awaitValue(() -> backend.hubConnections(MEMBER) > 0 ? true : null));
        int orderId = backend.latestOrderId(MEMBER);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        TextView status = activity.findViewById(R.id.tvOrderStatus);
        assertNotNull("the order's status", Member.awaitValue(showing(status, "สำเร็จ", "Completed")));

        // The order's status is changed on the server only; the screen can show the new status
        // only through the hub, since it is not reopened.
        backend.setOrderStatus(orderId, 4);
        assertNotNull("the pushed status", Member.awaitValue(showing(status, "ร้านปฏิเสธออร์เดอร์", "Rejected by the store")));
    }
}
