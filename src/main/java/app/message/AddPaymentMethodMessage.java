/*
 * Holds one inbound message with a numeric type and action plus a PaymentMethodStatusMessage
 * payload. Gson fills the fields through their serialized names. All three fields are public and
 * start null, so callers read and write them directly.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;

public final class AddPaymentMethodMessage {
    @com.google.gson.annotations.SerializedName("type")
    public Integer type = null;

    @com.google.gson.annotations.SerializedName("action")
    public Integer action = null;

    @com.google.gson.annotations.SerializedName("data")
    public PaymentMethodStatusMessage data = null;

    /**
     * Two messages are equal when type, action and data each match; Intrinsics.areEqual treats two
     * nulls as equal, so an empty message equals another empty one.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddPaymentMethodMessage)) {
            return false;
        }
        AddPaymentMethodMessage addPaymentMethodMessage = (AddPaymentMethodMessage) other;
        if (!Intrinsics.areEqual(this.type, addPaymentMethodMessage.type) || !Intrinsics.areEqual(this.action, addPaymentMethodMessage.action) || !Intrinsics.areEqual(this.data, addPaymentMethodMessage.data)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in order with factor 31 and counts null as 0: type 1, action 2 and no data
     * give ((1*31)+2)*31 = 1023.
     */
    public int hashCode() {
        Integer num = this.type;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.action;
        if (num2 != null) {
            i = num2.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        PaymentMethodStatusMessage paymentMethodStatusMessage = this.data;
        return i2 + (paymentMethodStatusMessage != null ? paymentMethodStatusMessage.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AddPaymentMethod(type=");
        sb.append(this.type);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
