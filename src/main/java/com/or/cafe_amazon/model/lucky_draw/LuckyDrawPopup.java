/*
 * Content for a lucky-draw popup: an image plus Thai and English title, message, highlight and
 * action texts, mapped from JSON keys by Gson and parcelable. The image is written and read as a
 * nested Parcelable, and it is the only field that is not final. writeToParcel and
 * LuckyDrawPopupCreator.createFromParcel share one nine-field order. equals and hashCode cover
 * every field.
 */
package com.or.cafe_amazon.model.lucky_draw;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.or.cafe_amazon.model.base.BaseImage;

import com.google.gson.annotations.SerializedName;

import app.upload.model.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class LuckyDrawPopup implements Parcelable {
    public static final LuckyDrawPopupCreator CREATOR = new LuckyDrawPopupCreator(null);

    /**
     * BaseImage must implement Parcelable, because writeParcelable accepts only Parcelable values;
     * it may be null.
     */
    @SerializedName("image")
    public BaseImage image;

    /**
     * The text fields are final, so after construction only image can change.
     */
    @SerializedName("titleTh")
    public final String thaiTitle;

    @SerializedName("titleEn")
    public final String englishTitle;

    @SerializedName("messageTh")
    public final String thaiMessage;

    @SerializedName("messageEn")
    public final String englishMessage;

    @SerializedName("messageHighlightTh")
    public final String thaiMessageHighlight;

    @SerializedName("messageHighlightEn")
    public final String englishMessageHighlight;

    @SerializedName("actionTh")
    public final String thaiAction;

    @SerializedName("actionEn")
    public final String englishAction;

    public LuckyDrawPopup() {
        // Starts with the image and all eight texts null.
        this(null, null, null, null, null, null, null, null, null);
    }

    public LuckyDrawPopup(BaseImage image, String thaiTitle, String englishTitle, String thaiMessage, String englishMessage, String thaiMessageHighlight, String englishMessageHighlight, String thaiAction, String englishAction) {
        this.image = image;
        this.thaiTitle = thaiTitle;
        this.englishTitle = englishTitle;
        this.thaiMessage = thaiMessage;
        this.englishMessage = englishMessage;
        this.thaiMessageHighlight = thaiMessageHighlight;
        this.englishMessageHighlight = englishMessageHighlight;
        this.thaiAction = thaiAction;
        this.englishAction = englishAction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter((Object)parcel, "parcel");
        // The image goes first with its class and fields, or a null marker; createFromParcel reads
        // it first as well.
        parcel.writeParcelable(this.image, flags);
        parcel.writeString(this.thaiTitle);
        parcel.writeString(this.englishTitle);
        parcel.writeString(this.thaiMessage);
        parcel.writeString(this.englishMessage);
        parcel.writeString(this.thaiMessageHighlight);
        parcel.writeString(this.englishMessageHighlight);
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
        if (!(other instanceof LuckyDrawPopup)) return false;

        // Same null-safe comparison for every field; two popups are equal only when the image and
        // all eight texts match.
        LuckyDrawPopup cuckyDrawPopup = (LuckyDrawPopup) other;
        if (!Intrinsics.areEqual(image, cuckyDrawPopup.image)) return false;
        if (!Intrinsics.areEqual(thaiTitle, cuckyDrawPopup.thaiTitle)) return false;
        if (!Intrinsics.areEqual(englishTitle, cuckyDrawPopup.englishTitle)) return false;
        if (!Intrinsics.areEqual(thaiMessage, cuckyDrawPopup.thaiMessage)) return false;
        if (!Intrinsics.areEqual(englishMessage, cuckyDrawPopup.englishMessage)) return false;
        if (!Intrinsics.areEqual(thaiMessageHighlight, cuckyDrawPopup.thaiMessageHighlight)) return false;
        if (!Intrinsics.areEqual(englishMessageHighlight, cuckyDrawPopup.englishMessageHighlight))
            return false;
        if (!Intrinsics.areEqual(thaiAction, cuckyDrawPopup.thaiAction)) return false;
        if (!Intrinsics.areEqual(englishAction, cuckyDrawPopup.englishAction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Each hash is added and the total is multiplied by 31, except for the last field.
        // Example: with only thaiAction = "x", whose hashCode is 120, the total becomes (0+120)*31
        // = 3720, and adding 0 for englishAction keeps 3720.
        result = (image == null ? 0 : image.hashCode()) * 31;
        result = (result + (thaiTitle == null ? 0 : thaiTitle.hashCode())) * 31;
        result = (result + (englishTitle == null ? 0 : englishTitle.hashCode())) * 31;
        result = (result + (thaiMessage == null ? 0 : thaiMessage.hashCode())) * 31;
        result = (result + (englishMessage == null ? 0 : englishMessage.hashCode())) * 31;
        result = (result + (thaiMessageHighlight == null ? 0 : thaiMessageHighlight.hashCode())) * 31;
        result = (result + (englishMessageHighlight == null ? 0 : englishMessageHighlight.hashCode())) * 31;
        result = (result + (thaiAction == null ? 0 : thaiAction.hashCode())) * 31;
        result = result + (englishAction == null ? 0 : englishAction.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The image is printed through its own toString, and the text stops just before the
        // englishAction value.
        StringBuilder sb = d_2.a("LuckyDrawPopup(image=").append(this.image).append(", titleTh=").append((Object)this.thaiTitle).append(", titleEn=").append((Object)this.englishTitle).append(", messageTh=").append((Object)this.thaiMessage).append(", messageEn=").append((Object)this.englishMessage).append(", messageHighlightTh=").append((Object)this.thaiMessageHighlight).append(", messageHighlightEn=").append((Object)this.englishMessageHighlight).append(", actionTh=").append((Object)this.thaiAction).append(", actionEn=");
        // englishAction and the closing ')' are passed to StringAppender.appendWithSeparator,
        // whose result is returned.
        return StringAppender.appendWithSeparator(sb, this.englishAction, ')');
    }

    public static final class LuckyDrawPopupCreator implements Parcelable.Creator {
        // Marker parameter only; always passed null
        public LuckyDrawPopupCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        // Public methods
        @Override
        public LuckyDrawPopup createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // BaseImage's class loader lets readParcelable find that class's CREATOR; the result
            // is null when a null image was written.
            BaseImage image = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
            String thaiTitle = parcel.readString();
            String englishTitle = parcel.readString();
            String thaiMessage = parcel.readString();
            String englishMessage = parcel.readString();
            String thaiMessageHighlight = parcel.readString();
            String englishMessageHighlight = parcel.readString();
            String thaiAction = parcel.readString();
            String englishAction = parcel.readString();
            // The argument order matches the constructor's parameter order and the order of
            // writeToParcel.
            return new LuckyDrawPopup(image, thaiTitle, englishTitle, thaiMessage, englishMessage, thaiMessageHighlight, englishMessageHighlight, thaiAction, englishAction);
        }

        @Override
        public LuckyDrawPopup[] newArray(int size) {
            return new LuckyDrawPopup[size];
        }
    }
}
