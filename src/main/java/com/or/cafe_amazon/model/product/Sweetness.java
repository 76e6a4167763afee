/*
 * Holds one sweetness option that Gson fills from two JSON keys and that Android passes between
 * components as a Parcelable. The parcel constructor reads the two ints in exactly the order
 * writeToParcel writes them, and CREATOR is how the platform rebuilds instances from a parcel.
 * equals and hashCode both use level and percent, so two options match only when both values
 * agree.
 */
package com.or.cafe_amazon.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * One sweetness choice of a drink (Product.sweetnesses): its level, which identifies it, and the
 * percent shown on the button. Parcel layout is sweetnessLevel, then sweetnessPercent.
 */
public final class Sweetness implements Parcelable {
    /**
     * The platform finds this field by name when unparcelling, so it must stay public, static and
     * called CREATOR.
     */
    public static final SweetnessCreator CREATOR = new SweetnessCreator();

    @SerializedName("sweetnessLevel")
    public int sweetnessLevel;

    @SerializedName("sweetnessPercent")
    public int sweetnessPercent;

    /**
     * Leaves both values 0; Gson can use it and then set the fields.
     */
    public Sweetness() {
    }

    public Sweetness(int sweetnessLevel, int sweetnessPercent) {
        this.sweetnessLevel = sweetnessLevel;
        this.sweetnessPercent = sweetnessPercent;
    }

    /** Reads in the order writeToParcel writes. */
    public Sweetness(Parcel parcel) {
        this.sweetnessLevel = parcel.readInt();
        this.sweetnessPercent = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.sweetnessLevel);
        parcel.writeInt(this.sweetnessPercent);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sweetness)) {
            return false;
        }
        Sweetness other = (Sweetness) obj;
        return this.sweetnessLevel == other.sweetnessLevel && this.sweetnessPercent == other.sweetnessPercent;
    }

    @Override
    public int hashCode() {
        // Example: level 2 and percent 50 give 2 * 31 + 50 = 112; objects that are equal under
        // equals always give the same sum.
        return this.sweetnessLevel * 31 + this.sweetnessPercent;
    }

    @Override
    public String toString() {
        return "Sweetness(sweetnessLevel=" + this.sweetnessLevel + ", sweetnessPercent=" + this.sweetnessPercent + ')';
    }

    public static final class SweetnessCreator implements Parcelable.Creator<Sweetness> {
        @Override
        public Sweetness createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Sweetness(parcel);
        }

        @Override
        public Sweetness[] newArray(int size) {
            return new Sweetness[size];
        }
    }
}
