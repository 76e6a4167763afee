/*
 * Holds a rider's image, name and mobile number, bound to JSON by Gson and carried through Android
 * Parcels. writeToParcel writes image, name and mobileNo in that order, and the Parcel
 * constructor, called from RiderInfoCreator, reads them back in the same order. equals, hashCode
 * and toString cover the same three fields and treat null as an ordinary value.
 */
package com.or.cafe_amazon.model.delivery;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import app.upload.model.StringAppender;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.or.cafe_amazon.model.base.BaseImage;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RiderInfo implements Parcelable {
    /**
     * Android finds this static CREATOR field by name; the null only fills the creator's marker
     * parameter.
     */
    public static final RiderInfoCreator CREATOR = new RiderInfoCreator(null);

    @SerializedName("image")
    public BaseImage image;

    @SerializedName("mobileNo")
    public String mobileNo;

    @SerializedName("name")
    public String name;

    public RiderInfo() {
        this.image = null;
        this.name = null;
        this.mobileNo = null;
    }

    /**
     * The image must be read first because it was written first as a nested Parcelable; a null
     * written image reads back as null.
     */
    public RiderInfo(Parcel source) {
        this.image = (BaseImage) source.readParcelable(BaseImage.class.getClassLoader());
        this.name = source.readString();
        this.mobileNo = source.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RiderInfo)) {
            return false;
        }
        RiderInfo riderInfo = (RiderInfo) other;
        // Whether images match depends on BaseImage's equals; names and numbers compare as
        // strings, null-safely.
        if (!Intrinsics.areEqual(this.image, riderInfo.image) || !Intrinsics.areEqual(this.name, riderInfo.name) || !Intrinsics.areEqual(this.mobileNo, riderInfo.mobileNo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        BaseImage baseImage = this.image;
        int lastHash = 0;
        // With only name set to a string of hash h, the result is h * 31; a rider with all fields
        // null hashes to 0.
        int hashCode = (baseImage == null ? 0 : baseImage.hashCode()) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.mobileNo;
        if (str2 != null) {
            lastHash = str2.hashCode();
        }
        return hashCode2 + lastHash;
    }

    public String toString() {
        StringBuilder builder = d_2.a("RiderInfo(image=");
        builder.append(this.image);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", mobileNo=");
        // mobileNo and the closing parenthesis are handed to StringAppender.appendAndBuild, whose
        // result is returned.
        return StringAppender.appendAndBuild(builder, this.mobileNo, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        // This order is the wire format that the Parcel constructor reads back, so the two must
        // change together.
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.name);
        dest.writeString(this.mobileNo);
    }

    public static final class RiderInfoCreator implements Parcelable.Creator {
        public RiderInfoCreator(DefaultConstructorMarker marker) {
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new RiderInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new RiderInfo[size];
        }
    }
}
