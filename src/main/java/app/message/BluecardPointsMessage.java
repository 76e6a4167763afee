/*
 * Maps a message with the keys type, action and data onto public fields, where data is a
 * BluecardPointsData. Every field starts null and stays null when Gson finds no matching key. The
 * class also supplies value equality, hashing and a readable toString.
 */
package app.message;

import com.or.cafe_amazon.model.bluecard.BluecardPointsData;

import kotlin.jvm.internal.Intrinsics;

public final class BluecardPointsMessage {
    @com.google.gson.annotations.SerializedName("type")
    public Integer type = null;

    @com.google.gson.annotations.SerializedName("action")
    public Integer action = null;

    @com.google.gson.annotations.SerializedName("data")
    public BluecardPointsData data = null;

    /**
     * Compares type, action and data in that order and stops at the first mismatch; a null field
     * only matches a null field.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluecardPointsMessage)) {
            return false;
        }
        BluecardPointsMessage bluecardPointsMessage = (BluecardPointsMessage) other;
        if (!Intrinsics.areEqual(this.type, bluecardPointsMessage.type) || !Intrinsics.areEqual(this.action, bluecardPointsMessage.action) || !Intrinsics.areEqual(this.data, bluecardPointsMessage.data)) {
            return false;
        }
        return true;
    }

    /**
     * Nulls contribute 0 to the 31-based fold: type 1, action 2 and no data give ((1*31)+2)*31 =
     * 1023, which is the same as for any other message class here with those values.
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
        BluecardPointsData bluecardPointsData = this.data;
        return i2 + (bluecardPointsData != null ? bluecardPointsData.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BluecardPoints(type=");
        sb.append(this.type);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
