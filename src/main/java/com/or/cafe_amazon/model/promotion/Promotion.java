/*
 * Holds one promotion as parsed from JSON through the SerializedName keys: Thai and English
 * labels, a code, a discount value and type, and a nested PromotionDetail. getLocalizedLabel picks
 * the Thai or English label from the language of a BaseActivity context. The Parcel constructor
 * and writeToParcel must keep the same field order. The nested detail is written and read through
 * its own Parcelable code. equals and hashCode cover all six fields, so two promotions match only
 * when every field matches.
 */
package com.or.cafe_amazon.model.promotion;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.home.NetworkUtilKt;
import app.permission.BaseActivity;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Promotion implements Parcelable {

    /**
     * Android looks up this public static CREATOR field by name to rebuild Promotion objects from
     * a Parcel.
     */
    public static final PromotionCreator CREATOR = new PromotionCreator();

    @SerializedName("promotionLabelTh")
    public String labelTh = null;

    @SerializedName("promotionLabelEn")
    public String labelEn = null;

    @SerializedName("promotionCode")
    public String code = null;

    @SerializedName("discountValue")
    public double discountValue = (double) 0;

    @SerializedName("discountType")
    public Integer discountType = null;

    @SerializedName("promotionDetail")
    public PromotionDetail detail = null;

    /**
     * Any language other than "th" selects labelEn; a null language becomes the text "null"
     * through String.valueOf and so also selects English. The chosen label, possibly null, goes to
     * ifNullOrEmpty with "" as its second argument.
     */
    public final String getLocalizedLabel(Context context) {
        BaseActivity activity;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        } else {
            activity = null;
        }
        // Thai is used when the context has no language setting
        return NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(activity == null ? "th" : activity.getLanguage()), "th") ? this.labelTh : this.labelEn, "");
    }

    /**
     * Gson can build through this no-argument constructor, so JSON that lacks a key leaves the
     * field at its initializer: null, or 0.0 for discountValue.
     */
    public Promotion() {
    }

    public Promotion(Parcel parcel) {

        this.labelTh = parcel.readString();

        this.labelEn = parcel.readString();

        this.code = parcel.readString();

        this.discountValue = parcel.readDouble();

        // discountType was written with writeValue, which marks null separately.
        // int.class.getClassLoader() is null, so the boot class loader serves, and the instanceof
        // check turns a null read into a null field.
        Object v = parcel.readValue(int.class.getClassLoader());
        this.discountType = (v instanceof Integer) ? ((Integer) v) : null;

        this.detail = ((PromotionDetail) parcel.readParcelable(PromotionDetail.class.getClassLoader()));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Promotion)) return false;
        Promotion o = (Promotion) other;
        if (!Intrinsics.areEqual(this.labelTh, o.labelTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelEn, o.labelEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, o.code)) {
            return false;
        }
        // Boxing sends the doubles through Double.equals, so NaN matches NaN while 0.0 and -0.0
        // differ, which agrees with the bit-based hash below.
        if (!Intrinsics.areEqual((Object) this.discountValue, (Object) o.discountValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountType, o.discountType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, o.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into a factor-31 sum in which null fields add 0, so a Promotion with
        // every field at its default hashes to 0.
        int result = 0;
        String str = this.labelTh;
        result = result * 31 + (str != null ? str.hashCode() : 0);
        String str2 = this.labelEn;
        result = result * 31 + (str2 != null ? str2.hashCode() : 0);
        String str3 = this.code;
        result = result * 31 + (str3 != null ? str3.hashCode() : 0);
        double d = this.discountValue;
        long l = Double.doubleToLongBits(d);
        result = result * 31 + (int) (l ^ (l >>> 32));
        Integer num = this.discountType;
        result = result * 31 + (num != null ? num.hashCode() : 0);
        PromotionDetail promotionDetail = this.detail;
        return result * 31 + (promotionDetail != null ? promotionDetail.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Promotion(promotionLabelTh=" + this.labelTh + ", promotionLabelEn=" + this.labelEn + ", promotionCode=" + this.code + ", discountValue=" + this.discountValue + ", discountTypeInt=" + this.discountType + ", promotionDetail=" + this.detail + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(this.labelTh);

        parcel.writeString(this.labelEn);

        parcel.writeString(this.code);

        parcel.writeDouble(this.discountValue);

        parcel.writeValue(this.discountType);

        parcel.writeParcelable(this.detail, i);
    }

    public static final class PromotionCreator implements Creator<Promotion> {

        public PromotionCreator() {
        }

        @Override
        public Promotion createFromParcel(Parcel parcel) {
            return new Promotion(parcel);
        }

        @Override
        public Promotion[] newArray(int i) {
            return new Promotion[i];
        }

    }
}
