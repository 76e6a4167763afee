/*
 * Serves two of the fragment's triggers, the add-card activity result and pull-to-refresh; both
 * reload the payment methods with the fragment's pageType. A RESULT_OK from the add-card screen
 * first puts up the shared loading dialog, which the fragment's observers dismiss once the list or
 * an error arrives. A refresh relies on the swipe spinner instead.
 */
package app.payment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PaymentResultCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {

    public final PaymentMethodFragment fragment;

    @Override
    public void onActivityResult(Object obj) {
        PaymentMethodFragment this$0 = this.fragment;
        ActivityResult it = (ActivityResult) obj;

        int stable = PaymentMethodFragment.STABLE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is Activity.RESULT_OK. Any other result, such as a cancelled add-card screen, causes
        // no reload.
        if (it.getResultCode() == -1) {
            FragmentManager parentFragmentManager = this$0.getChildFragmentManager();
            if (parentFragmentManager != null) {
                // Show the shared loading dialog, recreating it when it is already shown.
                ProgressDialog $this$openDialog$iv = LoadingDialogManager.loadingDialog;
                Unit opened;
                // No existing dialog leaves opened null, and a new one is made below.
                if ($this$openDialog$iv == null) {
                    opened = null;
                } else {
                    // An unshown dialog is simply shown. One already shown is dismissed and
                    // replaced by a new instance rather than shown a second time.
                    boolean shown = $this$openDialog$iv.isAdded();
                    if (!shown) {
                        $this$openDialog$iv.show(parentFragmentManager, "Loading");
                    } else {
                        if ($this$openDialog$iv != null && shown) {
                            $this$openDialog$iv.dismiss();
                        }
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog progressDialog = new ProgressDialog();
                        w0_2.a("content", null, progressDialog);
                        LoadingDialogManager.loadingDialog = progressDialog;
                        progressDialog.show(parentFragmentManager, "Loading");
                    }
                    opened = Unit.INSTANCE;
                }
                if (opened == null) {
                    ProgressDialog progressDialog2 = new ProgressDialog();
                    w0_2.a("content", null, progressDialog2);
                    LoadingDialogManager.loadingDialog = progressDialog2;
                    progressDialog2.show(parentFragmentManager, "Loading");
                }
            }
            // The reload also refreshes the row positions, because the new card can shift the
            // entries.
            this$0.getViewModel().loadPaymentMethods(this$0.pageType);
        }
    }

    @Override
    public void onRefresh() {
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        int stable = PaymentMethodFragment.STABLE;
        Intrinsics.checkNotNullParameter(paymentMethodFragment, "this$0");
        // No loading dialog here. The swipe spinner is stopped by the observers when the list or
        // an error arrives.
        paymentMethodFragment.getViewModel().loadPaymentMethods(paymentMethodFragment.pageType);
    }

    public PaymentResultCallback(PaymentMethodFragment paymentMethodFragment, int kind) {
        this.fragment = paymentMethodFragment;
    }
}
