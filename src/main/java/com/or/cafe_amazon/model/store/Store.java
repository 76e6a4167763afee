/*
 * Gson fills a store from the server JSON, and screens pass it as a Parcelable; helpers pick the
 * Thai or English text for display and build a share message. writeToParcel and the parcel
 * constructor must keep the same field order. The nullable boxed fields go through writeValue and
 * come back through readInteger and readDouble, so a null survives the trip. getShareMessage
 * builds on getLocalizedName and getLocalizedInfo, which both choose their language through
 * isThai.
 */
package com.or.cafe_amazon.model.store;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.home.NetworkUtilKt;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.base.BaseImage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import r1.LocaleHelper;

/**
 * A store (branch) as Api/v1/Store/List and Store/Detail return it: names, position, opening
 * hours and days, distances by car and on foot from the user, delivery fees, address texts and
 * photos. status is the StoreVisibility value (1 open, 2 closed, 4 hidden, 9 closed for good).
 * Sent whole as the "store" intent extra, so it is Parcelable; the parcel layout is the field order.
 */
public final class Store implements Parcelable {
    /**
     * The platform looks this field up by name when unparcelling, so it must stay public, static
     * and called CREATOR.
     */
    public static final StoreCreator CREATOR = new StoreCreator();

    @SerializedName("storeId")
    public Integer storeId;

    @SerializedName("storeCode")
    public String storeCode;

    @SerializedName("nameTh")
    public String nameTh;

    @SerializedName("nameEn")
    public String nameEn;

    @SerializedName("status")
    public Integer status;

    @SerializedName("isPreOrder")
    public boolean isPreOrder;

    @SerializedName("isFavorite")
    public boolean isFavorite;

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    /** "HH:mm". */
    @SerializedName("openTime")
    public String openTime;

    /** "HH:mm". */
    @SerializedName("closeTime")
    public String closeTime;

    @SerializedName("driving")
    public StoreDistance driving;

    @SerializedName("walking")
    public StoreDistance walking;

    /** Delivery fee from the user's position, in baht. */
    @SerializedName("shippingFee")
    public double shippingFee;

    /** Service charge added to a delivery order, in baht. */
    @SerializedName("shippingFeeCharge")
    public double shippingFeeCharge;

    @SerializedName("addrInfoTh")
    public String addrInfoTh;

    @SerializedName("addrInfoEn")
    public String addrInfoEn;

    @SerializedName("addrMobileNo")
    public String addrMobileNo;

    @SerializedName("landmarkTh")
    public String landmarkTh;

    @SerializedName("landmarkEn")
    public String landmarkEn;

    @SerializedName("descriptionTh")
    public String descriptionTh;

    @SerializedName("descriptionEn")
    public String descriptionEn;

    @SerializedName("parkingTh")
    public String parkingTh;

    @SerializedName("parkingEn")
    public String parkingEn;

    @SerializedName("images")
    public List<BaseImage> images;

    @SerializedName("availableDays")
    public List<AvailableDay> availableDays;

    /** Every field null, false or 0. */
    public Store() {
    }

    /** Reads in the order writeToParcel writes. */
    @SuppressWarnings("unchecked")
    public Store(Parcel parcel) {
        // Boxed fields were written with writeValue, which stores a type tag with the value, so
        // they must be read with readValue; a null written there comes back as null, not 0.
        this.storeId = readInteger(parcel);
        this.storeCode = parcel.readString();
        this.nameTh = parcel.readString();
        this.nameEn = parcel.readString();
        this.status = readInteger(parcel);
        // A boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        this.isPreOrder = parcel.readByte() != 0;
        this.isFavorite = parcel.readByte() != 0;
        this.latitude = readDouble(parcel);
        this.longitude = readDouble(parcel);
        this.openTime = parcel.readString();
        this.closeTime = parcel.readString();
        // Each distance is read with StoreDistance's class loader; one written as null comes back
        // null.
        this.driving = (StoreDistance) parcel.readParcelable(StoreDistance.class.getClassLoader());
        this.walking = (StoreDistance) parcel.readParcelable(StoreDistance.class.getClassLoader());
        // Unlike latitude and longitude, the fees are primitives written with writeDouble, so they
        // carry no null and default to 0.0.
        this.shippingFee = parcel.readDouble();
        this.shippingFeeCharge = parcel.readDouble();
        this.addrInfoTh = parcel.readString();
        this.addrInfoEn = parcel.readString();
        this.addrMobileNo = parcel.readString();
        this.landmarkTh = parcel.readString();
        this.landmarkEn = parcel.readString();
        this.descriptionTh = parcel.readString();
        this.descriptionEn = parcel.readString();
        this.parkingTh = parcel.readString();
        this.parkingEn = parcel.readString();
        // Each list is rebuilt through its element type's CREATOR; a list written as null by
        // writeTypedList reads back as null.
        this.images = parcel.createTypedArrayList(BaseImage.CREATOR);
        this.availableDays = parcel.createTypedArrayList(AvailableDay.CREATOR);
    }

