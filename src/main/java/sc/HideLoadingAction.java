/*
 * A stateless no-argument callback, shared through INSTANCE, that closes the loading dialog held
 * in LoadingDialogManager; PaymentQrFragment runs it directly when no QR request is made and hands
 * it to ImageLoadCallbacks otherwise.
 */
package sc;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;

import app.dialog.LoadingDialogManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda implements Function0 {
    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    public HideLoadingAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was never added, so the next loading request builds a new
        // dialog instead of reusing this one.
        LoadingDialogManager.loadingDialog = null;
        return Unit.INSTANCE;
    }
}
