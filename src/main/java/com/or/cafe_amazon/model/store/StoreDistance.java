package com.or.cafe_amazon.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Distance and travel time from the user to a store by one travel mode (Store.driving,
 * Store.walking). distanceKM is shown as the server sends it; a JSON number is read as its text.
 * Parcel layout is distanceKM, then durationMinute.
 */
public final class StoreDistance implements Parcelable {
    public static final StoreDistanceCreator CREATOR = new StoreDistanceCreator();

    @SerializedName("distanceKM")
    public String distanceKM;

    @SerializedName("durationMinute")
    public int durationMinute;

    public StoreDistance() {
    }

    public StoreDistance(String distanceKM, int durationMinute) {
        this.distanceKM = distanceKM;
        this.durationMinute = durationMinute;
    }

    /** Reads in the order writeToParcel writes. */
    public StoreDistance(Parcel parcel) {
        this.distanceKM = parcel.readString();
        this.durationMinute = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.distanceKM);
        parcel.writeInt(this.durationMinute);
    }

    @Override
    public String toString() {
        return "StoreDistance(distanceKM=" + this.distanceKM + ", durationMinute=" + this.durationMinute + ')';
    }

    public static final class StoreDistanceCreator implements Parcelable.Creator<StoreDistance> {
        @Override
        public StoreDistance createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new StoreDistance(parcel);
        }

        @Override
        public StoreDistance[] newArray(int size) {
            return new StoreDistance[size];
        }
    }
}
