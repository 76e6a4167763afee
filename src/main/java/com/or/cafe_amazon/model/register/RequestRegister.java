/*
 * Bundles a registration request: a register token, a password with its confirmation, and a nested
 * RequestCustomerInfo. Gson serialises it to JSON under the annotated keys, and it moves between
 * Android components as a Parcelable. The nested object is written with writeParcelable and read
 * back with readParcelable, so its own writeToParcel and CREATOR handle that part. equals and
 * hashCode include the nested object and rely on its own equality and hash.
 */
package com.or.cafe_amazon.model.register;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RequestRegister implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(null);

    @SerializedName("registerToken")
    public String registerToken;

    @SerializedName("password")
    public String password;

    @SerializedName("confirmPassword")
    public String confirmPassword;

    @SerializedName("customerInfo")
    public RequestCustomerInfo customerInfo;

    public RequestRegister(Parcel parcel) {
        this.registerToken = parcel.readString();
        this.password = parcel.readString();
        this.confirmPassword = parcel.readString();
        // The class loader of RequestCustomerInfo lets readParcelable resolve that class's
        // CREATOR. The object is read last, matching writeToParcel, and comes back null if null
        // was written.
        this.customerInfo = (RequestCustomerInfo)parcel.readParcelable(RequestCustomerInfo.class.getClassLoader());
    }

    // The values and the mask are ignored; every field starts as null.
    public RequestRegister(String registerToken, String password, String confirmPassword, RequestCustomerInfo customerInfo, int mask) {
        this.registerToken = null;
        this.password = null;
        this.confirmPassword = null;
        this.customerInfo = null;
    }

    /**
     * Starts with all four fields null. setCustomerInfo or direct field writes fill them in later.
     */
    public RequestRegister() {
        this(null, null, null, null, 15);
    }

    /** The name the register-info screen sets the customer details under. */
    public void setCustomerInfo(RequestCustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The nested object is appended through its own toString, or as "null" when it is absent.
        StringBuilder builder = d_2.a("RequestRegister(registerToken=");
        builder.append(this.registerToken);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", confirmPassword=");
        builder.append(this.confirmPassword);
        builder.append(", customerInfo=");
        builder.append(this.customerInfo);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.registerToken);
        parcel.writeString(this.password);
        parcel.writeString(this.confirmPassword);
        // writeParcelable writes a null marker when customerInfo is null. Otherwise it writes the
        // class name and then calls the nested writeToParcel with the same flags.
        parcel.writeParcelable(this.customerInfo, flags);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme, with null fields counting as 0. A default instance
        // therefore hashes to 0. The last term comes from RequestCustomerInfo.hashCode.
        int result = this.registerToken == null ? 0 : this.registerToken.hashCode();
        result = result * 31 + (this.password == null ? 0 : this.password.hashCode());
        result = result * 31 + (this.confirmPassword == null ? 0 : this.confirmPassword.hashCode());
        result = result * 31 + (this.customerInfo == null ? 0 : this.customerInfo.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RequestRegister)) {
            return false;
        } else {
            RequestRegister register = (RequestRegister)other;
            // Compares the three strings first, then the nested object, which is compared by
            // RequestCustomerInfo.equals.
            if(!Intrinsics.areEqual(this.registerToken, register.registerToken)) {
                return false;
            } else if(!Intrinsics.areEqual(this.password, register.password)) {
                return false;
            } else if(!Intrinsics.areEqual(this.confirmPassword, register.confirmPassword)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.customerInfo, register.customerInfo);
            }
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new RequestRegister(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new RequestRegister[size];
        }
    }
}
