/*
 * Holds a user's name, surname, mobile number and email, which Gson reads from the keys named in
 * the annotations. Every field is a nullable String. The object can be carried in a Parcel, where
 * CateringLoaded nests it. writeToParcel writes the four strings, and the creator reads them back
 * in the same order to build the object through the four-argument constructor.
 */
package com.or.cafe_amazon.model.web;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CateringUserInfo implements Parcelable {

    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "surname")
    public String surname;
    @SerializedName(value = "mobileNo")
    public String mobileNo;
    @SerializedName(value = "email")
    public String email;

    public CateringUserInfo() {
        // All four fields start null.
        this((String) null, (String) null, (String) null, (String) null);
    }

    public CateringUserInfo(String name, String surname, String mobileNo, String email) {
        super();
        this.name = name;
        this.surname = surname;
        this.mobileNo = mobileNo;
        this.email = email;
    }

    public static final class CateringUserInfoCreator implements Creator {
        public CateringUserInfoCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the four reads land in name, surname,
            // mobileNo and email, matching the write order.
            return new CateringUserInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new CateringUserInfo[i];
        }
    }

    public String toString() {
        return "CateringUserInfo(name=" + this.name + ", surname=" + this.surname + ", mobileNo=" + this.mobileNo + ", email=" + this.email + ')';
    }

    /**
     * Each string's hash is added and the sum multiplied by 31, with email added last and 0 for
     * null. An object with all four fields null hashes to 0.
     */
    public int hashCode() {
        int result = 0;
        String text = this.name;
        int hash = (text == null ? 0 : text.hashCode()) * 31;
        text = this.surname;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.mobileNo;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.email;
        return hash + (text != null ? text.hashCode() : result);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CateringUserInfo)) {
            return false;
        } else {
            CateringUserInfo info = (CateringUserInfo) other;
            // Fields are compared in declaration order with null-safe equality. An empty string
            // does not equal null.
            if (!Intrinsics.areEqual(this.name, info.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.surname, info.surname)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mobileNo, info.mobileNo)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.email, info.email);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Changing the order here also changes which field each read in createFromParcel fills.
        parcel.writeString(this.name);
        parcel.writeString(this.surname);
        parcel.writeString(this.mobileNo);
        parcel.writeString(this.email);
    }

    public static final CateringUserInfoCreator CREATOR = new CateringUserInfoCreator(null);
}
