/*
 * Holds a login profile as five nullable strings (display name, email, id, profile image URL and
 * token) mapped from JSON keys of the same names, and carries it through a Parcel. The Parcel
 * constructor reads the strings in the order writeToParcel writes them, so the two must be edited
 * together. equals and hashCode use all five fields in that order.
 */
package com.or.cafe_amazon.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.upload.model.StringAppender;

public final class LineInfo implements Parcelable {

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("lineId")
    public String lineId;

    @SerializedName("imageProfileUrl")
    public String imageProfileUrl;

    @SerializedName("lineToken")
    public String lineToken;

    public LineInfo() {
        // Fields start null, and absent JSON keys keep them null.
        this.name = null;
        this.email = null;
        this.lineId = null;
        this.imageProfileUrl = null;
        this.lineToken = null;
    }

    public LineInfo(final Parcel parcel) {
        String name = parcel.readString();
        String email  = parcel.readString();
        String lineId  = parcel.readString();
        // The local is named imageProfile but feeds the imageProfileUrl field; it is the fourth
        // string written.
        String imageProfile  = parcel.readString();
        String lineToken = parcel.readString();

        this.name = name;
        this.email = email;
        this.lineId  = lineId;
        this.imageProfileUrl = imageProfile;
        this.lineToken  = lineToken;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getLineId() {
        return lineId;
    }

    public String getImageProfileUrl() {
        return imageProfileUrl;
    }

    public String getLineToken() {
        return lineToken;
    }

    public static final class LineInfoCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new LineInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new LineInfo[size];
        }
    }


    /**
     * Android looks up this public static CREATOR field when unparcelling, so it must keep this
     * name.
     */
    public static final LineInfoCreator CREATOR = new LineInfoCreator();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LineInfo)) {
            return false;
        } else {
            LineInfo it = (LineInfo) other;
            if (!Intrinsics.areEqual(this.getName(), it.getName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getEmail(), it.getEmail())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getLineId(), it.getLineId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getImageProfileUrl(), it.getImageProfileUrl())) {
                return false;
            } else {
                // Once the first four fields match, equality depends only on the token, and two
                // nulls are equal.
                return Intrinsics.areEqual(this.getLineToken(), it.getLineToken());
            }
        }
    }

    @Override
    public int hashCode() {
        String value = this.getName();
        // Example: with only lineToken set, with hash h, the result is h; with only name set, it
        // is h*31^4.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.getEmail();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getLineId();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getImageProfileUrl();
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.getLineToken();
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields print as "null"; the token and closing parenthesis go through
        // StringAppender.appendAndBuild.
        StringBuilder sb = d_2.a("LineInfo(name=");
        sb.append(this.getName()).append(
                ", email=").append(this.getEmail()
        ).append(", lineId=").append(this.getLineId()).append(
                ", imageProfileUrl=").append(this.getImageProfileUrl()).append(
                ", lineToken=");
        return StringAppender.appendAndBuild(sb, this.getLineToken(), ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here defines the Parcel layout that the constructor reads back.
        parcel.writeString(this.getName());
        parcel.writeString(this.getEmail());
        parcel.writeString(this.getLineId());
        parcel.writeString(this.getImageProfileUrl());
        parcel.writeString(this.getLineToken());
    }

}
