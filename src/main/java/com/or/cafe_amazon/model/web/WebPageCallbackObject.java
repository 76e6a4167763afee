/*
 * Holds what a web page reports back: an int key, two tokens, a national id, a mobile number and a
 * language, mostly read by Gson from camel-case keys. The masked constructor turns each flagged
 * value into 0 or null and delegates to the six-argument constructor, which alone assigns the
 * fields. In a Parcel the int comes first and the five strings follow, and the creator reads them
 * back in that same order. equals and hashCode cover all six fields.
 */
package com.or.cafe_amazon.model.web;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WebPageCallbackObject implements Parcelable {

    /**
     * This field has no SerializedName, so its JSON name comes from the field naming Gson uses. It
     * is a primitive, so it is 0 rather than null when unset.
     */
    public int primaryKey;
    @SerializedName(value = "accessToken")
    public String accessToken;
    @SerializedName(value = "refreshToken")
    public String refreshToken;
    @SerializedName(value = "nationalId")
    public String nationalId;
    @SerializedName(value = "mobileNo")
    public String mobileNo;
    @SerializedName(value = "language")
    public String language;

    /** The language the web page reported: "th-TH" or "en-US". */
    public String getLanguage() {
        return language;
    }

    public WebPageCallbackObject() {
        // Mask 63 has all six bits set, so primaryKey starts at 0 and all five strings start null.
        this(0, (String) null, (String) null, (String) null, (String) null, (String) null, 63);
    }

    // The language is taken over unless bit 32 is set, in which case it starts as null
    public WebPageCallbackObject(int primaryKey, String accessToken, String refreshToken, String nationalId, String mobileNo, String language, int defaults) {
        // Bit 32 is tested too. The mask decides which of the six values are kept.
        this((defaults & 1) != 0 ? 0 : primaryKey, (defaults & 2) != 0 ? null : accessToken,
                (defaults & 4) != 0 ? null : refreshToken, (defaults & 8) != 0 ? null : nationalId,
                (defaults & 16) != 0 ? null : mobileNo, (defaults & 32) != 0 ? null : language);
    }

    /**
     * Every other constructor ends here; this is the only place the fields are assigned.
     */
    public WebPageCallbackObject(int primaryKey, String accessToken, String refreshToken, String nationalId, String mobileNo, String language) {
        super();
        this.primaryKey = primaryKey;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.nationalId = nationalId;
        this.mobileNo = mobileNo;
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // primaryKey goes first as a plain int because the creator reads it first with readInt.
        parcel.writeInt(this.primaryKey);
        parcel.writeString(this.accessToken);
        parcel.writeString(this.refreshToken);
        parcel.writeString(this.nationalId);
        parcel.writeString(this.mobileNo);
        parcel.writeString(this.language);
    }

    public static final class WebPageCallbackObjectCreator implements Creator {
        public WebPageCallbackObjectCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the one readInt and five readString calls
            // fill the fields in the order they were written.
            return new WebPageCallbackObject(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new WebPageCallbackObject[i];
        }
    }

    public String toString() {
        return "WebPageCallbackObject(primaryKey=" + this.primaryKey + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", nationalId=" + this.nationalId + ", mobileNo=" + this.mobileNo + ", language=" + this.language + ')';
    }

    public int hashCode() {
        // The chain starts from primaryKey itself and multiplies by 31 once for each later field,
        // five times in all, adding each string's hash with 0 for null. Example: primaryKey 1 with
        // all strings null gives 1 × 31^5 = 28629151.
        int result = this.primaryKey;
        String token = this.accessToken;
        int hash = result * 31;
        int last = 0;
        int part;
        if (token == null) {
            part = 0;
        } else {
            part = token.hashCode();
        }

        String text = this.refreshToken;
        hash = (hash + part) * 31;
        if (text == null) {
            part = 0;
        } else {
            part = text.hashCode();
        }

        text = this.nationalId;
        hash = (hash + part) * 31;
        if (text == null) {
            part = 0;
        } else {
            part = text.hashCode();
        }

        text = this.mobileNo;
        hash = (hash + part) * 31;
        if (text == null) {
            part = 0;
        } else {
            part = text.hashCode();
        }

        String lang = this.language;
        hash = (hash + part) * 31;
        if (lang != null) {
            last = lang.hashCode();
        }

        return hash + last;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WebPageCallbackObject)) {
            return false;
        } else {
            WebPageCallbackObject callback = (WebPageCallbackObject) other;
            // The int key is compared directly and first, before any string is checked.
            if (this.primaryKey != callback.primaryKey) {
                return false;
            } else if (!Intrinsics.areEqual(this.accessToken, callback.accessToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.refreshToken, callback.refreshToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nationalId, callback.nationalId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mobileNo, callback.mobileNo)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.language, callback.language);
            }
        }
    }

    public static final WebPageCallbackObjectCreator CREATOR = new WebPageCallbackObjectCreator(null);
}
