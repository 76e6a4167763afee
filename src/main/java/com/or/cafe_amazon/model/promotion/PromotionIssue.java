/*
 * Holds the outcome of a promotion issue request as parsed from JSON: a success flag and an
 * optional PromotionIssuePopup. It is Parcelable, writing the flag as a byte and the popup as a
 * nested Parcelable that the Parcel constructor reads back in the same order. equals and hashCode
 * cover both fields.
 */
package com.or.cafe_amazon.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionIssue implements Parcelable {

    public static final PromotionIssueCreator CREATOR = new PromotionIssueCreator();

    @SerializedName("isSuccess")
    public boolean isSuccess = false;

    @SerializedName("popup")
    public PromotionIssuePopup popup = null;

    public PromotionIssue() {
    }

    /**
     * Reads the flag byte first and then the popup, matching writeToParcel. Any nonzero byte
     * counts as success, and a popup written as null comes back null.
     */
    public PromotionIssue(Parcel parcel) {

        this.isSuccess = parcel.readByte() != 0;

        this.popup = ((PromotionIssuePopup) parcel.readParcelable(PromotionIssuePopup.class.getClassLoader()));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PromotionIssue)) return false;
        PromotionIssue o = (PromotionIssue) other;
        if (this.isSuccess != o.isSuccess) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popup, o.popup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With isSuccess true and no popup the hash is (0*31 + 1)*31 + 0 = 31; with both fields at
        // their defaults it is 0.
        int result = 0;
        boolean returnValue = this.isSuccess;
        int result2 = returnValue ? 1 : 0;
        result = result * 31 + result2;
        PromotionIssuePopup promotionIssuePopup = this.popup;
        return result * 31 + (promotionIssuePopup != null ? promotionIssuePopup.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PromotionIssue(isSuccess=" + this.isSuccess + ", popup=" + this.popup + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);

        parcel.writeParcelable(this.popup, i);
    }

    public static final class PromotionIssueCreator implements Creator<PromotionIssue> {

        public PromotionIssueCreator() {
        }

        @Override
        public PromotionIssue createFromParcel(Parcel parcel) {
            return new PromotionIssue(parcel);
        }

        @Override
        public PromotionIssue[] newArray(int i) {
            return new PromotionIssue[i];
        }

    }
}
