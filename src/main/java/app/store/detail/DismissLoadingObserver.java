/*
 * Closes the shared loading dialog whenever an observed value changes: the value itself is
 * ignored, dismiss() runs only if the dialog is added, and the shared reference is always cleared
 * afterwards.
 */
package app.store.detail;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.dialog.LoadingDialogManager;

public final class DismissLoadingObserver implements Observer {
    public static final DismissLoadingObserver instance = new DismissLoadingObserver();

    @Override // androidx.lifecycle.v_2
    public final void onChanged(Object obj) {
        int i = StoreDetailFragment.INITIAL_TAB;
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
    }
}
