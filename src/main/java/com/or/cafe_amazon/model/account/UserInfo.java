/*
 * Holds a customer account profile that Gson fills from the keys in the SerializedName
 * annotations, and carries it between Android components as a Parcelable. Creator.createFromParcel
 * reads the 27 values in the same order writeToParcel writes them and passes them positionally to
 * the all-arguments constructor, whose parameter order matches. The fields are declared in a
 * different, alphabetical order that plays no part in parceling. The list of cancel reasons is
 * parceled element by element through OrderCancelReason.CREATOR. equals, hashCode and toString
 * each cover all 27 fields.
 */
package com.or.cafe_amazon.model.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.or.cafe_amazon.model.base.BaseImage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfo implements Parcelable {
    public static final Creator CREATOR = new Creator(null);
    @SerializedName("birthDate")
    public String birthDate;
    @SerializedName("bluecardNo")
    public String bluecardNo;
    /**
     * Boxed so that an absent value can stay null; it is parceled with writeValue and read back as
     * a Double or null.
     */
    @SerializedName("bluecardPoints")
    public Double bluecardPoints;
    @SerializedName("customerId")
    public Integer customerId;
    @SerializedName("email")
    public String email;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("gender")
    public String gender;
    @SerializedName("greetingMessageEn")
    public String greetingMessageEn;
    @SerializedName("greetingMessageTh")
    public String greetingMessageTh;
    @SerializedName("identityId")
    public Integer identityId;
    @SerializedName("imageHeader")
    public BaseImage imageHeader;
    @SerializedName("imageProfileUrl")
    public String imageProfileUrl;
    @SerializedName("imageTabletHeader")
    public BaseImage imageTabletHeader;
    @SerializedName("isBluecardActive")
    public boolean isBluecardActive;
    @SerializedName("isShowConsent")
    public boolean isShowConsent;
    @SerializedName("isShowTermAndCondition")
    public boolean isShowTermAndCondition;
    @SerializedName("language")
    public String language;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("linkedBluecard")
    public boolean linkedBluecard;
    @SerializedName("linkedFacebook")
    public boolean linkedFacebook;
    @SerializedName("linkedGoogle")
    public boolean linkedGoogle;
    @SerializedName("linkedLine")
    public boolean linkedLine;
    @SerializedName("mobileNo")
    public String mobileNo;
    @SerializedName("nationalId")
    public String nationalId;
    /**
     * An ArrayList to match what createTypedArrayList returns in the Creator; each element is
     * written through OrderCancelReason.writeToParcel.
     */
    @SerializedName("orderCancelReasons")
    public ArrayList<OrderCancelReason> orderCancelReasons;
    @SerializedName("receiveNotification")
    public boolean receiveNotification;
    @SerializedName("termAndConditionVersion")
    public String termAndConditionVersion;

    /**
     * Must stay reachable through the public static CREATOR field, which is how Parcel finds it;
     * the marker argument is ignored.
     */
    public static final class Creator implements Parcelable.Creator {
        public Creator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            // A primitive class has a null class loader, which is enough here because readValue
            // tells Integer and Double apart by the type tag that writeValue stored, not by
            // loading a class.
            Class<Double> doubleClass = double.class;
            Class<Integer> intClass = int.class;
            // A value that is not an Integer, such as the null stored for a null customerId,
            // becomes null; the same guard is repeated for identityId and bluecardPoints.
            Object readValue = parcel.readValue(intClass.getClassLoader());
            if (!(readValue instanceof Integer)) {
                readValue = null;
            }
            Integer customerId = (Integer) readValue;
            Object readValue2 = parcel.readValue(intClass.getClassLoader());
            if (!(readValue2 instanceof Integer)) {
                readValue2 = null;
            }
            Integer identityId = (Integer) readValue2;
            // Eight strings follow in a fixed sequence from firstName to bluecardNo; readString
            // returns null wherever writeString was given null.
            String firstName = parcel.readString();
            String lastName = parcel.readString();
            String birthDate = parcel.readString();
            String gender = parcel.readString();
            String mobileNo = parcel.readString();
            String email = parcel.readString();
            String imageProfileUrl = parcel.readString();
            String bluecardNo = parcel.readString();
            Object readValue3 = parcel.readValue(doubleClass.getClassLoader());
            if (!(readValue3 instanceof Double)) {
                readValue3 = null;
            }
            Double bluecardPoints = (Double) readValue3;
            String language = parcel.readString();
            // Five flags come next in this exact order, each true for any non-zero byte;
            // writeToParcel writes them as 1 or 0 in the same sequence.
            boolean receiveNotification = parcel.readByte() != ((byte) 0);
            boolean linkedBluecard = parcel.readByte() != ((byte) 0);
            boolean linkedFacebook = parcel.readByte() != ((byte) 0);
            boolean linkedLine = parcel.readByte() != ((byte) 0);
            boolean linkedGoogle = parcel.readByte() != ((byte) 0);
            String greetingMessageTh = parcel.readString();
            String greetingMessageEn = parcel.readString();
            // Each header image is read with BaseImage's own class loader so that its creator can
            // be found; a null written by writeParcelable reads back as null.
            BaseImage imageHeader = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
            BaseImage imageTabletHeader = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
            // Rebuilds the reasons through OrderCancelReason's Parcel constructor; a null list
            // written by writeTypedList comes back as null, not as an empty list.
            ArrayList<OrderCancelReason> orderCancelReasons = parcel.createTypedArrayList(OrderCancelReason.CREATOR);
            String nationalId = parcel.readString();
            String termAndConditionVersion = parcel.readString();
            // The three trailing flags; a default-constructed UserInfo parcels
            // isShowTermAndCondition and isShowConsent as 0 and isBluecardActive as 1.
            boolean isShowTermAndCondition = parcel.readByte() != ((byte) 0);
            boolean isShowConsent = parcel.readByte() != ((byte) 0);
            boolean isBluecardActive = parcel.readByte() != ((byte) 0);
            // The arguments follow the read order, which is also the constructor's parameter
            // order. Many String and boolean slots sit side by side, so swapping two of them would
            // still compile and would silently put values in the wrong fields.
            return new UserInfo(customerId, identityId, firstName, lastName, birthDate, gender, mobileNo, email, imageProfileUrl, bluecardNo, bluecardPoints, language, receiveNotification, linkedBluecard, linkedFacebook, linkedLine, linkedGoogle, greetingMessageTh, greetingMessageEn, imageHeader, imageTabletHeader, orderCancelReasons, nationalId, termAndConditionVersion, isShowTermAndCondition, isShowConsent, isBluecardActive);
        }

        @Override
        public Object[] newArray(int i) {
            // Returns a sized but empty array, as Parcelable.Creator requires; every slot starts
            // null.
            return new UserInfo[i];
        }
    }

    // Getters under the names the edit-profile screen reads.
    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public String getEmail() {
        return this.email;
    }

    public String getBirthDate() {
        return this.birthDate;
    }

    public String getGender() {
        return this.gender;
    }

    public String getImageProfileUrl() {
        return this.imageProfileUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Assigns all 27 fields by position. z to z5 map to receiveNotification, linkedBluecard,
     * linkedFacebook, linkedLine and linkedGoogle, and z6 to z8 map to isShowTermAndCondition,
     * isShowConsent and isBluecardActive.
     */
    public UserInfo(Integer num, Integer num2, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Double d, String str9, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, String str10, String str11, BaseImage imageModel, BaseImage baseImage, ArrayList<OrderCancelReason> arrayList, String str12, String str13, boolean z6, boolean z7, boolean z8) {
        this.customerId = num;
        this.identityId = num2;
        this.firstName = str;
        this.lastName = str2;
        this.birthDate = str3;
        this.gender = str4;
        this.mobileNo = str5;
        this.email = str6;
        this.imageProfileUrl = str7;
        this.bluecardNo = str8;
        this.bluecardPoints = d;
        this.language = str9;
        this.receiveNotification = z;
        this.linkedBluecard = z2;
        this.linkedFacebook = z3;
        this.linkedLine = z4;
        this.linkedGoogle = z5;
        this.greetingMessageTh = str10;
        this.greetingMessageEn = str11;
        this.imageHeader = imageModel;
        this.imageTabletHeader = baseImage;
        this.orderCancelReasons = arrayList;
        this.nationalId = str12;
        this.termAndConditionVersion = str13;
        this.isShowTermAndCondition = z6;
        this.isShowConsent = z7;
        this.isBluecardActive = z8;
    }

    public UserInfo() {
        // Every field starts null except the booleans: receiveNotification and isBluecardActive
        // start true and the other five start false. Gson builds objects through this no-argument
        // constructor, so a response that omits those two keys still yields true for them.
        this(null, null, null, null, null, null, null, null, null, null, null, null, true, false, false, false, false, null, null, null, null, null, null, null, false, false, true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        // Fields are compared one by one in constructor order, and the first mismatch returns
        // false. Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
        // bluecardPoints follows Double.equals, under which NaN equals NaN while 0.0 and -0.0
        // differ.
        if (!Intrinsics.areEqual((Object) this.customerId, (Object) userInfo.customerId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.identityId, (Object) userInfo.identityId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.firstName, (Object) userInfo.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.lastName, (Object) userInfo.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.birthDate, (Object) userInfo.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.gender, (Object) userInfo.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.mobileNo, (Object) userInfo.mobileNo)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.email, (Object) userInfo.email)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.imageProfileUrl, (Object) userInfo.imageProfileUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bluecardNo, (Object) userInfo.bluecardNo)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bluecardPoints, (Object) userInfo.bluecardPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.language, (Object) userInfo.language)) {
            return false;
        }
        if (this.receiveNotification != userInfo.receiveNotification) {
            return false;
        }
        if (this.linkedBluecard != userInfo.linkedBluecard) {
            return false;
        }
        if (this.linkedFacebook != userInfo.linkedFacebook) {
            return false;
        }
        if (this.linkedLine != userInfo.linkedLine) {
            return false;
        }
        if (this.linkedGoogle != userInfo.linkedGoogle) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.greetingMessageTh, (Object) userInfo.greetingMessageTh)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.greetingMessageEn, (Object) userInfo.greetingMessageEn)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.imageHeader, (Object) userInfo.imageHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.imageTabletHeader, (Object) userInfo.imageTabletHeader)) {
            return false;
        }
        // ArrayList equality checks the size and then compares each pair of reasons in order with
        // OrderCancelReason.equals, so the same reasons in a different order make two users
        // unequal.
        if (!Intrinsics.areEqual((Object) this.orderCancelReasons, (Object) userInfo.orderCancelReasons)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.nationalId, (Object) userInfo.nationalId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.termAndConditionVersion, (Object) userInfo.termAndConditionVersion)) {
            return false;
        }
        if (this.isShowTermAndCondition != userInfo.isShowTermAndCondition) {
            return false;
        }
        if (this.isShowConsent != userInfo.isShowConsent) {
            return false;
        }
        return this.isBluecardActive == userInfo.isBluecardActive;
    }

    @Override
    public int hashCode() {
        Integer num = this.customerId;
        int i = 0;
        // Each field adds its hash (0 for null) to a running total that is then multiplied by 31,
        // in the same order as equals. The int arithmetic wraps on overflow, which changes the
        // value but never throws.
        int hashCode = (((((((((((((((((((((((num == null ? 0 : num.hashCode()) * 31) + (this.identityId == null ? 0 : this.identityId.hashCode())) * 31) + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31) + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31) + (this.birthDate == null ? 0 : this.birthDate.hashCode())) * 31) + (this.gender == null ? 0 : this.gender.hashCode())) * 31) + (this.mobileNo == null ? 0 : this.mobileNo.hashCode())) * 31) + (this.email == null ? 0 : this.email.hashCode())) * 31) + (this.imageProfileUrl == null ? 0 : this.imageProfileUrl.hashCode())) * 31) + (this.bluecardNo == null ? 0 : this.bluecardNo.hashCode())) * 31) + (this.bluecardPoints == null ? 0 : this.bluecardPoints.hashCode())) * 31) + (this.language == null ? 0 : this.language.hashCode())) * 31;
        boolean z = this.receiveNotification;
        int i2 = 1;
        // Booleans add 1 or 0 before the next multiplication. receiveNotification is followed by
        // 14 more multiplications by 31, so setting it shifts the hash by 31^14 wrapped to 32
        // bits.
        int i3 = (hashCode + (z ? 1 : 0)) * 31;
        boolean z2 = this.linkedBluecard;
        int i4 = (i3 + (z2 ? 1 : 0)) * 31;
        boolean z3 = this.linkedFacebook;
        int i5 = (i4 + (z3 ? 1 : 0)) * 31;
        boolean z4 = this.linkedLine;
        int i6 = (i5 + (z4 ? 1 : 0)) * 31;
        boolean z5 = this.linkedGoogle;
        int hashCode2 = (((((((((((((i6 + (z5 ? 1 : 0)) * 31) + (this.greetingMessageTh == null ? 0 : this.greetingMessageTh.hashCode())) * 31) + (this.greetingMessageEn == null ? 0 : this.greetingMessageEn.hashCode())) * 31) + (this.imageHeader == null ? 0 : this.imageHeader.hashCode())) * 31) + (this.imageTabletHeader == null ? 0 : this.imageTabletHeader.hashCode())) * 31) + (this.orderCancelReasons == null ? 0 : this.orderCancelReasons.hashCode())) * 31) + (this.nationalId == null ? 0 : this.nationalId.hashCode())) * 31;
        if (this.termAndConditionVersion != null) {
            i = this.termAndConditionVersion.hashCode();
        }
        int i7 = (hashCode2 + i) * 31;
        boolean z6 = this.isShowTermAndCondition;
        int i8 = (i7 + (z6 ? 1 : 0)) * 31;
        boolean z7 = this.isShowConsent;
        int i9 = (i8 + (z7 ? 1 : 0)) * 31;
        boolean z8 = this.isBluecardActive;
        // isBluecardActive is added last with no multiplication after it, so two users that differ
        // only in that flag have hashes exactly 1 apart.
        if (!z8) {
            i2 = 0;
        }
        return i9 + i2;
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order, not declaration order. Values are printed through
        // StringBuilder.append, so nulls show as null and the reasons list prints each element's
        // own toString.
        StringBuilder builder = d_2.a("UserInfo(customerId=");
        builder.append(this.customerId);
        builder.append(", identityId=");
        builder.append(this.identityId);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", birthDate=");
        builder.append(this.birthDate);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", mobileNo=");
        builder.append(this.mobileNo);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", imageProfileUrl=");
        builder.append(this.imageProfileUrl);
        builder.append(", bluecardNo=");
        builder.append(this.bluecardNo);
        builder.append(", bluecardPoints=");
        builder.append(this.bluecardPoints);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", receiveNotification=");
        builder.append(this.receiveNotification);
        builder.append(", linkedBluecard=");
        builder.append(this.linkedBluecard);
        builder.append(", linkedFacebook=");
        builder.append(this.linkedFacebook);
        builder.append(", linkedLine=");
        builder.append(this.linkedLine);
        builder.append(", linkedGoogle=");
        builder.append(this.linkedGoogle);
        builder.append(", greetingMessageTh=");
        builder.append(this.greetingMessageTh);
        builder.append(", greetingMessageEn=");
        builder.append(this.greetingMessageEn);
        builder.append(", imageHeader=");
        builder.append(this.imageHeader);
        builder.append(", imageTabletHeader=");
        builder.append(this.imageTabletHeader);
        builder.append(", orderCancelReasons=");
        builder.append(this.orderCancelReasons);
        builder.append(", nationalId=");
        builder.append(this.nationalId);
        builder.append(", termAndConditionVersion=");
        builder.append(this.termAndConditionVersion);
        builder.append(", isShowTermAndCondition=");
        builder.append(this.isShowTermAndCondition);
        builder.append(", isShowConsent=");
        builder.append(this.isShowConsent);
        builder.append(", isBluecardActive=");
        builder.append(this.isBluecardActive);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract with Creator.createFromParcel: inserting, removing or
        // moving any line here needs the same change there, or every later value is read into the
        // wrong field.
        parcel.writeValue(this.customerId);
        parcel.writeValue(this.identityId);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.birthDate);
        parcel.writeString(this.gender);
        parcel.writeString(this.mobileNo);
        parcel.writeString(this.email);
        parcel.writeString(this.imageProfileUrl);
        parcel.writeString(this.bluecardNo);
        // Uses writeValue rather than writeDouble so that a null bluecardPoints survives the round
        // trip; customerId and identityId use writeValue for the same reason.
        parcel.writeValue(this.bluecardPoints);
        parcel.writeString(this.language);
        parcel.writeByte(this.receiveNotification ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.linkedBluecard ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.linkedFacebook ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.linkedLine ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.linkedGoogle ? (byte) 1 : (byte) 0);
        parcel.writeString(this.greetingMessageTh);
        parcel.writeString(this.greetingMessageEn);
        // The flags argument is passed on to each header image's own writeToParcel.
        parcel.writeParcelable(this.imageHeader, i);
        parcel.writeParcelable(this.imageTabletHeader, i);
        // Writes the element count and then each reason through OrderCancelReason.writeToParcel; a
        // null list is written as a count of -1.
        parcel.writeTypedList(this.orderCancelReasons);
        parcel.writeString(this.nationalId);
        parcel.writeString(this.termAndConditionVersion);
        parcel.writeByte(this.isShowTermAndCondition ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isShowConsent ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isBluecardActive ? (byte) 1 : (byte) 0);
    }
}
