/*
 * A smaller lucky-draw payload with a credit amount and Thai and English message and action texts,
 * mapped from JSON keys by Gson and parcelable. Unlike the sibling classes, the parcel reading
 * lives in a constructor that takes a Parcel, and LuckyDrawInfoCreator simply calls it after its
 * null check. That constructor and writeToParcel must keep the same five-field order. equals and
 * hashCode cover all five fields.
 */
package com.or.cafe_amazon.model.lucky_draw;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;

import app.upload.model.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class LuckyDrawInfo implements Parcelable {
    /**
     * The Parcelable factory, found by Android through this required field name.
     */
    public static final LuckyDrawInfoCreator CREATOR = new LuckyDrawInfoCreator(null);

    @SerializedName("credit")
    public Integer credit;

    @SerializedName("messageTh")
    public String thaiMessage;

    @SerializedName("messageEn")
    public String englishMessage;

    @SerializedName("actionTh")
    public String thaiAction;

    @SerializedName("actionEn")
    public String englishAction;

    /**
     * Sets every field to null explicitly, which matches the fields' default values.
     */
    public LuckyDrawInfo() {
        this.credit = null;
        this.thaiMessage = null;
        this.englishMessage = null;
        this.thaiAction = null;
        this.englishAction = null;
    }

    /**
     * Reads the fields in writeToParcel's order and does no null check on parcel itself;
     * createFromParcel performs that check before calling here.
     */
    public LuckyDrawInfo(Parcel parcel) {
        Object creditValue = parcel.readValue(int.class.getClassLoader());
        // A null, or any value that is not an Integer, leaves credit as null.
        this.credit = creditValue instanceof Integer ? (Integer) creditValue : null;
        this.thaiMessage = parcel.readString();
        this.englishMessage = parcel.readString();
        this.thaiAction = parcel.readString();
        this.englishAction = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter((Object)parcel, "parcel");
        parcel.writeValue(this.credit);
        parcel.writeString(this.thaiMessage);
        parcel.writeString(this.englishMessage);
        parcel.writeString(this.thaiAction);
        parcel.writeString(this.englishAction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LuckyDrawInfo)) return false;

        LuckyDrawInfo luckyDrawInfo = (LuckyDrawInfo) other;
        if (!Intrinsics.areEqual(credit, luckyDrawInfo.credit)) return false;
        if (!Intrinsics.areEqual(thaiMessage, luckyDrawInfo.thaiMessage)) return false;
        if (!Intrinsics.areEqual(englishMessage, luckyDrawInfo.englishMessage)) return false;
        if (!Intrinsics.areEqual(thaiAction, luckyDrawInfo.thaiAction)) return false;
        if (!Intrinsics.areEqual(englishAction, luckyDrawInfo.englishAction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Example: with credit = 1 and all texts null, the steps give 31, then 961, then 29791,
        // then 923521, and adding 0 for englishAction leaves 923521.
        result = (credit == null ? 0 : credit.hashCode()) * 31;
        result = (result + (thaiMessage == null ? 0 : thaiMessage.hashCode())) * 31;
        result = (result + (englishMessage == null ? 0 : englishMessage.hashCode())) * 31;
        result = (result + (thaiAction == null ? 0 : thaiAction.hashCode())) * 31;
        result = result + (englishAction == null ? 0 : englishAction.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The text is built up to "actionEn=", and the last value is left for the call below.
        StringBuilder sb = d_2.a("LuckyDrawInfo(credit=").append(credit).append(", messageTh=").append((Object)thaiMessage).append(", messageEn=").append((Object)englishMessage).append(", actionTh=").append((Object)thaiAction).append(", actionEn=");
        // englishAction and the closing ')' are passed to StringAppender.appendWithSeparator,
        // whose result is returned.
        return StringAppender.appendWithSeparator(sb, englishAction, ')');
    }

    public static final class LuckyDrawInfoCreator implements Parcelable.Creator {
        // Marker parameter only; always passed null
        public LuckyDrawInfoCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        // Public methods
        @Override
        public LuckyDrawInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates all field reading to the Parcel constructor, so field order is kept in one
            // place.
            return new LuckyDrawInfo(parcel);
        }

        @Override
        public LuckyDrawInfo[] newArray(int size) {
            return new LuckyDrawInfo[size];
        }
    }
}
