/*
 * Represents one line of an order as Gson delivers it: a nullable id, product names and details in
 * Thai and English, a quantity with its display text, and unit and total prices as doubles, each
 * with its own display string. As a Parcelable, writeToParcel and
 * OrderItemCreator.createFromParcel must walk the ten fields in the same order, since a Parcel
 * carries no field names. equals and hashCode cover the same fields. The doubles are compared
 * through boxed Double equality and hashed from their bit patterns, so the two methods stay
 * consistent.
 */
package com.or.cafe_amazon.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import app.upload.model.StringAppender;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItem implements Parcelable {

    @SerializedName("orderItemId")
    public Integer orderItemId;

    @SerializedName("productNameTh")
    public String productNameTh;

    @SerializedName("productNameEn")
    public String productNameEn;

    /**
     * Primitive, defaulting to 0 when absent from the JSON. qtyDesc is separate server-supplied
     * text and is not derived from this number here.
     */
    @SerializedName("qty")
    public int qty;

    @SerializedName("qtyDesc")
    public String qtyDesc;

    /**
     * Kept as a double, so equality is exact: 10.0 and 10.000000001 make different items, NaN
     * equals NaN, and 0.0 and -0.0 differ.
     */
    @SerializedName("price")
    public double price;

    @SerializedName("priceDesc")
    public String priceDesc;

    @SerializedName("totalPrice")
    public double totalPrice;

    @SerializedName("detailTh")
    public String detailTh;

    @SerializedName("detailEn")
    public String detailEn;

    public OrderItem() {
        // Defaults for Gson: references null, quantity 0 and both prices 0.0.
        this(null, null, null, 0, null, 0.0d, null, 0.0d, null, null);
    }

    public OrderItem(Integer orderItemId, String productNameTh, String productNameEn, int qty, String qtyDesc, double price, String priceDesc, double totalPrice, String detailTh, String detailEn) {
        this.orderItemId = orderItemId;
        this.productNameTh = productNameTh;
        this.productNameEn = productNameEn;
        this.qty = qty;
        this.qtyDesc = qtyDesc;
        this.price = price;
        this.priceDesc = priceDesc;
        this.totalPrice = totalPrice;
        this.detailTh = detailTh;
        this.detailEn = detailEn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrderItem)) {
            return false;
        }
        OrderItem anotherOrderItem = (OrderItem) other;
        if (!Intrinsics.areEqual(orderItemId, anotherOrderItem.orderItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(productNameTh, anotherOrderItem.productNameTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(productNameEn, anotherOrderItem.productNameEn)) {
            return false;
        }
        if (qty != anotherOrderItem.qty) {
            return false;
        }
        if (!Intrinsics.areEqual(qtyDesc, anotherOrderItem.qtyDesc)) {
            return false;
        }
        // Boxing the prices hands the comparison to Double.equals. That matches the
        // doubleToLongBits hash below, where the == operator would not.
        if (!Intrinsics.areEqual((Double) price, anotherOrderItem.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(priceDesc, anotherOrderItem.priceDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual((Double) totalPrice, anotherOrderItem.totalPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(detailTh, anotherOrderItem.detailTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(detailEn, anotherOrderItem.detailEn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = (31 * result + (orderItemId == null ? 0 : orderItemId.hashCode()));
        result = (31 * result + (productNameTh == null ? 0 : productNameTh.hashCode()));
        result = (31 * result + (productNameEn == null ? 0 : productNameEn.hashCode()));
        result = (31 * result + qty);
        result = (31 * result + (qtyDesc == null ? 0 : qtyDesc.hashCode()));
        // Folds a double into an int by XOR-ing the high and low 32 bits of its IEEE bit pattern,
        // the same scheme Double.hashCode uses. For 0.0 the bits are all zero and it adds 0, while
        // -0.0 has its sign bit set and adds a nonzero value.
        long longBits1 = Double.doubleToLongBits(price);
        result = (31 * result + (((int) (longBits1 ^ (longBits1 >>> 32)))));
        result = (31 * result + (priceDesc == null ? 0 : priceDesc.hashCode()));
        long longBits2 = Double.doubleToLongBits(totalPrice);
        result = (31 * result + (((int) (longBits2 ^ (longBits2 >>> 32)))));
        result = (31 * result + (detailTh == null ? 0 : detailTh.hashCode()));
        result = (31 * result + (detailEn == null ? 0 : detailEn.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderItem(orderItemId=");
        builder.append(orderItemId);
        builder.append(", productNameTh=");
        builder.append(productNameTh);
        builder.append(", productNameEn=");
        builder.append(productNameEn);
        builder.append(", qty=");
        builder.append(qty);
        builder.append(", qtyDesc=");
        builder.append(qtyDesc);
        builder.append(", price=");
        builder.append(price);
        builder.append(", priceDesc=");
        builder.append(priceDesc);
        builder.append(", totalPrice=");
        builder.append(totalPrice);
        builder.append(", detailTh=");
        builder.append(detailTh);
        builder.append(", detailEn=");
        return StringAppender.appendWithSeparator(builder, detailEn, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Wire order is orderItemId, the two names, qty, qtyDesc, price, priceDesc, totalPrice,
        // detailTh, detailEn. The boxed id goes through writeValue so a null id survives; the
        // doubles are written raw and can never come back null.
        parcel.writeValue(orderItemId);
        parcel.writeString(productNameTh);
        parcel.writeString(productNameEn);
        parcel.writeInt(qty);
        parcel.writeString(qtyDesc);
        parcel.writeDouble(price);
        parcel.writeString(priceDesc);
        parcel.writeDouble(totalPrice);
        parcel.writeString(detailTh);
        parcel.writeString(detailEn);
    }

    public static final OrderItemCreator CREATOR = new OrderItemCreator(null);
    public static final class OrderItemCreator implements Parcelable.Creator<OrderItem> {
        public OrderItemCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
        @Override
        public OrderItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Object orderItemIdValue = parcel.readValue(int.class.getClassLoader());
            // A null or non-Integer value read back becomes a null id instead of throwing
            // ClassCastException.
            Integer orderItemId = orderItemIdValue instanceof Integer ? (Integer) orderItemIdValue : null;
            String productNameTh = parcel.readString();
            String productNameEn = parcel.readString();
            int qty = parcel.readInt();
            String qtyDesc = parcel.readString();
            double price = parcel.readDouble();
            String priceDesc = parcel.readString();
            double totalPrice = parcel.readDouble();
            String detailTh = parcel.readString();
            String detailEn = parcel.readString();
            return new OrderItem(orderItemId, productNameTh, productNameEn, qty, qtyDesc, price, priceDesc, totalPrice, detailTh, detailEn);
        }
        @Override
        public OrderItem[] newArray(int i) {
            return new OrderItem[i];
        }
    }
}
