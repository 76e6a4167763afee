/*
 * Groups BannerRow rows, each of which holds Banner items, together with a sequence number, Thai
 * and English titles and a titleActive flag. Gson fills it from JSON, and it is parcelled
 * recursively. writeTypedList hands each row to BannerRow.writeToParcel, which in turn writes its
 * banners, and reading mirrors this through BannerRow.CREATOR and Banner.CREATOR. The Parcel
 * constructor must read seq, titleActive, titleTh, titleEn and rows in the same order
 * writeToParcel writes them.
 */
package com.or.cafe_amazon.model.banner;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;
import bluecard.register.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BannerSection implements Parcelable {
    /**
     * Android finds this field by name when it rebuilds a BannerSection; the PriceFormatter
     * argument is unused, so null is passed.
     */
    public static final BannerSectionCreator CREATOR = new BannerSectionCreator((PriceFormatter) null);
    @SerializedName("rows")
    public List<BannerRow> rows;
    @SerializedName("seq")
    public Integer seq;
    @SerializedName("titleActive")
    public boolean titleActive;
    @SerializedName("titleEn")
    public String titleEn;
    @SerializedName("titleTh")
    public String titleTh;

    public static final class BannerSectionCreator implements Parcelable.Creator {
        public BannerSectionCreator(PriceFormatter priceformatter) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BannerSection(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new BannerSection[i];
        }
    }

    /**
     * Sets every field to null and titleActive to false until Gson or the caller assigns values.
     */
    public BannerSection() {
        this.seq = null;
        this.titleActive = false;
        this.titleTh = null;
        this.titleEn = null;
        this.rows = null;
    }

    public BannerSection(Parcel parcel) {
        boolean z;
        Integer num;
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        if (readValue instanceof Integer) {
            num = (Integer) readValue;
        } else {
            num = null;
        }
        // titleActive travels as one byte, and any nonzero value means true.
        if (parcel.readByte() != 0) {
            z = true;
        } else {
            z = false;
        }
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // Each row is rebuilt through BannerRow.CREATOR, which also reads that row's banners, so
        // the nested layout must match what writeTypedList wrote. A null rows list reads back as
        // null.
        List createTypedArrayList = parcel.createTypedArrayList(BannerRow.CREATOR);
        this.seq = num;
        this.titleActive = z;
        this.titleTh = readString;
        this.titleEn = readString2;
        this.rows = createTypedArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerSection)) {
            return false;
        }
        BannerSection bannerSection = (BannerSection) obj;
        // Sections are equal only when seq, titleActive, both titles and the row lists all match;
        // rows are compared one by one with BannerRow.equals.
        if (!Intrinsics.areEqual(this.seq, bannerSection.seq)) {
            return false;
        }
        if (this.titleActive != bannerSection.titleActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTh, bannerSection.titleTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleEn, bannerSection.titleEn)) {
            return false;
        }
        return Intrinsics.areEqual(this.rows, bannerSection.rows);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds the same five fields as equals with multiplier 31, counting null as 0 and
        // titleActive as 1 or 0.
        int hashCode = (this.seq == null ? 0 : this.seq.hashCode()) * 31;
        boolean z = this.titleActive;
        if (z) {
            z = true;
        }
        int i2 = (hashCode + (z ? 1 : 0)) * 31;
        String str = this.titleTh;
        int hashCode2 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.titleEn;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        List<BannerRow> list = this.rows;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return d_2.a("BannerSection(seq=").append(this.seq).append(", titleActive=").append(this.titleActive).append(", titleTh=").append((Object) this.titleTh).append(", titleEn=").append((Object) this.titleEn).append(", rows=").append(this.rows).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(this.seq);
        parcel.writeByte(this.titleActive ? (byte) 1 : 0);
        parcel.writeString(this.titleTh);
        parcel.writeString(this.titleEn);
        // Rows go last, matching the constructor's final createTypedArrayList call.
        parcel.writeTypedList(this.rows);
    }
}
