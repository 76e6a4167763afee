/*
 * Wraps the list Gson reads from the "AddressList" key so that the whole list can be put into a
 * Parcel as one object. The list is written as a typed list and read back through Address.CREATOR.
 * Equality and hashing delegate to the ArrayList, so they depend on element order and on
 * Address.equals and hashCode.
 */
package com.or.cafe_amazon.model.util;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Addresses implements Parcelable {

    @SerializedName(value = "AddressList")
    public ArrayList<Address> addressList;

    public Addresses() {
        // The list starts null, so a JSON object without the key leaves it null rather than empty.
        this.addressList = null;
    }

    public Addresses(Parcel parcel) {
        // Each element is rebuilt by Address.CREATOR. A list written as null comes back null, not
        // empty.
        ArrayList list = parcel.createTypedArrayList(Address.CREATOR);
        this.addressList = list;
    }

    public static final class AddressesCreator implements Creator {
        public AddressesCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Addresses(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new Addresses[i];
        }
    }

    @Override
    public String toString() {
        // The output labels the list "addresses", not the field name.
        return "Addresses(addresses=" + this.addressList + ')';
    }

    @Override
    public int hashCode() {
        ArrayList<Address> list = this.addressList;
        // A null list hashes to 0, the same as an empty ArrayList's 1 would not be; only null
        // gives 0.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Addresses)) {
            return false;
        } else {
            Addresses addresses = (Addresses) other;
            return Intrinsics.areEqual(this.addressList, addresses.addressList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each Address writes its own fields through Address.writeToParcel, in list order.
        parcel.writeTypedList(this.addressList);
    }

    public static final AddressesCreator CREATOR = new AddressesCreator(null);
}
