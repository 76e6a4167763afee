/*
 * Holds seventeen values that Gson fills from the JSON keys in each @SerializedName, sixteen of
 * them text and paymentDt a nullable Integer, and moves them between Android components as a
 * Parcelable. Every field defaults to null, either directly or through the no-argument
 * constructor. writeToParcel writes the fields in declaration order, and
 * InquiryCreator.createFromParcel reads them back into locals in the same order before passing
 * them by position to the full constructor. Any added field must therefore go into the writer, the
 * reader and the constructor's parameter list at the same position. equals and hashCode cover
 * every field, treat null as equal to null and count null as hash 0.
 */
package com.or.cafe_amazon.model.blue_connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Inquiry implements Parcelable {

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

    @SerializedName("paymentStatus")
    public String paymentStatus = null;

    @SerializedName("paymentReferenceId")
    public String paymentReferenceId = null;

    /**
     * This is the only non-String field. Being a boxed Integer, it can hold null, which is why
     * writeToParcel stores it with writeValue rather than as a plain int.
     */
    @SerializedName("paymentDt")
    public Integer paymentDt = null;

    @SerializedName("reference1")
    public String reference1 = null;

    @SerializedName("reference2")
    public String reference2 = null;

    /**
     * Kept as text, so equals compares it character by character: "10" and "10.00" count as
     * different here.
     */
    @SerializedName("totalAmount")
    public String totalAmount = null;

    @SerializedName("tokenId")
    public String tokenId = null;

    @SerializedName("additionalInfo1")
    public String additionalInfo1 = null;

    @SerializedName("additionalInfo2")
    public String additionalInfo2 = null;

    @SerializedName("additionalInfo3")
    public String additionalInfo3 = null;

    @SerializedName("loyaltyId")
    public String loyaltyId = null;

    @SerializedName("sourceOfFund")
    public String sourceOfFund = null;

    /**
     * Assigns each parameter straight to the field of the same name with no checks, so argument
     * order alone decides where each value lands. Swapping two String arguments still compiles and
     * silently mixes up the fields.
     */
    public Inquiry(
            String partnerTxnUid, String partnerId, String statusCode, String errorCode,
            String errorDesc, String paymentStatus, String paymentReferenceId, Integer paymentDt,
            String reference1, String reference2, String totalAmount, String tokenId,
            String additionalInfo1, String additionalInfo2, String additionalInfo3, String loyaltyId,
            String sourceOfFund
    ) {
        this.partnerTxnUid = partnerTxnUid;
        this.partnerId = partnerId;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.paymentStatus = paymentStatus;
        this.paymentReferenceId = paymentReferenceId;
        this.paymentDt = paymentDt;
        this.reference1 = reference1;
        this.reference2 = reference2;
        this.totalAmount = totalAmount;
        this.tokenId = tokenId;
        this.additionalInfo1 = additionalInfo1;
        this.additionalInfo2 = additionalInfo2;
        this.additionalInfo3 = additionalInfo3;
        this.loyaltyId = loyaltyId;
        this.sourceOfFund = sourceOfFund;
    }

    public Inquiry() {
        // Every argument is null, giving the same all-null state that the field initializers
        // already set.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Inquiry)) return false;

        Inquiry paymentInquiryModel = (Inquiry) other;

        if (!Intrinsics.areEqual(partnerTxnUid, paymentInquiryModel.partnerTxnUid)) return false;
        if (!Intrinsics.areEqual(partnerId, paymentInquiryModel.partnerId)) return false;
        if (!Intrinsics.areEqual(statusCode, paymentInquiryModel.statusCode)) return false;
        if (!Intrinsics.areEqual(errorCode, paymentInquiryModel.errorCode)) return false;
        if (!Intrinsics.areEqual(errorDesc, paymentInquiryModel.errorDesc)) return false;
        if (!Intrinsics.areEqual(paymentStatus, paymentInquiryModel.paymentStatus)) return false;
        if (!Intrinsics.areEqual(paymentReferenceId, paymentInquiryModel.paymentReferenceId)) return false;
        // For paymentDt, Intrinsics.areEqual falls back to Integer.equals, so two distinct boxes
        // holding the same number match.
        if (!Intrinsics.areEqual(paymentDt, paymentInquiryModel.paymentDt)) return false;
        if (!Intrinsics.areEqual(reference1, paymentInquiryModel.reference1)) return false;
        if (!Intrinsics.areEqual(reference2, paymentInquiryModel.reference2)) return false;
        if (!Intrinsics.areEqual(totalAmount, paymentInquiryModel.totalAmount)) return false;
        if (!Intrinsics.areEqual(tokenId, paymentInquiryModel.tokenId)) return false;
        if (!Intrinsics.areEqual(additionalInfo1, paymentInquiryModel.additionalInfo1)) return false;
        if (!Intrinsics.areEqual(additionalInfo2, paymentInquiryModel.additionalInfo2)) return false;
        if (!Intrinsics.areEqual(additionalInfo3, paymentInquiryModel.additionalInfo3)) return false;
        if (!Intrinsics.areEqual(loyaltyId, paymentInquiryModel.loyaltyId)) return false;
        if (!Intrinsics.areEqual(sourceOfFund, paymentInquiryModel.sourceOfFund)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash, 0 for null, from left to right with a factor of 31, wrapping on
        // int overflow. paymentDt contributes its int value. With only loyaltyId set to "a" (hash
        // 97), the result is 97 * 31 = 3007; with only sourceOfFund set to "a", it is 97.
        int result = (partnerTxnUid != null) ? partnerTxnUid.hashCode() : 0;
        result = 31 * result + ((partnerId != null) ? partnerId.hashCode() : 0);
        result = 31 * result + ((statusCode != null) ? statusCode.hashCode() : 0);
        result = 31 * result + ((errorCode != null) ? errorCode.hashCode() : 0);
        result = 31 * result + ((errorDesc != null) ? errorDesc.hashCode() : 0);
        result = 31 * result + ((paymentStatus != null) ? paymentStatus.hashCode() : 0);
        result = 31 * result + ((paymentReferenceId != null) ? paymentReferenceId.hashCode() : 0);
        result = 31 * result + ((paymentDt != null) ? paymentDt.hashCode() : 0);
        result = 31 * result + ((reference1 != null) ? reference1.hashCode() : 0);
        result = 31 * result + ((reference2 != null) ? reference2.hashCode() : 0);
        result = 31 * result + ((totalAmount != null) ? totalAmount.hashCode() : 0);
        result = 31 * result + ((tokenId != null) ? tokenId.hashCode() : 0);
        result = 31 * result + ((additionalInfo1 != null) ? additionalInfo1.hashCode() : 0);
        result = 31 * result + ((additionalInfo2 != null) ? additionalInfo2.hashCode() : 0);
        result = 31 * result + ((additionalInfo3 != null) ? additionalInfo3.hashCode() : 0);
        result = 31 * result + ((loyaltyId != null) ? loyaltyId.hashCode() : 0);
        result = 31 * result + ((sourceOfFund != null) ? sourceOfFund.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // partnerTxnUid is labelled partnerUid here, and paymentDt prints as its number or as
        // null.
        builder.append("Inquiry(")
                .append("partnerUid=").append(partnerTxnUid).append(", partnerId=").append(partnerId)
                .append(", statusCode=").append(statusCode).append(", errorCode=").append(errorCode)
                .append(", errorDesc=").append(errorDesc).append(", paymentStatus=").append(paymentStatus)
                .append(", paymentReferenceId=").append(paymentReferenceId).append(", paymentDt=").append(paymentDt)
                .append(", reference1=").append(reference1).append(", reference2=").append(reference2)
                .append(", totalAmount=").append(totalAmount).append(", tokenId=").append(tokenId)
                .append(", additionalInfo1=").append(additionalInfo1).append(", additionalInfo2=").append(additionalInfo2)
                .append(", additionalInfo3=").append(additionalInfo3).append(", loyaltyId=").append(loyaltyId)
                .append(", sourceOfFund=").append(sourceOfFund)
                .append(')');

        return builder.toString();
    }

    /**
     * Android's unmarshalling finds this public static field by the exact name CREATOR.
     */
    public static final InquiryCreator CREATOR = new InquiryCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null parcel fails here, before any field is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        parcel.writeString(partnerTxnUid);
        parcel.writeString(partnerId);
        parcel.writeString(statusCode);
        parcel.writeString(errorCode);
        parcel.writeString(errorDesc);
        parcel.writeString(paymentStatus);
        parcel.writeString(paymentReferenceId);
        // writeValue stores a type tag and then the number, or only a null tag, so a null
        // paymentDt survives the round trip. createFromParcel must read this slot with readValue,
        // not readInt, or every later field is misread.
        parcel.writeValue(paymentDt);
        parcel.writeString(reference1);
        parcel.writeString(reference2);
        parcel.writeString(totalAmount);
        parcel.writeString(tokenId);
        parcel.writeString(additionalInfo1);
        parcel.writeString(additionalInfo2);
        parcel.writeString(additionalInfo3);
        parcel.writeString(loyaltyId);
        parcel.writeString(sourceOfFund);
    }

    public static final class InquiryCreator implements Creator<Inquiry> {

        @Override
        public Inquiry createFromParcel(Parcel parcel) {
            // Reads into locals first so that all seventeen values can be handed to the full
            // constructor in one call. The read order must mirror writeToParcel exactly.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String partnerTxnUid = parcel.readString();
            String partnerId = parcel.readString();
            String statusCode = parcel.readString();
            String errorCode = parcel.readString();
            String errorDesc = parcel.readString();
            String paymentStatus = parcel.readString();
            String paymentReferenceId = parcel.readString();
            Object paymentDtValue = parcel.readValue(Integer.class.getClassLoader());
            // Anything other than an Integer is read as no value
            Integer paymentDt = paymentDtValue instanceof Integer ? (Integer) paymentDtValue : null;
            String reference1 = parcel.readString();
            String reference2 = parcel.readString();
            String totalAmount = parcel.readString();
            String tokenId = parcel.readString();
            String additionalInfo1 = parcel.readString();
            String additionalInfo2 = parcel.readString();
            String additionalInfo3 = parcel.readString();
            String loyaltyId = parcel.readString();
            String sourceOfFund = parcel.readString();
            // These arguments follow the constructor's parameter order, which here matches the
            // parcel order. The two orders are independent, though, and each must be kept correct
            // on its own.
            return new Inquiry(
                    partnerTxnUid, partnerId, statusCode, errorCode,
                    errorDesc, paymentStatus, paymentReferenceId, paymentDt,
                    reference1, reference2, totalAmount, tokenId,
                    additionalInfo1, additionalInfo2, additionalInfo3, loyaltyId,
                    sourceOfFund
            );
        }

        @Override
        public Inquiry[] newArray(int size) {
            // Returns an array of the requested length whose elements are all null.
            return new Inquiry[size];
        }
    }

}
