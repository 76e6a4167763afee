/*
 * Wraps the outcome of a LINE SDK call as a response code, an optional payload and error data,
 * created through the success and error factories. Success is judged only by the code being
 * SUCCESS. A success with a null payload reuses one shared instance. Callers should check
 * isSuccess before reading the payload, because getResponseData throws whenever the payload is
 * null.
 */
package app.almerio.response;

import com.linecorp.linesdk.LineApiError;

import java.util.NoSuchElementException;

public class ApiResponse<R> {
    /**
     * Shared result of success(null); its payload is null, so one instance can serve every type
     * argument.
     */
    public static final ApiResponse<?> NULL_RESPONSE =
            new ApiResponse<>(com.linecorp.linesdk.LineApiResponseCode.SUCCESS, null, LineApiError.DEFAULT);

    public final LineApiError errorData;

    public final com.linecorp.linesdk.LineApiResponseCode responseCode;

    public final R responseData;

    /**
     * Error results carry no payload, so calling getResponseData on them throws.
     */
    public static <T> ApiResponse<T> error(
            com.linecorp.linesdk.LineApiResponseCode responseCode, LineApiError errorData) {
        return new ApiResponse<>(responseCode, null, errorData);
    }

    @SuppressWarnings("unchecked")
    public static <T> ApiResponse<T> success(T responseData) {
        // Returning the shared instance makes every success(null) result the same object, equal by
        // identity as well as by equals.
        if (responseData == null) {
            return (ApiResponse<T>) NULL_RESPONSE;
        }
        return new ApiResponse<>(
                com.linecorp.linesdk.LineApiResponseCode.SUCCESS, responseData, LineApiError.DEFAULT);
    }

    public ApiResponse(
            com.linecorp.linesdk.LineApiResponseCode responseCode,
            R responseData,
            LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    public R getResponseData() {
        // Both error results and success(null) reach this throw, because both hold a null payload.
        if (responseData == null) {
            throw new NoSuchElementException(
                    "response data is null. Please check result by isSuccess before.");
        }
        return responseData;
    }

    public boolean isSuccess() {
        return responseCode == com.linecorp.linesdk.LineApiResponseCode.SUCCESS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals an ApiResponse even
        // with the same fields.
        if (o == null || ApiResponse.class != o.getClass()) {
            return false;
        }
        ApiResponse<?> that = (ApiResponse<?>) o;
        if (responseCode != that.responseCode) {
            return false;
        }
        if (responseData != null ? !responseData.equals(that.responseData)
                : that.responseData != null) {
            return false;
        }
        return errorData.equals(that.errorData);
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in the order equals compares them, so equal
        // responses hash equal; a null payload adds 0.
        int result = responseCode.hashCode();
        result = 31 * result + (responseData != null ? responseData.hashCode() : 0);
        result = 31 * result + errorData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LineApiResponse{"
                + "errorData="
                + errorData
                + ", responseCode="
                + responseCode
                + ", "
                + "responseData="
                + responseData
                + '}';
    }
}
