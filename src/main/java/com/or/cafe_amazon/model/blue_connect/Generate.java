/*
 * Holds eight optional text values that Gson fills from the JSON keys in each @SerializedName, and
 * moves them between Android components as a Parcelable. Every field starts as null. writeToParcel
 * writes the strings in declaration order, and the Parcel constructor, reached through
 * GenerateCreator, reads them in that same order, so adding or reordering a field means changing
 * both. equals and hashCode treat two nulls as equal and count a null as hash 0, so two default
 * instances are equal and hash alike.
 */
package com.or.cafe_amazon.model.blue_connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Generate implements Parcelable {

    @SerializedName("partnerTxnUid")
    public String partnerTxnUid = null;

    @SerializedName("partnerId")
    public String partnerId = null;

    @SerializedName("statusCode")
    public String statusCode = null;

    @SerializedName("errorCode")
    public String errorCode = null;

    @SerializedName("errorDesc")
    public String errorDesc = null;

    @SerializedName("switchAppUrl")
    public String switchAppUrl = null;

    @SerializedName("tokenId")
    public String tokenId = null;

    @SerializedName("expiryDate")
    public String expiryDate = null;

    /**
     * Parcel.readString returns null where writeString wrote null, so null fields survive the
     * round trip. Reading one string too few or too many shifts every later field.
     */
    public Generate(Parcel parcel) {
        this.partnerTxnUid = parcel.readString();
        this.partnerId = parcel.readString();
        this.statusCode = parcel.readString();
        this.errorCode = parcel.readString();
        this.errorDesc = parcel.readString();
        this.switchAppUrl = parcel.readString();
        this.tokenId = parcel.readString();
        this.expiryDate = parcel.readString();
    }

    /**
     * All eight fields stay null until assigned.
     */
    public Generate() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Generate)) return false;

        Generate tokenGenerateModel = (Generate) other;

        // Intrinsics.areEqual is null-safe: two nulls match, and a null never matches a value.
        // Otherwise String.equals decides, so case and spacing count.
        if (!Intrinsics.areEqual(partnerTxnUid, tokenGenerateModel.partnerTxnUid)) return false;
        if (!Intrinsics.areEqual(partnerId, tokenGenerateModel.partnerId)) return false;
        if (!Intrinsics.areEqual(statusCode, tokenGenerateModel.statusCode)) return false;
        if (!Intrinsics.areEqual(errorCode, tokenGenerateModel.errorCode)) return false;
        if (!Intrinsics.areEqual(errorDesc, tokenGenerateModel.errorDesc)) return false;
        if (!Intrinsics.areEqual(switchAppUrl, tokenGenerateModel.switchAppUrl)) return false;
        if (!Intrinsics.areEqual(tokenId, tokenGenerateModel.tokenId)) return false;
        if (!Intrinsics.areEqual(expiryDate, tokenGenerateModel.expiryDate)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash, or 0 for null, is folded in from first field to last with a factor of
        // 31. With only tokenId set to "a" (hash 97), the result is 97 * 31 = 3007; with only
        // expiryDate set to "a", it is 97.
        int result = (partnerTxnUid != null) ? partnerTxnUid.hashCode() : 0;
        result = 31 * result + ((partnerId != null) ? partnerId.hashCode() : 0);
        result = 31 * result + ((statusCode != null) ? statusCode.hashCode() : 0);
        result = 31 * result + ((errorCode != null) ? errorCode.hashCode() : 0);
        result = 31 * result + ((errorDesc != null) ? errorDesc.hashCode() : 0);
        result = 31 * result + ((switchAppUrl != null) ? switchAppUrl.hashCode() : 0);
        result = 31 * result + ((tokenId != null) ? tokenId.hashCode() : 0);
        result = 31 * result + ((expiryDate != null) ? expiryDate.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The partnerTxnUid field is printed under the label partnerUid.
        builder.append("Generate(")
                .append("partnerUid=").append(partnerTxnUid).append(", partnerId=").append(partnerId)
                .append(", statusCode=").append(statusCode).append(", errorCode=").append(errorCode)
                .append(", errorDesc=").append(errorDesc).append(", switchAppUrl=").append(switchAppUrl)
                .append(", tokenId=").append(tokenId).append(", expiryDate=").append(expiryDate)
                .append(')');

        return builder.toString();
    }

    public static final GenerateCreator CREATOR = new GenerateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null parcel fails here with an exception naming the parcel parameter, before anything
        // is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        parcel.writeString(partnerTxnUid);
        parcel.writeString(partnerId);
        parcel.writeString(statusCode);
        parcel.writeString(errorCode);
        parcel.writeString(errorDesc);
        parcel.writeString(switchAppUrl);
        parcel.writeString(tokenId);
        parcel.writeString(expiryDate);
    }

    public static final class GenerateCreator implements Creator<Generate> {

        @Override
        public Generate createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Generate(parcel);
        }

        @Override
        public Generate[] newArray(int size) {
            return new Generate[size];
        }
    }

}
