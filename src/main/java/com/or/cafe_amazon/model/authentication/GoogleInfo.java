/*
 * Holds a login profile as six nullable strings (first and last name, display name, email, profile
 * image URL and token) from JSON keys of the same names, and passes it through a Parcel.
 * writeToParcel and the Parcel constructor share one fixed order, firstName through googleToken,
 * and the Parcel stores no names, so changing one side alone misassigns the fields. Equality and
 * hashing use all six fields in that order.
 */
package com.or.cafe_amazon.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.upload.model.StringAppender;

public final class GoogleInfo implements Parcelable {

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

    @SerializedName("googleToken")
    public String googleToken;


    public GoogleInfo() {
        // All fields start null, and JSON keys that are absent leave them null.
        this.firstName = null;
        this.lastName = null;
        this.name = null;
        this.email = null;
        this.imageProfileUrl = null;
        this.googleToken = null;
    }

    public GoogleInfo(final Parcel parcel) {
        // Reads must follow writeToParcel's order; the token comes last here, unlike in the other
        // profile classes.
        String firstName = parcel.readString();
        String lastName = parcel.readString();
        String name  = parcel.readString();
        String email  = parcel.readString();
        String imageProfileUrl   = parcel.readString();
        String googleToken  = parcel.readString();

        this.firstName = firstName;
        this.lastName  = lastName;
        this.name = name;
        this.email  = email;
        this.imageProfileUrl  = imageProfileUrl;
        this.googleToken   = googleToken;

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

    public String getGoogleToken() {
        return googleToken;
    }

    public static final class GoogleInfoCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new GoogleInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new GoogleInfo[size];
        }
    }

    /**
     * Android requires a public static field named CREATOR to rebuild Parcelable instances.
     */
    public static final GoogleInfoCreator CREATOR = new GoogleInfoCreator();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GoogleInfo)) {
            return false;
        } else {
            GoogleInfo it = (GoogleInfo) other;
            if (!Intrinsics.areEqual(this.getFirstName(), it.getFirstName())) {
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
                // After the first five fields match, the result is simply whether the tokens are
                // equal, with two nulls counting as equal.
                return Intrinsics.areEqual(this.getGoogleToken(), it.getGoogleToken());
            }
        }
    }

    @Override
    public int hashCode() {
        String value = this.getFirstName();
        // Each step adds a field's hash, or 0 for null, and multiplies by 31. Example: only
        // firstName set, with hash h, gives h*31^5.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.getLastName();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getName();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getEmail();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getImageProfileUrl();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getGoogleToken();
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields show as "null"; the token and closing parenthesis are passed to
        // StringAppender.appendAndBuild.
        StringBuilder sb = d_2.a("GoogleInfo(firstName=");
        sb.append(this.getFirstName()).append(
                ", lastName=").append(this.getLastName()).append(", name="
        ).append(this.getName()).append(
                ", email=").append(this.getEmail()
        ).append(", imageProfileUrl=").append(this.getImageProfileUrl()).append(
                ", googleToken=");
        return StringAppender.appendAndBuild(sb, this.getGoogleToken(), ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the constructor's read order exactly.
        parcel.writeString(this.getFirstName());
        parcel.writeString(this.getLastName());
        parcel.writeString(this.getName());
        parcel.writeString(this.getEmail());
        parcel.writeString(this.getImageProfileUrl());
        parcel.writeString(this.getGoogleToken());
    }

}
