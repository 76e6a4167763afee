/*
 * Failure callback for the OTP request in RegisterViewModel.sendOtp; it forwards the BaseError
 * unchanged to the view model's shared errorEvent.
 */
package app.register2;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegisterErrorCallback extends Lambda implements Function1 {

    public final RegisterViewModel viewModel;

    public RegisterErrorCallback(RegisterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public Object invoke(Object value) {
        this.invoke((BaseError)value);
        return Unit.INSTANCE;
    }

    /**
     * Unlike postRegisterError, this does not route deleted-account errors to accountDeletedError.
     */
    private void invoke(BaseError it) {
        this.viewModel.errorEvent.postValue(it);
    }
}
