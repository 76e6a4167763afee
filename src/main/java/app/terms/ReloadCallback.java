/*
 * Confirm handler for a decision dialog: it puts up a loading dialog on the terms fragment's child
 * fragment manager, then calls logout on the fragment's view model. The dialog sits in the static
 * LoadingDialogManager.loadingDialog slot, which TermsObserver dismisses and clears when the
 * navigation event posted after logout arrives.
 */
package app.terms;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;

public final class ReloadCallback extends DecideDialog.DecideListener {
    public final TermsFragment fragment;

    public ReloadCallback(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public void onConfirm() {
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        if (childFragmentManager != null) {
            // Show the loading dialog, re-showing it through the manager when already attached
            ProgressDialog dialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            // With no stored dialog, shown stays null, so one is created and stored below. A
            // stored dialog not yet added is shown again under the "Loading" tag. An added one
            // goes through LoadingDialogManager's dismiss and then show.
            if (dialog == null) {
                shown = null;
            } else {
                if (!dialog.isAdded()) {
                    dialog.show(childFragmentManager, "Loading");
                } else {
                    LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                    manager.dismiss();
                    manager.show(childFragmentManager, null);
                }
                shown = Unit.INSTANCE;
            }
            if (shown == null) {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }
        TermsFragment termsFragment = this.fragment;
        int unsetValue = TermsFragment.UNSET_VALUE;
        termsFragment.getViewModel().logout();
    }
}
