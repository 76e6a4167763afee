/*
 * Holds an error that arrives as JSON. Gson fills the numeric id, the code string and a nested
 * ErrorDetail from their serialized names, and the object can move between Android components as a
 * Parcelable. toErrorCode turns the code into an ApiError. The parcel constructor must read the
 * fields in the same order writeToParcel writes them: id, code, then detail.
 */
package com.or.cafe_amazon.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.cafe.model.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class BaseError implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when it rebuilds a BaseError from a parcel;
     * the marker argument is unused, so null is passed.
     */
    public static final Creator CREATOR = new Creator(null);
    @SerializedName("id")
    public Integer errorId;
    @SerializedName("code")
    public String errorCode;
    @SerializedName("detail")
    public ErrorDetail errorDetail;

    public BaseError() {
        // Mask 7 includes bit 4, so the detail starts null along with the id and code.
        this(null, null, null, 7);
    }

    // Id and code always start unset; bit 4 of the mask leaves the detail unset as well.
    public BaseError(Integer num, String str, ErrorDetail errorDetail, int i) {
        this.errorId = null;
        this.errorCode = null;
        this.errorDetail = (i & 4) != 0 ? null : errorDetail;
    }

    public final ApiError toErrorCode() {
        // A null lookup result is replaced by ApiError.Unknown.
        ApiError apiError = (ApiError) ApiError.LOOKUP.find(this.errorCode);
        return apiError == null ? ApiError.Unknown : apiError;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue is used rather than writeInt so that a null id survives the round trip; this
        // field order must match the parcel constructor.
        parcel.writeValue(this.errorId);
        parcel.writeString(this.errorCode);
        parcel.writeParcelable(this.errorDetail, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseError(Parcel parcel) {
        Object value = parcel.readValue(Integer.class.getClassLoader());
        // Any value read here that is not an Integer becomes a null errorId, including the null
        // that writeValue stored for a missing id.
        this.errorId = value instanceof Integer ? (Integer) value : null;
        this.errorCode = parcel.readString();
        this.errorDetail = (ErrorDetail) parcel.readParcelable(ErrorDetail.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "BaseError(id=" + this.errorId + ", code=" + this.errorCode + ", detail=" + this.errorDetail + ')';
    }

    @Override
    public int hashCode() {
        // After each field's hash is added the sum is multiplied by 31, and a null field adds 0.
        // For id 1 with no code or detail: 1*31 = 31, then (31+0)*31 = 961, then 961+0 = 961.
        int result = (this.errorId == null ? 0 : this.errorId.hashCode()) * 31;
        result = (result + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31;
        return result + (this.errorDetail != null ? this.errorDetail.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseError)) {
            return false;
        }
        BaseError baseError = (BaseError) other;
        // Intrinsics.areEqual treats two nulls as equal, so two errors with the same id and code
        // and no detail compare equal, which agrees with hashCode.
        return Intrinsics.areEqual(this.errorId, baseError.errorId) && Intrinsics.areEqual(this.errorCode, baseError.errorCode) && Intrinsics.areEqual(this.errorDetail, baseError.errorDetail);
    }

    public static final class Creator implements Parcelable.Creator<BaseError> {
        @Override
        public BaseError createFromParcel(Parcel parcel) {
            return new BaseError(parcel);
        }

        @Override
        public BaseError[] newArray(int size) {
            return new BaseError[size];
        }

        public Creator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
