/*
 * Holds a message with a numeric type and action, mapped by Gson from the type and action keys.
 * Unlike the other messages here it has no data field.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;

public final class CateringStatusUpdateMessage {
    @com.google.gson.annotations.SerializedName("type")
    public Integer type = null;

    @com.google.gson.annotations.SerializedName("action")
    public Integer action = null;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CateringStatusUpdateMessage)) {
            return false;
        }
        CateringStatusUpdateMessage cateringStatusUpdateMessage = (CateringStatusUpdateMessage) other;
        // The third check compares null with null, so it always passes and equality rests on type
        // and action alone.
        if (!Intrinsics.areEqual(this.type, cateringStatusUpdateMessage.type) || !Intrinsics.areEqual(this.action, cateringStatusUpdateMessage.action) || !Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.type;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.action;
        if (num2 != null) {
            i = num2.hashCode();
        }
        // Adds 0 for the absent data slot, so type 1 and action 2 hash to ((1*31)+2)*31 = 1023.
        return ((hashCode + i) * 31) + 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CateringStatusUpdate(type=");
        sb.append(this.type);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", data=");
        // Always prints data=null, since there is no payload to show.
        sb.append((Object) null);
        sb.append(')');
        return sb.toString();
    }
}
