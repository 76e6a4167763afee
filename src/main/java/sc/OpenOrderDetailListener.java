/*
 * Runs when the order-success WarningDialog built by QrResultObserver is dismissed: it opens the
 * order detail screen for the held order, then reports RESULT_OK and finishes the activity that
 * hosts PaymentQrFragment.
 */
package sc;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.model.order.Order;

import app.dialog.WarningDialog;

public final class OpenOrderDetailListener extends WarningDialog.DismissListener {
    public final PaymentQrFragment fragment;
    public final Order order;

    public OpenOrderDetailListener(PaymentQrFragment paymentQrFragment, Order order) {
        this.fragment = paymentQrFragment;
        this.order = order;
    }

    @Override
    public void onDismissed() {
        Fragment fragment = this.fragment;
        Order order = this.order;
        int requestCode = PaymentQrFragment.REQUEST_CODE;
        Intent intent = new Intent(fragment.requireContext(), OrderDetailActivity.class);
        // Only the order id travels in the intent; the detail screen gets no other field of the
        // order from here.
        intent.putExtra("order_id", order.orderId);
        // The detail activity is started while the fragment still has its context and host; the
        // host is finished only afterwards.
        fragment.startActivity(intent);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // -1 is Activity.RESULT_OK, returned to whichever activity started the host for a
            // result.
            activity.setResult(-1);
        }
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }
}
