/*
 * Holds the popup content for a promotion issue as parsed from JSON: an image plus Thai and
 * English pairs of title, message and action text. It offers no method that chooses between the
 * Thai and English fields. Its Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, image first, so both must change together. equals and hashCode cover
 * all seven fields.
 */
package com.or.cafe_amazon.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.base.BaseImage;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionIssuePopup implements Parcelable {

    /**
     * Android finds this CREATOR by name when PromotionIssue reads its popup with readParcelable.
     */
    public static final PromotionIssuePopupCreator CREATOR = new PromotionIssuePopupCreator();

    @SerializedName("image")
    public BaseImage image = null;

    @SerializedName("titleTh")
    public String titleTh = null;

    @SerializedName("titleEn")
    public String titleEn = null;

    @SerializedName("messageTh")
    public String messageTh = null;

    @SerializedName("messageEn")
    public String messageEn = null;

    @SerializedName("actionTh")
    public String actionTh = null;

    @SerializedName("actionEn")
    public String actionEn = null;

    /**
     * Gson can use this constructor, so any key missing from the JSON leaves its field null.
     */
    public PromotionIssuePopup() {

    }

    /**
     * The image is read first with BaseImage's class loader, so its creator can be found from the
     * class name that writeParcelable wrote. The six strings follow in Th and En order.
     */
    public PromotionIssuePopup(Parcel parcel) {

        this.image = ((BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader()));

        this.titleTh = parcel.readString();

        this.titleEn = parcel.readString();

        this.messageTh = parcel.readString();

        this.messageEn = parcel.readString();

        this.actionTh = parcel.readString();

        this.actionEn = parcel.readString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PromotionIssuePopup)) return false;
        PromotionIssuePopup o = (PromotionIssuePopup) other;
        if (!Intrinsics.areEqual(this.image, o.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTh, o.titleTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleEn, o.titleEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageTh, o.messageTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageEn, o.messageEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionTh, o.actionTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionEn, o.actionEn)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the image and folds in each string with factor 31, with null fields adding 0.
     * For example, a popup with only titleTh set to "A" hashes to 65 times 31 to the fifth, that
     * is 1860894815.
     */
    @Override
    public int hashCode() {
        int result = 0;
        BaseImage baseImage = this.image;
        result = result * 31 + (baseImage != null ? baseImage.hashCode() : 0);
        String str = this.titleTh;
        result = result * 31 + (str != null ? str.hashCode() : 0);
        String str2 = this.titleEn;
        result = result * 31 + (str2 != null ? str2.hashCode() : 0);
        String str3 = this.messageTh;
        result = result * 31 + (str3 != null ? str3.hashCode() : 0);
        String str4 = this.messageEn;
        result = result * 31 + (str4 != null ? str4.hashCode() : 0);
        String str5 = this.actionTh;
        result = result * 31 + (str5 != null ? str5.hashCode() : 0);
        String str6 = this.actionEn;
        return result * 31 + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public String toString() {
        // actionTh and actionEn are printed under the labels actionLabelTh and actionLabelEn, so
        // log text uses names that differ from the fields and JSON keys.
        return "PromotionIssuePopup(image=" + this.image + ", titleTh=" + this.titleTh + ", titleEn=" + this.titleEn + ", messageTh=" + this.messageTh + ", messageEn=" + this.messageEn + ", actionLabelTh=" + this.actionTh + ", actionLabelEn=" + this.actionEn + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // This write order defines the Parcel layout that the Parcel constructor reads back:
        // image, titleTh, titleEn, messageTh, messageEn, actionTh, actionEn.
        parcel.writeParcelable(this.image, i);

        parcel.writeString(this.titleTh);

        parcel.writeString(this.titleEn);

        parcel.writeString(this.messageTh);

        parcel.writeString(this.messageEn);

        parcel.writeString(this.actionTh);

        parcel.writeString(this.actionEn);
    }

    public static final class PromotionIssuePopupCreator implements Creator<PromotionIssuePopup> {

        public PromotionIssuePopupCreator() {
        }

        @Override
        public PromotionIssuePopup createFromParcel(Parcel parcel) {
            return new PromotionIssuePopup(parcel);
        }

        @Override
        public PromotionIssuePopup[] newArray(int i) {
            return new PromotionIssuePopup[i];
        }

    }
}
