/*
 * Routes LiveData updates to one of three screen reactions chosen by the kind code each
 * constructor fixes, so one observer class serves the order detail, payment QR and reset password
 * screens. The target and argument fields hold the objects captured at construction, and onChanged
 * casts them and the observed value to the types that kind implies. Kind 0 hands everything to the
 * order detail fragment, while kinds 1 and 2 may close the hosting activity with RESULT_OK.
 */
package app.order.detail;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.or.cafe_amazon.feature.order_detail.OrderDetailFragment;
import com.or.cafe_amazon.feature.reset_password_completed.ResetPasswordCompletedActivity;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.model.order.OrderDetail;

import app.dialog.LoadingDialogManager;

import app.cafe.model.OrderStatus;

import sc.PaymentQrFragment;

import app.resetpassword.ResetPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class ActionObserver implements Observer {
    /**
     * Selects the onChanged branch: 0 for order detail, 1 for payment QR, 2 for reset password;
     * only the constructors set it.
     */
    public final int kind;
    /**
     * Its type depends on kind: an OrderDetailFragment, the Order being paid, or a
     * ResetPasswordFragment.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void onChanged(Object value) {
        // The observed value must have the type that kind expects (OrderDetail, Order or Boolean),
        // otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                OrderDetailFragment.onOrderDetail((OrderDetailFragment) target, (Ref.BooleanRef) argument, (OrderDetail) value);
                break;
            }
            case 1: {
                Order order = (Order) target;
                final PaymentQrFragment fragment = (PaymentQrFragment) argument;
                Order order2 = (Order) value;
                int i = PaymentQrFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                OrderStatus orderStatus = order2 == null ? null : order2.getMainStatus();
                // Two null ids count as equal, but then order2 is null, so the status is null and
                // no redirect follows; e.g. captured order 12 and observed order 12 with status
                // Expired closes the screen.
                boolean equal = Intrinsics.areEqual(order == null ? null : order.orderId, order2 != null ? order2.orderId : null);
                // Any of these six statuses ends the payment screen; other statuses leave it open.
                boolean isRedirect = orderStatus == OrderStatus.PaymentFailed || (orderStatus == OrderStatus.Expired || (orderStatus == OrderStatus.Rejected || (orderStatus == OrderStatus.Cancel || (orderStatus == OrderStatus.Error || (orderStatus == OrderStatus.Unknown)))));
                if (equal && isRedirect) {
                    // getActivity can return null once the fragment is detached, so each use is
                    // checked; the result is set before finish so the caller receives RESULT_OK.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                    }
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                        break;
                    } else {
                        break;
                    }
                }
                break;
            }

            case 2: {
                final ResetPasswordFragment fragment = (ResetPasswordFragment) target;
                Integer pageType = (Integer) argument;
                Boolean success = (Boolean) value;
                int i = ResetPasswordFragment.PAGE_TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The shared loading dialog is dismissed only if it is attached, and the static
                // reference is then cleared either way.
                androidx.fragment.app.DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // The completion screen is started with the page type before this activity
                // finishes.
                Intent intent = new Intent(fragment.requireContext(), ResetPasswordCompletedActivity.class);
                intent.putExtra("page_type", pageType);
                fragment.startActivity(intent);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                }
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    break;
                } else {
                    break;
                }
            }
        }
    }

    public ActionObserver(ResetPasswordFragment fragment, Integer pageType) {
        this.kind = 2;
        this.target = fragment;
        this.argument = pageType;
    }

    public ActionObserver(OrderDetailFragment fragment, Ref.BooleanRef ref) {
        this.kind = 0;
        this.target = fragment;
        this.argument = ref;
    }

    /**
     * Captures the order the QR screen is paying for, so later updates for other orders are
     * ignored.
     */
    public ActionObserver(Order order, PaymentQrFragment fragment) {
        this.kind = 1;
        this.target = order;
        this.argument = fragment;
    }

}
