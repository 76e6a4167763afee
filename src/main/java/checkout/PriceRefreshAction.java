/*
 * Runs when the confirmation DecideDialog from ConfirmOrderAction is confirmed. After showing the
 * shared loading dialog, it checks whether a Bluecard PIN step is needed. When blueConnectInfo
 * requires a PIN and some points are used, the formatted used and earned amounts are posted to
 * storeMessageLiveData for an observer. Otherwise submitBluecardPin is called with null.
 */
package checkout;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import bluecard.register.PriceFormatter;
import kotlin.Pair;
import kotlin.Unit;

public final class PriceRefreshAction extends DecideDialog.DecideListener {

    public final CheckoutFragment fragment;

    public PriceRefreshAction(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        FragmentManager fm = this.fragment.getChildFragmentManager();
        if (fm != null) {
            // Show the loading dialog, showing it again if it is already added
            ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            if (loadingDialog == null) {
                shown = null;
            } else {
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(fm, "Loading");
                } else {
                    LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                    manager.dismiss();
                    manager.show(fm, null);
                }
                shown = Unit.INSTANCE;
            }
            // With no stored dialog, a new ProgressDialog is created, saved in the shared static
            // field and shown under the tag "Loading".
            if (shown == null) {
                ProgressDialog dialog = new ProgressDialog();
                w0_2.a("content", null, dialog);
                LoadingDialogManager.loadingDialog = dialog;
                dialog.show(fm, "Loading");
            }
        }
        CheckoutFragment fragment = this.fragment;
        CheckoutViewModel viewModel = fragment.getViewModel();
        // A null blueConnectInfo counts as no PIN required.
        boolean areEqual = viewModel.blueConnectInfo == null ? false : viewModel.blueConnectInfo.requiredBluecardPin;
        // Example: PIN required but pointsUsed is 0.0, so the else branch calls
        // submitBluecardPin(null). With pointsUsed 50.0, the Pair is posted instead.
        if (areEqual && viewModel.pointsUsed > 0.0d) {

            String str = PriceFormatter.formatAmount(viewModel.pointsUsed);
            String str2 = PriceFormatter.formatAmount(viewModel.pointsEarned);

            // The Pair holds the used amount first and the earned amount second.
            viewModel.storeMessageLiveData.setValue(new Pair<>(str, str2));
        } else {
            viewModel.submitBluecardPin(null);
        }
    }

}
