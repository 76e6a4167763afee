/*
 * Handles the confirm action of a DecideDialog on the product viewer. It first marks the favourite
 * icon as unselected and makes sure a loading dialog is showing in the fragment's child fragment
 * manager. It then calls ZensaRelViewModel.fetchProductInfo for the fragment's product. The dialog
 * lives in the shared static LoadingDialogManager.loadingDialog, which ZensaRelObserver dismisses
 * and clears once a result or an error arrives.
 */
package app.zensarel;

import android.widget.ImageView;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;

import kotlin.Unit;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

public final class ZensaRelLoadingCallback extends DecideDialog.DecideListener {
    public final ZensaRelFragment fragment;

    /** Resets the favourite icon, shows the loading dialog and sends the request. */
    @Override
    public void onConfirm() {
        ((ImageView)this.fragment.binding.btnFavorite).setTag(R.drawable.ic_favorite);
        ((ImageView)this.fragment.binding.btnFavorite).setImageResource(R.drawable.ic_favorite);
        ZensaRelFragment owner = this.fragment;
        FragmentManager childFragmentManager = owner.getChildFragmentManager();
        if (childFragmentManager != null) {
            // This static field is shared with ZensaRelObserver, which sets it back to null after
            // each result.
            ProgressDialog current = LoadingDialogManager.loadingDialog;
            Unit shown;
            if (current == null) {
                shown = null;
            } else {
                // When isAdded() is false the existing instance is shown again; otherwise it is
                // replaced by a new one.
                boolean showing = current.isAdded();
                if (!showing) {
                    current.show(childFragmentManager, "Loading");
                } else {
                    // A dialog that is still showing is replaced by a new one.
                    if (showing) {
                        current.dismiss();
                    }

                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog dialog = new ProgressDialog();
                    w0_2.a("content", null, dialog);
                    LoadingDialogManager.loadingDialog = dialog;
                    dialog.show(childFragmentManager, "Loading");
                }

                shown = Unit.INSTANCE;
            }

            // shown stays null only when no dialog was stored, so a new one is created and stored
            // for the observer to dismiss later.
            if (shown == null) {
                ProgressDialog dialog = new ProgressDialog();
                w0_2.a("content", null, dialog);
                LoadingDialogManager.loadingDialog = dialog;
                dialog.show(childFragmentManager, "Loading");
            }
        }

        // The request is sent even when no child fragment manager was available, and with a null
        // product if the argument was missing.
        owner.getViewModel().fetchProductInfo(owner.product);
    }

    public ZensaRelLoadingCallback(ZensaRelFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
