/*
 * Success callback for the OTP request made in RegisterViewModel.sendOtp; it unwraps the ResultOTP
 * from the response and posts it to otpResult.
 */
package app.register2;

import com.or.cafe_amazon.model.otp.ResultOTP;

import response.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OtpResultCallback extends Lambda implements Function1 {

    public final RegisterViewModel viewModel;

    public OtpResultCallback(RegisterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public Object invoke(Object value) {
        this.invoke((ApiResponse)value);
        return Unit.INSTANCE;
    }

    private void invoke(ApiResponse it) {
        // A null response posts null rather than skipping the update, so otpResult is still set.
        ResultOTP otp = it == null?null:(ResultOTP)it.data;
        this.viewModel.otpResult.postValue(otp);
    }
}
