/*
 * Holds the data for one button entry: an action code with its content, an isShow flag, Thai and
 * English images and a category id. Gson fills it from JSON, and it is carried between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one field order:
 * action, actionContent, isShow, imageTh, imageEn, categoryId. The nullable Integers go through
 * writeValue and readValue so that null survives. The images are nested Parcelables read with
 * BaseImage's class loader, and equals and hashCode use all six fields.
 */
package com.or.cafe_amazon.model.banner;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.or.cafe_amazon.model.base.BaseImage;
import com.google.gson.annotations.SerializedName;
import bluecard.register.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class HomeButtonPromotion implements Parcelable {
    /**
     * Android looks up this static field by name; the creator ignores its PriceFormatter argument,
     * so null is passed.
     */
    public static final HomeButtonPromotionCreator CREATOR = new HomeButtonPromotionCreator((PriceFormatter) null);
    @SerializedName("action")
    public Integer action;
    @SerializedName("actionContent")
    public String actionContent;
    @SerializedName("categoryId")
    public Integer categoryId;
    @SerializedName("imageEn")
    public BaseImage imageEn;
    @SerializedName("imageTh")
    public BaseImage imageTh;
    @SerializedName("isShow")
    public boolean isShow;

    public static final class HomeButtonPromotionCreator implements Parcelable.Creator {
        public HomeButtonPromotionCreator(PriceFormatter priceformatter) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new HomeButtonPromotion(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new HomeButtonPromotion[i];
        }
    }

    /**
     * Starts with every reference field null and isShow false until Gson or the caller assigns
     * values.
     */
    public HomeButtonPromotion() {
        this.action = null;
        this.actionContent = null;
        this.isShow = false;
        this.imageTh = null;
        this.imageEn = null;
        this.categoryId = null;
    }

    public HomeButtonPromotion(Parcel parcel) {
        Integer num;
        boolean z;
        Integer num2;
        // If action was written as 5, readValue returns Integer 5. If it was written as null, num
        // stays null.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        if (readValue instanceof Integer) {
            num = (Integer) readValue;
        } else {
            num = null;
        }
        String readString = parcel.readString();
        // isShow is a single byte: 0 reads as false and anything else as true.
        z = parcel.readByte() != 0;
        // imageTh is read before imageEn because writeToParcel writes them in that order; swapping
        // the two reads would cross the Thai and English images.
        BaseImage baseImage = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
        BaseImage baseImage2 = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
        // categoryId is read last, mirroring the final writeValue in writeToParcel.
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        if (readValue2 instanceof Integer) {
            num2 = (Integer) readValue2;
        } else {
            num2 = null;
        }
        this.action = num;
        this.actionContent = readString;
        this.isShow = z;
        this.imageTh = baseImage;
        this.imageEn = baseImage2;
        this.categoryId = num2;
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
        if (!(obj instanceof HomeButtonPromotion)) {
            return false;
        }
        HomeButtonPromotion homeButtonPromotion = (HomeButtonPromotion) obj;
        if (!Intrinsics.areEqual(this.action, homeButtonPromotion.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionContent, homeButtonPromotion.actionContent)) {
            return false;
        }
        if (this.isShow != homeButtonPromotion.isShow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageTh, homeButtonPromotion.imageTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageEn, homeButtonPromotion.imageEn)) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryId, homeButtonPromotion.categoryId);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Example: with isShow true and every other field null, the fold gives 0, then 0, then
        // ((1*31+0)*31+0)*31 = 29791, plus 0 for categoryId.
        int hashCode = (this.action == null ? 0 : this.action.hashCode()) * 31;
        String str = this.actionContent;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        boolean z = this.isShow;
        if (z) {
            z = true;
        }
        int i2 = (((((hashCode2 + (z ? 1 : 0)) * 31) + (this.imageTh == null ? 0 : this.imageTh.hashCode())) * 31) + (this.imageEn == null ? 0 : this.imageEn.hashCode())) * 31;
        Integer num = this.categoryId;
        if (num != null) {
            i = num.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        return d_2.a("HomeButtonPromotion(action=").append(this.action).append(", actionContent=").append((Object) this.actionContent).append(", isShow=").append(this.isShow).append(", imageTh=").append(this.imageTh).append(", imageEn=").append(this.imageEn).append(", categoryId=").append(this.categoryId).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue tags each Integer so that a null action or categoryId round-trips as null;
        // the order of writes here fixes the read order in the Parcel constructor.
        parcel.writeValue(this.action);
        parcel.writeString(this.actionContent);
        parcel.writeByte(this.isShow ? (byte) 1 : 0);
        // The write flags are forwarded to each BaseImage. A null image is written as a null
        // marker and read back as null.
        parcel.writeParcelable(this.imageTh, i);
        parcel.writeParcelable(this.imageEn, i);
        parcel.writeValue(this.categoryId);
    }
}
