/*
 * Carries one version entry, a forced-update flag and an integer version, read from the JSON keys
 * "forceUpdate" and "version", and passes it through a Parcel. The Parcel constructor reads a byte
 * and then an int, the exact order writeToParcel writes them, so changing one side alone would
 * misread both fields. Equality compares both fields, and the hash combines them with the
 * multiplier 31.
 */
package com.or.cafe_amazon.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;

public final class AppVersionData implements Parcelable {

    @SerializedName("forceUpdate")
    public boolean forceUpdate;
    @SerializedName("version")
    public int version;

    public AppVersionData() {
        this.forceUpdate = false;
        // Instances built here start at version 1 with no forced update, and a key missing from
        // the JSON keeps that default.
        this.version = 1;
    }

    public AppVersionData(final Parcel parcel) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        boolean forceUpdate = parcel.readByte() != 0;
        int version = parcel.readInt();
        this.forceUpdate = forceUpdate;
        this.version = version;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public int getVersion() {
        return version;
    }

    public static final class AppVersionDataCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new AppVersionData(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new AppVersionData[size];
        }
    }

    public static final AppVersionDataCreator CREATOR = new AppVersionDataCreator();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppVersionData)) {
            return false;
        } else {
            AppVersionData it = (AppVersionData) other;
            if (!(this.getForceUpdate() == it.getForceUpdate())) {
                return false;
            } else {
                if (!(this.getVersion() == it.getVersion())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: forceUpdate true and version 5 give 1*31+5 = 36, while false and version 5 give
        // 5.
        return (getForceUpdate() ? 1 : 0) * 31 + getVersion();
    }

    @Override
    public String toString() {
        StringBuilder sb = d_2.a("AppVersionData(forceUpdate=");
        sb.append(this.getForceUpdate()).append(", version=").append(this.getVersion()).append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flag goes out as a single byte, 1 or 0, which the Parcel constructor turns back into
        // a boolean.
        parcel.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.version);
    }
}
