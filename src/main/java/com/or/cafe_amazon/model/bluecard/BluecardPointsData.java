/*
 * Holds six optional strings (a title, a detail and a reference, each in Thai and in English),
 * bound to JSON keys of the same names through Gson's SerializedName and carried between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor, reached through CREATOR,
 * move the fields in one fixed order, so the two must always change together. equals, hashCode and
 * toString all cover the same six fields and treat null as an ordinary value.
 */
package com.or.cafe_amazon.model.bluecard;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import app.upload.model.StringAppender;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BluecardPointsData implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when it unparcels the class; the null
     * argument only satisfies the nested constructor's marker parameter.
     */
    public static final BluecardPointsDataCreator CREATOR = new BluecardPointsDataCreator(null);

    @SerializedName("detailEn")
    public String detailEn;

    @SerializedName("detailTh")
    public String detailTh;

    @SerializedName("referenceEn")
    public String referenceEn;

    @SerializedName("referenceTh")
    public String referenceTh;

    @SerializedName("titleEn")
    public String titleEn;

    @SerializedName("titleTh")
    public String titleTh;

    /**
     * Leaves every field null, so any key missing from a JSON payload or never set by a caller
     * stays null.
     */
    public BluecardPointsData() {
        this.titleTh = null;
        this.titleEn = null;
        this.detailTh = null;
        this.detailEn = null;
        this.referenceTh = null;
        this.referenceEn = null;
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them; swapping two reads
     * would silently put, say, the English title into titleTh. A null written by writeString comes
     * back as null.
     */
    public BluecardPointsData(Parcel source) {
        String readString = source.readString();
        String readString2 = source.readString();
        String readString3 = source.readString();
        String readString4 = source.readString();
        String readString5 = source.readString();
        String readString6 = source.readString();
        this.titleTh = readString;
        this.titleEn = readString2;
        this.detailTh = readString3;
        this.detailEn = readString4;
        this.referenceTh = readString5;
        this.referenceEn = readString6;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluecardPointsData)) {
            return false;
        }
        BluecardPointsData bluecardPointsData = (BluecardPointsData) other;
        // Intrinsics.areEqual compares null-safely, so two instances whose matching fields are
        // both null count as equal; the first mismatch ends the check.
        if (!Intrinsics.areEqual(this.titleTh, bluecardPointsData.titleTh) || !Intrinsics.areEqual(this.titleEn, bluecardPointsData.titleEn) || !Intrinsics.areEqual(this.detailTh, bluecardPointsData.detailTh) || !Intrinsics.areEqual(this.detailEn, bluecardPointsData.detailEn) || !Intrinsics.areEqual(this.referenceTh, bluecardPointsData.referenceTh) || !Intrinsics.areEqual(this.referenceEn, bluecardPointsData.referenceEn)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.titleTh;
        int lastHash = 0;
        // Each step adds one field's hash, with 0 for null, and multiplies by 31; with only
        // titleEn set to a string of hash h, the result is h * 31^4, wrapping on int overflow.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.titleEn;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.detailTh;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.detailEn;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.referenceTh;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.referenceEn;
        // The last field is added without a trailing multiply, so an instance with every field
        // null hashes to 0.
        if (str6 != null) {
            lastHash = str6.hashCode();
        }
        return hashCode5 + lastHash;
    }

    public String toString() {
        StringBuilder builder = d_2.a("BluecardPointsData(titleTh=");
        builder.append(this.titleTh);
        builder.append(", titleEn=");
        builder.append(this.titleEn);
        builder.append(", detailTh=");
        builder.append(this.detailTh);
        builder.append(", detailEn=");
        builder.append(this.detailEn);
        builder.append(", referenceTh=");
        builder.append(this.referenceTh);
        builder.append(", referenceEn=");
        // The final field and the closing parenthesis are handed to StringAppender.appendAndBuild,
        // whose result is the returned text.
        return StringAppender.appendAndBuild(builder, this.referenceEn, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Throws at once if dest is null, before anything is written.
        Intrinsics.checkNotNullParameter(dest, "parcel");
        // This order is the wire format that the Parcel constructor reads back.
        dest.writeString(this.titleTh);
        dest.writeString(this.titleEn);
        dest.writeString(this.detailTh);
        dest.writeString(this.detailEn);
        dest.writeString(this.referenceTh);
        dest.writeString(this.referenceEn);
    }

    public static final class BluecardPointsDataCreator implements Parcelable.Creator {
        public BluecardPointsDataCreator(DefaultConstructorMarker marker) {
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BluecardPointsData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new BluecardPointsData[size];
        }
    }
}
