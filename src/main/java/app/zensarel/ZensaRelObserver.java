/*
 * Reacts to updates from the product viewer's live data. ZensaRelFragment.setupUI chooses the
 * kind: 0 for fetchSuccess, 1 for infoSuccess and 2 for errorEvent. Every branch dismisses the
 * shared loading dialog when it is added and then sets LoadingDialogManager.loadingDialog to null,
 * so ZensaRelLoadingCallback creates a new dialog on its next confirm.
 */
package app.zensarel;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.LoadingDialogManager;

/** Observer for the product viewer's live data; {@code kind} selects the reaction. */
public final class ZensaRelObserver implements Observer {
    public final int kind;
    public final ZensaRelFragment fragment;


    public ZensaRelObserver(ZensaRelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Any kind other than 0 or 1 is handled as an error, so the value must then be a
        // BaseError, or the cast below throws.
        switch (kind) {
            case 0: {
                ZensaRelFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }

                LoadingDialogManager.loadingDialog = null;
                Activity activity = owner.getActivity();
                if (activity != null) {
                    // Result code 1 is set, but the activity stays open.
                    activity.setResult(1);
                }
                break;
            }
            case 1: {
                ZensaRelFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }

                LoadingDialogManager.loadingDialog = null;
                Activity activity = owner.getActivity();
                if (activity != null) {
                    activity.setResult(1);
                }

                Activity current = owner.getActivity();
                if (current != null) {
                    // After the removal request sent by fetchProductInfo succeeds, the screen
                    // closes and returns result code 1 to its caller.
                    current.finish();
                }
                break;
            }
            default: {
                ZensaRelFragment owner = this.fragment;
                BaseError error = (BaseError) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The error dialog is shown before the loading dialog is dismissed.
                owner.showErrorDialog(error);
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }

                LoadingDialogManager.loadingDialog = null;
            }
        }
    }
}
