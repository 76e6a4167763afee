/*
 * Groups two version entries for one platform, one under "beta" and one under "production", each
 * an AppVersionData. Parcelling writes beta and then production as nested parcelables, and the
 * Parcel constructor reads them back in the same order, so swapping either side would put one
 * entry in the other's field. Either field may be null, and equals, hashCode and the Parcel round
 * trip all handle null.
 */
package com.or.cafe_amazon.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersionPlatform implements Parcelable {

    @SerializedName("beta")
    public AppVersionData beta;

    @SerializedName("production")
    public AppVersionData production;

    public AppVersionPlatform() {
        this.beta = null;
        this.production = null;
    }

    public AppVersionPlatform(final Parcel parcel) {
        // The first nested object in the Parcel is beta, because writeToParcel writes it first.
        this.beta = (AppVersionData) parcel.readParcelable(AppVersionData.class.getClassLoader());
        this.production = (AppVersionData) parcel.readParcelable(AppVersionData.class.getClassLoader());
    }

    public AppVersionData getBeta() {
        return beta;
    }

    public AppVersionData getProduction() {
        return production;
    }


    public static final class AppVersionPlatformCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new AppVersionPlatform(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new AppVersionPlatform[size];
        }
    }

    public static final AppVersionPlatformCreator CREATOR = new AppVersionPlatformCreator();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppVersionPlatform)) {
            return false;
        } else {
            AppVersionPlatform it = (AppVersionPlatform) other;
            // Fields are compared beta first, and the first mismatch returns false; two nulls
            // count as equal.
            if (!Intrinsics.areEqual(this.getBeta(), it.getBeta())) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.getProduction(), it.getProduction())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        AppVersionData value = this.getBeta();
        // Example: a beta hash of 36 and a null production give 36*31+0 = 1116.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.getProduction();
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = d_2.a("AppVersionPlatform(beta=");
        sb.append(this.getBeta()).append(", production=").append(this.getProduction()).append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null field is written as a null marker, which readParcelable turns back into null.
        parcel.writeParcelable(this.beta, i);
        parcel.writeParcelable(this.production, i);
    }
}