    /**
     * Returns the value only when it is an Integer; a null or any other type gives null instead of
     * a ClassCastException.
     */
    private static Integer readInteger(Parcel parcel) {
        Object value = parcel.readValue(Integer.class.getClassLoader());
        return value instanceof Integer ? (Integer) value : null;
    }

    /**
     * Works like readInteger, for the nullable latitude and longitude.
     */
    private static Double readDouble(Parcel parcel) {
        Object value = parcel.readValue(Double.class.getClassLoader());
        return value instanceof Double ? (Double) value : null;
    }

    /**
     * Thai is the default: a null context picks Thai without asking LocaleHelper, as does the
     * language code "th"; any other code picks English.
     */
    private static boolean isThai(Context context) {
        return context == null || "th".equals(LocaleHelper.getLanguage(context));
    }

    /** Thai or English name by the app language; "-" when missing. */
    public final String getLocalizedName(Context context) {
        return NetworkUtilKt.ifNullOrEmpty(isThai(context) ? this.nameTh : this.nameEn, "-");
    }

    /** Thai or English address line by the app language; "-" when missing. */
    public final String getLocalizedInfo(Context context) {
        return NetworkUtilKt.ifNullOrEmpty(isThai(context) ? this.addrInfoTh : this.addrInfoEn, "-");
    }

    /** The text of a share: name, address and, when known, the phone number, one per line. */
    public final String getShareMessage(Context context) {
        // Example: name "A", address "B" and phone "02" give "A\nB\n02"; with a null or empty
        // phone the result is "A\nB". The name and address lines are always present.
        StringBuilder message = new StringBuilder(getLocalizedName(context));
        message.append('\n').append(getLocalizedInfo(context));
        if (this.addrMobileNo != null && !this.addrMobileNo.isEmpty()) {
            message.append('\n').append(this.addrMobileNo);
        }
        return message.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here must match the reads in the Parcel constructor exactly. Adding,
        // removing or moving a field on one side only shifts every later read.
        parcel.writeValue(this.storeId);
        parcel.writeString(this.storeCode);
        parcel.writeString(this.nameTh);
        parcel.writeString(this.nameEn);
        parcel.writeValue(this.status);
        parcel.writeByte(this.isPreOrder ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        parcel.writeValue(this.latitude);
        parcel.writeValue(this.longitude);
        parcel.writeString(this.openTime);
        parcel.writeString(this.closeTime);
        parcel.writeParcelable(this.driving, flags);
        parcel.writeParcelable(this.walking, flags);
        parcel.writeDouble(this.shippingFee);
        parcel.writeDouble(this.shippingFeeCharge);
        parcel.writeString(this.addrInfoTh);
        parcel.writeString(this.addrInfoEn);
        parcel.writeString(this.addrMobileNo);
        parcel.writeString(this.landmarkTh);
        parcel.writeString(this.landmarkEn);
        parcel.writeString(this.descriptionTh);
        parcel.writeString(this.descriptionEn);
        parcel.writeString(this.parkingTh);
        parcel.writeString(this.parkingEn);
        parcel.writeTypedList(this.images);
        parcel.writeTypedList(this.availableDays);
    }

    @Override
    public String toString() {
        // Prints only the identifying fields and state, not the addresses, phone, distances or
        // lists.
        return "Store(storeId=" + this.storeId + ", storeCode=" + this.storeCode + ", nameEn=" + this.nameEn
                + ", status=" + this.status + ", isPreOrder=" + this.isPreOrder + ')';
    }

    /**
     * createFromParcel hands off to the Parcel constructor; newArray lets the platform make arrays
     * of stores.
     */
    public static final class StoreCreator implements Parcelable.Creator<Store> {
        @Override
        public Store createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Store(parcel);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    }
}
