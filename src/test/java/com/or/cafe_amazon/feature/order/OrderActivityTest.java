/*
 * Drives the checkout screen under Robolectric against a stub backend, from a signed-in member
 * with one latte in the cart through to a placed order. Setup starts the server, moves its clock
 * into opening hours, signs in through the API and adds the drink on its product screen. Each test
 * then opens checkout with openCheckout, which fills the screen, activity and checkout fields that
 * every later helper reads. pickTimeAnd imitates leaving for the payment method screen and coming
 * back, and pricePreview drains the server's recorded requests so a test can inspect the preview
 * checkout sends. Assertions compare the shown total with the server's price and read placed
 * orders back from the backend.
 */
package com.or.cafe_amazon.feature.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cafe.model.FavoriteAction;
import app.dialog.DecideDialog;
import app.dialog.ErrorDetailDialog;
import app.dialog.TermsDialog;
import app.dialog.TimePickerDialogFragment;
import app.network.UserSession;
import be.CateringData;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.coupon.MainCouponActivity;
import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.feature.payment.PaymentMethodActivity;
import com.or.cafe_amazon.feature.payment_qr.PaymentQRActivity;
import com.or.cafe_amazon.model.coupon.Coupon;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.feature.pin_code.BluecardPinCodeActivity;
import com.or.cafe_amazon.feature.search_coupon.SearchCouponActivity;
import com.or.cafe_amazon.feature.product_detail.ProductDetailActivity;
import com.or.cafe_amazon.model.payment.CreditCard;
import com.or.cafe_amazon.model.payment.RequestPayment;
import com.or.cafe_amazon.model.store.Store;
import di.AppComponent;
import network.ApiClient;
import network.ApiClient2;
import okhttp3.mockwebserver.RecordedRequest;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /**
     * Mobile number used both to sign in and to ask the backend for this member's latest order id
     * and hub connections.
     */
    private static final String MEMBER = "0812345678";

    /**
     * A fresh stub server per test, started in setup and stopped in stopServer, so no orders or
     * coupon changes carry over between tests.
     */
    private Backend backend;

    @Before
    public void startServerSignInAndFillTheCart() throws Exception {
        backend = Member.server();
        // Clears user info a previous test may have left; only the points test loads it again, so
        // every other test runs with no member info in the session.
        UserSession.currentUser = null;
        // Pick-up times are offered while the store is open: run the server's clock at 10:00 in Bangkok.
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Bangkok"));
        LocalDateTime opening = now.toLocalDate().atTime(10, 0);
        // Example: at 19:30 the clock moves forward to 10:00 the next day, at 06:15 it moves
        // forward to 10:00 the same day, and from 08:00 to 17:59 it is left as it is.
        if (now.getHour() >= 18) {
            backend.advanceClock(Duration.between(now, opening.plusDays(1)));
        } else if (now.getHour() < 8) {
            backend.advanceClock(Duration.between(now, opening));
        }
        // What the sign-in screen does with the server's answer: leave guest mode and keep the token.
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobileNo", MEMBER);
        body.put("password", "Passw0rd!");
        // Logs in straight through the API client rather than the sign-in screen; the data in the
        // response body is the token stored below.
        CateringData token = new ApiClient2().createService().login(body).execute().body().data;
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        component.preferenceUtilProvider.get().setGuest(false);
        // Both steps run before any activity is built, so every screen opened afterwards starts as
        // this signed-in member.
        component.tokenDaoProvider.get().insert(token);

        // A hot latte from store 1 in the cart, added on its product screen.
        HashMap<String, Object> query = new HashMap<>();
        query.put("storeId", 1);
        // Store 1's details come from the stub server and are passed whole as the product screen's
        // store extra.
        Store store = new ApiClient().createAppService().getStoreDetail(query).execute().body().data;
        Intent intent = new Intent().putExtra("store", store).putExtra("product_id", 101)
                .putExtra("product_detail_view_type", FavoriteAction.Add.getValue());
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        android.view.View page = product.getSupportFragmentManager().findFragmentById(R.id.contentContainer).requireView();
        TextView name = page.findViewById(R.id.tvName);
        // The add button is tapped only once the product name has loaded; tapping it on an empty
        // screen would have no product to add.
        Member.awaitValue(() -> name.getText().length() > 0 ? name : null);
        page.findViewById(R.id.btnAdd).performClick();
        // The cart is a local DAO. The wait ends only once the add has written a row, and
        // checkout's 55 baht preview in every test relies on that row.
        Member.awaitValue(() -> component.productDaoProvider.get().hasItems() ? true : null);
    }

    @After
    public void stopServer() {
        backend.stop();
    }


    /**
     * Searches the host's child fragments for a dialog fragment of the given type whose dialog
     * already exists. The first match wins, and null means none is showing yet, which lets
     * awaitValue poll it.
     */
    private static Dialog dialog(Fragment host, Class<? extends DialogFragment> type) {
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    /**
     * Waits for the dialog, fails with the type's simple name if it never appears, then taps its
     * confirm button. Callers chain it in the order the screen shows dialogs, terms before the
     * decide dialog.
     */
    private static void confirm(Fragment host, Class<? extends DialogFragment> type) throws InterruptedException {
        Dialog shown = Member.awaitValue(() -> dialog(host, type));
        assertNotNull(type.getSimpleName() + " is shown", shown);
        shown.findViewById(R.id.btnConfirm).performClick();
    }

    /**
     * Set by openCheckout and shared by every helper below; calling a helper before openCheckout
     * leaves them null.
     */
    private ActivityController<OrderActivity> screen;
    private OrderActivity activity;
    private Fragment checkout;

    /** Opens checkout (with the intent's extras) on a device in Bangkok that lets the app read its location. */
    private void openCheckout(Intent intent) {
        // The location is set before the activity is built, so checkout can read it on its first
        // start.
        Member.locatedAt(13.7563, 100.5018);
        screen = Robolectric.buildActivity(OrderActivity.class, intent).setup();
        activity = screen.get();
        // The checkout fragment is the host whose child fragments hold the dialogs that dialog and
        // confirm search.
        checkout = activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    private TextView total(String price) throws InterruptedException {
        TextView total = activity.findViewById(R.id.tvTotal);
        // Polls until the total's text equals the given price exactly, for example "฿ 55", and
        // returns the view; callers treat a null result as the price never appearing.
        return Member.awaitValue(() -> price.contentEquals(total.getText()) ? total : null);
    }

    /** The member's saved card, as the payment method screen hands it back. */
    private static RequestPayment savedCard() {
        RequestPayment card = new RequestPayment();
        // Method 1 with card 501 is the card the backend holds for this member; the refusal test
        // removes card 501 on the server to make paying fail.
        card.paymentMethodId = 1;
        card.creditCard = new CreditCard();
        card.creditCard.creditCardId = 501;
        return card;
    }

    private void openCheckoutWithTimeAndCard() throws InterruptedException {
        openCheckoutWithTimeAnd(savedCard());
    }

    /** Opens checkout, waits for the server's price, then picks a receive time and the payment method. */
    private void openCheckoutWithTimeAnd(RequestPayment payment) throws InterruptedException {
        openCheckout(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        // Waiting for the first preview means checkout's initial request is already recorded
        // before pickTimeAnd drains the queue.
        assertNotNull("the server's price preview", total("฿ 55"));
        pickTimeAnd(payment);
    }

    /** Picks the time and the payment method; returns the price preview checkout asks for when it comes back. */
    private RecordedRequest pickTimeAnd(RequestPayment payment) throws InterruptedException {
        // The receive time, from the times the server offers.
        activity.findViewById(R.id.tvOrderReceiveTime).performClick();
        // Confirming without changing the selection takes the time the picker offers first.
        confirm(checkout, TimePickerDialogFragment.class);
        // The method the member picks on the payment method screen.
        activity.findViewById(R.id.btnPaymentMethod).performClick();
        // getNextStartedActivity consumes the intent, so the poll only gets a value once the tap
        // has started the payment method screen.
        Intent picker = Member.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(PaymentMethodActivity.class.getName(), picker.getComponent().getClassName());
        // That screen covers checkout, which comes back with the pick and prices the cart anew for the store near it.
        screen.pause().stop();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("payment_method", payment));
        // Empties the queue of previews recorded so far; the body is empty because pricePreview
        // itself consumes requests. After this loop, any preview found must have been sent after
        // the restart.
        while (pricePreview() != null) {
            // What was asked before the trip.
        }
        // Restarting and resuming run checkout's return path, which sends a fresh preview for the
        // pick.
        screen.restart().resume();
        RecordedRequest preview = Member.awaitValue(() -> pricePreview());
        assertNotNull("the price preview after the return", preview);
        return preview;
    }

    /** The next price preview the server was asked for, other requests skipped; null when none is waiting. */
    private RecordedRequest pricePreview() {
        try {
            RecordedRequest request;
            // A zero timeout makes takeRequest return at once, null when the queue is empty, so
            // the loop never blocks; requests for other paths are discarded on the way and cannot
            // be read again.
            while ((request = backend.server().takeRequest(0, TimeUnit.SECONDS)) != null) {
                if (request.getPath().endsWith("/Order/Preverify")) {
                    return request;
                }
            }
            return null;
        } catch (InterruptedException e) {
            // Rethrowing as an AssertionError keeps the method free of checked exceptions, so the
            // lambdas passed to awaitValue can call it.
            throw new AssertionError(e);
        }
    }

    @Test
    public void checkoutShowsTheServersPriceAndPlacingTheOrderRecordsIt() throws InterruptedException {
        // Read before checkout opens, so the inequality below proves a new order was stored by
        // this test.
        Integer before = backend.latestOrderId(MEMBER);
        openCheckoutWithTimeAndCard();

        activity.findViewById(R.id.btnPayment).performClick();
        confirm(checkout, TermsDialog.class);
        confirm(checkout, DecideDialog.class);
        // The detail screen starts only after both the terms and the decide dialog have been
        // confirmed.
        Intent detail = Member.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Integer placed = backend.latestOrderId(MEMBER);
        assertNotEquals(before, placed);
        // The order id handed to the detail screen must be the order the backend just recorded.
        assertEquals(placed.intValue(), detail.getIntExtra("order_id", 0));
    }

    @Test
    public void theServerRefusingTheOrderShowsItsError() throws Exception {
        Integer before = backend.latestOrderId(MEMBER);
        openCheckoutWithTimeAndCard();
        // The card is removed from the account elsewhere before the member pays.
        Member.post(backend, "Api/v1/Account/RemoveCreditCard", "{\"creditCardId\":501}");

        activity.findViewById(R.id.btnPayment).performClick();
        Dialog error = Member.awaitValue(() -> dialog(checkout, ErrorDetailDialog.class));
        assertNotNull("the server's error", error);
        List<String> texts = Member.texts(error.getWindow().getDecorView());
        // Accepts the English or the Thai message, whichever language the app runs in.
        assertTrue(texts.toString(), texts.contains("This card was not found") || texts.contains("ไม่พบบัตรเครดิตนี้"));
        // No terms dialog and an unchanged latest order id show that the refusal came before terms
        // and that no order was stored.
        assertNull(dialog(checkout, TermsDialog.class));
        assertEquals(before, backend.latestOrderId(MEMBER));
    }

    @Test
    public void payingWithBluecardPointsAsksForThePinAndPlacesTheOrderWithIt() throws Exception {
        // The member's info, as the main screen loads it after sign-in: their Blue Card (250 points) is linked.
        UserSession.currentUser = new ApiClient().createAppService().getUserInfo().execute().body().data;
        Integer before = backend.latestOrderId(MEMBER);
        openCheckoutWithTimeAndCard();

        // One step redeems the least the card allows: 20 points, 5 baht off.
        android.view.View add = activity.findViewById(R.id.ivAddCircle);
        // The add icon carries its drawable id as a tag; the wait ends once the tag is the
        // add-circle drawable, which marks that points can be redeemed.
        assertNotNull("points can be redeemed", Member.awaitValue(() -> Integer.valueOf(R.drawable.ic_add_circle).equals(add.getTag()) ? add : null));
        add.performClick();
        // Example: 55 baht less 5 baht for the 20 points gives the 50 shown.
        assertNotNull("the server's price with the points", total("฿ 50"));

        activity.findViewById(R.id.btnPayment).performClick();
        confirm(checkout, TermsDialog.class);
        confirm(checkout, DecideDialog.class);
        Intent pin = Member.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(BluecardPinCodeActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("20", pin.getStringExtra("points"));
        // The order is not placed yet, because placing waits for the PIN.
        assertEquals(before, backend.latestOrderId(MEMBER));

        // The PIN the member types on that screen.
        shadowOf(activity).receiveResult(pin, Activity.RESULT_OK, new Intent().putExtra("pin_code", "1234"));
        Intent detail = Member.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotEquals(before, backend.latestOrderId(MEMBER));
        // Example: 250 points less the 20 redeemed leaves 230 on the server.
        assertEquals(230, Member.userInfo(backend).get("bluecardPoints").getAsInt());
    }

    /** Pays, agrees to both dialogs, and reads back from the server the order whose detail screen opens. */
    private Order payAndReadTheOrder() throws Exception {
        activity.findViewById(R.id.btnPayment).performClick();
        confirm(checkout, TermsDialog.class);
        confirm(checkout, DecideDialog.class);
        Intent detail = Member.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        HashMap<String, Object> query = new HashMap<>();
        query.put("orderId", detail.getIntExtra("order_id", 0));
        // Reads the order from the order detail API using the id in the detail screen's intent, so
        // callers check what the server stored rather than what checkout showed.
        Order placed = new ApiClient().createAppService().getOrderDetail(query).execute().body().data.order;
        return placed;
    }

    /** Taps the coupon row and hands back the code, as the coupon search screen does when the member picks one. */
    private void pickCoupon(String code) throws InterruptedException {
        // Opens checkout itself, so callers must not call openCheckout first.
        openCheckout(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        assertNotNull("the server's price preview", total("฿ 55"));
        activity.findViewById(R.id.tvPromotion).performClick();
        Intent search = Member.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(SearchCouponActivity.class.getName(), search.getComponent().getClassName());
        // The search screen hands back only the code; checkout then asks the server for a preview
        // that includes it.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("promotion_code", code));
    }

    @Test
    public void aCouponPickedFromTheSearchTakesOffItsDiscount() throws Exception {
        pickCoupon("LATTE20-1001");
        // Example: 55 baht less the coupon's 20 gives 35.
        assertNotNull("55 baht less the coupon's 20", total("฿ 35"));
    }

    /** Profile → Coupons: "Use code" on the member's ready latte coupon opens checkout with its code, returned. */
    private String useTheLatteCoupon() throws Exception {
        MainCouponActivity coupons = Robolectric.buildActivity(MainCouponActivity.class).setup().get();
        android.view.View use = Member.awaitValue(() -> {
            RecyclerView list = coupons.findViewById(R.id.recyclerView);
            // Takes the action button of the first laid-out row, so the latte coupon has to be the
            // member's first ready coupon.
            return list != null && Member.laidOut(list).getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.btnAction) : null;
        });
        use.performClick();
        // The intent the coupon screen starts becomes checkout's own intent, so checkout sees the
        // same promotion_code extra.
        Intent order = Member.nextScreen(coupons, null);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        openCheckout(order);
        assertNotNull("55 baht less the coupon's 20", total("฿ 35"));
        // The code is returned so a caller can look for it in later previews and in the member's
        // coupons.
        return order.getStringExtra("promotion_code");
    }

    @Test
    public void usingACodeFromTheCouponListPlacesTheOrderWithItsDiscount() throws Exception {
        useTheLatteCoupon();
        pickTimeAnd(savedCard());
        // Coming back from the payment screen prices the cart again, and the coupon must still be
        // applied to give 35.
        assertNotNull("the coupon kept after the payment screen", total("฿ 35"));

        Order placed = payAndReadTheOrder();
        // A zero delta makes these exact comparisons: 20 baht off and 35 baht charged.
        assertEquals(20.0, placed.discount, 0.0);
        assertEquals(35.0, placed.total, 0.0);
    }

    @Test
    public void aCouponRemovedInCheckoutStaysRemovedAfterThePaymentScreen() throws Exception {
        String code = useTheLatteCoupon();
        activity.findViewById(R.id.ivPromotionDelete).performClick();
        assertNotNull("the price without the coupon", total("฿ 55"));
        // The preview sent after coming back from the payment screen must not carry the removed
        // code.
        String preview = pickTimeAnd(savedCard()).getBody().readUtf8();
        assertFalse(preview, preview.contains(code));
        assertNotNull("still without the coupon", total("฿ 55"));

        Order placed = payAndReadTheOrder();
        assertEquals(0.0, placed.discount, 0.0);
        assertEquals(55.0, placed.total, 0.0);
        HashMap<String, Object> ready = new HashMap<>();
        // Status 1 is the query the test uses for ready coupons; the coupon must still be there
        // because it was removed before paying and never spent.
        ready.put("status", 1);
        List<Coupon> coupons = new ApiClient().createAppService().getMyCoupons(ready).execute().body().data;
        assertTrue("the coupon stays ready", coupons.stream().anyMatch(coupon -> code.equals(coupon.promotionCode)));
    }

    @Test
    public void aCouponTheServerRefusesShowsItsReasonOnce() throws Exception {
        // An expired code, handed to checkout as "Use code" on the coupon list hands one.
        openCheckout(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("promotion_code", "OLD10-1001"));
        Dialog error = Member.awaitValue(() -> dialog(checkout, ErrorDetailDialog.class));
        assertNotNull("the server's reason", error);
        List<String> texts = Member.texts(error.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("This code cannot be used: the code has expired")
                || texts.contains("ไม่สามารถใช้โค้ดนี้ได้: the code has expired"));
        // The refused code leaves the price at the undiscounted 55.
        assertNotNull("the price without a discount", total("฿ 55"));
        int checks = 0;
        // Drains every recorded preview and counts those whose body carries the expired code.
        for (RecordedRequest request; (request = pricePreview()) != null; ) {
            checks += request.getBody().readUtf8().contains("OLD10-1001") ? 1 : 0;
        }
        assertEquals("the code is checked once", 1, checks);
        // Counts error dialog fragments under checkout, which must be exactly one.
        assertEquals("one dialog", 1, checkout.getChildFragmentManager().getFragments().stream()
                .filter(shown -> shown instanceof ErrorDetailDialog).count());
    }

    @Test
    public void aQrPaidOrderOpensItsPaymentQr() throws Exception {
        RequestPayment qr = new RequestPayment();
        // Method 2 with no card is the QR method in the same shape the payment method screen
        // returns for it.
        qr.paymentMethodId = 2;
        openCheckoutWithTimeAnd(qr);

        activity.findViewById(R.id.btnPayment).performClick();
        confirm(checkout, TermsDialog.class);
        confirm(checkout, DecideDialog.class);
        Intent pay = Member.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(PaymentQRActivity.class.getName(), pay.getComponent().getClassName());
        // The placed order travels to the QR screen as a parcelable extra.
        Order order = pay.getParcelableExtra("order");
        assertEquals(backend.latestOrderId(MEMBER), order.orderId);
        // The QR image URL is built from the order id, and the assertion message shows the URL
        // when it differs.
        assertTrue(order.qrCode.imageUrl, order.qrCode.imageUrl.endsWith("/qr/" + order.orderId + ".png"));
        // Checkout finishes once it hands the order over to the QR screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removingTheOnlyDrinkEmptiesTheCartAndLeavesCheckout() throws Exception {
        openCheckout(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        assertNotNull("the server's price preview", total("฿ 55"));

        RecyclerView lines = activity.findViewById(R.id.rvOrder);
        // Tapping minus on the only line, at quantity 1, asks through a decide dialog whether to
        // remove it.
        lines.getChildAt(0).findViewById(R.id.btnMinus).performClick();
        confirm(checkout, DecideDialog.class);
        assertNotNull(Member.awaitValue(() -> activity.isFinishing() ? true : null));
        // Checkout must leave with result code 903, and the cart DAO must be empty.
        assertEquals(903, shadowOf(activity).getResultCode());
        assertFalse(((AppComponent) MainApplication.getApplicationComponent()).productDaoProvider.get().hasItems());
    }

    @Test
    public void aDeliveryOrderIsPricedWithTheFeesAndPlacedToTheAddress() throws Exception {
        // The member chose delivery to their home before picking the drink, as the delivery flow leaves it.
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        // Stored in the local delivery address table before checkout opens, so checkout prices the
        // order as a delivery.
        component.deliveryAddressDaoProvider.get().insert(new DeliveryAddress(1, 601, 13.7367, 100.5232, "Home",
                "99 Rama IV Rd, Pathum Wan, Bangkok 10330", "Ring the bell", true));
        openCheckout(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        // 55 baht, a 25 baht delivery fee for 2-3 km and the 10 baht service charge.
        assertNotNull("the server's delivery price", total("฿ 90"));
        activity.findViewById(R.id.btnPaymentMethod).performClick();
        Intent picker = Member.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        // Unlike pickTimeAnd, no receive time is picked and checkout is not stopped before the
        // result arrives.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("payment_method", savedCard()));

        Order placed = payAndReadTheOrder();
        assertTrue(placed.isDelivery);
        // The placed order carries the address by the name it was stored under.
        assertEquals("Home", placed.deliveryAddress.name);
    }
}
