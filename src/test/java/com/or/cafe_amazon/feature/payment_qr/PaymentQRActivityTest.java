/*
 * Drives the PromptPay QR payment screen against the stub backend for a signed-in member. The test
 * connects the realtime hub, creates an order through the API, reads its details back and opens
 * PaymentQRActivity with that order as the intent extra. It then checks the expiry text and the QR
 * image fetched from the server. Next it has the backend advance the order and expects a
 * WarningDialog whose close button finishes the screen with RESULT_OK and starts
 * OrderDetailActivity for the same order id. Teardown closes the shared hub connection before
 * stopping the server it talks to.
 */
package com.or.cafe_amazon.feature.payment_qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.WarningDialog;
import app.network.SignalRHub;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.model.order.Order;
import network.ApiClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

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
public class PaymentQRActivityTest {

    /**
     * Stub server made by the sign-in in setup; each test gets its own, and teardown stops it.
     */
    private Backend backend;
    /**
     * Screen under test; success() reads its fragments, so it must be set before that helper is
     * polled.
     */
    private PaymentQRActivity activity;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        // The hub is a singleton shared across tests, so its connection is closed here; the
        // callback has nothing to do and returns Unit as the Kotlin signature demands.
        SignalRHub.instance.stopConnection(() -> kotlin.Unit.INSTANCE);
        backend.stop();
    }

    /**
     * The dialog is searched among the children of the page fragment in contentContainer, not the
     * activity's own fragments; null comes back until a WarningDialog there has built its Dialog,
     * which lets callers poll it.
     */
    private Dialog success() {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof WarningDialog && ((WarningDialog) fragment).getDialog() != null) {
                return ((WarningDialog) fragment).getDialog();
            }
        }
        return null;
    }

    /**
     * Takes recorded requests one by one until one has the given path, waiting up to five seconds
     * for each, so it returns false only after five quiet seconds without a match; requests it
     * passes over are consumed.
     */
    private boolean fetched(String path) throws InterruptedException {
        RecordedRequest request;
        while ((request = backend.server().takeRequest(5, TimeUnit.SECONDS)) != null) {
            if (path.equals(request.getPath())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theOrdersQrIsShownAndThePaymentPushedByTheHubOpensTheOrder() throws Exception {
        // The member's realtime connection, as the main screen opens it after sign-in.
        SignalRHub.instance.connect(MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken().accessToken);
        // The paid-order push later needs a live hub connection for this member, so the test waits
        // until the backend counts one on the member's number.
        assertTrue(Member.await(() -> backend.hubConnections(Member.MOBILE) > 0));
        // An order to pay by PromptPay QR, as checkout hands it to this screen.
        int orderId = Member.post(backend, "Api/v1/Order/Create2",
                "{\"storeId\":1,\"cartItems\":[{\"productId\":101,\"qty\":1}],\"paymentMethodId\":2}").get("orderId").getAsInt();
        HashMap<String, Object> query = new HashMap<>();
        query.put("orderId", orderId);
        // The order is read back in the client's own model, so the screen gets the shape checkout
        // would pass, QR data included.
        Order order = new ApiClient().createAppService().getOrderDetail(query).execute().body().data.order;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentQRActivity.class).putExtra("order", order);
        activity = Robolectric.buildActivity(PaymentQRActivity.class, intent).setup().get();

        String time = ((TextView) activity.findViewById(R.id.tvTime)).getText().toString();
        // The time label must end with a space followed by the expiry time exactly as the server
        // sent it.
        assertTrue(time, time.endsWith(" " + order.qrCode.expireTime));
        ImageView qr = activity.findViewById(R.id.ivQRCode);
        // The drawable before loading, possibly null, is kept so the later check proves the
        // fetched image replaced it.
        Drawable before = qr.getDrawable();
        assertTrue("the order's QR image is fetched", fetched("/qr/" + orderId + ".png"));
        assertTrue("and shown", Member.await(() -> qr.getDrawable() != null && qr.getDrawable() != before));

        // The bank confirms the payment; the server pushes the paid order.
        backend.advanceOrder(orderId);
        // The success dialog appears only after the hub delivers the paid order, so it is polled
        // rather than read at once.
        assertTrue("the success message", Member.await(() -> success() != null));
        success().findViewById(R.id.btnClose).performClick();
        assertTrue(Member.await(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A missing extra yields the fallback 0, which would fail against the created order's id.
        assertEquals(orderId, detail.getIntExtra("order_id", 0));
    }
}
