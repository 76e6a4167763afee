package sc;

import com.or.cafe_amazon.model.base.BaseError;

import pf.m_2;

import xf.l_2;

import yf.i_2;

/**
 * One-argument callback passed to ImageSaver.saveBitmap. It casts its argument to BaseError and
 * shows it in the fragment's error dialog.
 */
public final class ErrorDialogAction extends i_2 implements l_2 {
    public final PaymentQrFragment fragment;

    public ErrorDialogAction(PaymentQrFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object error) {
        BaseError baseError = (BaseError) error;
        this.fragment.showErrorDialog(baseError);
        return m_2.a;
    }
}
