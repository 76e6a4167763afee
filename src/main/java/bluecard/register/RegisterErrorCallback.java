package bluecard.register;

import com.or.cafe_amazon.model.base.BaseError;
import pf.m_2;
import xf.l_2;
import yf.i_2;

/**
 * Error callback for the OTP request. It forwards the error to errorEvent, where the fragment
 * shows it in a dialog.
 */
public final class RegisterErrorCallback extends i_2 implements l_2 {
    public final RegisterWithBluecardViewModel owner;

    public RegisterErrorCallback(RegisterWithBluecardViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        owner.errorEvent.l((BaseError) obj);
        return m_2.a;
    }
}
