/*
 * Wraps a registration result: a nullable Boolean flag plus up to four provider profiles
 * (FacebookInfo, BluecardInfo, LineInfo, GoogleInfo), each filled from its JSON key and any of
 * them possibly null. writeToParcel writes the flag as a generic value and then the four profiles
 * as nested parcelables, and the Parcel constructor reads them in that same order. equals and
 * hashCode delegate to each nested class's own versions, so their field order and null handling
 * carry through.
 */
package com.or.cafe_amazon.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterToken  implements Parcelable {

    /**
     * A boxed Boolean keeps three states, true, false or null, where null means the key was
     * absent.
     */
    @SerializedName("isRegister")
    public Boolean isRegister;

    @SerializedName("facebookInfo")
    public FacebookInfo facebookInfo;

    @SerializedName("bluecardInfo")
    public BluecardInfo bluecardInfo;

    @SerializedName("lineInfo")
    public LineInfo lineInfo;

    @SerializedName("googleInfo")
    public GoogleInfo googleInfo;

    public RegisterToken() {
        this.isRegister = null;
        this.facebookInfo = null;
        this.bluecardInfo = null;
        this.lineInfo = null;
        this.googleInfo = null;
    }

    public RegisterToken(final Parcel parcel) {
        Object isRegister = parcel.readValue(Boolean.class.getClassLoader());
        // Anything other than a Boolean, including null, becomes null rather than causing a cast
        // failure.
        Boolean isRegisterVal  =  isRegister instanceof Boolean ? (Boolean) isRegister : null;
        // Each nested readParcelable uses its own class loader so that type's CREATOR is found;
        // the order must match writeToParcel.
        FacebookInfo facebookInfo  = parcel.readParcelable(FacebookInfo.class.getClassLoader());
        BluecardInfo bluecardInfo  = parcel.readParcelable(BluecardInfo.class.getClassLoader());
        LineInfo lineInfo   = parcel.readParcelable(LineInfo.class.getClassLoader());
        GoogleInfo googleInfo    = parcel.readParcelable(GoogleInfo.class.getClassLoader());

        this.isRegister = isRegisterVal;
        this.facebookInfo = facebookInfo;
        this.bluecardInfo = bluecardInfo;
        this.lineInfo = lineInfo;
        this.googleInfo = googleInfo;
    }

    public Boolean getRegister() {
        return isRegister;
    }

    public FacebookInfo getFacebookInfo() {
        return facebookInfo;
    }

    public BluecardInfo getBluecardInfo() {
        return bluecardInfo;
    }

    public LineInfo getLineInfo() {
        return lineInfo;
    }

    public GoogleInfo getGoogleInfo() {
        return googleInfo;
    }

    public static final class RegisterTokenCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new RegisterToken(parcel);
        }
        @Override
        public Object[] newArray(int size) {
            return new RegisterToken[size];
        }
    }

    /**
     * Android needs this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final RegisterTokenCreator CREATOR = new RegisterTokenCreator();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RegisterToken == false) {
            return false;
        }
        RegisterToken it = (RegisterToken) other;
        // Compares the flag and then each profile, stopping at the first difference; two nulls
        // count as equal.
        if (!Intrinsics.areEqual(this.isRegister, it.isRegister)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facebookInfo, it.facebookInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bluecardInfo, it.bluecardInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineInfo, it.lineInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googleInfo, it.googleInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.isRegister != null ? this.isRegister.hashCode() : 0;
        // Example: isRegister true, with Boolean hash 1231, and all profiles null give 31*1231 =
        // 38161, then 1182991, 36672721 and finally 1136854351.
        int result = 31 * hash;
        FacebookInfo facebook = this.facebookInfo;
        hash = facebook != null ? facebook.hashCode() : 0;
        result = 31 * (result + hash);
        BluecardInfo bluecard = this.bluecardInfo;
        hash = bluecard != null ? bluecard.hashCode() : 0;
        result = 31 * (result + hash);
        LineInfo line = this.lineInfo;
        hash = line != null ? line.hashCode() : 0;
        result = 31 * (result + hash);
        GoogleInfo google = this.googleInfo;
        hash = google != null ? google.hashCode() : 0;
        return result + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = d_2.a("RegisterToken(isRegister=");
        sb.append(this.isRegister).append(", facebookInfo=").append(this.facebookInfo).append(", bluecardInfo=").append(this.bluecardInfo).append(", lineInfo=").append(this.lineInfo).append(", googleInfo=").append(this.googleInfo).append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue records a type tag with the value, so a null flag round-trips as null through
        // readValue.
        parcel.writeValue(this.getRegister());
        // A null profile is written as a null marker and reads back as null.
        parcel.writeParcelable(this.getFacebookInfo(), i);
        parcel.writeParcelable(this.getBluecardInfo(), i);
        parcel.writeParcelable(this.getLineInfo(), i);
        parcel.writeParcelable(this.getGoogleInfo(), i);
    }

}
