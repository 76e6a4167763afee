/*
 * Carries one menu product both as a Gson-parsed API object and as a Room cart row, with localized
 * text getters and a Parcel round trip. The full constructor takes every stored field in
 * declaration order, and the Parcel constructor and writeToParcel must keep that same order with
 * matching write and read calls. upSizeProduct is itself a Product, so writing or reading it
 * recurses through this class's own parcel code until a null upSizeProduct. Name, description and
 * drink type pick the Thai or English field through isThai and fall back through ifNullOrEmpty.
 */
package com.or.cafe_amazon.model.product;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.home.NetworkUtilKt;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.base.BaseImage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import r1.LocaleHelper;

/**
 * A menu product as the API sends it (product lists, detail, favourites, re-order lines) and, with
 * the options the user picked (size, sweetness, extras, qty, note in detail, summaryDetail), one row
 * of the Room cart table "product". primaryKey is the cart row key (0 = not stored yet). The 35
 * columns and the constructor order are those of app/dao/ProductDaoImpl; image, sweetnesses,
 * upSizeProduct and extras are stored as JSON text by the converters it names.
 * Parcel layout is the constructor order.
 */
@Entity(tableName = "product")
public final class Product implements Parcelable {
    /**
     * Found by name through reflection when Android rebuilds a Product from a parcel, including
     * the nested upSizeProduct, so it must stay public, static and named CREATOR.
     */
    public static final ProductCreator CREATOR = new ProductCreator();

    /**
     * With autoGenerate, Room treats 0 as unset on insert and assigns a new rowid, so inserting a
     * copy of a stored line without resetting this to 0 reuses the old key.
     */
    @PrimaryKey(autoGenerate = true)
    public int primaryKey;

    @SerializedName("productId")
    public Integer productId;

    @SerializedName("type")
    public Integer type;

    @SerializedName("status")
    public Integer status;

    @SerializedName("categoryNameTh")
    public String categoryNameTh;

    @SerializedName("categoryNameEn")
    public String categoryNameEn;

    @SerializedName("productNameTh")
    public String productNameTh;

    @SerializedName("productNameEn")
    public String productNameEn;

    @SerializedName("descriptionTh")
    public String descriptionTh;

    @SerializedName("descriptionEn")
    public String descriptionEn;

    @SerializedName("sku")
    public String sku;

    @SerializedName("drinkType")
    public Integer drinkType;

    @SerializedName("drinkTypeTh")
    public String drinkTypeTh;

    @SerializedName("drinkTypeEn")
    public String drinkTypeEn;

    @SerializedName("price")
    public double price;

    @SerializedName("maxQtyPerDay")
    public Integer maxQtyPerDay;

    /** The user's note for this line. */
    @SerializedName("detail")
    public String detail;

    @SerializedName("isFavorite")
    public boolean isFavorite;

    @SerializedName("favoriteId")
    public Integer favoriteId;

    @SerializedName("image")
    public BaseImage image;

    @SerializedName("hasSweetness")
    public boolean hasSweetness;

    @SerializedName("sweetnessLevel")
    public int sweetnessLevel;

    @SerializedName("sweetnessPercent")
    public int sweetnessPercent;

    @SerializedName("sweetnesses")
    public List<Sweetness> sweetnesses;

    @SerializedName("hasUpSize")
    public boolean hasUpSize;

    /** The large-cup variant; used for name, description and price when selectedUpSize is set. */
    @SerializedName("upSizeProduct")
    public Product upSizeProduct;

    @SerializedName("hasExtra")
    public boolean hasExtra;

    @SerializedName("extras")
    public List<Extra> extras;

    @SerializedName("selectedUpSize")
    public boolean selectedUpSize;

    @SerializedName("qty")
    public int qty;

    @SerializedName("totalPrice")
    public double totalPrice;

    @SerializedName("favoriteDetailTh")
    public String favoriteDetailTh;

    @SerializedName("favoriteDetailEn")
    public String favoriteDetailEn;

    @SerializedName("summaryDetail")
    public String summaryDetail;

    @SerializedName("readyToBuy")
    public boolean readyToBuy;

    /** No key, no ids, no options, qty 0. */
    public Product() {
    }

