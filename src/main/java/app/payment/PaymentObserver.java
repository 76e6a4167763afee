/*
 * One Observer class serves six live-data streams of PaymentMethodViewModel, chosen by the type
 * number the fragment passes in: 0 is the method list, 1 to 3 are the credit-card, QR-code and
 * BlueConnect positions, 4 is the card-deleted signal, and any other number is an error. The list
 * and error branches both end the loading state: they hide the progress view, stop the swipe
 * spinner, and dismiss and forget the shared loading dialog. The position branches only store an
 * int for later row resets, and branch 4 starts a reload.
 */
package app.payment;

import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import app.location.FragmentViewBinding;

import app.dialog.LoadingDialogManager;

import app.orderhistory2.CurveUtil;

import java.util.List;

import payment.ui.PaymentMethodAdapter;

import app.login3.Helpers;

public final class PaymentObserver implements Observer {

    public final PaymentMethodFragment fragment;
    /**
     * Selects the branch in onChanged and is fixed at construction.
     */
    public final int type;

    @Override
    public final void onChanged(Object obj) {
        PaymentMethodFragment this$0 = this.fragment;

        switch (this.type) {
            case 0:
                int stable = PaymentMethodFragment.STABLE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List methods = (List) obj;
                // The list is also kept on the fragment, because the confirm button checks it.
                this$0.paymentMethods = methods;
                PaymentMethodAdapter paymentMethodAdapter = this$0.adapter;
                if (paymentMethodAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                paymentMethodAdapter.paymentMethods = methods;
                paymentMethodAdapter.itemCount = CurveUtil.unboxOrZero(methods == null ? null : Integer.valueOf(methods.size()));
                // Redraws the whole list, which rebinds the holders that the reset helpers look up
                // by position.
                paymentMethodAdapter.notifyDataSetChanged();
                FragmentViewBinding fragmentViewBinding = this$0.binding;
                if (fragmentViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout progress = (FrameLayout) fragmentViewBinding.viewC;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
                Helpers.gone(progress);
                FragmentViewBinding swipeRefreshLayout2 = this$0.binding;
                if (swipeRefreshLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CustomSwipeRefreshLayout) swipeRefreshLayout2.viewE).setRefreshing(false);
                // Dismiss only a dialog that is actually added. The reference is cleared either
                // way, so the next flow builds a fresh dialog.
                DialogFragment it = LoadingDialogManager.loadingDialog;
                if (it != null) {
                    if (it.isAdded()) {
                        it.dismiss();
                    }
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 1:
                int stable1 = PaymentMethodFragment.STABLE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Integer index = (Integer) obj;
                // Throws if a null position is ever posted.
                Intrinsics.checkNotNullExpressionValue(index, "index");
                this$0.creditCardIndex = index.intValue();
                return;
            case 2:
                int stable2 = PaymentMethodFragment.STABLE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Integer index2 = (Integer) obj;
                Intrinsics.checkNotNullExpressionValue(index2, "index");
                this$0.qrCodeIndex = index2.intValue();
                return;
            case 3:
                int stable3 = PaymentMethodFragment.STABLE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Integer index3 = (Integer) obj;
                Intrinsics.checkNotNullExpressionValue(index3, "index");
                this$0.blueConnectIndex = index3.intValue();
                return;
            case 4:
                int stable4 = PaymentMethodFragment.STABLE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // After a delete, the list is fetched again. Its arrival through branch 0 closes
                // the loading dialog that was opened on confirm.
                this$0.getViewModel().loadPaymentMethods(this$0.pageType);
                return;
            default:
                // Any type other than 0 to 4 lands here. It shows the error, then ends the loading
                // state just as branch 0 does, but leaves the list as it was.
                BaseError error = (BaseError) obj;

                int stable5 = PaymentMethodFragment.STABLE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.showErrorDialog(error);
                FragmentViewBinding fragmentViewBinding2 = this$0.binding;
                if (fragmentViewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout progress2 = (FrameLayout) fragmentViewBinding2.viewC;
                Intrinsics.checkNotNullExpressionValue(progress2, "binding.progress");
                Helpers.gone(progress2);
                FragmentViewBinding swipeRefreshLayout = this$0.binding;
                if (swipeRefreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CustomSwipeRefreshLayout) swipeRefreshLayout.viewE).setRefreshing(false);
                DialogFragment it2 = LoadingDialogManager.loadingDialog;
                if (it2 != null) {
                    if (it2.isAdded()) {
                        it2.dismiss();
                    }
                }
                LoadingDialogManager.loadingDialog = null;
                return;
        }
    }

    public PaymentObserver(PaymentMethodFragment paymentMethodFragment, int type) {
        this.type = type;
        this.fragment = paymentMethodFragment;
    }
}
