/*
 * Success callback for the QR image save started by DrawQrAction: it shows a toast with the
 * save-success string and returns Unit to satisfy the Kotlin function type.
 */
package sc;

import com.or.cafe_amazon.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SaveSuccessAction extends Lambda implements Function0 {
    public final PaymentQrFragment fragment;

    public SaveSuccessAction(PaymentQrFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        PaymentQrFragment paymentQrFragment = this.fragment;
        paymentQrFragment.showToast(paymentQrFragment.getString(R.string.payment_qr_save_image_success));
        return Unit.INSTANCE;
    }
}
