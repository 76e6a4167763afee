/*
 * Describes one extra item for a product, with an id, Thai and English names, a price, a maximum
 * quantity and a chosen quantity. Gson fills it from JSON, and it passes between Android
 * components as a Parcelable. localizedName chooses the name to show from the language of the
 * hosting BaseActivity. writeToParcel and the Parcel constructor, reached through ExtraCreator,
 * must handle the six fields in the same order.
 */
package com.or.cafe_amazon.model.product;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import app.home.NetworkUtilKt;

import app.permission.BaseActivity;

import bluecard.register.PriceFormatter;

import com.google.gson.annotations.SerializedName;

import base.ActivityContext;

import kotlin.jvm.internal.Intrinsics;

public final class Extra implements Parcelable {
    public static final ExtraCreator CREATOR = new ExtraCreator(null);

    @SerializedName("extraId")
    public Integer extraId;

    /**
     * maxQty and qty are primitives, so a JSON object without these keys leaves them at 0.
     */
    @SerializedName("maxQty")
    public int maxQty;

    @SerializedName("nameEn")
    public String nameEn;

    @SerializedName("nameTh")
    public String nameTh;

    @SerializedName("price")
    public double price;

    @SerializedName("qty")
    public int qty;

    // Thai name unless the activity uses another language; "-" stands in for a missing name.
    public final String localizedName(Context context) {
        // Only a BaseActivity supplies a language. Any other Context falls back to th.
        ActivityContext activityContext = null;
        if (context instanceof BaseActivity) {
            activityContext = (BaseActivity) context;
        }
        String language = String.valueOf(activityContext == null ? "th" : activityContext.getLanguage());
        // The match is an exact, case-sensitive equals on th, so any other value, including TH,
        // selects nameEn.
        String name = Intrinsics.areEqual(language, "th") ? this.nameTh : this.nameEn;
        return NetworkUtilKt.ifNullOrEmpty(name, "-");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Extra(Parcel parcel) {
        // A value that is not an Integer is read as a missing id.
        Object value = parcel.readValue(int.class.getClassLoader());
        this.extraId = value instanceof Integer ? (Integer) value : null;
        this.nameTh = parcel.readString();
        this.nameEn = parcel.readString();
        this.price = parcel.readDouble();
        this.maxQty = parcel.readInt();
        this.qty = parcel.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extra)) {
            return false;
        }
        Extra extra = (Extra) obj;
        if (!Intrinsics.areEqual(this.extraId, extra.extraId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameTh, extra.nameTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameEn, extra.nameEn)) {
            return false;
        }
        // Boxing price makes this a Double.equals, which compares bit patterns. NaN therefore
        // equals NaN, while 0.0 and -0.0 differ, which matches the doubleToLongBits hash below.
        if (!Intrinsics.areEqual((Object) this.price, (Object) extra.price) || this.maxQty != extra.maxQty) {
            return false;
        }
        return this.qty == extra.qty;
    }

    @Override
    public int hashCode() {
        Integer extraId = this.extraId;
        int hashCode = 0;
        int hashCode2 = (extraId == null ? 0 : extraId.hashCode()) * 31;
        String nameTh = this.nameTh;
        int hashCode3 = (hashCode2 + (nameTh == null ? 0 : nameTh.hashCode())) * 31;
        String nameEn = this.nameEn;
        if (nameEn != null) {
            hashCode = nameEn.hashCode();
        }
        // Folds the 64 bits of price into an int by XORing the high and low halves, which is the
        // value Double.hashCode gives. The 31-multiplier chain then continues with maxQty and qty.
        long doubleToLongBits = Double.doubleToLongBits(this.price);
        return ((((((hashCode3 + hashCode) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + this.maxQty) * 31) + this.qty;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("Extra(extraId=");
        builder.append(this.extraId);
        builder.append(", nameTh=");
        builder.append((Object) this.nameTh);
        builder.append(", nameEn=");
        builder.append((Object) this.nameEn);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", maxQty=");
        builder.append(this.maxQty);
        builder.append(", qty=");
        builder.append(this.qty);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must mirror Extra(Parcel). price is written as a full double, so the value
        // read back is identical.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(this.extraId);
        parcel.writeString(this.nameTh);
        parcel.writeString(this.nameEn);
        parcel.writeDouble(this.price);
        parcel.writeInt(this.maxQty);
        parcel.writeInt(this.qty);
    }

    public static final class ExtraCreator implements Parcelable.Creator {
        public ExtraCreator(PriceFormatter priceFormatter) {
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Extra(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new Extra[size];
        }
    }

    /**
     * The id and names start as null, and the price and quantities start at zero. Gson keeps these
     * values for keys the JSON omits.
     */
    public Extra() {
        this.extraId = null;
        this.nameTh = null;
        this.nameEn = null;
        this.price = 0.0d;
        this.maxQty = 0;
        this.qty = 0;
    }
}
