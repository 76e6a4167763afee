/*
 * Holds one hour label and its list of minute labels, both as strings. Gson fills it through the
 * serialized names, and it is passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the two fields in the same order, hour then minutes, because
 * a Parcel is read back by position. CREATOR is the entry point Android uses to rebuild instances.
 * equals and hashCode both cover exactly these two fields and compare nulls safely, so the two
 * methods stay consistent.
 */
package com.or.cafe_amazon.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableTime implements Parcelable {

    @SerializedName("hour")
    public String hour;

    @SerializedName("minutes")
    public List<String> minutes;

    public AvailableTime() {
        hour = null;
        minutes = null;
    }

    /**
     * Reads hour, then minutes, mirroring writeToParcel. A null list written by writeStringList
     * comes back as null from createStringArrayList, so a missing minutes list survives the round
     * trip.
     */
    public AvailableTime(Parcel parcel) {
        String hour = parcel.readString();
        ArrayList<String> minutes = parcel.createStringArrayList();
        this.hour = hour;
        this.minutes = minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AvailableTime)) {
            return false;
        }
        AvailableTime anotherAvailableTime = (AvailableTime) other;
        if (!Intrinsics.areEqual(hour, anotherAvailableTime.hour)) {
            return false;
        }
        if (!Intrinsics.areEqual(minutes, anotherAvailableTime.minutes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: hour "9" (hash 57) with minutes null gives 31*57 + 0 = 1767. An empty minutes
        // list hashes to 1, giving 1768, so null and empty lists hash differently, just as equals
        // treats them as unequal.
        int result = 0;
        String hour = this.hour;
        result = (31 * result + (hour != null ? hour.hashCode() : 0));
        List<String> minutes = this.minutes;
        result = (31 * result + (minutes != null ? minutes.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AvailableTime(hour=");
        builder.append((Object) this.hour);
        builder.append(", minutes=");
        builder.append(this.minutes);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.hour);
        parcel.writeStringList(this.minutes);
    }

    public static final AvailableTimeCreator CREATOR = new AvailableTimeCreator(null);
    public static final class AvailableTimeCreator implements Parcelable.Creator<AvailableTime> {
        public AvailableTimeCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
        @Override
        public AvailableTime createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AvailableTime(parcel);
        }
        @Override
        public AvailableTime[] newArray(int i) {
            // Returns an array of the requested length with every slot null, for Android to fill
            // when unparcelling arrays.
            return new AvailableTime[i];
        }
    }
}
