/*
 * Holds the texts of one PDPA message as Gson maps them from JSON keys: Thai and English title,
 * content and action label, a link and its text, an id and a read flag. Instances pass between
 * Android components as a Parcelable. writeToParcel writes the flag as one byte and then nine
 * strings, and PayloadCreator.createFromParcel reads them back in the same order straight into the
 * ten-argument constructor, whose parameters follow that order. equals and hashCode use the same
 * ten fields, so payloads that compare equal also hash alike.
 */
package com.or.cafe_amazon.model.pdpa;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import app.upload.model.StringAppender;

import bluecard.register.PriceFormatter;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PDPAPayload implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when it unparcels the class, so the
     * field must stay public and keep that name.
     */
    public static final PayloadCreator CREATOR = new PayloadCreator(null);

    @SerializedName("actionLabelEn")
    public String actionLabelEn;

    @SerializedName("actionLabelTh")
    public String actionLabelTh;

    @SerializedName("contentEn")
    public String contentEn;

    @SerializedName("contentTh")
    public String contentTh;

    @SerializedName("link")
    public String link;

    @SerializedName("linkText")
    public String linkText;

    @SerializedName("mfecId")
    public String mfecId;

    /**
     * Gson binds this field to the JSON key isRead through the annotation, not through the field
     * name.
     */
    @SerializedName("isRead")
    public boolean read;

    @SerializedName("titleEn")
    public String titleEn;

    @SerializedName("titleTh")
    public String titleTh;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parameter order is the parcel order, because createFromParcel passes the values by
     * position. Reordering the parameters without reordering the reads and writes would swap
     * fields silently.
     */
    public PDPAPayload(boolean read, String mfecId, String titleTh, String titleEn, String contentTh, String contentEn, String actionLabelTh, String actionLabelEn, String link, String linkText) {
        this.read = read;
        this.mfecId = mfecId;
        this.titleTh = titleTh;
        this.titleEn = titleEn;
        this.contentTh = contentTh;
        this.contentEn = contentEn;
        this.actionLabelTh = actionLabelTh;
        this.actionLabelEn = actionLabelEn;
        this.link = link;
        this.linkText = linkText;
    }

    /**
     * read starts as true and every text starts as null. When Gson builds an instance through this
     * no-arg constructor, a JSON object without isRead leaves the payload marked as read.
     */
    public PDPAPayload() {
        this(true, null, null, null, null, null, null, null, null, null);
    }

    public static final class PayloadCreator implements Parcelable.Creator {
        public PayloadCreator(PriceFormatter priceFormatter) {
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PDPAPayload(parcel.readByte() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new PDPAPayload[size];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PDPAPayload)) {
            return false;
        }
        PDPAPayload payload = (PDPAPayload) obj;
        if (this.read != payload.read) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mfecId, payload.mfecId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTh, payload.titleTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleEn, payload.titleEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentTh, payload.contentTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentEn, payload.contentEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionLabelTh, payload.actionLabelTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionLabelEn, payload.actionLabelEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, payload.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkText, payload.linkText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int readHash = this.read ? 1 : 0;
        if (readHash != 0) {
            readHash = 1;
        }
        int result = readHash * 31;
        String mfecId = this.mfecId;
        int linkTextHash = 0;
        int hashCode = (result + (mfecId == null ? 0 : mfecId.hashCode())) * 31;
        String titleTh = this.titleTh;
        int hashCode2 = (hashCode + (titleTh == null ? 0 : titleTh.hashCode())) * 31;
        String titleEn = this.titleEn;
        int hashCode3 = (hashCode2 + (titleEn == null ? 0 : titleEn.hashCode())) * 31;
        String contentTh = this.contentTh;
        int hashCode4 = (hashCode3 + (contentTh == null ? 0 : contentTh.hashCode())) * 31;
        String contentEn = this.contentEn;
        int hashCode5 = (hashCode4 + (contentEn == null ? 0 : contentEn.hashCode())) * 31;
        String actionLabelTh = this.actionLabelTh;
        int hashCode6 = (hashCode5 + (actionLabelTh == null ? 0 : actionLabelTh.hashCode())) * 31;
        String actionLabelEn = this.actionLabelEn;
        int hashCode7 = (hashCode6 + (actionLabelEn == null ? 0 : actionLabelEn.hashCode())) * 31;
        String link = this.link;
        int hashCode8 = (hashCode7 + (link == null ? 0 : link.hashCode())) * 31;
        String linkText = this.linkText;
        if (linkText != null) {
            linkTextHash = linkText.hashCode();
        }
        return hashCode8 + linkTextHash;
    }

    @Override
    public String toString() {
        // The text opens with the JSON key isRead rather than the field name. The linkText value
        // and the closing parenthesis are handed to StringAppender.appendWithSeparator to finish
        // the string.
        StringBuilder builder = d_2.a("PDPAPayload(isRead=");
        builder.append(this.read);
        builder.append(", mfecId=");
        builder.append((Object) this.mfecId);
        builder.append(", titleTh=");
        builder.append((Object) this.titleTh);
        builder.append(", titleEn=");
        builder.append((Object) this.titleEn);
        builder.append(", contentTh=");
        builder.append((Object) this.contentTh);
        builder.append(", contentEn=");
        builder.append((Object) this.contentEn);
        builder.append(", actionLabelTh=");
        builder.append((Object) this.actionLabelTh);
        builder.append(", actionLabelEn=");
        builder.append((Object) this.actionLabelEn);
        builder.append(", link=");
        builder.append((Object) this.link);
        builder.append(", linkText=");
        return StringAppender.appendWithSeparator(builder, this.linkText, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeByte(this.read ? (byte) 1 : (byte) 0);
        parcel.writeString(this.mfecId);
        parcel.writeString(this.titleTh);
        parcel.writeString(this.titleEn);
        parcel.writeString(this.contentTh);
        parcel.writeString(this.contentEn);
        parcel.writeString(this.actionLabelTh);
        parcel.writeString(this.actionLabelEn);
        parcel.writeString(this.link);
        parcel.writeString(this.linkText);
    }
}
