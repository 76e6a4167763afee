/*
 * Carries a payment-method status string and an optional BaseError, mapped by Gson from the status
 * and error keys. It is the payload type of AddPaymentMethodMessage.data.
 */
package app.message;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodStatusMessage {
    /**
     * Starts as an empty string rather than null; equals and hashCode still handle a null status.
     */
    @com.google.gson.annotations.SerializedName("status")
    public String status = "";

    @com.google.gson.annotations.SerializedName("error")
    public BaseError error = null;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethodStatusMessage)) {
            return false;
        }
        PaymentMethodStatusMessage paymentMethodStatusMessage = (PaymentMethodStatusMessage) other;
        // Equal only when both status and error match; two null errors count as a match.
        if (!Intrinsics.areEqual(this.status, paymentMethodStatusMessage.status) || !Intrinsics.areEqual(this.error, paymentMethodStatusMessage.error)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the status hash by 31 and adds the error hash, with nulls counted as 0: status
     * "A" (hash 65) with no error gives 65*31 = 2015.
     */
    public int hashCode() {
        String str = this.status;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        BaseError baseError = this.error;
        if (baseError != null) {
            i = baseError.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaymentMethodStatus(status=");
        sb.append(this.status);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
