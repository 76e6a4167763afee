/*
 * Pairs a Store with an Order as one Gson-mapped object that can be passed between Android
 * components as a Parcelable. Both fields are nested Parcelables. writeToParcel writes store, then
 * order, and the Parcel constructor reads them back in that same order using each class's own
 * class loader, so the two methods must be changed together. equals and hashCode delegate to the
 * nested objects' own implementations; two nulls count as equal, and a null hashes to 0.
 */
package com.or.cafe_amazon.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.or.cafe_amazon.model.store.Store;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetail implements Parcelable {

    @SerializedName("store")
    public Store store;

    @SerializedName("order")
    public Order order;

    public OrderDetail() {
        store = null;
        order = null;
    }

    public OrderDetail(Parcel parcel) {
        // readParcelable returns null where writeParcelable was given null, so an instance with a
        // missing store or order comes back with that field still null.
        Store store = (Store) parcel.readParcelable(Store.class.getClassLoader());
        Order order = (Order) parcel.readParcelable(Order.class.getClassLoader());
        this.store = store;
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrderDetail)) {
            return false;
        }
        OrderDetail anotherOrderDetail = (OrderDetail) other;
        if (!Intrinsics.areEqual(store, anotherOrderDetail.store)) {
            return false;
        }
        if (!Intrinsics.areEqual(order, anotherOrderDetail.order)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = (31 * result + (store == null ? 0 : store.hashCode()));
        result = (31 * result + (order == null ? 0 : order.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderDetail(store=");
        builder.append(store);
        builder.append(", order=");
        builder.append(order);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeParcelable(store, i);
        parcel.writeParcelable(order, i);
    }

    /**
     * Android finds this by the exact field name CREATOR through reflection. The marker argument
     * is ignored and is passed as null.
     */
    public static final OrderDetailCreator CREATOR = new OrderDetailCreator(null);
    public static final class OrderDetailCreator implements Parcelable.Creator<OrderDetail> {
        public OrderDetailCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
        @Override
        public OrderDetail createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OrderDetail(parcel);
        }
        @Override
        public OrderDetail[] newArray(int i) {
            return new OrderDetail[i];
        }
    }
}
