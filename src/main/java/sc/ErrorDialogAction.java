/*
 * Adapts PaymentQrFragment.showErrorDialog to a one-argument Kotlin function, so that DrawQrAction
 * can pass it to ImageSaver as the failure callback for saving the QR image.
 */
package sc;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorDialogAction extends Lambda implements Function1 {
    public final PaymentQrFragment fragment;

    public ErrorDialogAction(PaymentQrFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object error) {
        // Any argument that is not a BaseError fails this cast with ClassCastException.
        BaseError baseError = (BaseError) error;
        this.fragment.showErrorDialog(baseError);
        return Unit.INSTANCE;
    }
}
