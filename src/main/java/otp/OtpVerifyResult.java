package otp;

import com.google.gson.annotations.SerializedName;

/**
 * The data of Api/v1/SMS/VerifyOTP (token: the register token for the sign-up that follows) and of
 * SMS/VerifyOTPResetPassword (resetPasswordToken, sent with the new password).
 */
public final class OtpVerifyResult {
    @SerializedName("token")
    public String token;

    @SerializedName("resetPasswordToken")
    public String resetPasswordToken;
}
