/*
 * Stores a store selection: a local int primaryKey plus a store id and the store name in Thai and
 * English. It is built from a Store, or rebuilt from a Parcel by the creator, which reads the
 * fields itself and calls the four-argument constructor. getLocalizedName picks the name that
 * matches the activity's language. primaryKey is written with writeInt, while storeId goes through
 * writeValue so that null can be kept. equals and hashCode cover all four fields.
 */
package com.or.cafe_amazon.model.store;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.upload.model.StringAppender;

import app.permission.BaseActivity;

import app.home.NetworkUtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedStore implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(null);
    public int primaryKey;
    public Integer storeId;
    public String nameTh;
    public String nameEn;

    /**
     * Chaining with mask 15 gives primaryKey 0, because 15 & 1 = 1, and null for the other fields.
     * The id and the two names are then copied from the Store. For a null Store they all remain
     * null, and primaryKey is never taken from the Store.
     */
    public SelectedStore(Store store) {
        this(0, null, null, null, 15);
        this.storeId = store == null ? null : store.storeId;
        this.nameTh = store == null ? null : store.nameTh;
        this.nameEn = store != null ? store.nameEn : null;
    }

    // Thai name when the activity's language is "th", English otherwise; "-" as the fallback.
    public final String getLocalizedName(Context context) {
        // The context must be a BaseActivity, or the cast throws ClassCastException.
        // String.valueOf turns a null language into "null", which does not match "th", so the
        // English name is chosen.
        return NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(((BaseActivity)context).getLanguage()), "th") ? this.nameTh : this.nameEn, "-");
    }

    public SelectedStore() {
        this(0, null, null, null, 15);
    }

    /**
     * Keeps every argument as given, which is why the creator builds restored objects through it.
     */
    public SelectedStore(int primaryKey, Integer storeId, String nameTh, String nameEn) {
        this.primaryKey = primaryKey;
        this.storeId = storeId;
        this.nameTh = nameTh;
        this.nameEn = nameEn;
    }

    // Only the primary key is taken (0 when bit 1 of the mask is set); the other values start as null.
    public SelectedStore(int primaryKey, Integer storeId, String nameTh, String nameEn, int mask) {
        this((mask & 1) != 0 ? 0 : primaryKey, null, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("SelectedStore(primaryKey=");
        builder.append(this.primaryKey);
        builder.append(", storeId=");
        builder.append(this.storeId);
        builder.append(", nameTh=");
        builder.append(this.nameTh);
        builder.append(", nameEn=");
        return StringAppender.appendWithSeparator(builder, this.nameEn, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.primaryKey);
        parcel.writeValue(this.storeId);
        parcel.writeString(this.nameTh);
        parcel.writeString(this.nameEn);
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, with null counting as 0. For
        // example, primaryKey 2 with all other fields null gives ((2·31)·31)·31 = 59,582.
        int result = this.primaryKey * 31;
        result = (result + (this.storeId == null ? 0 : this.storeId.hashCode())) * 31;
        result = (result + (this.nameTh == null ? 0 : this.nameTh.hashCode())) * 31;
        return result + (this.nameEn == null ? 0 : this.nameEn.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof SelectedStore)) {
            return false;
        } else {
            SelectedStore store = (SelectedStore)other;
            // primaryKey is a primitive int, so == compares it directly. The other fields go
            // through Intrinsics.areEqual.
            if(this.primaryKey != store.primaryKey) {
                return false;
            } else if(!Intrinsics.areEqual(this.storeId, store.storeId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.nameTh, store.nameTh)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.nameEn, store.nameEn);
            }
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Must read the int, the boxed value and then the two strings, in the same order
            // writeToParcel writes them.
            int primaryKey = parcel.readInt();
            Object value = parcel.readValue(int.class.getClassLoader());
            // A written null, or any value that is not an Integer, becomes a null storeId instead
            // of failing the cast.
            Integer storeId = value instanceof Integer ? (Integer)value : null;
            String nameTh = parcel.readString();
            String nameEn = parcel.readString();
            return new SelectedStore(primaryKey, storeId, nameTh, nameEn);
        }

        @Override
        public Object[] newArray(int size) {
            return new SelectedStore[size];
        }
    }
}
