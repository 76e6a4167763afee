/*
 * Handles a successful Facebook registration response. If the returned RegisterToken says the
 * account is already registered, it posts a BaseError with a localized message to the view model's
 * errorEvent. Otherwise it posts the token's facebookInfo to facebookInfoResult. registerFacebook
 * passes it to the request handler as the success callback.
 */
package app.register2;

import android.content.Context;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.authentication.FacebookInfo;
import com.or.cafe_amazon.model.authentication.RegisterToken;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import response.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FacebookRegisterCallback extends Lambda implements Function1 {

    /**
     * The view model whose LiveData fields receive the result; the Context is used only to resolve
     * the message string.
     */
    public final RegisterViewModel viewModel;
    public final Context context;

    public FacebookRegisterCallback(Context context, RegisterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Untyped entry point called by the request handler; the cast accepts an ApiResponse or null.
     */
    public Object invoke(Object value) {
        this.invoke((ApiResponse)value);
        return Unit.INSTANCE;
    }

    private void invoke(ApiResponse it) {
        Boolean isRegister;
        label32: {
            if(it != null) {
                RegisterToken token = (RegisterToken)it.data;
                if(token != null) {
                    isRegister = token.isRegister;
                    break label32;
                }
            }

            isRegister = null;
        }

        // areEqual treats a false flag, a null token and a null response alike, so each of them
        // falls through to posting the Facebook info.
        if(Intrinsics.areEqual(isRegister, true)) {
            String message = context.getString(R.string.already_registered_with_facebook);
            ErrorDetail detail = new ErrorDetail(null, null, 3);
            detail.message = new ErrorDisplay(message, null, null, null, 14);
            BaseError error = new BaseError(null, null, detail, 3);
            this.viewModel.errorEvent.postValue(error);
        } else {
            // Stays null when the response or its token is null, and that null is still posted.
            FacebookInfo info = null;
            RegisterToken token;
            if(it != null) {
                token = (RegisterToken)it.data;
                if(token != null) {
                    info = token.facebookInfo;
                }
            }

            this.viewModel.facebookInfoResult.postValue(info);
        }
    }
}
