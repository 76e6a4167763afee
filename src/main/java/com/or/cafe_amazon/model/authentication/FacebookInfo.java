/*
 * Holds a social-login profile as seven nullable strings (token, id, first and last name, display
 * name, email and profile image URL), mapped from JSON keys of the same names and carried through
 * a Parcel. The Parcel constructor reads the strings in the same order writeToParcel writes them,
 * and nothing else links the two, so both must change together. equals and hashCode walk the
 * fields in that same order.
 */
package com.or.cafe_amazon.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.upload.model.StringAppender;

public final class FacebookInfo implements Parcelable {

    @SerializedName("facebookToken")
    public String facebookToken;

    @SerializedName("facebookId")
    public String facebookId;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("imageProfileUrl")
    public String imageProfileUrl;

    public FacebookInfo() {
        // Every field starts null, and keys missing from the JSON stay null.
        this.facebookToken = null;
        this.facebookId = null;
        this.firstName = null;
        this.lastName = null;
        this.name = null;
        this.email = null;
        this.imageProfileUrl = null;
    }

    public FacebookInfo(final Parcel parcel) {

        // Locals are filled first, in write order, and then assigned; each read consumes the next
        // string in the Parcel.
        String facebookToken = parcel.readString();
        String facebookId = parcel.readString();
        String firstName  = parcel.readString();
        String lastName = parcel.readString();
        String name  = parcel.readString();
        String email  = parcel.readString();
        String imageProfileUrl   = parcel.readString();

        this.facebookToken = facebookToken;
        this.facebookId = facebookId;
        this.firstName = firstName;
        this.lastName  = lastName;
        this.name = name;
        this.email  = email;
        this.imageProfileUrl  = imageProfileUrl;
    }

    public String getFacebookToken() {
        return facebookToken;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImageProfileUrl() {
        return imageProfileUrl;
    }

    public static final class FacebookInfoCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new FacebookInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new FacebookInfo[size];
        }
    }

    /**
     * Android looks up this public static CREATOR field to unparcel instances, so it must keep
     * this name.
     */
    public static final FacebookInfoCreator CREATOR = new FacebookInfoCreator();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FacebookInfo)) {
            return false;
        } else {
            FacebookInfo it = (FacebookInfo) other;
            // The first field that differs returns false; Intrinsics.areEqual counts two nulls as
            // equal.
            if (!Intrinsics.areEqual(this.getFacebookToken(), it.getFacebookToken())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getFacebookId(), it.getFacebookId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getFirstName(), it.getFirstName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getLastName(), it.getLastName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getName(), it.getName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getEmail(), it.getEmail())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getImageProfileUrl(), it.getImageProfileUrl())) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        String value = this.getFacebookToken();
        // Polynomial hash in 31 over all seven fields, with null counted as 0. Example: if only
        // imageProfileUrl is set, with hash h, the result is h, since it is added after the last
        // multiplication.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.getFacebookId();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getFirstName();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getLastName();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getName();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getEmail();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getImageProfileUrl();
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields print as "null"; the final field and the closing parenthesis go through
        // StringAppender.appendAndBuild.
        StringBuilder sb = d_2.a("FacebookInfo(facebookToken=");
        sb.append(this.getFacebookToken()).append(
                ", facebookId=").append(this.getFacebookId()).append(", firstName="
        ).append(this.getFirstName()).append(
                ", lastName=").append(this.getLastName()
        ).append(", name=").append(this.getName()).append(", email=").append(this.getEmail()).append(
                ", imageProfileUrl=");
        return StringAppender.appendAndBuild(sb, this.getImageProfileUrl(), ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same order as the reads in the Parcel constructor; reordering only here would shift
        // every field on read.
        parcel.writeString(this.getFacebookToken());
        parcel.writeString(this.getFacebookId());
        parcel.writeString(this.getFirstName());
        parcel.writeString(this.getLastName());
        parcel.writeString(this.getName());
        parcel.writeString(this.getEmail());
        parcel.writeString(this.getImageProfileUrl());
    }

}
