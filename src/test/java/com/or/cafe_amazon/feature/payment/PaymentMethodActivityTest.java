/*
 * Tests the payment method screen in its management and payment modes against a stub backend with
 * a signed-in member. open builds the screen for a purpose and waits until the saved card's row
 * appears. row and find locate a row by the exact text shown in it, walking the view tree, and
 * dialog finds a shown dialog fragment on the page. The tests add a card through the gateway form
 * and the hub, remove a card after a confirm dialog, and pick the QR method that is handed back to
 * checkout.
 */
package com.or.cafe_amazon.feature.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cafe.model.AuthPurpose;
import app.dialog.DecideDialog;
import app.network.SignalRHub;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.payment_credit.PaymentCreditActivity;
import com.or.cafe_amazon.model.payment.RequestPayment;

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
public class PaymentMethodActivityTest {

    /**
     * Exact two-line text of the saved card's row: the holder's name, then the number masked down
     * to its first and last four digits.
     */
    private static final String SAVED_CARD = "SOMCHAI JAIDEE\n4111 XXXX XXXX 1111";

    private Backend backend;
    private PaymentMethodActivity activity;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        SignalRHub.instance.stopConnection(() -> kotlin.Unit.INSTANCE);
        backend.stop();
    }

    private void open(AuthPurpose purpose) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity.class)
                .putExtra("page_type", purpose.getValue());
        activity = Robolectric.buildActivity(PaymentMethodActivity.class, intent).setup().get();
        // Every test starts from a list that already shows the saved card, so rows are found only
        // after loading.
        assertTrue("the member's saved card", Member.await(() -> row(SAVED_CARD) != null));
    }

    /** The card row (item_payment) whose text is shown, or null. */
    private View row(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for a visible TextView whose whole text matches, returning its parent as
     * the row; the first match in tree order wins, and null means none is shown.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the dialog of the first child fragment of the given type on the content page, or
     * null while none is showing.
     */
    private Dialog dialog(Class<? extends DialogFragment> type) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    @Test
    public void addingACardThroughTheGatewayFormListsIt() throws Exception {
        // The member's realtime connection, as the main screen opens it after sign-in.
        SignalRHub.instance.connect(MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken().accessToken);
        assertTrue(Member.await(() -> backend.hubConnections(Member.MOBILE) > 0));
        open(AuthPurpose.PaymentManagement);

        // The add row is found by its own label, like the card rows.
        row(activity.getString(R.string.add_credit_debit)).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentCreditActivity.class.getName(), form.getComponent().getClassName());
        PaymentCreditActivity credit = Robolectric.buildActivity(PaymentCreditActivity.class, form).setup().get();
        WebView page = credit.findViewById(R.id.webView);
        // The form must load from the backend's own base URL, at the card-form path.
        assertTrue("the gateway's card form", Member.await(() -> shadowOf(page).getLastLoadedUrl() != null
                && shadowOf(page).getLastLoadedUrl().startsWith(backend.baseUrl() + "payment/card-form")));

        // What the gateway does once the form is sent: it keeps the card and tells the app through the hub.
        backend.addCreditCard(Member.MOBILE, "5555 5555 5555 4444", "Somchai Jaidee", "12/30");
        // The card screen closes by itself once the hub message arrives, with a success result.
        assertTrue("the card screen closes with success", Member.await(credit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(credit).getResultCode());

        // The form screen was built separately, so its result is delivered to the list by hand;
        // the list must then load the new card.
        shadowOf(activity).receiveResult(form, Activity.RESULT_OK, null);
        // Example: 5555 5555 5555 4444 appears as 5555 XXXX XXXX 4444 below the name in capitals.
        assertTrue("the new card is listed", Member.await(() -> row("SOMCHAI JAIDEE\n5555 XXXX XXXX 4444") != null));
        assertNotNull(row(SAVED_CARD));
    }

    @Test
    public void removingACardAsksFirstThenTheServerDropsIt() throws Exception {
        open(AuthPurpose.PaymentManagement);

        // The remove icon sits inside the card's row, so it is searched from the row.
        row(SAVED_CARD).findViewById(R.id.ivRemove).performClick();
        assertTrue("the remove question", Member.await(() -> dialog(DecideDialog.class) != null));
        dialog(DecideDialog.class).findViewById(R.id.btnConfirm).performClick();
        // The card row is gone, while the add row is still listed.
        assertTrue("the card is gone", Member.await(() -> row(SAVED_CARD) == null
                && row(activity.getString(R.string.add_credit_debit)) != null));
    }

    @Test
    public void pickingTheQrMethodHandsItToCheckout() throws Exception {
        open(AuthPurpose.Payment);

        // Below the card's rows: the member scrolls down to it.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(Member.await(() -> {
            // Scrolling inside the poll brings the second position on screen before each search,
            // since find skips views that are not shown.
            list.scrollToPosition(1);
            return row("PromptPay QR") != null;
        }));
        row("PromptPay QR").performClick();
        activity.findViewById(R.id.btnConfirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RequestPayment picked = shadowOf(activity).getResultIntent().getParcelableExtra("payment_method");
        // The QR method comes back as method 2 with no card, the shape OrderActivityTest builds
        // for QR payment.
        assertEquals(Integer.valueOf(2), picked.paymentMethodId);
        assertNull(picked.creditCard);
    }
}
