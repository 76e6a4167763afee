package bluecard.register;

import app.network.ApiResponse;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.otp.ResultOTP;
import pf.g_2;
import pf.m_2;
import xf.l_2;
import yf.i_2;

/**
 * Publishes the card info together with the OTP result. A null response or null data still
 * publishes, with a null second element, so the OTP screen is opened anyway.
 */
public final class OtpResultCallback extends i_2 implements l_2 {


    public final RegisterWithBluecardViewModel owner;

    public final BluecardInfo bluecardInfo;

    public OtpResultCallback(RegisterWithBluecardViewModel owner, BluecardInfo bluecardInfo) {
        super(1);
        this.owner = owner;
        this.bluecardInfo = bluecardInfo;
    }

    @Override
    public Object invoke(Object obj) {
        ApiResponse<ResultOTP> responseOTP = (ApiResponse<ResultOTP>) obj;
        ResultOTP result = null;
        if (responseOTP != null) {
            result = responseOTP.data;
        }
        owner.bluecardOtpLiveData.l(new g_2<>(bluecardInfo, result));
        return m_2.a;
    }
}
