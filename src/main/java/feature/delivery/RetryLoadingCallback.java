/*
 * Runs when the user confirms in a decide dialog on the address detail screen. It shows the shared
 * loading dialog and then asks the view model to delete the fragment's current address. When the
 * dialog is already added, it calls dismiss and show on LoadingDialogManager itself instead of
 * building a new ProgressDialog.
 */
package feature.delivery;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;

public final class RetryLoadingCallback extends DecideDialog.DecideListener {
    public final DeliveryAddressDetailFragment fragment;

    @Override
    public void onConfirm() {
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        if (childFragmentManager != null) {
            // Reuse the shared loading dialog, recreating it if it is already showing
            ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
            Unit unit;
            if (loadingDialog == null) {
                unit = null;
            } else {
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(childFragmentManager, "Loading");
                } else {
                    LoadingDialogManager instance = LoadingDialogManager.INSTANCE;
                    instance.dismiss();
                    instance.show(childFragmentManager, null);
                }
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                ProgressDialog dialog = new ProgressDialog();
                w0_2.a("content", null, dialog);
                LoadingDialogManager.loadingDialog = dialog;
                dialog.show(childFragmentManager, "Loading");
            }
        }
        DeliveryAddressDetailFragment detailFragment = this.fragment;
        int state = DeliveryAddressDetailFragment.NONE;
        // The address is read at confirm time, so whatever fragment.address holds at that moment
        // is the one removed.
        detailFragment.getViewModel().removeAddress(this.fragment.address);
    }

    public RetryLoadingCallback(DeliveryAddressDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
