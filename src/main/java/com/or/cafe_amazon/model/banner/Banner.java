/*
 * Holds one banner's data, which Gson fills from the JSON keys named in @SerializedName, and
 * carries it between Android components as a Parcelable. BannerCreator rebuilds a Banner by
 * reading the fields in exactly the order writeToParcel writes them. It then passes them to the
 * 12-argument constructor, whose parameters follow that same order. getTitle and getEnrolledText
 * choose the Thai or English string from the BaseActivity's language, and getActionType turns the
 * numeric action into a LinkType. equals and hashCode cover all twelve fields.
 */
package com.or.cafe_amazon.model.banner;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import app.cafe.model.LinkType;
import com.or.cafe_amazon.model.base.BaseImage;
import app.home.NetworkUtilKt;
import com.google.gson.annotations.SerializedName;
import app.permission.BaseActivity;
import bluecard.register.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;
import base.ActivityContext;
import app.upload.model.StringAppender;

public final class Banner implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when it unparcels a Banner; the creator's
     * constructor ignores its PriceFormatter argument, so null is passed.
     */
    public static final BannerCreator CREATOR = new BannerCreator((PriceFormatter) null);
    @SerializedName("action")
    public Integer action;
    @SerializedName("actionContent")
    public String actionContent;
    @SerializedName("actionImage")
    public BaseImage actionImage;
    @SerializedName("contentEn")
    public String contentEn;
    @SerializedName("contentTh")
    public String contentTh;
    @SerializedName("enrolledTextEn")
    public String enrolledTextEn;
    @SerializedName("enrolledTextTh")
    public String enrolledTextTh;
    @SerializedName("image")
    public BaseImage image;
    @SerializedName("isEnrolled")
    public boolean isEnrolled;
    @SerializedName("seq")
    public Integer seq;
    @SerializedName("titleEn")
    public String titleEn;
    @SerializedName("titleTh")
    public String titleTh;

    public static final class BannerCreator implements Parcelable.Creator {
        public BannerCreator(PriceFormatter priceformatter) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Integer num;
            Integer num2;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // writeValue stores a type tag, so a null seq comes back as null; the instanceof check
            // also turns any non-Integer value into null instead of throwing.
            Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
            if (readValue instanceof Integer) {
                num = (Integer) readValue;
            } else {
                num = null;
            }
            // Reads must follow writeToParcel's order exactly: seq, actionContent, action, the two
            // titles, the two contents, image, actionImage, isEnrolled and the two enrolled texts.
            // Swapping any pair shifts every later field.
            String readString = parcel.readString();
            Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
            if (readValue2 instanceof Integer) {
                num2 = (Integer) readValue2;
            } else {
                num2 = null;
            }
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            BaseImage baseImage = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
            BaseImage baseImage2 = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
            // isEnrolled travels as one byte, and any nonzero byte reads back as true.
            boolean z = parcel.readByte() != 0;
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            // The arguments go in the 12-argument constructor's order, which matches the read
            // order, so nothing is reordered here.
            return new Banner(num, readString, num2, readString2, readString3, readString4, readString5, baseImage, baseImage2, z, readString6, readString7);
        }

        @Override
        public Object[] newArray(int i) {
            return new Banner[i];
        }
    }

    public Banner() {
        // 4095 sets the low twelve bits, so the masking constructor discards every argument. Bits
        // 2, 8 and 16 null out actionContent, titleTh and titleEn, and bit 512 forces isEnrolled
        // to false, leaving every field null or false.
        this(null, null, null, null, null, null, null, null, null, false, null, null, 4095);
    }

    public Banner(Integer num, String str, Integer num2, String str2, String str3, String str4, String str5, BaseImage baseImage, BaseImage baseImage2, boolean z, String str6, String str7) {
        this.seq = num;
        this.actionContent = str;
        this.action = num2;
        this.titleTh = str2;
        this.titleEn = str3;
        this.contentTh = str4;
        this.contentEn = str5;
        this.image = baseImage;
        this.actionImage = baseImage2;
        this.isEnrolled = z;
        this.enrolledTextTh = str6;
        this.enrolledTextEn = str7;
    }

    // Only actionContent, titleTh, titleEn and isEnrolled are taken from the arguments; the rest stay null.
    public Banner(Integer num, String str, Integer num2, String str2, String str3, String str4, String str5, BaseImage baseImage, BaseImage baseImage2, boolean z, String str6, String str7, int i) {
        // Example: with i = 2, actionContent becomes null while titleTh, titleEn and isEnrolled
        // come from str2, str3 and z. With i = 0, all four values are kept.
        this(null, (i & 2) != 0 ? null : str, null, (i & 8) != 0 ? null : str2, (i & 16) == 0 ? str3 : null, null, null, null, null, (i & 512) != 0 ? false : z, null, null);
    }

    public final LinkType getActionType() {
        // Maps the raw action code through LinkType's LOOKUP, passing action unchanged even when
        // it is null.
        return (LinkType) LinkType.LOOKUP.fromValue(this.action);
    }

    public final String getEnrolledText(Context context) {
        ActivityContext activityContext;
        if (context instanceof BaseActivity) {
            activityContext = (BaseActivity) context;
        } else {
            activityContext = null;
        }
        // String.valueOf turns a null language into "null", which differs from "th" and so selects
        // the English text. "-" is handed to ifNullOrEmpty as the fallback for the chosen string.
        String str = "th";
        // Falls back to Thai when the context is not a BaseActivity.
        return NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(activityContext == null ? str : (Object) activityContext.getLanguage()), str) ? this.enrolledTextTh : this.enrolledTextEn, "-");
    }

    public final String getTitle(Context context) {
        // Unlike getEnrolledText, this casts context straight to BaseActivity, so callers must
        // pass one or a ClassCastException is thrown. The "th" test and the "-" fallback otherwise
        // match getEnrolledText.
        return NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(((BaseActivity) context).getLanguage()), "th") ? this.titleTh : this.titleEn, "-");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Banner)) {
            return false;
        }
        Banner banner = (Banner) obj;
        if (!Intrinsics.areEqual(this.seq, banner.seq)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionContent, banner.actionContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, banner.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTh, banner.titleTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleEn, banner.titleEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentTh, banner.contentTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentEn, banner.contentEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, banner.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionImage, banner.actionImage)) {
            return false;
        }
        if (this.isEnrolled != banner.isEnrolled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enrolledTextTh, banner.enrolledTextTh)) {
            return false;
        }
        return Intrinsics.areEqual(this.enrolledTextEn, banner.enrolledTextEn);
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds the same twelve fields as equals with multiplier 31, so equal banners hash alike.
        // A null field adds 0, and isEnrolled adds 1 or 0.
        int hashCode = (this.seq == null ? 0 : this.seq.hashCode()) * 31;
        String str = this.actionContent;
        int hashCode2 = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.action == null ? 0 : this.action.hashCode())) * 31;
        String str2 = this.titleTh;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.titleEn;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.contentTh;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.contentEn;
        int hashCode6 = (((((hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31) + (this.image == null ? 0 : this.image.hashCode())) * 31) + (this.actionImage == null ? 0 : this.actionImage.hashCode())) * 31;
        boolean z = this.isEnrolled;
        if (z) {
            z = true;
        }
        int i2 = (hashCode6 + (z ? 1 : 0)) * 31;
        String str6 = this.enrolledTextTh;
        int hashCode7 = (i2 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.enrolledTextEn;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public String toString() {
        // Lists the fields in parcel order and closes with ')' after enrolledTextEn.
        return StringAppender.appendWithSeparator(d_2.a("Banner(seq=").append(this.seq).append(", actionContent=").append((Object) this.actionContent).append(", action=").append(this.action).append(", titleTh=").append((Object) this.titleTh).append(", titleEn=").append((Object) this.titleEn).append(", contentTh=").append((Object) this.contentTh).append(", contentEn=").append((Object) this.contentEn).append(", image=").append(this.image).append(", actionImage=").append(this.actionImage).append(", isEnrolled=").append(this.isEnrolled).append(", enrolledTextTh=").append((Object) this.enrolledTextTh).append(", enrolledTextEn="), this.enrolledTextEn, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The nullable Integers use writeValue because its type tag lets null survive the round
        // trip; writeString also carries null for the text fields.
        parcel.writeValue(this.seq);
        parcel.writeString(this.actionContent);
        parcel.writeValue(this.action);
        parcel.writeString(this.titleTh);
        parcel.writeString(this.titleEn);
        parcel.writeString(this.contentTh);
        parcel.writeString(this.contentEn);
        // The write flags are forwarded to each nested BaseImage. A null image is written as a
        // null marker, which readParcelable turns back into null.
        parcel.writeParcelable(this.image, i);
        parcel.writeParcelable(this.actionImage, i);
        parcel.writeByte(this.isEnrolled ? (byte) 1 : 0);
        parcel.writeString(this.enrolledTextTh);
        parcel.writeString(this.enrolledTextEn);
    }
}
