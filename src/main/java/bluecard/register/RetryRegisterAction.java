package bluecard.register;

import com.or.cafe_amazon.model.authentication.BluecardInfo;

import pf.m_2;
import xf.a_2;
import yf.i_2;

/**
 * Retry for the OTP request. It keeps the original arguments, so a retry sends exactly the same
 * request, including the provider type.
 */
public final class RetryRegisterAction extends i_2 implements a_2 {

    public final RegisterWithBluecardViewModel owner;
    public final int providerType;
    public final BluecardInfo bluecardInfo;
    public final String mobileNo;

    public RetryRegisterAction(RegisterWithBluecardViewModel owner, int providerType, BluecardInfo bluecardInfo, String mobileNo) {
        super(0);
        this.owner = owner;
        this.providerType = providerType;
        this.bluecardInfo = bluecardInfo;
        this.mobileNo = mobileNo;
    }

    @Override
    public Object invoke() {
        RegisterWithBluecardViewModel.registerWithBluecard(owner, providerType, bluecardInfo, mobileNo);
        return m_2.a;
    }
}
