package com.or.cafe_amazon.feature.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.cafe.model.FavoriteAction;
import app.dialog.DecideDialog;
import app.dialog.TermsDialog;
import app.dialog.TimePickerDialogFragment;
import be.CateringData;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.feature.payment.PaymentMethodActivity;
import com.or.cafe_amazon.feature.product_detail.ProductDetailActivity;
import com.or.cafe_amazon.model.payment.CreditCard;
import com.or.cafe_amazon.model.payment.RequestPayment;
import com.or.cafe_amazon.model.store.Store;
import di.AppComponent;
import network.ApiClient;
import network.ApiClient2;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    private static final String MEMBER = "0812345678";

    private Backend backend;

    @Before
    public void startServerSignInAndFillTheCart() throws Exception {
        backend = Backend.start();
        System.setProperty("app.api.url", backend.baseUrl());
        System.setProperty("app.common.url", backend.baseUrl());
        // Pick-up times are offered while the store is open: run the server's clock at 10:00 in Bangkok.
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Bangkok"));
        LocalDateTime opening = now.toLocalDate().atTime(10, 0);
        if (now.getHour() >= 18) {
            backend.advanceClock(Duration.between(now, opening.plusDays(1)));
        } else if (now.getHour() < 8) {
            backend.advanceClock(Duration.between(now, opening));
        }
        // What the sign-in screen does with the server's answer: leave guest mode and keep the token.
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobileNo", MEMBER);
        body.put("password", "Passw0rd!");
        CateringData token = new ApiClient2().createService().login(body).execute().body().data;
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        component.preferenceUtilProvider.get().setGuest(false);
        component.tokenDaoProvider.get().insert(token);

        // A hot latte from store 1 in the cart, added on its product screen.
        HashMap<String, Object> query = new HashMap<>();
        query.put("storeId", 1);
        Store store = new ApiClient().createAppService().getStoreDetail(query).execute().body().data;
        Intent intent = new Intent().putExtra("store", store).putExtra("product_id", 101)
                .putExtra("product_detail_view_type", FavoriteAction.Add.getValue());
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        android.view.View page = product.getSupportFragmentManager().findFragmentById(R.id.contentContainer).requireView();
        TextView name = page.findViewById(R.id.tvName);
        await(() -> name.getText().length() > 0 ? name : null);
        page.findViewById(R.id.btnAdd).performClick();
        await(() -> component.productDaoProvider.get().hasItems() ? true : null);
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** Runs the main looper while the server answers, until the condition holds. */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static Dialog dialog(Fragment host, Class<? extends DialogFragment> type) {
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    private static void confirm(Fragment host, Class<? extends DialogFragment> type) throws InterruptedException {
        Dialog shown = await(() -> dialog(host, type));
        assertNotNull(type.getSimpleName() + " is shown", shown);
        shown.findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void checkoutShowsTheServersPriceAndPlacingTheOrderRecordsIt() throws InterruptedException {
        Integer before = backend.latestOrderId(MEMBER);
        // The device is in Bangkok and lets the app read its location.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(13.7563);
        here.setLongitude(100.5018);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Fragment checkout = activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        TextView total = activity.findViewById(R.id.tvTotal);
        assertNotNull("the server's price preview", await(() -> "฿ 55".contentEquals(total.getText()) ? total : null));

        // The receive time, from the times the server offers.
        activity.findViewById(R.id.tvOrderReceiveTime).performClick();
        confirm(checkout, TimePickerDialogFragment.class);
        // The member's saved card, as the payment method screen hands it back.
        activity.findViewById(R.id.btnPaymentMethod).performClick();
        Intent picker = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(PaymentMethodActivity.class.getName(), picker.getComponent().getClassName());
        RequestPayment card = new RequestPayment();
        card.paymentMethodId = 1;
        card.creditCard = new CreditCard();
        card.creditCard.creditCardId = 501;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("payment_method", card));

        activity.findViewById(R.id.btnPayment).performClick();
        confirm(checkout, TermsDialog.class);
        confirm(checkout, DecideDialog.class);
        Intent detail = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Integer placed = backend.latestOrderId(MEMBER);
        assertNotEquals(before, placed);
        assertEquals(placed.intValue(), detail.getIntExtra("order_id", 0));
    }
}
