/*
 * Holds one product category as Gson maps it from JSON: an id, Thai and English names, a code, a
 * normal and a selected image, its list of Product and a favorite flag. Instances travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor, which
 * CategoryCreator calls, must handle the eight fields in the same order. Images and products are
 * nested Parcelables, so their own parcel code runs inside this one, and equals and hashCode
 * likewise hand off to BaseImage and Product.
 */
package com.or.cafe_amazon.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import com.or.cafe_amazon.model.base.BaseImage;

import bluecard.register.PriceFormatter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Category implements Parcelable {
    public static final CategoryCreator CREATOR = new CategoryCreator(null);

    /**
     * The id is boxed, so a JSON object without categoryId leaves it null instead of 0.
     */
    @SerializedName("categoryId")
    public Integer categoryId;

    @SerializedName("categoryNameEn")
    public String categoryNameEn;

    @SerializedName("categoryNameTh")
    public String categoryNameTh;

    @SerializedName("code")
    public String code;

    @SerializedName("favoriteCat")
    public boolean favoriteCat;

    @SerializedName("image")
    public BaseImage image;

    @SerializedName("imageSelected")
    public BaseImage imageSelected;

    @SerializedName("products")
    public List<Product> products;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every reference starts as null and favoriteCat as false. Gson keeps these values for any key
     * the JSON omits.
     */
    public Category() {
        this.categoryId = null;
        this.categoryNameTh = null;
        this.categoryNameEn = null;
        this.code = null;
        this.image = null;
        this.imageSelected = null;
        this.products = null;
        this.favoriteCat = false;
    }

    public static final class CategoryCreator implements Parcelable.Creator {
        public CategoryCreator(PriceFormatter priceFormatter) {
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Category(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new Category[size];
        }
    }

    /**
     * Reads the fields in writeToParcel's order. A null products list is written as a typed list
     * of length -1 and comes back as null rather than as an empty list.
     */
    public Category(Parcel parcel) {
        // A value that is not an Integer is read as a missing id.
        Object value = parcel.readValue(int.class.getClassLoader());
        this.categoryId = value instanceof Integer ? (Integer) value : null;
        this.categoryNameTh = parcel.readString();
        this.categoryNameEn = parcel.readString();
        this.code = parcel.readString();
        // Each image is read with BaseImage's class loader so the nested Parcelable can be
        // instantiated. An image written as null reads back as null.
        this.image = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
        this.imageSelected = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
        this.products = parcel.createTypedArrayList(Product.CREATOR);
        this.favoriteCat = parcel.readByte() != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        if (!Intrinsics.areEqual(this.categoryId, category.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryNameTh, category.categoryNameTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryNameEn, category.categoryNameEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, category.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, category.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSelected, category.imageSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.products, category.products)) {
            return false;
        }
        return this.favoriteCat == category.favoriteCat;
    }

    @Override
    public int hashCode() {
        int productsHash = 0;
        Integer categoryId = this.categoryId;
        int hashCode = (categoryId != null ? categoryId.hashCode() : 0) * 31;
        String categoryNameTh = this.categoryNameTh;
        int hashCode2 = (hashCode + (categoryNameTh != null ? categoryNameTh.hashCode() : 0)) * 31;
        String categoryNameEn = this.categoryNameEn;
        int hashCode3 = (hashCode2 + (categoryNameEn != null ? categoryNameEn.hashCode() : 0)) * 31;
        String code = this.code;
        int hashCode4 = (hashCode3 + (code != null ? code.hashCode() : 0)) * 31;
        BaseImage image = this.image;
        int hashCode5 = (hashCode4 + (image != null ? image.hashCode() : 0)) * 31;
        BaseImage imageSelected = this.imageSelected;
        int hashCode6 = (hashCode5 + (imageSelected != null ? imageSelected.hashCode() : 0)) * 31;
        List<Product> products = this.products;
        if (products != null) {
            productsHash = products.hashCode();
        }
        int result = (hashCode6 + productsHash) * 31;
        int favoriteHash = this.favoriteCat ? 1 : 0;
        if (favoriteHash != 0) {
            favoriteHash = 1;
        }
        return result + favoriteHash;
    }

    @Override
    public String toString() {
        // Prints every field, including the whole products list, whose text comes from each
        // Product's toString.
        StringBuilder builder = d_2.a("Category(categoryId=");
        builder.append(this.categoryId);
        builder.append(", categoryNameTh=");
        builder.append((Object) this.categoryNameTh);
        builder.append(", categoryNameEn=");
        builder.append((Object) this.categoryNameEn);
        builder.append(", code=");
        builder.append((Object) this.code);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", imageSelected=");
        builder.append(this.imageSelected);
        builder.append(", products=");
        builder.append(this.products);
        builder.append(", favoriteCat=");
        builder.append(this.favoriteCat);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(this.categoryId);
        parcel.writeString(this.categoryNameTh);
        parcel.writeString(this.categoryNameEn);
        parcel.writeString(this.code);
        parcel.writeParcelable(this.image, flags);
        parcel.writeParcelable(this.imageSelected, flags);
        parcel.writeTypedList(this.products);
        parcel.writeByte(this.favoriteCat ? (byte) 1 : (byte) 0);
    }
}
