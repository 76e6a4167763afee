/*
 * On confirmation, shows the shared loading dialog, then resets the fragment's promotion and calls
 * showTimeRequired. It then clears the product table through the view model's DAO and refreshes
 * the cart. The loading-dialog handling matches AddProductAction. Unlike that class, no promotion
 * code is copied and verifyOrder is not called.
 */
package checkout;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import kotlin.Unit;

public final class ResetCheckoutAction extends DecideDialog.DecideListener {

    public final CheckoutFragment fragment;

    public ResetCheckoutAction(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        FragmentManager fm = this.fragment.getChildFragmentManager();
        // The loading dialog is tied to the fragment's child FragmentManager. The reset steps
        // below run even when it is null.
        if (fm != null) {
            // Show the loading dialog; an already added one is dismissed and a new one shown
            ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            if (loadingDialog == null) {
                shown = null;
            } else {
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(fm, "Loading");
                } else {
                    DialogFragment current = LoadingDialogManager.loadingDialog;
                    if (current != null && current.isAdded()) {
                        current.dismiss();
                    }
                    // The shared field is cleared here, so the read just below returns null.
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog previous = LoadingDialogManager.loadingDialog;
                    Unit reshown;
                    if (previous == null) {
                        reshown = null;
                    } else {
                        if (!previous.isAdded()) {
                            previous.show(fm, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(fm, null);
                        }
                        reshown = Unit.INSTANCE;
                    }
                    // Builds a new ProgressDialog, calls w0_2.a on it with "content" and null,
                    // stores it as the shared loading dialog and shows it under the tag "Loading".
                    if (reshown == null) {
                        ProgressDialog dialog = new ProgressDialog();
                        w0_2.a("content", null, dialog);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(fm, "Loading");
                    }
                }
                shown = Unit.INSTANCE;
            }
            // With no stored dialog at all, the same new-dialog steps run here.
            if (shown == null) {
                ProgressDialog dialog = new ProgressDialog();
                w0_2.a("content", null, dialog);
                LoadingDialogManager.loadingDialog = dialog;
                dialog.show(fm, "Loading");
            }
        }
        CheckoutFragment checkoutFragment = this.fragment;
        // The promotion is reset and showTimeRequired runs before the cart is touched.
        CheckoutFragment.resetPromotion(checkoutFragment);
        checkoutFragment.showTimeRequired();
        CheckoutViewModel viewModel = checkoutFragment.getViewModel();
        // refreshCart is called only after clear, so it reads the emptied product table.
        viewModel.getProductDao().clear();
        viewModel.refreshCart();
    }

}
