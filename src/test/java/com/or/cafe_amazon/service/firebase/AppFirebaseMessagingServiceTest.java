/*
 * Feeds the messaging service the same intents FCM delivers and checks what follows. An order push
 * must post one notification whose tap, routed through the main screen, opens the order detail
 * with the order id. A catering push must open the web viewer at its link with the numeric order
 * id. A new device token must reach the server. Each tap is replayed by taking the saved intent
 * from the notification's pending intent and building the main screen with it.
 */
package com.or.cafe_amazon.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.Member;
import stubs.server.Backend;

/** Push messages as FCM hands them to the app's messaging service, and the device token it is given. */
@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    private Backend backend;
    /**
     * Stays null unless a test builds the main screen, hence the null check in teardown.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Member.server();
        Member.signIn(backend);
    }

    @After
    public void stopServer() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void anOrderPushInTheBackgroundIsNotifiedAndItsTapOpensTheOrder() throws Exception {
        // The order id comes from the server's data, so the push names an order that exists.
        int orderId = backend.latestOrderId(Member.MOBILE);
        // The push data travels as string extras, the way the service receives an FCM data
        // message.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Order ready").putExtra("message", "Your drinks are ready for pick-up")
                .putExtra("actionType", "1").putExtra("orderId", String.valueOf(orderId)).putExtra("orderStatus", "6");
        // `startCommand` delivers the intent as the system would, after `create`.
        Robolectric.buildService(AppFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Exactly one notification, so the push is neither dropped nor posted twice.
        assertEquals(1, shown.size());
        assertEquals("Order ready", shadowOf(shown.get(0)).getContentTitle().toString());

        // The intent wrapped in the notification's pending intent, which a tap would launch.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        main = Robolectric.buildActivity(MainActivity.class, tap).setup();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The string extra arrives as a serializable Integer, so it equals the boxed `orderId`.
        assertEquals(orderId, next.getSerializableExtra("order_id"));
    }

    @Test
    public void aCateringPushOpensTheCateringPageInTheWebViewer() throws Exception {
        String page = backend.baseUrl() + "pages/catering";
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Catering confirmed").putExtra("message", "Your catering order is confirmed")
                .putExtra("actionType", "2").putExtra("cateringOrderId", "31").putExtra("link", page);
        Robolectric.buildService(AppFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        main = Robolectric.buildActivity(MainActivity.class, tap).setup();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, next.getStringExtra("url"));
        // The string "31" from the push must arrive as the Integer 31.
        assertEquals(31, next.getSerializableExtra("order_id"));
    }

    @Test
    public void aNewDeviceTokenIsSentToTheServer() throws Exception {
        Intent refresh = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2");
        Robolectric.buildService(AppFirebaseMessagingService.class, refresh).create().startCommand(0, 1);
        // The result is ignored; the assertion below gives the clearer failure if the token never
        // arrives.
        Member.await(() -> "fcm-token-2".equals(backend.deviceToken(Member.MOBILE)));
        assertEquals("fcm-token-2", backend.deviceToken(Member.MOBILE));
    }
}
