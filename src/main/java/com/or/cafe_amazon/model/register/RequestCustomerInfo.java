/*
 * Carries a customer's profile details as eight strings. Gson maps each string to the JSON key in
 * its SerializedName annotation, and the object travels between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the strings in the same fixed
 * order. Android finds CREATOR by name and uses it to rebuild instances. equals and hashCode both
 * cover every field and are null-aware, so two objects that compare equal always hash the same.
 */
package com.or.cafe_amazon.model.register;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import app.upload.model.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class RequestCustomerInfo implements Parcelable {
    /**
     * Android looks up a static field with exactly this name to rebuild instances from a Parcel.
     * The creator's constructor ignores its argument, so null is passed.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(null);

    /**
     * The annotation string, not the field name, is the JSON key. Renaming the field keeps the
     * wire format, but editing the annotation changes it.
     */
    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("birthDate")
    public String birthDate;

    @SerializedName("gender")
    public String gender;

    @SerializedName("email")
    public String email;

    @SerializedName("imageProfileUrl")
    public String imageProfileUrl;

    @SerializedName("nationalId")
    public String nationalId;

    @SerializedName("mobileNo")
    public String mobileNo;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Changing the order on one
     * side only would shift every value into the wrong field. A null that was written comes back
     * as null.
     */
    public RequestCustomerInfo(Parcel parcel) {
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.birthDate = parcel.readString();
        this.gender = parcel.readString();
        this.email = parcel.readString();
        this.imageProfileUrl = parcel.readString();
        this.nationalId = parcel.readString();
        this.mobileNo = parcel.readString();
    }

    // The values and the mask are ignored; every field starts as null.
    public RequestCustomerInfo(String firstName, String lastName, String birthDate, String gender, String email, String imageProfileUrl, String nationalId, String mobileNo, int mask) {
        this.firstName = null;
        this.lastName = null;
        this.birthDate = null;
        this.gender = null;
        this.email = null;
        this.imageProfileUrl = null;
        this.nationalId = null;
        this.mobileNo = null;
    }

    /**
     * Yields an object whose eight fields are all null, ready to be filled by the setters or by
     * Gson.
     */
    public RequestCustomerInfo() {
        this(null, null, null, null, null, null, null, null, 255);
    }

    // Accessors under the names the profile and register screens call.
    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthDate() {
        return this.birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImageProfileUrl(String imageProfileUrl) {
        this.imageProfileUrl = imageProfileUrl;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, showing unset ones as "null".
        // StringAppender.appendWithSeparator receives the last field and the closing ')' and
        // returns the finished string.
        StringBuilder builder = d_2.a("RequestCustomerInfo(firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", birthDate=");
        builder.append(this.birthDate);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", imageProfileUrl=");
        builder.append(this.imageProfileUrl);
        builder.append(", nationalId=");
        builder.append(this.nationalId);
        builder.append(", mobileNo=");
        return StringAppender.appendWithSeparator(builder, this.mobileNo, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must mirror the read order in the Parcel constructor.
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.birthDate);
        parcel.writeString(this.gender);
        parcel.writeString(this.email);
        parcel.writeString(this.imageProfileUrl);
        parcel.writeString(this.nationalId);
        parcel.writeString(this.mobileNo);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0. An object with every field null therefore hashes to 0. Overflow simply
        // wraps around within int.
        int result = this.firstName == null ? 0 : this.firstName.hashCode();
        result = result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode());
        result = result * 31 + (this.birthDate == null ? 0 : this.birthDate.hashCode());
        result = result * 31 + (this.gender == null ? 0 : this.gender.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.imageProfileUrl == null ? 0 : this.imageProfileUrl.hashCode());
        result = result * 31 + (this.nationalId == null ? 0 : this.nationalId.hashCode());
        result = result * 31 + (this.mobileNo == null ? 0 : this.mobileNo.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // An identical reference is equal at once. Otherwise each field pair goes through
        // Intrinsics.areEqual, which treats two nulls as equal and calls equals otherwise. The
        // first mismatch returns false.
        if(this == other) {
            return true;
        } else if(!(other instanceof RequestCustomerInfo)) {
            return false;
        } else {
            RequestCustomerInfo info = (RequestCustomerInfo)other;
            if(!Intrinsics.areEqual(this.firstName, info.firstName)) {
                return false;
            } else if(!Intrinsics.areEqual(this.lastName, info.lastName)) {
                return false;
            } else if(!Intrinsics.areEqual(this.birthDate, info.birthDate)) {
                return false;
            } else if(!Intrinsics.areEqual(this.gender, info.gender)) {
                return false;
            } else if(!Intrinsics.areEqual(this.email, info.email)) {
                return false;
            } else if(!Intrinsics.areEqual(this.imageProfileUrl, info.imageProfileUrl)) {
                return false;
            } else if(!Intrinsics.areEqual(this.nationalId, info.nationalId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.mobileNo, info.mobileNo);
            }
        }
    }

    /**
     * Framework code uses newArray to allocate typed arrays when it unparcels arrays of this type.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new RequestCustomerInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new RequestCustomerInfo[size];
        }
    }
}
