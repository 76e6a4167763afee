/*
 * Retry callback for the OTP request: invoking it calls RegisterViewModel.sendOtp again with the
 * same view model and the mobile number it was created with.
 */
package app.register2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResendOtpCallback extends Lambda implements Function0 {

    public final RegisterViewModel viewModel;
    public final String mobileNo;

    public ResendOtpCallback(RegisterViewModel viewModel, String mobileNo) {
        super(0);
        this.viewModel = viewModel;
        this.mobileNo = mobileNo;
    }

    public Object invoke() {
        RegisterViewModel.sendOtp(this.viewModel, this.mobileNo);
        return Unit.INSTANCE;
    }
}
