package response;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.base.BaseError;

/**
 * The envelope of every backend answer: status "success" with the data, or another status with
 * the error.
 */
public final class ApiResponse<T> {
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public T data;
    @SerializedName("error")
    public BaseError error;
}
