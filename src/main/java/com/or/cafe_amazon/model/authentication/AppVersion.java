/*
 * Holds the app-version block of a JSON response, where the "android" key fills one nested
 * AppVersionPlatform, and carries it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must stay in step: the single field is written and read as one
 * nested parcelable. Equality and hashing rest only on that nested object.
 */
package com.or.cafe_amazon.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersion implements Parcelable {

    @SerializedName("android")
    public AppVersionPlatform platform;

    public AppVersion() {
        this.platform = null;
    }

    public AppVersion(final Parcel parcel) {
        // The AppVersionPlatform class loader lets the nested CREATOR be found on read; a null
        // platform written by writeToParcel comes back as null here.
        this.platform = parcel.readParcelable(AppVersionPlatform.class.getClassLoader());
    }

    public AppVersionPlatform getPlatform() {
        return platform;
    }

    public static final class AppVersionCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new AppVersion(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new AppVersion[size];
        }
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so renaming it breaks unparcelling.
     */
    public static final AppVersionCreator CREATOR = new AppVersionCreator();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppVersion)) {
            return false;
        } else {
            AppVersion it = (AppVersion) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value.
            if (!Intrinsics.areEqual(this.getPlatform(), it.getPlatform())) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        AppVersionPlatform platform = getPlatform();
        // A null platform hashes to 0, which keeps this consistent with equals, where two null
        // platforms count as equal.
        return platform != null ? platform.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = d_2.a("AppVersion(android=");
        sb.append(this.getPlatform()).append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.platform, i);
    }
}
