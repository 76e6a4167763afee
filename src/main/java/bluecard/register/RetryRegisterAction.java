/*
 * Repeats the OTP request by calling registerWithBluecard again with the view model, provider
 * type, Bluecard info and mobile number captured at construction; the view model hands it to
 * ApiRequestHandler as the retry function for that request, so each retry builds a fresh Call from
 * the same inputs.
 */
package bluecard.register;

import com.or.cafe_amazon.model.authentication.BluecardInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryRegisterAction extends Lambda implements Function0 {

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
        return Unit.INSTANCE;
    }
}
