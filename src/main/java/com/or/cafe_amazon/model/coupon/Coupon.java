/*
 * Describes one promotion coupon: id, code, image, numeric type, and Thai and English name, date
 * text and action label. Gson binds it to JSON, and it passes between Android components as a
 * Parcelable. writeToParcel writes the ten fields in a fixed order, and
 * CouponCreator.createFromParcel reads them back in that same order to call the ten-argument
 * constructor, so a field that is added or moved must change in both places. The two Integer
 * fields go through writeValue and readValue so that null survives the round trip, and the image
 * travels as a nested Parcelable.
 */
package com.or.cafe_amazon.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import app.upload.model.StringAppender;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.or.cafe_amazon.model.base.BaseImage;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Coupon implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when unparcelling; the null only fills the
     * nested constructor's marker parameter.
     */
    public static final CouponCreator CREATOR = new CouponCreator(null);

    @SerializedName("actionLabelEn")
    public String actionLabelEn;

    @SerializedName("actionLabelTh")
    public String actionLabelTh;

    @SerializedName("dateEn")
    public String dateEn;

    @SerializedName("dateTh")
    public String dateTh;

    @SerializedName("image")
    public BaseImage image;

    @SerializedName("promotionCode")
    public String promotionCode;

    @SerializedName("promotionId")
    public Integer promotionId;

    @SerializedName("promotionNameEn")
    public String promotionNameEn;

    @SerializedName("promotionNameTh")
    public String promotionNameTh;

    @SerializedName("type")
    public Integer type;

    /**
     * Every field starts null; a JSON decoder or the caller fills them afterwards.
     */
    public Coupon() {
        this(null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments follow the parcel order rather than the field order above: promotionId,
     * promotionCode, image, type, the two names, the two dates, then the two action labels, each
     * Thai before English.
     */
    public Coupon(Integer num, String str, BaseImage baseImage, Integer num2, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.promotionId = num;
        this.promotionCode = str;
        this.image = baseImage;
        this.type = num2;
        this.promotionNameTh = str2;
        this.promotionNameEn = str3;
        this.dateTh = str4;
        this.dateEn = str5;
        this.actionLabelTh = str6;
        this.actionLabelEn = str7;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Coupon)) {
            return false;
        }
        Coupon coupon = (Coupon) other;
        // Fields are compared null-safely one by one; whether two images match depends on
        // BaseImage's own equals.
        if (!Intrinsics.areEqual(this.promotionId, coupon.promotionId) || !Intrinsics.areEqual(this.promotionCode, coupon.promotionCode) || !Intrinsics.areEqual(this.image, coupon.image) || !Intrinsics.areEqual(this.type, coupon.type) || !Intrinsics.areEqual(this.promotionNameTh, coupon.promotionNameTh) || !Intrinsics.areEqual(this.promotionNameEn, coupon.promotionNameEn) || !Intrinsics.areEqual(this.dateTh, coupon.dateTh) || !Intrinsics.areEqual(this.dateEn, coupon.dateEn) || !Intrinsics.areEqual(this.actionLabelTh, coupon.actionLabelTh) || !Intrinsics.areEqual(this.actionLabelEn, coupon.actionLabelEn)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.promotionId;
        int lastHash = 0;
        // Each step adds one field's hash, with 0 for null, and multiplies by 31; with only
        // promotionId = 5 set, the result is 5 * 31^9, wrapping on int overflow, and an all-null
        // coupon hashes to 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.promotionCode;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        BaseImage baseImage = this.image;
        int hashCode3 = (hashCode2 + (baseImage == null ? 0 : baseImage.hashCode())) * 31;
        Integer num2 = this.type;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str2 = this.promotionNameTh;
        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.promotionNameEn;
        int hashCode6 = (hashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.dateTh;
        int hashCode7 = (hashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.dateEn;
        int hashCode8 = (hashCode7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.actionLabelTh;
        int hashCode9 = (hashCode8 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.actionLabelEn;
        if (str7 != null) {
            lastHash = str7.hashCode();
        }
        return hashCode9 + lastHash;
    }

    public String toString() {
        // The image is rendered through BaseImage's own toString; the last label and the closing
        // parenthesis go through StringAppender.appendAndBuild.
        StringBuilder builder = d_2.a("Coupon(promotionId=");
        builder.append(this.promotionId);
        builder.append(", promotionCode=");
        builder.append(this.promotionCode);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", promotionNameTh=");
        builder.append(this.promotionNameTh);
        builder.append(", promotionNameEn=");
        builder.append(this.promotionNameEn);
        builder.append(", dateTh=");
        builder.append(this.dateTh);
        builder.append(", dateEn=");
        builder.append(this.dateEn);
        builder.append(", actionLabelTh=");
        builder.append(this.actionLabelTh);
        builder.append(", actionLabelEn=");
        return StringAppender.appendAndBuild(builder, this.actionLabelEn, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        // writeValue tags the value with its type, so a null promotionId or type is written as
        // null, where writeInt would throw on unboxing.
        dest.writeValue(this.promotionId);
        dest.writeString(this.promotionCode);
        // The image is written as a nested Parcelable with the same flags; a null image is written
        // as null.
        dest.writeParcelable(this.image, flags);
        dest.writeValue(this.type);
        dest.writeString(this.promotionNameTh);
        dest.writeString(this.promotionNameEn);
        dest.writeString(this.dateTh);
        dest.writeString(this.dateEn);
        dest.writeString(this.actionLabelTh);
        dest.writeString(this.actionLabelEn);
    }

    public static final class CouponCreator implements Parcelable.Creator {
        public CouponCreator(DefaultConstructorMarker marker) {
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // cls is the primitive int class, whose class loader is null; that loader is passed to
            // both readValue calls below.
            Class cls = Integer.TYPE;
            Object promotionIdValue = parcel.readValue(cls.getClassLoader());
            // Any value that is not an Integer, including a written null, becomes null here
            // instead of raising a ClassCastException.
            Integer num = promotionIdValue instanceof Integer ? (Integer) promotionIdValue : null;
            String readString = parcel.readString();
            // Reading the image consumes exactly what writeParcelable wrote, so it must stay
            // third, between promotionCode and type.
            BaseImage baseImage = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
            Object typeValue = parcel.readValue(cls.getClassLoader());
            Integer num2 = typeValue instanceof Integer ? (Integer) typeValue : null;
            // The six strings come back in write order: the names, the dates, then the action
            // labels, each Thai before English.
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            return new Coupon(num, readString, baseImage, num2, readString2, readString3, readString4, readString5, readString6, readString7);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null, for the framework
            // to fill.
            return new Coupon[size];
        }
    }
}
