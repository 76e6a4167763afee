/*
 * One Observer class serves two screens, chosen by kind at construction. For the payment QR
 * fragment it turns a posted Order into an order-success WarningDialog whose dismissal opens the
 * order details. For the reset password fragment it shows a posted BaseError and then closes the
 * shared loading dialog. owner is cast to the fragment type matching kind, so the two constructors
 * keep kind and owner consistent.
 */
package sc;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.resetpassword.ResetPasswordFragment;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.order.Order;

import app.home.NetworkUtilKt;

import app.dialog.LoadingDialogManager;
import app.dialog.WarningDialog;

public final class QrResultObserver implements Observer {
    // 0: order update on the payment QR screen, 1: error on the reset password screen
    public final int kind;
    /**
     * Typed as Object because it holds either fragment; onChanged casts it back according to kind.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        Object target = this.owner;
        // Any kind other than 0 takes the reset password branch; the constructors set only 0 or 1.
        switch (this.kind) {
            case 0:
                PaymentQrFragment paymentQrFragment = (PaymentQrFragment) target;
                Order order = (Order) value;
                int requestCode = PaymentQrFragment.REQUEST_CODE;
                // A null Order, such as the one PaymentQrFragment.onPause posts, shows no dialog.
                if (order != null) {
                    String reference = NetworkUtilKt.orDefault(order.orderReference, "-");
                    Context requireContext = paymentQrFragment.requireContext();
                    // A missing reference, store name or arrival time appears as "-".
                    String branch = NetworkUtilKt.orDefault(order.localizedStoreName(requireContext), "-");
                    String arrivedTime = NetworkUtilKt.orDefault(order.arrivedTime, "-");
                    String string = paymentQrFragment.getString(R.string.order_success);
                    // For example, reference "A12", branch "Main" and arrival time "10:30" give
                    // three lines: the order reference label then " A12", the branch label then ":
                    // Main", and the received-time label then ": 10:30 น.".
                    String content = paymentQrFragment.getString(R.string.order_reference) + " " + reference + "\n"
                            + paymentQrFragment.getString(R.string.tab_branch) + ": " + branch + "\n"
                            + paymentQrFragment.getString(R.string.received_order_time) + ": " + arrivedTime + " น.";
                    OpenOrderDetailListener openOrderDetailListener = new OpenOrderDetailListener(paymentQrFragment, order);
                    WarningDialog warningDialog = new WarningDialog();
                    // dismissListener is static on WarningDialog, so this assignment replaces any
                    // listener set elsewhere and must happen before the dialog can be dismissed.
                    WarningDialog.dismissListener = openOrderDetailListener;
                    Bundle bundle = new Bundle();
                    bundle.putInt("icon", R.drawable.ic_popup_calling);
                    bundle.putString("title", string);
                    bundle.putString("content", content);
                    bundle.putString("action_label", null);
                    warningDialog.setArguments(bundle);
                    FragmentManager childFragmentManager = paymentQrFragment.getChildFragmentManager();
                    // Shown on the child manager with no tag, and a new dialog is created for each
                    // non-null order that arrives.
                    warningDialog.show(childFragmentManager, null);
                    return;
                }
                return;
            default:
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) target;
                BaseError baseError = (BaseError) value;
                int pageType = ResetPasswordFragment.PAGE_TYPE_DEFAULT;
                // After the error dialog is shown, the shared loading dialog is dismissed when its
                // isAdded() is true. The static reference is then cleared either way, so the next
                // caller creates a fresh dialog.
                resetPasswordFragment.showErrorDialog(baseError);
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
        }
    }

    public QrResultObserver(ResetPasswordFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }

    public QrResultObserver(PaymentQrFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }
}
