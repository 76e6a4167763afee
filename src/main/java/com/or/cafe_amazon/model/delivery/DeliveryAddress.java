/*
 * Models a delivery address: a local int id, an optional server addressId, coordinates, a name,
 * address text, a remark and a default flag. It is bound to JSON by Gson and carried through
 * Android Parcels. The mask constructor lets callers choose defaults per argument, and the
 * no-argument constructor uses it with every bit set. writeToParcel and
 * DeliveryAddressCreator.createFromParcel share one field order that both must keep, and equals
 * and hashCode agree on doubles by working from their bit patterns.
 */
package com.or.cafe_amazon.model.delivery;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryAddress implements Parcelable {
    /**
     * Android finds this static CREATOR field by name; the null only fills the creator's marker
     * parameter.
     */
    public static final DeliveryAddressCreator CREATOR = new DeliveryAddressCreator(null);

    @SerializedName("addrInfo")
    public String addrInfo;

    @SerializedName("addressId")
    public Integer addressId;
    /**
     * Has no SerializedName annotation, yet it is compared, hashed, parcelled and printed like
     * every other field.
     */
    public int id;

    @SerializedName("isDefault")
    public boolean isDefault;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("name")
    public String name;

    @SerializedName("remark")
    public String remark;

    public DeliveryAddress() {
        // 255 sets all eight mask bits, so every argument passed here is replaced and the result
        // holds 0, null, 0.0, 0.0, null, null, null and false.
        this(0, null, 0.0d, 0.0d, null, null, null, false, 255);
    }

    /**
     * Stores the values as given, with no range check on the coordinates.
     */
    public DeliveryAddress(int id, Integer addressId, double latitude, double longitude, String name, String addrInfo, String remark, boolean isDefault) {
        this.id = id;
        this.addressId = addressId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.addrInfo = addrInfo;
        this.remark = remark;
        this.isDefault = isDefault;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DeliveryAddress(int id, Integer addressId, double latitude, double longitude, String name, String addrInfo, String remark, boolean isDefault, int mask) {
        // Bits by argument: 1 id, 2 addressId, 4 latitude, 8 longitude, 0x10 name, 0x20 addrInfo,
        // 0x40 remark, 0x80 isDefault. A mask of 0 keeps all eight arguments as given.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : addressId, (mask & 4) != 0 ? 0.0d : latitude, (mask & 8) == 0 ? longitude : 0.0d, (mask & 0x10) != 0 ? null : name,
                (mask & 0x20) == 0 ? addrInfo : null, (mask & 0x40) != 0 ? null : remark, (mask & 0x80) == 0 ? isDefault : false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeliveryAddress)) {
            return false;
        }
        DeliveryAddress deliveryAddress = (DeliveryAddress) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below, so equal objects always hash alike.
        if (this.id != deliveryAddress.id || !Intrinsics.areEqual(this.addressId, deliveryAddress.addressId) || Double.compare(this.latitude, deliveryAddress.latitude) != 0 || Double.compare(this.longitude, deliveryAddress.longitude) != 0 || !Intrinsics.areEqual(this.name, deliveryAddress.name) || !Intrinsics.areEqual(this.addrInfo, deliveryAddress.addrInfo) || !Intrinsics.areEqual(this.remark, deliveryAddress.remark) || this.isDefault != deliveryAddress.isDefault) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int idHash = this.id * 31;
        Integer num = this.addressId;
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        // Each double is folded from 64 to 32 bits by XORing its high and low halves, the same
        // value Double.hashCode gives; latitude 0.0 has all-zero bits and adds 0.
        int latitudeHash = (((idHash + (num == null ? 0 : num.hashCode())) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        int hashCode = (((latitudeHash + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31;
        String str = this.addrInfo;
        int remarkHash = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.remark;
        if (str2 != null) {
            remarkHash = str2.hashCode();
        }
        int beforeDefault = (hashCode2 + remarkHash) * 31;
        boolean defaultFlag = this.isDefault;
        // After the final multiply by 31, the flag adds 1 when true and 0 when false.
        int defaultHash = defaultFlag ? 1 : 0;
        if (defaultHash != 0) {
            defaultHash = 1;
        }
        return beforeDefault + defaultHash;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeInt(this.id);
        // writeValue lets a null addressId survive the round trip, where writeInt would throw on
        // unboxing.
        dest.writeValue(this.addressId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
        dest.writeString(this.addrInfo);
        dest.writeString(this.remark);
        // The flag travels as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isDefault ? (byte) 1 : 0);
    }

    public String toString() {
        StringBuilder builder = d_2.a("DeliveryAddress(id=");
        builder.append(this.id);
        builder.append(", addressId=");
        builder.append(this.addressId);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", addrInfo=");
        builder.append((Object) this.addrInfo);
        builder.append(", remark=");
        builder.append((Object) this.remark);
        builder.append(", isDefault=");
        builder.append(this.isDefault);
        builder.append(')');
        return builder.toString();
    }

    public static final class DeliveryAddressCreator implements Parcelable.Creator {
        public DeliveryAddressCreator(DefaultConstructorMarker marker) {
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            // The instanceof check turns a written null, or any value that is not an Integer, into
            // null.
            Object addressIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
            Integer addressId = addressIdValue instanceof Integer ? (Integer) addressIdValue : null;
            double readDouble = parcel.readDouble();
            double readDouble2 = parcel.readDouble();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            boolean isDefault = parcel.readByte() != 0;
            // Uses the eight-argument constructor, so parcelled values are never replaced by mask
            // defaults.
            return new DeliveryAddress(readInt, addressId, readDouble, readDouble2, readString, readString2, readString3, isDefault);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new DeliveryAddress[size];
        }
    }
}
