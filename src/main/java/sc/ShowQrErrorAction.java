/*
 * Failure callback for the QR image load, passed to ImageLoadCallbacks by
 * PaymentQrFragment.setupUI. It closes the shared loading dialog, then wraps the message string in
 * a BaseError and shows it through the fragment's error dialog.
 */
package sc;

import androidx.fragment.app.DialogFragment;

import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import kotlin.Unit;

import app.dialog.LoadingDialogManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShowQrErrorAction extends Lambda implements Function1 {
    public final PaymentQrFragment fragment;

    public ShowQrErrorAction(PaymentQrFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object message) {
        String str = (String) message;
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        // Cleared after the dismiss, so the next setupUI creates a fresh loading dialog instead of
        // reusing this one.
        LoadingDialogManager.loadingDialog = null;
        ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
        // A null message becomes "-", so the error dialog still has text to show.
        ErrorDisplay errorDisplay = new ErrorDisplay(str == null ? "-" : str, null, null, null, 14);
        errorDetail.message = errorDisplay;
        BaseError baseError = new BaseError(null, null, errorDetail, 3);
        this.fragment.showErrorDialog(baseError);
        return Unit.INSTANCE;
    }
}
