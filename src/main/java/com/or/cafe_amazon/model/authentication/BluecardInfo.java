/*
 * Holds a card member's profile as eight nullable strings (token, card number, mobile number,
 * first and last name, email, birth day and gender), filled from JSON keys of the same names and
 * carried through a Parcel. writeToParcel writes the eight strings in declared order, and the
 * Parcel constructor reads them in that same order. The Parcel keeps no field names, so adding,
 * removing or reordering a field means changing both methods together. equals and hashCode cover
 * all eight fields.
 */
package com.or.cafe_amazon.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.upload.model.StringAppender;

public final class BluecardInfo implements Parcelable {

    @SerializedName("bluecardToken")
    public String bluecardToken;

    @SerializedName("bluecardNo")
    public String bluecardNo;

    @SerializedName("mobileNo")
    public String mobileNo;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("email")
    public String email;

    @SerializedName("birthDay")
    public String birthDay;

    @SerializedName("gender")
    public String gender;


    public BluecardInfo() {
        // Every field starts null, and JSON keys absent from a response leave their fields null.
        this.bluecardToken = null;
        this.bluecardNo = null;
        this.mobileNo = null;
        this.firstName = null;
        this.lastName = null;
        this.email = null;
        this.birthDay = null;
        this.gender = null;

    }

    public BluecardInfo(final Parcel parcel) {
        // Each read takes the next string in the Parcel, so this order must match writeToParcel
        // exactly; a null written there reads back as null.
        String bluecardToken = parcel.readString();
        String bluecardNo   = parcel.readString();
        String mobileNo  = parcel.readString();
        String firstName  = parcel.readString();
        String lastName  = parcel.readString();
        String email  = parcel.readString();
        String birthDay   = parcel.readString();
        String gender  = parcel.readString();

        this.bluecardToken = bluecardToken;
        this.bluecardNo  = bluecardNo;
        this.mobileNo = mobileNo;
        this.firstName  = firstName;
        this.lastName  = lastName;
        this.email  = email;
        this.birthDay  = birthDay;
        this.gender  = gender;

    }


    public String getBluecardToken() {
        return bluecardToken;
    }

    public String getBluecardNo() {
        return bluecardNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getGender() {
        return gender;
    }

    public static final class BluecardInfoCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new BluecardInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new BluecardInfo[size];
        }
    }

    /**
     * Android finds this public static field named CREATOR when rebuilding the object from a
     * Parcel.
     */
    public static final BluecardInfoCreator CREATOR = new BluecardInfoCreator();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BluecardInfo)) {
            return false;
        } else {
            BluecardInfo it = (BluecardInfo) other;
            // Each check treats two nulls as equal and a null against a non-null as unequal; the
            // chain stops at the first field that differs.
            if (!Intrinsics.areEqual(this.getBluecardToken(), it.getBluecardToken())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getBluecardNo(), it.getBluecardNo())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getMobileNo(), it.getMobileNo())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getFirstName(), it.getFirstName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getLastName(), it.getLastName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getEmail(), it.getEmail())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getBirthDay(), it.getBirthDay())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getGender(), it.getGender())) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        String value = this.getBluecardToken();
        // Builds a polynomial in 31 over the eight fields in the same order as equals, and each
        // null field adds 0. Example: if only bluecardNo is set, with hash h, the result is
        // h*31^6, because six more multiplications by 31 follow its addition. Int overflow simply
        // wraps.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.getBluecardNo();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getMobileNo();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;

        value = this.getFirstName();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getLastName();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getEmail();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getBirthDay();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getGender();
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // StringBuilder.append prints null fields as "null"; the last field and the closing
        // parenthesis are passed to StringAppender.appendAndBuild, whose result is returned.
        StringBuilder sb = d_2.a("BluecardInfo(bluecardToken=");
        sb.append(this.getBluecardToken()).append(
                ", bluecardNo=").append(this.getBluecardNo()).append(", mobileNo="
        ).append(this.getMobileNo()).append(
                ", firstName=").append(this.getFirstName()
        ).append(", lastName=").append(this.getLastName()).append(
                ", email=").append(this.getEmail()
        ).append(", birthDay=").append(this.getBirthDay()).append(", gender=");
        return StringAppender.appendAndBuild(sb, this.getGender(), ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor, field by field.
        parcel.writeString(this.getBluecardToken());
        parcel.writeString(this.getBluecardNo());
        parcel.writeString(this.getMobileNo());
        parcel.writeString(this.getFirstName());
        parcel.writeString(this.getLastName());
        parcel.writeString(this.getEmail());
        parcel.writeString(this.getBirthDay());
        parcel.writeString(this.getGender());
    }

}
