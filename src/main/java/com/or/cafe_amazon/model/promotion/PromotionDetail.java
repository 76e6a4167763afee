/*
 * Holds the detail of one promotion as parsed from JSON: a stamp id and code, Thai and English
 * pairs of title, content, date and action label, a type, two flags and an image. Three getters
 * pick the Thai or English member of a pair from the language of a BaseActivity context, and
 * getTitle and getDescription hand off to two of them. Its CREATOR reads the fields in the order
 * writeToParcel writes them and passes them to the all-field constructor, so both lists and the
 * constructor's parameter order must change together. equals and hashCode compare every field.
 */
package com.or.cafe_amazon.model.promotion;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.home.NetworkUtilKt;
import app.permission.BaseActivity;
import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.base.BaseImage;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionDetail implements Parcelable {

    /**
     * Android finds this CREATOR by name when Promotion reads a PromotionDetail back with
     * readParcelable.
     */
    public static final PromotionDetailCreator CREATOR = new PromotionDetailCreator();

    /**
     * stampId and type are boxed, so they stay null when the JSON omits them, and they go through
     * writeValue and readValue in the Parcel.
     */
    @SerializedName("stampId")
    public Integer stampId = null;

    @SerializedName("promotionCode")
    public String promotionCode = null;

    @SerializedName("titleTh")
    public String titleTh = null;

    @SerializedName("titleEn")
    public String titleEn = null;

    @SerializedName("contentTh")
    public String contentTh = null;

    @SerializedName("contentEn")
    public String contentEn = null;

    @SerializedName("dateTh")
    public String dateTh = null;

    @SerializedName("dateEn")
    public String dateEn = null;

    @SerializedName("actionLabelTh")
    public String actionLabelTh = null;

    @SerializedName("actionLabelEn")
    public String actionLabelEn = null;

    @SerializedName("type")
    public Integer type = null;

    /**
     * Both flags default to false when the JSON has no such key, since Gson can use the
     * no-argument constructor and its initializers.
     */
    @SerializedName("isShowImage")
    public boolean isShowImage = false;

    @SerializedName("isRedeemable")
    public boolean isRedeemable = false;

    @SerializedName("image")
    public BaseImage image = null;


    /**
     * Chooses contentTh only when the language text equals "th". A context that is not a
     * BaseActivity counts as Thai. Any other language, including a null one that String.valueOf
     * turns into "null", takes contentEn. The result goes through ifNullOrEmpty with "" as its
     * second argument.
     */
    public final String getLocalizedContent(Context context) {
        BaseActivity activity;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        } else {
            activity = null;
        }
        return NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(activity == null ? "th" : activity.getLanguage()), "th") ? this.contentTh : this.contentEn, "");
    }

    /**
     * Applies the same Thai or English choice as getLocalizedContent to dateTh and dateEn; the
     * dates are kept as text and not parsed here.
     */
    public final String getLocalizedDate(Context context) {
        BaseActivity activity;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        } else {
            activity = null;
        }
        return NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(activity == null ? "th" : activity.getLanguage()), "th") ? this.dateTh : this.dateEn, "");
    }

    /**
     * Applies the same choice again to titleTh and titleEn; getTitle returns this result
     * unchanged.
     */
    public final String getLocalizedTitle(Context context) {
        BaseActivity activity;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        } else {
            activity = null;
        }
        return NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(activity == null ? "th" : activity.getLanguage()), "th") ? this.titleTh : this.titleEn, "");
    }

    /** The checkout's coupon sheet reads the localized title and content under these names. */
    public final String getTitle(Context context) {
        return getLocalizedTitle(context);
    }

    /**
     * Returns getLocalizedContent's result, so it follows the same language rule.
     */
    public final String getDescription(Context context) {
        return getLocalizedContent(context);
    }

    /**
     * The CREATOR calls this with values in the order they were read from the Parcel. Adding a
     * field means adding a parameter here, a write in writeToParcel and a read in the CREATOR, all
     * at matching places.
     */
    public PromotionDetail(Integer stampId, String promotionCode, String titleTh, String titleEn, String contentTh, String contentEn, String dateTh, String dateEn, String actionLabelTh, String actionLabelEn, Integer type, boolean isShowImage, boolean isRedeemable, BaseImage image) {
        super();
        this.stampId = stampId;
        this.promotionCode = promotionCode;
        this.titleTh = titleTh;
        this.titleEn = titleEn;
        this.contentTh = contentTh;
        this.contentEn = contentEn;
        this.dateTh = dateTh;
        this.dateEn = dateEn;
        this.actionLabelTh = actionLabelTh;
        this.actionLabelEn = actionLabelEn;
        this.type = type;
        this.isShowImage = isShowImage;
        this.isRedeemable = isRedeemable;
        this.image = image;
    }

    public PromotionDetail() {

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PromotionDetail)) return false;
        PromotionDetail o = (PromotionDetail) other;
        if (!Intrinsics.areEqual(this.stampId, o.stampId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotionCode, o.promotionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTh, o.titleTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleEn, o.titleEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentTh, o.contentTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentEn, o.contentEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTh, o.dateTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateEn, o.dateEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionLabelTh, o.actionLabelTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionLabelEn, o.actionLabelEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, o.type)) {
            return false;
        }
        // The two flags are compared directly as primitives, while every boxed or reference field
        // goes through Intrinsics.areEqual, where two nulls count as equal.
        if (this.isShowImage != o.isShowImage) {
            return false;
        }
        if (this.isRedeemable != o.isRedeemable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, o.image)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        Integer num = this.stampId;
        result = result * 31 + (num != null ? num.hashCode() : 0);
        String str = this.promotionCode;
        result = result * 31 + (str != null ? str.hashCode() : 0);
        String str2 = this.titleTh;
        result = result * 31 + (str2 != null ? str2.hashCode() : 0);
        String str3 = this.titleEn;
        result = result * 31 + (str3 != null ? str3.hashCode() : 0);
        String str4 = this.contentTh;
        result = result * 31 + (str4 != null ? str4.hashCode() : 0);
        String str5 = this.contentEn;
        result = result * 31 + (str5 != null ? str5.hashCode() : 0);
        String str6 = this.dateTh;
        result = result * 31 + (str6 != null ? str6.hashCode() : 0);
        String str7 = this.dateEn;
        result = result * 31 + (str7 != null ? str7.hashCode() : 0);
        String str8 = this.actionLabelTh;
        result = result * 31 + (str8 != null ? str8.hashCode() : 0);
        String str9 = this.actionLabelEn;
        result = result * 31 + (str9 != null ? str9.hashCode() : 0);
        Integer num2 = this.type;
        result = result * 31 + (num2 != null ? num2.hashCode() : 0);
        // Each flag adds 1 when true and 0 when false. For example, with isShowImage true and
        // every other field at its default, the sum is 1 after this step, 31 after isRedeemable
        // and 961 after image.
        boolean returnValue = this.isShowImage;
        int result2 = returnValue ? 1 : 0;
        result = result * 31 + result2;

        boolean returnValue2 = this.isRedeemable;
        int result3 = returnValue2 ? 1 : 0;
        result = result * 31 + result3;
        BaseImage baseImage = this.image;
        return result * 31 + (baseImage != null ? baseImage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PromotionDetail(stampId=" + this.stampId + ", promotionCode=" + this.promotionCode + ", titleTh=" + this.titleTh + ", titleEn=" + this.titleEn + ", contentTh=" + this.contentTh + ", contentEn=" + this.contentEn + ", dateTh=" + this.dateTh + ", dateEn=" + this.dateEn + ", actionLabelTh=" + this.actionLabelTh + ", actionLabelEn=" + this.actionLabelEn + ", type=" + this.type + ", isShowImage=" + this.isShowImage + ", isRedeemable=" + this.isRedeemable + ", image=" + this.image + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeValue(this.stampId);

        parcel.writeString(this.promotionCode);

        parcel.writeString(this.titleTh);

        parcel.writeString(this.titleEn);

        parcel.writeString(this.contentTh);

        parcel.writeString(this.contentEn);

        parcel.writeString(this.dateTh);

        parcel.writeString(this.dateEn);

        parcel.writeString(this.actionLabelTh);

        parcel.writeString(this.actionLabelEn);

        parcel.writeValue(this.type);

        // Each boolean travels as one byte, 1 for true and 0 for false, and the CREATOR reads any
        // nonzero byte as true.
        parcel.writeByte(this.isShowImage ? (byte) 1 : (byte) 0);

        parcel.writeByte(this.isRedeemable ? (byte) 1 : (byte) 0);

        // writeParcelable stores the image's class name with its data, which lets readParcelable
        // in the CREATOR find BaseImage's creator; a null image round-trips as null.
        parcel.writeParcelable(this.image, i);
    }

    public static final class PromotionDetailCreator implements Creator<PromotionDetail> {

        public PromotionDetailCreator() {
        }

        @Override
        public PromotionDetail createFromParcel(Parcel parcel) {
            // stampId comes back null if it was written null, because readValue returns null and
            // the instanceof check fails; type below is handled the same way.
            Object v = parcel.readValue(int.class.getClassLoader());
            Integer stampId = (v instanceof Integer) ? ((Integer) v) : null;

            String promotionCode = parcel.readString();

            String titleTh = parcel.readString();

            String titleEn = parcel.readString();

            String contentTh = parcel.readString();

            String contentEn = parcel.readString();

            String dateTh = parcel.readString();

            String dateEn = parcel.readString();

            String actionLabelTh = parcel.readString();

            String actionLabelEn = parcel.readString();

            Object v2 = parcel.readValue(int.class.getClassLoader());
            Integer type = (v2 instanceof Integer) ? ((Integer) v2) : null;

            // The two flag bytes must be read in the order they are written: isShowImage first,
            // then isRedeemable.
            boolean isShowImage = parcel.readByte() != 0;
            boolean isRedeemable = parcel.readByte() != 0;
            BaseImage image = ((BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader()));
            return new PromotionDetail(stampId, promotionCode, titleTh, titleEn, contentTh, contentEn, dateTh, dateEn, actionLabelTh, actionLabelEn, type, isShowImage, isRedeemable, image);
        }

        @Override
        public PromotionDetail[] newArray(int i) {
            return new PromotionDetail[i];
        }

    }
}
