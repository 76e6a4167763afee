/*
 * A result object for a lucky draw, parsed from JSON through Gson field-name mappings and passed
 * between Android components as a Parcel. It holds a success flag, a credit amount, Thai and
 * English title, message, highlight and action texts, and an optional nested LuckyDrawPopup.
 * writeToParcel and LuckyDrawCreator.createFromParcel share one fixed field order, and the popup
 * is written and read as a nested Parcelable. equals and hashCode cover all eleven fields.
 */
package com.or.cafe_amazon.model.lucky_draw;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LuckyDraw implements Parcelable {
    /**
     * The Parcelable factory, found by Android through this required field name.
     */
    public static final LuckyDrawCreator CREATOR = new LuckyDrawCreator(null);

    /**
     * SerializedName ties each field to the JSON key it is read from; toString also prints these
     * JSON keys rather than the field names.
     */
    @SerializedName("isSuccess")
    public boolean success;

    @SerializedName("credit")
    public Integer credit;

    @SerializedName("titleTh")
    public String thaiTitle;

    @SerializedName("titleEn")
    public String englishTitle;

    @SerializedName("messageTh")
    public String thaiMessage;

    @SerializedName("messageEn")
    public String englishMessage;

    @SerializedName("messageHighlightTh")
    public String thaiMessageHighlight;

    @SerializedName("messageHighlightEn")
    public String englishMessageHighlight;

    /**
     * The two action texts are final and have no setters, so they can be set only through the
     * constructor; any other field can change after construction.
     */
    @SerializedName("actionTh")
    public final String thaiAction;

    @SerializedName("actionEn")
    public final String englishAction;

    /**
     * The nested popup may be null; it is parcelled as a whole object inside this one.
     */
    @SerializedName("popup")
    public LuckyDrawPopup popup;

    public LuckyDraw() {
        // Starts with success set to false and every other field null.
        this(false, null, null, null, null, null, null, null, null, null, null);
    }

    public LuckyDraw(boolean success, Integer credit, String thaiTitle, String englishTitle, String thaiMessage, String englishMessage, String thaiMessageHighlight, String englishMessageHighlight, String thaiAction, String englishAction, LuckyDrawPopup popup) {
        this.success = success;
        this.credit = credit;
        this.thaiTitle = thaiTitle;
        this.englishTitle = englishTitle;
        this.thaiMessage = thaiMessage;
        this.englishMessage = englishMessage;
        this.thaiMessageHighlight = thaiMessageHighlight;
        this.englishMessageHighlight = englishMessageHighlight;
        this.thaiAction = thaiAction;
        this.englishAction = englishAction;
        this.popup = popup;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter((Object)parcel, "parcel");
        // The flag is stored as a byte: 1 for true and 0 for false. On reading, any nonzero byte
        // becomes true.
        parcel.writeByte(this.success ? (byte) 1 : (byte) 0);
        // writeValue keeps a null credit distinct from zero.
        parcel.writeValue(this.credit);
        parcel.writeString(this.thaiTitle);
        parcel.writeString(this.englishTitle);
        parcel.writeString(this.thaiMessage);
        parcel.writeString(this.englishMessage);
        parcel.writeString(this.thaiMessageHighlight);
        parcel.writeString(this.englishMessageHighlight);
        parcel.writeString(this.thaiAction);
        parcel.writeString(this.englishAction);
        // writeParcelable stores the popup together with its class, or a null marker; the read
        // side must use readParcelable at this same position.
        parcel.writeParcelable(this.popup, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LuckyDraw)) return false;

        LuckyDraw luckyDraw = (LuckyDraw) other;
        // success is a primitive, so it is compared with != and not with areEqual.
        if (this.success != luckyDraw.success) return false;
        if (!Intrinsics.areEqual(credit, luckyDraw.credit)) return false;
        if (!Intrinsics.areEqual(thaiTitle, luckyDraw.thaiTitle)) return false;
        if (!Intrinsics.areEqual(englishTitle, luckyDraw.englishTitle)) return false;
        if (!Intrinsics.areEqual(thaiMessage, luckyDraw.thaiMessage)) return false;
        if (!Intrinsics.areEqual(englishMessage, luckyDraw.englishMessage)) return false;
        if (!Intrinsics.areEqual(thaiMessageHighlight, luckyDraw.thaiMessageHighlight)) return false;
        if (!Intrinsics.areEqual(englishMessageHighlight, luckyDraw.englishMessageHighlight))
            return false;
        if (!Intrinsics.areEqual(thaiAction, luckyDraw.thaiAction)) return false;
        if (!Intrinsics.areEqual(englishAction, luckyDraw.englishAction)) return false;
        if (!Intrinsics.areEqual(popup, luckyDraw.popup)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // The same 31-multiplier scheme as the other fields, with success counting as 1 or 0. An
        // object with success false and every other field null hashes to 0.
        result = (this.success ? 1 : 0) * 31;
        result = (result + (credit == null ? 0 : credit.hashCode())) * 31;
        result = (result + (thaiTitle == null ? 0 : thaiTitle.hashCode())) * 31;
        result = (result + (englishTitle == null ? 0 : englishTitle.hashCode())) * 31;
        result = (result + (thaiMessage == null ? 0 : thaiMessage.hashCode())) * 31;
        result = (result + (englishMessage == null ? 0 : englishMessage.hashCode())) * 31;
        result = (result + (thaiMessageHighlight == null ? 0 : thaiMessageHighlight.hashCode())) * 31;
        result = (result + (englishMessageHighlight == null ? 0 : englishMessageHighlight.hashCode())) * 31;
        result = (result + (thaiAction == null ? 0 : thaiAction.hashCode())) * 31;
        result = (result + (englishAction == null ? 0 : englishAction.hashCode())) * 31;
        result = result + (popup == null ? 0 : popup.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The popup is printed through its own toString, and a null popup prints as "null".
        return d_2.a("LuckyDraw(isSuccess=").append(success)
                .append(", credit=").append(credit)
                .append(", titleTh=").append((Object) thaiTitle)
                .append(", titleEn=").append((Object) englishTitle)
                .append(", messageTh=").append((Object) thaiMessage)
                .append(", messageEn=").append((Object) englishMessage)
                .append(", messageHighlightTh=").append((Object) thaiMessageHighlight)
                .append(", messageHighlightEn=").append((Object) englishMessageHighlight)
                .append(", actionTh=").append((Object) thaiAction)
                .append(", actionEn=").append((Object) englishAction)
                .append(", popup=").append(popup).append(')').toString();
    }

    /**
     * Rebuilds a LuckyDraw from a Parcel, reading in the same order as writeToParcel.
     */
    public static final class LuckyDrawCreator implements Parcelable.Creator {
        // Marker parameter only; always passed null
        public LuckyDrawCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        // Public methods
        @Override
        public LuckyDraw createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the single byte written for success.
            boolean success = parcel.readByte() != 0;
            // A credit that is not an Integer, including a written null, becomes null through the
            // instanceof check below.
            Object credit = parcel.readValue(int.class.getClassLoader());
            String thaiTitle = parcel.readString();
            String englishTitle = parcel.readString();
            String thaiMessage = parcel.readString();
            String englishMessage = parcel.readString();
            String thaiMessageHighlight = parcel.readString();
            String englishMessageHighlight = parcel.readString();
            String thaiAction = parcel.readString();
            String englishAction = parcel.readString();
            // The popup's own class loader is passed so that readParcelable can find
            // LuckyDrawPopup's CREATOR; the result is null when a null popup was written.
            LuckyDrawPopup popup = (LuckyDrawPopup) parcel.readParcelable(LuckyDrawPopup.class.getClassLoader());
            // The argument order must match the eleven-argument constructor's parameter order
            // exactly.
            return new LuckyDraw(
                    success,
                    credit instanceof Integer ? (Integer) credit : null,
                    thaiTitle,
                    englishTitle,
                    thaiMessage,
                    englishMessage,
                    thaiMessageHighlight,
                    englishMessageHighlight,
                    thaiAction,
                    englishAction,
                    popup
            );
        }

        @Override
        public LuckyDraw[] newArray(int size) {
            // Returns an array with all slots null, as the Creator contract requires.
            return new LuckyDraw[size];
        }
    }
}
