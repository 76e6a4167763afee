/*
 * Handles the response of the registration call. When the returned RegisterToken says the number
 * is already registered, it posts an error built from a string resource to errorEvent; otherwise
 * it goes on to request an OTP through registerWithBluecard with the token's Bluecard info and the
 * mobile number as the fragment read it.
 */
package bluecard.register;

import android.content.Context;

import response.ApiResponse;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.authentication.RegisterToken;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegisterResultCallback extends Lambda implements Function1 {

    public final Context context;
    public final RegisterWithBluecardViewModel owner;
    /**
     * Kept in the form the fragment read from the field; registerWithBluecard removes dashes again
     * before sending.
     */
    public final String mobileNumber;


    public RegisterResultCallback(Context context, RegisterWithBluecardViewModel owner, String mobileNumber) {
        super(1);
        this.context = context;
        this.owner = owner;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public Object invoke(Object obj) {
        ApiResponse<?> responseBluecardToken = (ApiResponse<?>) obj;

        // Determine if the user is already registered
        Boolean isRegister = null;
        if (responseBluecardToken != null) {
            RegisterToken registerToken = (RegisterToken) responseBluecardToken.data;
            if (registerToken != null) {
                isRegister = registerToken.isRegister;
            }
        }

        // Only an explicit TRUE counts as registered. A null response, null data or null flag all
        // fall through to the OTP request; in that case bluecardInfo stays null and the request
        // carries a null bluecardToken.
        if (Intrinsics.areEqual(isRegister, Boolean.TRUE)) {
            String message = context.getString(R.string.already_registered_with_bluecard);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…registered_with_bluecard)");
            ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
            errorDetail.message = new ErrorDisplay(message, null, null, null, 14);
            BaseError error = new BaseError(null, null, errorDetail, 3);
            owner.errorEvent.postValue(error);
        } else {
            BluecardInfo bluecardInfo = null;
            if (responseBluecardToken != null) {
                RegisterToken registerToken = (RegisterToken) responseBluecardToken.data;
                if (registerToken != null) {
                    bluecardInfo = registerToken.bluecardInfo;
                }
            }
            // Provider type 1 matches the label register used for its clientId, so both requests
            // carry the same clientId.
            RegisterWithBluecardViewModel.registerWithBluecard(owner, 1, bluecardInfo, mobileNumber);
        }

        return Unit.INSTANCE;
    }


}
