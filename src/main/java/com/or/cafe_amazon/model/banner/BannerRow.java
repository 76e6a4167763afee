/*
 * Groups a list of Banner objects with a sequence number, a type and a delay; Gson fills it from
 * JSON, and it is passed between Android components as a Parcelable. writeToParcel writes seq,
 * type and delay as tagged values and then the banner list. The Parcel constructor reads them back
 * in that same order and hands each list element to Banner.CREATOR. equals and hashCode cover all
 * four fields, and the lists are compared element by element through Banner.equals.
 */
package com.or.cafe_amazon.model.banner;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.google.gson.annotations.SerializedName;
import bluecard.register.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BannerRow implements Parcelable {
    /**
     * The Android runtime looks this field up by name; the creator ignores its PriceFormatter
     * argument, which is why null is passed.
     */
    public static final BannerRowCreator CREATOR = new BannerRowCreator((PriceFormatter) null);
    @SerializedName("banners")
    public List<Banner> banners;
    @SerializedName("delay")
    public Integer delay;
    @SerializedName("seq")
    public Integer seq;
    @SerializedName("type")
    public Integer type;

    public static final class BannerRowCreator implements Parcelable.Creator {
        public BannerRowCreator(PriceFormatter priceformatter) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BannerRow(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new BannerRow[i];
        }
    }

    /**
     * Leaves every field null until Gson or the caller assigns values.
     */
    public BannerRow() {
        this.seq = null;
        this.type = null;
        this.delay = null;
        this.banners = null;
    }

    public BannerRow(Parcel parcel) {
        Integer num;
        Integer num2;
        Integer num3;
        // Each Integer comes back null if it was written as null. The read order seq, type, delay
        // must match writeToParcel.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        if (readValue instanceof Integer) {
            num = (Integer) readValue;
        } else {
            num = null;
        }
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        if (readValue2 instanceof Integer) {
            num2 = (Integer) readValue2;
        } else {
            num2 = null;
        }
        Object readValue3 = parcel.readValue(Integer.TYPE.getClassLoader());
        if (readValue3 instanceof Integer) {
            num3 = (Integer) readValue3;
        } else {
            num3 = null;
        }
        // Builds the list by calling Banner.CREATOR for each element. A list that writeTypedList
        // wrote as null reads back as null, not as an empty list.
        List createTypedArrayList = parcel.createTypedArrayList(Banner.CREATOR);
        this.seq = num;
        this.type = num2;
        this.delay = num3;
        this.banners = createTypedArrayList;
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
        if (!(obj instanceof BannerRow)) {
            return false;
        }
        BannerRow bannerRow = (BannerRow) obj;
        if (!Intrinsics.areEqual(this.seq, bannerRow.seq)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, bannerRow.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.delay, bannerRow.delay)) {
            return false;
        }
        return Intrinsics.areEqual(this.banners, bannerRow.banners);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Hashes the same four fields as equals with multiplier 31; null fields add 0, and the
        // list's hash is built from each Banner's hashCode.
        int hashCode = (this.seq == null ? 0 : this.seq.hashCode()) * 31;
        Integer num = this.type;
        int hashCode2 = (((hashCode + (num == null ? 0 : num.hashCode())) * 31) + (this.delay == null ? 0 : this.delay.hashCode())) * 31;
        List<Banner> list = this.banners;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return d_2.a("BannerRow(seq=").append(this.seq).append(", type=").append(this.type).append(", delay=").append(this.delay).append(", banners=").append(this.banners).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(this.seq);
        parcel.writeValue(this.type);
        parcel.writeValue(this.delay);
        // Writes a count and then each Banner through its own writeToParcel; this must stay last
        // to match the Parcel constructor.
        parcel.writeTypedList(this.banners);
    }
}
