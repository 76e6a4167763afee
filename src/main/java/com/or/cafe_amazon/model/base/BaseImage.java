/*
 * Carries one image entry from JSON: a sequence number, an image id and four URLs for the raw,
 * high, low and thumbnail images, each filled by Gson from its serialized name. It is Parcelable
 * so it can move between Android components. writeToParcel writes the two integers and then the
 * four URLs, and the parcel constructor reads them back in that same order. Only the high and low
 * URLs have getters, so the other fields are read directly.
 */
package com.or.cafe_amazon.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseImage implements Parcelable {
    /**
     * Android looks up this CREATOR field by name when unmarshalling; the constructor argument is
     * an unused marker.
     */
    public static final Creator CREATOR = new Creator(null);
    @SerializedName("seq")
    public Integer sequence;
    @SerializedName("imageId")
    public Integer imageId;
    @SerializedName("rawImageUrl")
    public String rawImageUrl;
    @SerializedName("highImageUrl")
    public String highImageUrl;
    @SerializedName("lowImageUrl")
    public String lowImageUrl;
    @SerializedName("thumbnailImageUrl")
    public String thumbnailImageUrl;

    /**
     * All six fields start null, and Gson, which uses this no-argument constructor, then
     * overwrites only the keys present in the JSON.
     */
    public BaseImage() {
        this.sequence = null;
        this.imageId = null;
        this.rawImageUrl = null;
        this.highImageUrl = null;
        this.lowImageUrl = null;
        this.thumbnailImageUrl = null;
    }

    public final String getHighImageUrl() {
        return this.highImageUrl;
    }

    public final String getLowImageUrl() {
        return this.lowImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseImage(Parcel parcel) {
        Object seq = parcel.readValue(Integer.class.getClassLoader());
        // A value that is not an Integer becomes null, such as the null written for a missing seq.
        // The two readValue calls must stay in the same order as the two writeValue calls.
        this.sequence = seq instanceof Integer ? (Integer) seq : null;
        Object id = parcel.readValue(Integer.class.getClassLoader());
        this.imageId = id instanceof Integer ? (Integer) id : null;
        this.rawImageUrl = parcel.readString();
        this.highImageUrl = parcel.readString();
        this.lowImageUrl = parcel.readString();
        this.thumbnailImageUrl = parcel.readString();
    }

    @Override
    public String toString() {
        return "BaseImage(seq=" + this.sequence + ", imageId=" + this.imageId + ", rawImageUrl=" + ((Object) this.rawImageUrl) + ", highImageUrl=" + ((Object) this.highImageUrl) + ", lowImageUrl=" + ((Object) this.lowImageUrl) + ", thumbnailImageUrl=" + ((Object) this.thumbnailImageUrl) + ')';
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes in declaration order, multiplying by 31 after each and
        // counting a null field as 0. For seq 2 with all else null: 2*31 = 62, then 62 is
        // multiplied by 31 four more times, giving 57258302.
        int result = (this.sequence == null ? 0 : this.sequence.hashCode()) * 31;
        result = (result + (this.imageId == null ? 0 : this.imageId.hashCode())) * 31;
        result = (result + (this.rawImageUrl == null ? 0 : this.rawImageUrl.hashCode())) * 31;
        result = (result + (this.highImageUrl == null ? 0 : this.highImageUrl.hashCode())) * 31;
        result = (result + (this.lowImageUrl == null ? 0 : this.lowImageUrl.hashCode())) * 31;
        return result + (this.thumbnailImageUrl != null ? this.thumbnailImageUrl.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseImage)) {
            return false;
        }
        BaseImage baseImage = (BaseImage) other;
        // Compares all six fields with null-safe equality, so equal images also produce the same
        // hashCode above.
        return Intrinsics.areEqual(this.sequence, baseImage.sequence) && Intrinsics.areEqual(this.imageId, baseImage.imageId) && Intrinsics.areEqual(this.rawImageUrl, baseImage.rawImageUrl) && Intrinsics.areEqual(this.highImageUrl, baseImage.highImageUrl) && Intrinsics.areEqual(this.lowImageUrl, baseImage.lowImageUrl) && Intrinsics.areEqual(this.thumbnailImageUrl, baseImage.thumbnailImageUrl);
    }

    public static final class Creator implements Parcelable.Creator<BaseImage> {
        @Override
        public BaseImage createFromParcel(Parcel parcel) {
            return new BaseImage(parcel);
        }

        @Override
        public BaseImage[] newArray(int size) {
            return new BaseImage[size];
        }

        public Creator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue keeps a null integer distinct from 0. The parcel constructor relies on this
        // write order, so adding a field means changing both methods.
        parcel.writeValue(this.sequence);
        parcel.writeValue(this.imageId);
        parcel.writeString(this.rawImageUrl);
        parcel.writeString(this.highImageUrl);
        parcel.writeString(this.lowImageUrl);
        parcel.writeString(this.thumbnailImageUrl);
    }
}
