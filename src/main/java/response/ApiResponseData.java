package response;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.base.ErrorDetail;

/**
 * The data part of an answer as the request runner hands it to its data callback: whether the
 * call succeeded, the membership type (value) it reports, and a message to show (error).
 */
public final class ApiResponseData {
    @SerializedName("success")
    public Boolean success;
    @SerializedName("membershipType")
    public Integer membershipType;
    @SerializedName("value")
    public Integer value;
    @SerializedName("error")
    public ErrorDetail error;
}
