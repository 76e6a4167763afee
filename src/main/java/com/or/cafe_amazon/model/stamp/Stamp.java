/*
 * Holds a stamp record: three nullable counts, Thai and English stamp and promotion titles, and a
 * nested PromotionDetail. Gson maps each field from its annotated JSON key, and the record moves
 * between Android components as a Parcelable. On writing, the counts go through writeValue so that
 * null survives, the strings through writeString, and the promotion through writeParcelable. The
 * Parcel constructor reads them back in that same order. equals and hashCode cover all eight
 * fields.
 */
package com.or.cafe_amazon.model.stamp;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.or.cafe_amazon.model.promotion.PromotionDetail;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Stamp implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(null);

    /**
     * Uses boxed Integers so that a value absent from the JSON stays null instead of becoming 0.
     */
    @SerializedName("stampId")
    public Integer stampId;

    @SerializedName("stamp")
    public Integer stamp;

    @SerializedName("limitStamp")
    public Integer limitStamp;

    @SerializedName("stampTitleTh")
    public String stampTitleTh;

    @SerializedName("stampTitleEn")
    public String stampTitleEn;

    @SerializedName("promotionTitleTh")
    public String promotionTitleTh;

    @SerializedName("promotionTitleEn")
    public String promotionTitleEn;

    @SerializedName("promotion")
    public PromotionDetail promotion;

    /**
     * Starts with every field null, so Gson or other callers fill the fields in afterwards.
     */
    public Stamp() {
        this.stampId = null;
        this.stamp = null;
        this.limitStamp = null;
        this.stampTitleTh = null;
        this.stampTitleEn = null;
        this.promotionTitleTh = null;
        this.promotionTitleEn = null;
        this.promotion = null;
    }

    public Stamp(Parcel parcel) {
        // int.class serves only to supply the class-loader argument that readValue takes.
        Class<Integer> intClass = int.class;
        Object value = parcel.readValue(intClass.getClassLoader());
        // The instanceof check turns a written null, or any value that is not an Integer, into
        // null rather than throwing ClassCastException.
        this.stampId = value instanceof Integer ? (Integer)value : null;
        value = parcel.readValue(intClass.getClassLoader());
        this.stamp = value instanceof Integer ? (Integer)value : null;
        value = parcel.readValue(intClass.getClassLoader());
        this.limitStamp = value instanceof Integer ? (Integer)value : null;
        // The four title strings follow the three counts, in the same order writeToParcel uses.
        this.stampTitleTh = parcel.readString();
        this.stampTitleEn = parcel.readString();
        this.promotionTitleTh = parcel.readString();
        this.promotionTitleEn = parcel.readString();
        // PromotionDetail's loader lets readParcelable find its CREATOR. The promotion comes back
        // null if null was written.
        this.promotion = (PromotionDetail)parcel.readParcelable(PromotionDetail.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("Stamp(stampId=");
        builder.append(this.stampId);
        builder.append(", stamp=");
        builder.append(this.stamp);
        builder.append(", limitStamp=");
        builder.append(this.limitStamp);
        builder.append(", stampTitleTh=");
        builder.append(this.stampTitleTh);
        builder.append(", stampTitleEn=");
        builder.append(this.stampTitleEn);
        builder.append(", promotionTitleTh=");
        builder.append(this.promotionTitleTh);
        builder.append(", promotionTitleEn=");
        builder.append(this.promotionTitleEn);
        builder.append(", promotion=");
        builder.append(this.promotion);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue tags each value with its type, so a null Integer can be written, which
        // writeInt could not do.
        parcel.writeValue(this.stampId);
        parcel.writeValue(this.stamp);
        parcel.writeValue(this.limitStamp);
        parcel.writeString(this.stampTitleTh);
        parcel.writeString(this.stampTitleEn);
        parcel.writeString(this.promotionTitleTh);
        parcel.writeString(this.promotionTitleEn);
        parcel.writeParcelable(this.promotion, flags);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme, with null fields counting as 0. For example, stamp = 2
        // with everything else null gives 2 × 31⁶ = 1,775,007,362, because six later fields each
        // multiply by 31.
        int result = this.stampId == null ? 0 : this.stampId.hashCode();
        result = result * 31 + (this.stamp == null ? 0 : this.stamp.hashCode());
        result = result * 31 + (this.limitStamp == null ? 0 : this.limitStamp.hashCode());
        result = result * 31 + (this.stampTitleTh == null ? 0 : this.stampTitleTh.hashCode());
        result = result * 31 + (this.stampTitleEn == null ? 0 : this.stampTitleEn.hashCode());
        result = result * 31 + (this.promotionTitleTh == null ? 0 : this.promotionTitleTh.hashCode());
        result = result * 31 + (this.promotionTitleEn == null ? 0 : this.promotionTitleEn.hashCode());
        result = result * 31 + (this.promotion == null ? 0 : this.promotion.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof Stamp)) {
            return false;
        } else {
            Stamp stamp = (Stamp)other;
            // Compares the fields in declaration order and stops at the first mismatch.
            // Intrinsics.areEqual treats two nulls as equal.
            if(!Intrinsics.areEqual(this.stampId, stamp.stampId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.stamp, stamp.stamp)) {
                return false;
            } else if(!Intrinsics.areEqual(this.limitStamp, stamp.limitStamp)) {
                return false;
            } else if(!Intrinsics.areEqual(this.stampTitleTh, stamp.stampTitleTh)) {
                return false;
            } else if(!Intrinsics.areEqual(this.stampTitleEn, stamp.stampTitleEn)) {
                return false;
            } else if(!Intrinsics.areEqual(this.promotionTitleTh, stamp.promotionTitleTh)) {
                return false;
            } else if(!Intrinsics.areEqual(this.promotionTitleEn, stamp.promotionTitleEn)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.promotion, stamp.promotion);
            }
        }
    }

    /**
     * Rebuilds Stamp objects for Android through the Parcel constructor and allocates typed
     * arrays.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Stamp(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new Stamp[size];
        }
    }
}
