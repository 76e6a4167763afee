/*
 * Holds one address record that Gson fills from JSON keys and that travels between Android
 * components as a Parcelable. The four ids are boxed Longs and the three strings may be null.
 * writeToParcel and the Parcel constructor must keep the same field order. localizedName chooses
 * the Thai or English name from the language of a BaseActivity context. equals, hashCode and
 * toString all cover the same seven fields.
 */
package com.or.cafe_amazon.model.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import app.home.NetworkUtilKt;
import app.permission.BaseActivity;
import base.ActivityContext;
import kotlin.jvm.internal.Intrinsics;

public final class Address implements Parcelable {

    /**
     * Gson fills the ids through the no-argument constructor, so an id key missing from the JSON
     * keeps its starting 0 rather than null.
     */
    @SerializedName(value = "CountryId")
    public java.lang.Long countryId;
    @SerializedName(value = "ProvinceId")
    public java.lang.Long provinceId;
    @SerializedName(value = "DistrictId")
    public java.lang.Long districtId;
    @SerializedName(value = "SubDistrictId")
    public java.lang.Long subDistrictId;
    @SerializedName(value = "NameEn")
    public java.lang.String nameEn;
    @SerializedName(value = "NameTh")
    public java.lang.String nameTh;
    @SerializedName(value = "PostalCode")
    public java.lang.String postalCode;

    // Only the ids flagged in the mask are set (to 0); the passed values are not used
    public Address(Long countryId, Long provinceId, Long districtId, Long subDistrictId, String nameEn, String nameTh, String postalCode, int defaults) {
        // Bits 1, 2, 4 and 8 pick the ids to set to 0L, and higher bits do nothing. For example,
        // mask 5 (1+4) gives countryId 0 and districtId 0, with provinceId and subDistrictId null.
        // All three strings start null whatever the mask.
        Long zero = 0L;
        this.countryId = (defaults & 1) != 0 ? zero : null;
        this.provinceId = (defaults & 2) != 0 ? zero : null;
        this.districtId = (defaults & 4) != 0 ? zero : null;
        this.subDistrictId = (defaults & 8) == 0 ? null : zero;
        this.nameEn = null;
        this.nameTh = null;
        this.postalCode = null;
    }

    public Address() {
        // Mask 127 includes all four id bits, so a plain Address starts with four zero ids and
        // null names and postal code.
        this(null, null, null, null, null, null, null, 127);
    }

    public Address(Parcel parcel) {
        // The loader comes from the primitive long class and is passed to every readValue. The
        // reads follow the write order of writeToParcel: four values, then three strings.
        Class<Long> type = long.class;
        Object country = parcel.readValue(type.getClassLoader());
        // A null, or any value that is not a Long, becomes a null id.
        Long countryId = country instanceof Long ? (Long) country : null;
        Object province = parcel.readValue(type.getClassLoader());
        Long provinceId = province instanceof Long ? (Long) province : null;
        Object district = parcel.readValue(type.getClassLoader());
        Long districtId = district instanceof Long ? (Long) district : null;
        Object subDistrict = parcel.readValue(type.getClassLoader());
        Long subDistrictId = subDistrict instanceof Long ? (Long) subDistrict : null;
        String nameEn = parcel.readString();
        String nameTh = parcel.readString();
        String postalCode = parcel.readString();
        this.countryId = countryId;
        this.provinceId = provinceId;
        this.districtId = districtId;
        this.subDistrictId = subDistrictId;
        this.nameEn = nameEn;
        this.nameTh = nameTh;
        this.postalCode = postalCode;
    }

    /**
     * Android finds this public static field by its name CREATOR when it rebuilds an Address from
     * a Parcel.
     */
    public static final AddressCreator CREATOR = new AddressCreator(null);

    public final String localizedName(Context context) {
        ActivityContext Activity_context;

        if (context instanceof BaseActivity) {
            Activity_context = (BaseActivity) context;
        } else {
            Activity_context = null;
        }
        // A context that is not a BaseActivity falls back to "th". A null language becomes the
        // text "null", which is not "th", so the English name is picked.
        String langcode = String.valueOf(Activity_context == null ? "th" : (Object) Activity_context.getLanguage());
        String name = Intrinsics.areEqual(langcode, "th") ? this.nameTh : nameEn;
        // The picked name goes to ifNullOrEmpty together with the fallback "-".
        return NetworkUtilKt.ifNullOrEmpty(name, "-");
    }

    public static final class AddressCreator implements Creator {
        /**
         * The marker argument is ignored; CREATOR passes null.
         */
        public AddressCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Address(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new Address[i];
        }
    }

    public String toString() {
        return "Address(countryId=" + this.countryId + ", provinceId=" + this.provinceId + ", districtId=" + this.districtId + ", subDistrictId=" + this.subDistrictId + ", nameEn=" + this.nameEn + ", nameTh=" + this.nameTh + ", postalCode=" + this.postalCode + ')';
    }

    /**
     * Each field's hash is added and the sum multiplied by 31, in field order. postalCode is added
     * last without the multiply, and a null field adds 0. Example: new Address() has four 0L ids,
     * each hashing to 0, so it hashes to 0, the same as an all-null Address, although the two are
     * not equal.
     */
    public int hashCode() {
        int result = 0;
        Long number = this.countryId;
        int countryHash = (number == null ? 0 : ((Object) number).hashCode()) * 31;
        number = this.provinceId;
        int hash = (countryHash + (number == null ? 0 : ((Object) number).hashCode())) * 31;
        number = this.districtId;
        hash = (hash + (number == null ? 0 : ((Object) number).hashCode())) * 31;
        number = this.subDistrictId;
        hash = (hash + (number == null ? 0 : ((Object) number).hashCode())) * 31;
        String text = this.nameEn;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.nameTh;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.postalCode;
        if (text != null) {
            result = text.hashCode();
        }

        return hash + result;
    }

    /**
     * Fields are compared in declaration order, with null-safe equality, and the first mismatch
     * returns false. A 0L id does not equal a null id.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Address)) {
            return false;
        } else {
            Address address = (Address) other;
            if (!Intrinsics.areEqual(this.countryId, address.countryId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.provinceId, address.provinceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.districtId, address.districtId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subDistrictId, address.subDistrictId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameEn, address.nameEn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameTh, address.nameTh)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.postalCode, address.postalCode);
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
        // Ids are written with writeValue so that null survives the round trip. The order here is
        // the order the Parcel constructor reads in.
        parcel.writeValue(this.countryId);
        parcel.writeValue(this.provinceId);
        parcel.writeValue(this.districtId);
        parcel.writeValue(this.subDistrictId);
        parcel.writeString(this.nameEn);
        parcel.writeString(this.nameTh);
        parcel.writeString(this.postalCode);
    }

}
