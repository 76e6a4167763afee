/*
 * Handles a finished OTP request by pairing the Bluecard info from the registration step with the
 * OTP result and posting the pair to the view model's bluecardOtpLiveData, which the fragment
 * observes to open OTP verification.
 */
package bluecard.register;

import response.ApiResponse;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.otp.ResultOTP;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OtpResultCallback extends Lambda implements Function1 {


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
        // A null response still posts a pair, with null as its second item.
        ResultOTP result = null;
        if (responseOTP != null) {
            result = responseOTP.data;
        }
        owner.bluecardOtpLiveData.postValue(new Pair<>(bluecardInfo, result));
        return Unit.INSTANCE;
    }
}
