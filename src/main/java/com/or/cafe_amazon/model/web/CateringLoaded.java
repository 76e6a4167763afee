/*
 * Carries what a catering web page hands back: two token strings, an optional order header id, a
 * nested CateringCenterPosition and a nested CateringUserInfo, all read by Gson from camel-case
 * keys. The masked constructor clears selected values and then delegates to the five-argument
 * constructor, which alone assigns the fields. In a Parcel it writes two strings, one value and
 * two nested Parcelables, and its creator reads them back in that same order. equals and hashCode
 * reach into the nested objects' own equals and hashCode.
 */
package com.or.cafe_amazon.model.web;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CateringLoaded implements Parcelable {

    @SerializedName(value = "accessToken")
    public String accessToken;
    @SerializedName(value = "refreshToken")
    public String refreshToken;
    @SerializedName(value = "orderHeaderId")
    public Integer orderHeaderId;
    @SerializedName(value = "centerPosition")
    public CateringCenterPosition centerPosition;
    @SerializedName(value = "userInfo")
    public CateringUserInfo userInfo;

    public CateringLoaded() {
        // Mask 31 has all five bits set, so every field starts null.
        this(
                (String) null,
                (String) null,
                (Integer) null,
                (CateringCenterPosition) null,
                (CateringUserInfo) null,
                31
        );
    }

    // The order header id is taken over unless bit 4 is set
    public CateringLoaded(String accessToken, String refreshToken, Integer orderHeaderId, CateringCenterPosition centerPosition, CateringUserInfo userInfo, int defaults) {
        // Bit 4 controls orderHeaderId. A mask of 0 keeps the tokens, order id, position and
        // user info.
        this((defaults & 1) != 0 ? null : accessToken, (defaults & 2) != 0 ? null : refreshToken, (defaults & 4) != 0 ? null : orderHeaderId,
                (defaults & 8) != 0 ? null : centerPosition, (defaults & 16) != 0 ? null : userInfo);
    }

    /**
     * Every other constructor ends here; this is the only place the fields are assigned.
     */
    public CateringLoaded(String accessToken, String refreshToken, Integer orderHeaderId, CateringCenterPosition centerPosition, CateringUserInfo userInfo) {
        super();
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.orderHeaderId = orderHeaderId;
        this.centerPosition = centerPosition;
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.accessToken);
        parcel.writeString(this.refreshToken);
        // writeValue keeps a null order id null through the round trip.
        parcel.writeValue(this.orderHeaderId);
        // Each nested object is written with its class name before its own fields, and a null
        // nested object is written as null.
        parcel.writeParcelable((Parcelable) this.centerPosition, i);
        parcel.writeParcelable((Parcelable) this.userInfo, i);
    }

    public static final class CateringLoadedCreator implements Creator {
        public CateringLoadedCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String accessToken = parcel.readString();
            String refreshToken = parcel.readString();
            // The loader comes from the primitive int class. A null, or any value that is not an
            // Integer, becomes a null order id.
            Object orderValue = parcel.readValue(Integer.TYPE.getClassLoader());
            Integer orderHeaderId = orderValue instanceof Integer ? (Integer) orderValue : null;
            // The nested objects are rebuilt with their own class loaders and their CREATOR
            // fields, in the order writeToParcel wrote them.
            CateringCenterPosition position = (CateringCenterPosition) parcel.readParcelable(CateringCenterPosition.class.getClassLoader());
            CateringUserInfo info = (CateringUserInfo) parcel.readParcelable(CateringUserInfo.class.getClassLoader());
            // The five-argument constructor is used, so no mask clears any of the values read.
            return new CateringLoaded(accessToken, refreshToken, orderHeaderId, position, info);
        }

        @Override
        public Object[] newArray(int i) {
            return new CateringLoaded[i];
        }
    }

    public String toString() {
        return "CateringLoaded(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", orderHeaderId=" + this.orderHeaderId + ", centerPosition=" + this.centerPosition + ", userInfo=" + this.userInfo + ')';
    }

    /**
     * The usual 31-multiplier chain in field order, with 0 for null. The last step uses
     * CateringUserInfo.hashCode, so two loads with equal nested values hash the same.
     */
    public int hashCode() {
        int result = 0;
        String token = this.accessToken;
        int hash = (token == null ? 0 : token.hashCode()) * 31;
        token = this.refreshToken;
        hash = (hash + (token == null ? 0 : token.hashCode())) * 31;
        Integer orderId = this.orderHeaderId;
        hash = (hash + (orderId == null ? 0 : ((Object) orderId).hashCode())) * 31;
        CateringCenterPosition position = this.centerPosition;
        hash = (hash + (position == null ? 0 : ((Object) position).hashCode())) * 31;
        CateringUserInfo info = this.userInfo;
        return hash + (info != null ? ((Object) info).hashCode() : result);
    }

    /**
     * Nested objects are compared through their own equals, which match field by field, so
     * separate but equal copies compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CateringLoaded)) {
            return false;
        } else {
            CateringLoaded loaded = (CateringLoaded) other;
            if (!Intrinsics.areEqual(this.accessToken, loaded.accessToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.refreshToken, loaded.refreshToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderHeaderId, loaded.orderHeaderId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.centerPosition, loaded.centerPosition)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.userInfo, loaded.userInfo);
            }
        }
    }

    public static final CateringLoadedCreator CREATOR = new CateringLoadedCreator(null);
}
