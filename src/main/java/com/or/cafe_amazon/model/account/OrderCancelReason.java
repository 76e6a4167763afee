/*
 * Holds one order-cancel reason that Gson fills from the keys reasonId, reasonEn, reasonTh, seq
 * and displayRemark, and carries it between Android components as a Parcelable. CREATOR rebuilds
 * an instance through the Parcel constructor, which must read the five values in exactly the order
 * writeToParcel writes them. UserInfo relies on this order when it parcels its list of reasons.
 * equals, hashCode and toString all cover the same five fields, so instances with equal fields
 * behave as equal in collections.
 */
package com.or.cafe_amazon.model.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderCancelReason implements Parcelable {
    /**
     * Parcel lookups find the creator through this public static field named CREATOR; the marker
     * argument is ignored, so null is passed.
     */
    public static final Creator CREATOR = new Creator(null);
    @SerializedName("reasonId")
    public Integer reasonId;
    @SerializedName("reasonEn")
    public String reasonEn;
    @SerializedName("reasonTh")
    public String reasonTh;
    @SerializedName("seq")
    public Integer seq;
    @SerializedName("displayRemark")
    public boolean displayRemark;

    public static final class Creator implements Parcelable.Creator {
        public Creator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new OrderCancelReason(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new OrderCancelReason[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OrderCancelReason() {
        // 31 is 1+2+4+8+16, so every mask bit is set, all five arguments are ignored, and the
        // fields get their defaults: four nulls and displayRemark false.
        this(null, null, null, null, false, 31);
    }

    // Set bits of i select the default value for the matching argument.
    public OrderCancelReason(Integer num, String str, String str2, Integer num2, boolean z, int i) {
        // Bit 8 selects the default null for seq.
        this.reasonId = (i & 1) != 0 ? null : num;
        // The second argument goes to reasonTh and the third to reasonEn, the reverse of the field
        // declaration order; for example, i = 2 keeps every argument except the Thai text, which
        // becomes null.
        this.reasonTh = (i & 2) != 0 ? null : str;
        this.reasonEn = (i & 4) != 0 ? null : str2;
        this.seq = (i & 8) != 0 ? null : num2;
        this.displayRemark = (i & 16) != 0 ? false : z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderCancelReason)) {
            return false;
        }
        OrderCancelReason orderCancelReason = (OrderCancelReason) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so two reasons
        // with every field null are equal.
        if (!Intrinsics.areEqual((Object) this.reasonId, (Object) orderCancelReason.reasonId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.reasonTh, (Object) orderCancelReason.reasonTh)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.reasonEn, (Object) orderCancelReason.reasonEn)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.seq, (Object) orderCancelReason.seq)) {
            return false;
        }
        return this.displayRemark == orderCancelReason.displayRemark;
    }

    @Override
    public int hashCode() {
        Integer num = this.reasonId;
        int i = 0;
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // counting as 0 and the boolean as 1 or 0; with every field null and displayRemark true
        // the result is 1, and with displayRemark false it is 0.
        int hashCode = (((num == null ? 0 : num.hashCode()) * 31) + (this.reasonTh == null ? 0 : this.reasonTh.hashCode())) * 31;
        String str = this.reasonEn;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num2 = this.seq;
        if (num2 != null) {
            i = num2.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        boolean z = this.displayRemark;
        return i2 + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("OrderCancelReason(reasonId=");
        builder.append(this.reasonId);
        builder.append(", reasonTh=");
        builder.append(this.reasonTh);
        builder.append(", reasonEn=");
        builder.append(this.reasonEn);
        builder.append(", seq=");
        builder.append(this.seq);
        builder.append(", displayRemark=");
        builder.append(this.displayRemark);
        builder.append(')');
        return builder.toString();
    }

    public OrderCancelReason(Parcel parcel) {
        ClassLoader classLoader = Integer.TYPE.getClassLoader();
        Integer num2 = null;
        // Anything that is not an Integer, such as the null that writeValue stores for a null
        // reasonId, ends up as null before the cast.
        Object readValue = parcel.readValue(classLoader);
        if (!(readValue instanceof Integer)) {
            readValue = null;
        }
        this.reasonId = (Integer) readValue;
        this.reasonTh = parcel.readString();
        this.reasonEn = parcel.readString();
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        if (readValue2 instanceof Integer) {
            num2 = (Integer) readValue2;
        }
        this.seq = num2;
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        this.displayRemark = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.reasonId);
        parcel.writeString(this.reasonTh);
        parcel.writeString(this.reasonEn);
        parcel.writeValue(this.seq);
        parcel.writeByte(this.displayRemark ? (byte) 1 : 0);
    }
}
