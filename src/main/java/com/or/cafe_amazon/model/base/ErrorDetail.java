/*
 * Groups the title and message of an error, each an ErrorDisplay, as Gson reads them from the
 * title and message keys of a detail object. It travels through parcels by writing title then
 * message as nested Parcelables and reading them back in that order. setDisplay replaces the
 * message after the object is built.
 */
package com.or.cafe_amazon.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDetail implements Parcelable {
    /**
     * Android looks up this field by name when it rebuilds an ErrorDetail from a parcel.
     */
    public static final Creator CREATOR = new Creator(null);
    @SerializedName("title")
    public ErrorDisplay title;
    @SerializedName("message")
    public ErrorDisplay message;

    public ErrorDetail() {
        // Gson uses this no-argument constructor, so a title or message key absent from the JSON
        // leaves that field null.
        this(null, null, 3);
    }

    // Title and message always start unset, whatever is passed.
    public ErrorDetail(ErrorDisplay errorDisplay, ErrorDisplay errorDisplay2, int i) {
        this.title = null;
        this.message = null;
    }

    /** Sets the message, the text an error dialog shows. */
    public final void setDisplay(ErrorDisplay display) {
        this.message = display;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ErrorDetail(Parcel parcel) {
        // Each nested display is rebuilt with ErrorDisplay's class loader, and a null written by
        // writeParcelable reads back as null.
        this.title = (ErrorDisplay) parcel.readParcelable(ErrorDisplay.class.getClassLoader());
        this.message = (ErrorDisplay) parcel.readParcelable(ErrorDisplay.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "ErrorDetail(title=" + this.title + ", message=" + this.message + ')';
    }

    @Override
    public int hashCode() {
        // The result is the title hash times 31 plus the message hash, with a null field counting
        // 0, so when both are null the result is 0.
        int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
        return result + (this.message != null ? this.message.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorDetail)) {
            return false;
        }
        ErrorDetail errorDetail = (ErrorDetail) other;
        // Two nulls count as equal here, which matches the 0 that hashCode gives for null fields.
        return Intrinsics.areEqual(this.title, errorDetail.title) && Intrinsics.areEqual(this.message, errorDetail.message);
    }

    public static final class Creator implements Parcelable.Creator<ErrorDetail> {
        @Override
        public ErrorDetail createFromParcel(Parcel parcel) {
            return new ErrorDetail(parcel);
        }

        @Override
        public ErrorDetail[] newArray(int size) {
            return new ErrorDetail[size];
        }

        public Creator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both nested displays are written with the same flags i, and this title-then-message
        // order must match the parcel constructor.
        parcel.writeParcelable(this.title, i);
        parcel.writeParcelable(this.message, i);
    }
}
