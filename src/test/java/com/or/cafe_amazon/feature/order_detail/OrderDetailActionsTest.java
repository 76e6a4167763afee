/*
 * Exercises the order detail screen's action and payment buttons against a stub backend with a
 * signed-in member. Each test creates or picks an order on the server, opens the detail screen on
 * its id through open, and waits with Member.await for the expected status and button text. It
 * then taps and checks what the screen does: a cancel dialog leading to a cancelled status, a
 * filled cart with checkout started, or a view intent aimed at a wallet app. The activity field is
 * shared by open and the helpers shows and cancelDialog, so open must run before them.
 */
package com.or.cafe_amazon.feature.order_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dao.ProductDao;
import app.dialog.CancelOrderDialog;
import app.network.UserSession;
import com.google.gson.JsonObject;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.model.product.Product;
import network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Member;
import stubs.server.Backend;

/** The order detail's action button: cancel an open order, order a finished one again. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActionsTest {

    /**
     * A new backend per test, stopped after it, so orders created here do not carry over.
     */
    private Backend backend;
    private OrderDetailActivity activity;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
        // The member's info (with the cancel reasons), as the main screen loads it after sign-in.
        UserSession.currentUser = new ApiClient().createAppService().getUserInfo().execute().body().data;
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    private void open(int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId);
        // setup runs the whole create, start and resume sequence, so the screen starts loading the
        // order at once.
        activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private boolean shows(int id, String text) {
        // Compares the whole text exactly; the id must name a TextView, which covers buttons too.
        return text.contentEquals(((TextView) activity.findViewById(id)).getText());
    }

    /**
     * Looks through the detail page's child fragments and returns null until a cancel dialog has
     * been built, so Member.await can poll it.
     */
    private Dialog cancelDialog() {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof CancelOrderDialog && ((CancelOrderDialog) fragment).getDialog() != null) {
                return ((CancelOrderDialog) fragment).getDialog();
            }
        }
        return null;
    }

    @Test
    public void cancellingAnOpenOrderWithAReasonShowsItCancelled() throws Exception {
        // An order paid by card, waiting for the store.
        JsonObject order = Member.post(backend, "Api/v1/Order/Create2",
                "{\"storeId\":1,\"cartItems\":[{\"productId\":101,\"qty\":1}],\"paymentMethodId\":1,\"creditCardId\":501}");
        open(order.get("orderId").getAsInt());
        assertTrue(Member.await(() -> shows(R.id.tvOrderStatus, "Waiting for the store")
                && shows(R.id.btnAction, activity.getString(R.string.cancel_order))));

        activity.findViewById(R.id.btnAction).performClick();
        assertTrue("the reasons", Member.await(() -> cancelDialog() != null));
        // Both views are read from the dialog now shown, after the wait has confirmed it exists.
        Spinner reasons = cancelDialog().findViewById(R.id.snReason);
        Button confirm = cancelDialog().findViewById(R.id.btnConfirm);
        // Selecting position 1 picks a reason; confirm is expected to be enabled only after that.
        reasons.setSelection(1);
        assertTrue("a reason enables confirm", Member.await(confirm::isEnabled));
        confirm.performClick();

        assertTrue(Member.await(() -> shows(R.id.tvOrderStatus, "Cancelled")));
        assertTrue(shows(R.id.btnAction, activity.getString(R.string.order_again)));
    }

    @Test
    public void orderingAFinishedOrderAgainFillsTheCartAndOpensCheckout() throws Exception {
        // The member's completed order from three days ago: two of product 102 and one of 104.
        open(backend.latestOrderId(Member.MOBILE));
        assertTrue(Member.await(() -> shows(R.id.tvOrderStatus, "Completed")
                && shows(R.id.btnAction, activity.getString(R.string.order_again))));

        activity.findViewById(R.id.btnAction).performClick();
        // peekNextStartedActivity leaves the intent in place so the wait can repeat;
        // getNextStartedActivity then consumes it.
        assertTrue(Member.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ProductDao cart = MainApplication.getApplicationComponent().productDaoProvider.get();
        List<String> lines = new ArrayList<>();
        for (Product product : cart.getAll()) {
            lines.add(product.productId + " x" + product.qty);
            // Fails if the literal text "null" appears anywhere in a line's summary.
            assertFalse(product.summaryDetail, String.valueOf(product.summaryDetail).contains("null"));
        }
        // The lines are compared in the order the cart DAO returns them, with quantities kept from
        // the old order.
        assertEquals(List.of("102 x2", "104 x1"), lines);
    }

    @Test
    public void payingWithBlueConnectOpensTheWalletAppWithTheServersToken() throws Exception {
        // The wallet app is installed: it opens the links the server's Blue Connect token gives.
        ComponentName wallet = new ComponentName("com.example.wallet", "com.example.wallet.PayActivity");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("bluecard-stub");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wallet);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wallet, links);
        // An order to pay by Blue Connect, waiting for payment.
        JsonObject order = Member.post(backend, "Api/v1/Order/Create2",
                "{\"storeId\":1,\"cartItems\":[{\"productId\":101,\"qty\":1}],\"paymentMethodId\":3}");
        open(order.get("orderId").getAsInt());
        assertTrue(Member.await(() -> activity.findViewById(R.id.btnPayment).isShown()));

        activity.findViewById(R.id.btnPayment).performClick();
        assertTrue(Member.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The link must carry the token id issued by the stub backend, whose ids start with
        // "bct-".
        assertTrue(pay.getDataString(), pay.getDataString().startsWith("bluecard-stub://pay?tokenId=bct-"));
    }
}
