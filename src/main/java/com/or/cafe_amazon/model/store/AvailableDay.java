/*
 * Describes one day entry for a store: the day name and a description, each in Thai and English.
 * All four are strings that Gson maps from the annotated keys. The entry moves between Android
 * components as a Parcelable, with the four strings written and read in one fixed order. equals
 * and hashCode compare all four fields with null taken into account.
 */
package com.or.cafe_amazon.model.store;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import app.upload.model.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableDay implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(null);

    @SerializedName("dayOfWeekTh")
    public String dayOfWeekTh;

    @SerializedName("dayOfWeekEn")
    public String dayOfWeekEn;

    @SerializedName("descriptionTh")
    public String descriptionTh;

    @SerializedName("descriptionEn")
    public String descriptionEn;

    /**
     * Starts with all four strings null, so Gson or other callers fill them in later.
     */
    public AvailableDay() {
        this.dayOfWeekTh = null;
        this.dayOfWeekEn = null;
        this.descriptionTh = null;
        this.descriptionEn = null;
    }

    /**
     * Must read in the same order writeToParcel writes; swapping two lines would mix up the Thai
     * and English values.
     */
    public AvailableDay(Parcel parcel) {
        this.dayOfWeekTh = parcel.readString();
        this.dayOfWeekEn = parcel.readString();
        this.descriptionTh = parcel.readString();
        this.descriptionEn = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Shows the four fields in declaration order. StringAppender.appendWithSeparator receives
        // the last field and the closing ')' and returns the string.
        StringBuilder builder = d_2.a("AvailableDay(dayOfWeekTh=");
        builder.append(this.dayOfWeekTh);
        builder.append(", dayOfWeekEn=");
        builder.append(this.dayOfWeekEn);
        builder.append(", descriptionTh=");
        builder.append(this.descriptionTh);
        builder.append(", descriptionEn=");
        return StringAppender.appendWithSeparator(builder, this.descriptionEn, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.dayOfWeekTh);
        parcel.writeString(this.dayOfWeekEn);
        parcel.writeString(this.descriptionTh);
        parcel.writeString(this.descriptionEn);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. An
        // entry with every field null therefore hashes to 0.
        int result = this.dayOfWeekTh == null ? 0 : this.dayOfWeekTh.hashCode();
        result = result * 31 + (this.dayOfWeekEn == null ? 0 : this.dayOfWeekEn.hashCode());
        result = result * 31 + (this.descriptionTh == null ? 0 : this.descriptionTh.hashCode());
        result = result * 31 + (this.descriptionEn == null ? 0 : this.descriptionEn.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof AvailableDay)) {
            return false;
        } else {
            AvailableDay day = (AvailableDay)other;
            // Checks the fields in declaration order and returns false at the first difference.
            // Intrinsics.areEqual treats two nulls as equal.
            if(!Intrinsics.areEqual(this.dayOfWeekTh, day.dayOfWeekTh)) {
                return false;
            } else if(!Intrinsics.areEqual(this.dayOfWeekEn, day.dayOfWeekEn)) {
                return false;
            } else if(!Intrinsics.areEqual(this.descriptionTh, day.descriptionTh)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.descriptionEn, day.descriptionEn);
            }
        }
    }

    /**
     * Framework code uses this creator to turn a Parcel back into an AvailableDay through its
     * Parcel constructor.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new AvailableDay(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new AvailableDay[size];
        }
    }
}
