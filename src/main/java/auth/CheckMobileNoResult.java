package auth;

import com.google.gson.annotations.SerializedName;

/**
 * The data of Api/v1/Authentication/CheckMobileNo: whether an account already uses the number.
 * Boxed, so a missing key stays null (read as "not registered").
 */
public final class CheckMobileNoResult {
    @SerializedName("isRegister")
    public Boolean isRegister;
}
