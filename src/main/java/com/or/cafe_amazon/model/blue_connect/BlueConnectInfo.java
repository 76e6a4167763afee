/*
 * Holds the values Gson fills from the JSON keys named in each @SerializedName, and carries them
 * between Android components as a Parcelable. writeToParcel writes the four doubles and then the
 * flag, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two must always change together. equals and hashCode both compare the doubles by their
 * bit patterns, which keeps them consistent for hashed collections.
 */
package com.or.cafe_amazon.model.blue_connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BlueConnectInfo implements Parcelable {

    @SerializedName("pointBalance")
    public double pointBalance = 0;

    @SerializedName("minRedeemPoint")
    public double minRedeemPoint = 0;

    @SerializedName("rangeRedeemPoint")
    public double rangeRedeemPoint = 0;

    @SerializedName("ratioPoint")
    public double ratioPoint = 0;

    /**
     * The JSON key keeps its "is" prefix while the field drops it, so only this annotation links
     * the two; renaming the field without it would stop the value from being read.
     */
    @SerializedName("isRequiredBluecardPin")
    public boolean requiredBluecardPin = false;

    /**
     * Must read in exactly the order writeToParcel writes. The flag comes back true for any
     * nonzero byte.
     */
    public BlueConnectInfo(Parcel parcel) {
        this.pointBalance = parcel.readDouble();
        this.minRedeemPoint = parcel.readDouble();
        this.rangeRedeemPoint = parcel.readDouble();
        this.ratioPoint = parcel.readDouble();
        this.requiredBluecardPin = parcel.readByte() != 0;
    }

    /**
     * Leaves the field initializers in force, so a new instance has all four doubles at 0 and the
     * flag false.
     */
    public BlueConnectInfo() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BlueConnectInfo)) return false;

        BlueConnectInfo bluecardInfo = (BlueConnectInfo) other;

        // Boxing each double makes the comparison use Double.equals, which matches bit patterns:
        // NaN equals NaN, but 0.0 and -0.0 differ, unlike with the == operator.
        if (!Intrinsics.areEqual((Object) pointBalance, (Object) bluecardInfo.pointBalance)) return false;
        if (!Intrinsics.areEqual((Object) minRedeemPoint, (Object) bluecardInfo.minRedeemPoint)) return false;
        if (!Intrinsics.areEqual((Object) rangeRedeemPoint, (Object) bluecardInfo.rangeRedeemPoint)) return false;
        if (!Intrinsics.areEqual((Object) ratioPoint, (Object) bluecardInfo.ratioPoint)) return false;
        if (requiredBluecardPin != bluecardInfo.requiredBluecardPin) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each double's 64 bits into 32, the same value Double.hashCode gives. For 1.0 the
        // bits 0x3FF0000000000000 XOR their upper half leave 0x3FF00000, which is 1072693248, and
        // -0.0 hashes differently from 0.0, matching equals.
        int result = (int)(Double.doubleToLongBits(pointBalance) ^ (Double.doubleToLongBits(pointBalance) >>> 32));
        result = 31 * result + (int)(Double.doubleToLongBits(minRedeemPoint) ^ (Double.doubleToLongBits(minRedeemPoint) >>> 32));
        result = 31 * result + (int)(Double.doubleToLongBits(rangeRedeemPoint) ^ (Double.doubleToLongBits(rangeRedeemPoint) >>> 32));
        result = 31 * result + (int)(Double.doubleToLongBits(ratioPoint) ^ (Double.doubleToLongBits(ratioPoint) >>> 32));
        result = 31 * result + (requiredBluecardPin ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The labels here (totalPoints, min, range, ratio) differ from both the field names and
        // the JSON keys.
        builder.append("BlueConnectInfo(")
                .append("totalPoints=").append(pointBalance).append(", min=").append(minRedeemPoint)
                .append(", range=").append(rangeRedeemPoint).append(", ratio=").append(ratioPoint)
                .append(", isRequiredBluecardPin=").append(requiredBluecardPin)
                .append(')');

        return builder.toString();
    }

    /**
     * Android's unmarshalling looks up this public static field by the exact name CREATOR, so it
     * must keep that name.
     */
    public static final BlueConnectInfoCreator CREATOR = new BlueConnectInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        parcel.writeDouble(pointBalance);
        parcel.writeDouble(minRedeemPoint);
        parcel.writeDouble(rangeRedeemPoint);
        parcel.writeDouble(ratioPoint);
        // The flag travels as a single byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean.
        parcel.writeByte((byte) (requiredBluecardPin ? 1 : 0));
    }

    public static final class BlueConnectInfoCreator implements Creator<BlueConnectInfo> {

        @Override
        public BlueConnectInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BlueConnectInfo(parcel);
        }

        @Override
        public BlueConnectInfo[] newArray(int size) {
            return new BlueConnectInfo[size];
        }
    }
}
