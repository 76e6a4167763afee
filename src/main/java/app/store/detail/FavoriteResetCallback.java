/*
 * Confirm handler for a dialog that removes the shown store from favorites. onConfirm resets the
 * favorite button to the unselected icon, makes sure a loading dialog is showing through the
 * shared LoadingDialogManager.loadingDialog field, and then asks the fragment's view model to
 * remove the favorite for fragment.store. This class never dismisses that dialog; closing it is
 * left to the observers that reset the same shared field.
 */
package app.store.detail;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.store.Store;

import kotlin.Unit;

public final class FavoriteResetCallback extends DecideDialog.DecideListener {
    public final StoreDetailFragment fragment;

    public FavoriteResetCallback(StoreDetailFragment storeDetailFragment) {
        this.fragment = storeDetailFragment;
    }

    @Override // app.dialog.DecideDialog.DecideListener
    public void onConfirm() {
        // The tag gets the same drawable id as the icon, matching how StoreDetailObserver marks
        // the button, so the tag tracks the icon now shown.
        this.fragment.getBinding().btnFavorite.setTag(Integer.valueOf(R.drawable.ic_favorite));
        this.fragment.getBinding().btnFavorite.setImageResource(R.drawable.ic_favorite);
        StoreDetailFragment storeDetailFragment = this.fragment;
        FragmentManager childFragmentManager = storeDetailFragment.getChildFragmentManager();
        Integer noStoreId = null;
        // When there is no child FragmentManager no dialog is shown, but the removal request below
        // is still sent.
        if (childFragmentManager != null) {
            ProgressDialog dialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            if (dialog == null) {
                shown = null;
            } else {
                boolean isShowing = dialog.isAdded();
                // A shared dialog with isAdded() false is shown again under the tag "Loading". One
                // with isAdded() true is replaced by a new ProgressDialog.
                if (!isShowing) {
                    dialog.show(childFragmentManager, "Loading");
                } else {
                    // a dialog that is already showing is replaced by a new one
                    if (dialog != null && isShowing) {
                        dialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog newDialog = new ProgressDialog();
                    w0_2.a("content", null, newDialog);
                    LoadingDialogManager.loadingDialog = newDialog;
                    newDialog.show(childFragmentManager, "Loading");
                }
                shown = Unit.INSTANCE;
            }
            // shown is null only when no shared dialog existed; then a new ProgressDialog is
            // created, stored in the shared field and shown under the tag "Loading".
            if (shown == null) {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }
        StoreDetailViewModel viewModel = storeDetailFragment.getViewModel();
        Store store = storeDetailFragment.store;
        // If no store is loaded (StoreDetailObserver sets fragment.store to null on a null
        // result), the request goes out with storeId null.
        viewModel.removeFavorite(store != null ? store.storeId : noStoreId);
    }
}