    /**
     * Parameters follow the field declaration order with primaryKey first; a new stored field
     * needs a parameter in the matching position plus its write and read in the parcel methods.
     */
    public Product(int primaryKey, Integer productId, Integer type, Integer status, String categoryNameTh,
            String categoryNameEn, String productNameTh, String productNameEn, String descriptionTh,
            String descriptionEn, String sku, Integer drinkType, String drinkTypeTh, String drinkTypeEn,
            double price, Integer maxQtyPerDay, String detail, boolean isFavorite, Integer favoriteId,
            BaseImage image, boolean hasSweetness, int sweetnessLevel, int sweetnessPercent,
            List<Sweetness> sweetnesses, boolean hasUpSize, Product upSizeProduct, boolean hasExtra,
            List<Extra> extras, boolean selectedUpSize, int qty, double totalPrice, String favoriteDetailTh,
            String favoriteDetailEn, String summaryDetail, boolean readyToBuy) {
        this.primaryKey = primaryKey;
        this.productId = productId;
        this.type = type;
        this.status = status;
        this.categoryNameTh = categoryNameTh;
        this.categoryNameEn = categoryNameEn;
        this.productNameTh = productNameTh;
        this.productNameEn = productNameEn;
        this.descriptionTh = descriptionTh;
        this.descriptionEn = descriptionEn;
        this.sku = sku;
        this.drinkType = drinkType;
        this.drinkTypeTh = drinkTypeTh;
        this.drinkTypeEn = drinkTypeEn;
        this.price = price;
        this.maxQtyPerDay = maxQtyPerDay;
        this.detail = detail;
        this.isFavorite = isFavorite;
        this.favoriteId = favoriteId;
        this.image = image;
        this.hasSweetness = hasSweetness;
        this.sweetnessLevel = sweetnessLevel;
        this.sweetnessPercent = sweetnessPercent;
        // Lists, image and upSizeProduct are kept as the given references, not copied, so later
        // changes to them through the caller show up in this product.
        this.sweetnesses = sweetnesses;
        this.hasUpSize = hasUpSize;
        this.upSizeProduct = upSizeProduct;
        this.hasExtra = hasExtra;
        this.extras = extras;
        this.selectedUpSize = selectedUpSize;
        this.qty = qty;
        this.totalPrice = totalPrice;
        this.favoriteDetailTh = favoriteDetailTh;
        this.favoriteDetailEn = favoriteDetailEn;
        this.summaryDetail = summaryDetail;
        this.readyToBuy = readyToBuy;
    }

    /** Reads in the order writeToParcel writes. */
    public Product(Parcel parcel) {
        // primaryKey is a plain int written with writeInt, so an unstored product arrives with 0
        // again and a stored one keeps its row key.
        this.primaryKey = parcel.readInt();
        // Nullable Integers come back through readInteger to match the writeValue calls on the
        // writing side; the type tag writeValue adds is why these cannot use readInt.
        this.productId = readInteger(parcel);
        this.type = readInteger(parcel);
        this.status = readInteger(parcel);
        this.categoryNameTh = parcel.readString();
        this.categoryNameEn = parcel.readString();
        this.productNameTh = parcel.readString();
        this.productNameEn = parcel.readString();
        this.descriptionTh = parcel.readString();
        this.descriptionEn = parcel.readString();
        this.sku = parcel.readString();
        this.drinkType = readInteger(parcel);
        this.drinkTypeTh = parcel.readString();
        this.drinkTypeEn = parcel.readString();
        this.price = parcel.readDouble();
        this.maxQtyPerDay = readInteger(parcel);
        this.detail = parcel.readString();
        this.isFavorite = parcel.readByte() != 0;
        this.favoriteId = readInteger(parcel);
        this.image = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
        // Booleans arrive as one byte, non-zero meaning true, mirroring the 1 or 0 written.
        this.hasSweetness = parcel.readByte() != 0;
        this.sweetnessLevel = parcel.readInt();
        this.sweetnessPercent = parcel.readInt();
        // A null sweetnesses list was written as length -1 and comes back null, not empty.
        this.sweetnesses = parcel.createTypedArrayList(Sweetness.CREATOR);
        this.hasUpSize = parcel.readByte() != 0;
        // Rebuilds the up-size variant through this same constructor via CREATOR; a null written
        // for it comes back null, which is where the recursion stops.
        this.upSizeProduct = (Product) parcel.readParcelable(Product.class.getClassLoader());
        this.hasExtra = parcel.readByte() != 0;
        this.extras = parcel.createTypedArrayList(Extra.CREATOR);
        this.selectedUpSize = parcel.readByte() != 0;
        this.qty = parcel.readInt();
        this.totalPrice = parcel.readDouble();
        this.favoriteDetailTh = parcel.readString();
        this.favoriteDetailEn = parcel.readString();
        this.summaryDetail = parcel.readString();
        this.readyToBuy = parcel.readByte() != 0;
    }

