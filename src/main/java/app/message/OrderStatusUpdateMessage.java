/*
 * Wraps an Order payload with a numeric type and action; Gson maps the keys type, action and data
 * onto these public fields. All three start null. Value equality and hashing cover all three
 * fields, so two messages carrying equal orders with the same type and action compare equal.
 */
package app.message;

import com.or.cafe_amazon.model.order.Order;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusUpdateMessage {
    @com.google.gson.annotations.SerializedName("type")
    public Integer type = null;

    @com.google.gson.annotations.SerializedName("action")
    public Integer action = null;

    @com.google.gson.annotations.SerializedName("data")
    public Order data = null;

    /**
     * Two messages match only when type, action and the Order all match under Intrinsics.areEqual,
     * which accepts two nulls as a match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderStatusUpdateMessage)) {
            return false;
        }
        OrderStatusUpdateMessage orderStatusUpdateMessage = (OrderStatusUpdateMessage) other;
        if (!Intrinsics.areEqual((Object) this.type, (Object) orderStatusUpdateMessage.type) || !Intrinsics.areEqual((Object) this.action, (Object) orderStatusUpdateMessage.action) || !Intrinsics.areEqual((Object) this.data, (Object) orderStatusUpdateMessage.data)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the type, action and order hashes with factor 31, treating null as 0; type 1,
     * action 2 and a null order yield 1023.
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
        Order order = this.data;
        return i2 + (order != null ? order.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderStatusUpdate(type=");
        sb.append(this.type);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
