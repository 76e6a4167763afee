package response;

import com.google.gson.annotations.SerializedName;

/**
 * The data part of an answer as the request runner hands it to its data callback: whether the
 * call succeeded, and the membership type (value) it reports.
 */
public final class ApiResponseData {
    @SerializedName("success")
    public Boolean success;
    @SerializedName("membershipType")
    public Integer membershipType;
    @SerializedName("value")
    public Integer value;
}
