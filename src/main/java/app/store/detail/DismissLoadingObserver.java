package app.store.detail;

import androidx.fragment.app.k_2;
import androidx.lifecycle.v_2;

import app.dialog.LoadingDialogManager;

/**
 * This is a stateless shared instance. It ignores the emitted value and only dismisses and clears
 * the shared loading dialog.
 */
public final class DismissLoadingObserver implements v_2 {
    public static final DismissLoadingObserver instance = new DismissLoadingObserver();

    @Override // androidx.lifecycle.v_2
    public final void d(Object obj) {
        int i = StoreDetailFragment.INITIAL_TAB;
        k_2 loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.N) {
            loadingDialog.c();
        }
        LoadingDialogManager.loadingDialog = null;
    }
}
