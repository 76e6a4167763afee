/*
 * Holds a latitude and longitude pair that Gson reads from the "lat" and "lng" keys. Both values
 * are boxed Doubles and may be null. The pair can be carried in a Parcel, where CateringLoaded
 * nests it. The creator reads the two values back in the order writeToParcel writes them and
 * builds the object through the two-argument constructor.
 */
package com.or.cafe_amazon.model.web;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CateringCenterPosition implements Parcelable {

    @SerializedName(value = "lat")
    public Double latitude;
    @SerializedName(value = "lng")
    public Double longitude;

    public CateringCenterPosition() {
        // The casts pick the (Double, Double) constructor, so both coordinates start null.
        this((Double)null, (Double)null);
    }

    public CateringCenterPosition(Double lat, Double lng) {
        super();
        this.latitude = lat;
        this.longitude = lng;
    }

    public static final class CateringCenterPositionCreator implements Creator {
        public CateringCenterPositionCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The loader comes from the primitive double class. Latitude is read first because
            // writeToParcel writes it first.
            Object lat = parcel.readValue(double.class.getClassLoader());
            // A null, or any value that is not a Double, becomes null.
            Double latitude = lat instanceof Double ? (Double) lat : null;
            Object lng = parcel.readValue(double.class.getClassLoader());
            Double longitude = lng instanceof Double ? (Double) lng : null;
            return new CateringCenterPosition(latitude, longitude);
        }

        @Override
        public Object[] newArray(int i) {
            return new CateringCenterPosition[i];
        }
    }

    public String toString() {
        return "CateringCenterPosition(lat=" + this.latitude + ", lng=" + this.longitude + ')';
    }

    public int hashCode() {
        // The result is 31 times the latitude hash plus the longitude hash, with 0 for a null
        // coordinate. A position with both coordinates null hashes to 0.
        Double value = this.latitude;
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        value = this.longitude;
        return hash + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CateringCenterPosition)) {
            return false;
        } else {
            CateringCenterPosition position = (CateringCenterPosition) other;
            // Latitude is compared first, and longitude is only checked when the latitudes match.
            if (!Intrinsics.areEqual(this.latitude, position.latitude)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.longitude, position.longitude);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue keeps a null coordinate null through the round trip.
        parcel.writeValue(this.latitude);
        parcel.writeValue(this.longitude);
    }

    public static final CateringCenterPositionCreator CREATOR = new CateringCenterPositionCreator(null);
}
