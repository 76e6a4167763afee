package sc;

import com.or.cafe_amazon.R;

import pf.m_2;

import xf.a_2;

import yf.i_2;

/**
 * Zero-argument callback passed to ImageSaver.saveBitmap. It shows the saved-image toast on the
 * fragment.
 */
public final class SaveSuccessAction extends i_2 implements a_2 {
    public final PaymentQrFragment fragment;

    public SaveSuccessAction(PaymentQrFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        PaymentQrFragment paymentQrFragment = this.fragment;
        paymentQrFragment.showToast(paymentQrFragment.getString(R.string.payment_qr_save_image_success));
        return m_2.a;
    }
}