    /**
     * Reads back a value written by writeValue: null stays null, an Integer comes back boxed, and
     * any other value is turned into null by the instanceof test rather than failing the cast.
     */
    private static Integer readInteger(Parcel parcel) {
        Object value = parcel.readValue(Integer.class.getClassLoader());
        return value instanceof Integer ? (Integer) value : null;
    }

    /**
     * A null context selects Thai; otherwise only the language "th" from LocaleHelper does, so
     * "en" or any other code selects English.
     */
    private static boolean isThai(Context context) {
        return context == null || "th".equals(LocaleHelper.getLanguage(context));
    }

    /** Thai or English product name by the app language; "-" when missing. */
    public final String getProductName(Context context) {
        // Example: with English selected and productNameEn "", the result is "-", not
        // productNameTh, because only the selected language is consulted.
        return NetworkUtilKt.ifNullOrEmpty(isThai(context) ? this.productNameTh : this.productNameEn, "-");
    }

    /** Thai or English description by the app language; "" when missing. */
    public final String getDescription(Context context) {
        return NetworkUtilKt.ifNullOrEmpty(isThai(context) ? this.descriptionTh : this.descriptionEn, "");
    }

    /** Thai or English drink type (hot, iced ...) by the app language; "" when missing. */
    public final String getDrinkTypeName(Context context) {
        return NetworkUtilKt.ifNullOrEmpty(isThai(context) ? this.drinkTypeTh : this.drinkTypeEn, "");
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws at once, with "parcel" in the message, when given null.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Written first because the Parcel constructor reads it first; every later write keeps the
        // reader's order, field by field.
        parcel.writeInt(this.primaryKey);
        // writeValue tags each nullable Integer with its type, letting null survive; readInteger
        // relies on that tag.
        parcel.writeValue(this.productId);
        parcel.writeValue(this.type);
        parcel.writeValue(this.status);
        parcel.writeString(this.categoryNameTh);
        parcel.writeString(this.categoryNameEn);
        parcel.writeString(this.productNameTh);
        parcel.writeString(this.productNameEn);
        parcel.writeString(this.descriptionTh);
        parcel.writeString(this.descriptionEn);
        parcel.writeString(this.sku);
        parcel.writeValue(this.drinkType);
        parcel.writeString(this.drinkTypeTh);
        parcel.writeString(this.drinkTypeEn);
        parcel.writeDouble(this.price);
        parcel.writeValue(this.maxQtyPerDay);
        parcel.writeString(this.detail);
        parcel.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        parcel.writeValue(this.favoriteId);
        parcel.writeParcelable(this.image, flags);
        parcel.writeByte(this.hasSweetness ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.sweetnessLevel);
        parcel.writeInt(this.sweetnessPercent);
        parcel.writeTypedList(this.sweetnesses);
        parcel.writeByte(this.hasUpSize ? (byte) 1 : (byte) 0);
        // writeParcelable writes the class name and then calls upSizeProduct.writeToParcel, so the
        // variant's fields, including its own upSizeProduct, are nested inside this parcel; null
        // writes only a marker.
        parcel.writeParcelable(this.upSizeProduct, flags);
        parcel.writeByte(this.hasExtra ? (byte) 1 : (byte) 0);
        // Each Extra goes through its own writeToParcel, so the Extra layout is part of this
        // parcel; a null list is written as length -1.
        parcel.writeTypedList(this.extras);
        parcel.writeByte(this.selectedUpSize ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.qty);
        parcel.writeDouble(this.totalPrice);
        parcel.writeString(this.favoriteDetailTh);
        parcel.writeString(this.favoriteDetailEn);
        parcel.writeString(this.summaryDetail);
        parcel.writeByte(this.readyToBuy ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        // Prints a subset: extras appears through the list's toString and so through each Extra's
        // toString, while prices, Thai text and the image are left out.
        return "Product(primaryKey=" + this.primaryKey + ", productId=" + this.productId + ", productNameEn="
                + this.productNameEn + ", qty=" + this.qty + ", selectedUpSize=" + this.selectedUpSize
                + ", sweetnessLevel=" + this.sweetnessLevel + ", extras=" + this.extras + ')';
    }

    public static final class ProductCreator implements Parcelable.Creator<Product> {
        @Override
        public Product createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Rebuilds through the Parcel constructor, which reads exactly the values
            // writeToParcel wrote.
            return new Product(parcel);
        }

        @Override
        public Product[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Parcel calls that read typed
            // arrays of products.
            return new Product[size];
        }
    }
}
