/*
 * Holds one piece of error text in several forms from JSON: a default, a display text, and Thai
 * and English versions keyed th-TH and en-US. localize picks the text to show for a Context. It
 * prefers the version for the activity's language, then the display text, then the default, and
 * passes the result with "-" to ifNullOrEmpty. Instances travel as Parcelables, writing and
 * reading the four strings in one fixed order, and sit inside ErrorDetail as its title and
 * message.
 */
package com.or.cafe_amazon.model.base;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import app.permission.BaseActivity;

import app.home.NetworkUtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDisplay implements Parcelable {
    public static final Creator CREATOR = new Creator(null);
    /**
     * The no-argument constructor and the parcel constructor both give this field a non-null
     * value, and hashCode calls its hashCode without a null check.
     */
    @SerializedName("default")
    public String defaultText;
    @SerializedName("display")
    public String displayText;
    @SerializedName("th-TH")
    public String thaiText;
    @SerializedName("en-US")
    public String englishText;

    public ErrorDisplay() {
        // Mask 15 includes bit 1, so defaultText starts as the empty string rather than null.
        this(null, null, null, null, 15);
    }

    // Bit 1 of the mask gives an empty default text; the other texts always start unset.
    public ErrorDisplay(String str, String str2, String str3, String str4, int i) {
        if ((i & 1) != 0) {
            str = "";
        }
        this.defaultText = str;
        this.displayText = null;
        this.thaiText = null;
        this.englishText = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Picks the Thai or English text by the activity's language, then falls back to the display and default texts.
    public final String localize(Context context) {
        // Any Context that is not a BaseActivity is treated as Thai.
        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        String string;
        // String.valueOf turns a null language into the text "null", which is not "th", so that
        // case picks the English text.
        if (Intrinsics.areEqual(String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th")) {
            string = this.thaiText;
        } else {
            string = this.englishText;
        }
        // A blank language text counts as missing. For example, an English activity with
        // englishText "  " and displayText "Oops" gets "Oops".
        if (string == null || StringsKt.isBlank(string)) {
            string = this.displayText;
        }
        // The default text is used only when the display text is also null or blank; an empty
        // default still goes to ifNullOrEmpty together with "-".
        return NetworkUtilKt.ifNullOrEmpty(string == null || StringsKt.isBlank(string) ? this.defaultText : string, "-");
    }

    public ErrorDisplay(Parcel parcel) {
        String strReadString = parcel.readString();
        // A null default read from the parcel becomes "", so defaultText stays non-null after
        // unmarshalling.
        this.defaultText = strReadString == null ? "" : strReadString;
        this.displayText = parcel.readString();
        this.thaiText = parcel.readString();
        this.englishText = parcel.readString();
    }

    @Override
    public String toString() {
        return "ErrorDisplay(default=" + this.defaultText + ", display=" + ((Object) this.displayText) + ", th_TH=" + ((Object) this.thaiText) + ", en_US=" + ((Object) this.englishText) + ')';
    }

    @Override
    public int hashCode() {
        // defaultText is hashed directly, while each of the three nullable texts adds 0 when null,
        // with a multiplication by 31 between steps. A default of "" with all else null hashes to
        // 0.
        int iHashCode = this.defaultText.hashCode() * 31;
        String str = this.displayText;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.thaiText;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.englishText;
        return iHashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorDisplay)) {
            return false;
        }
        ErrorDisplay errorDisplay = (ErrorDisplay) other;
        return Intrinsics.areEqual(this.defaultText, errorDisplay.defaultText) && Intrinsics.areEqual(this.displayText, errorDisplay.displayText) && Intrinsics.areEqual(this.thaiText, errorDisplay.thaiText) && Intrinsics.areEqual(this.englishText, errorDisplay.englishText);
    }

    public static final class Creator implements Parcelable.Creator<ErrorDisplay> {
        @Override
        public ErrorDisplay createFromParcel(Parcel parcel) {
            return new ErrorDisplay(parcel);
        }

        @Override
        public ErrorDisplay[] newArray(int size) {
            return new ErrorDisplay[size];
        }

        public Creator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel constructor reads the strings in this same order: default, display, Thai,
        // English.
        parcel.writeString(this.defaultText);
        parcel.writeString(this.displayText);
        parcel.writeString(this.thaiText);
        parcel.writeString(this.englishText);
    }
}
