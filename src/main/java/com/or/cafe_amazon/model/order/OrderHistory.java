/*
 * Describes one past order as the server returns it through Gson: identifiers, store and status
 * texts in Thai and English, an item count, and creation and order date strings. The two
 * get...Text methods choose between the Thai and English copy of a text from the language of the
 * BaseActivity passed in, so views can show localized text without reading the paired fields
 * themselves. The class is a Parcelable whose writeToParcel and CREATOR.createFromParcel handle
 * the ten fields in one fixed order. Adding or reordering a field needs the same change in both,
 * and in the full constructor, equals, hashCode and toString.
 */
package com.or.cafe_amazon.model.order;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.permission.BaseActivity;

import com.google.gson.annotations.SerializedName;

import app.upload.model.StringAppender;

import app.home.NetworkUtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistory implements Parcelable {

    /**
     * Boxed so that an absent id stays null instead of becoming 0. For the same reason it is
     * parcelled with writeValue.
     */
    @SerializedName("orderId")
    public Integer orderId;

    @SerializedName("orderReference")
    public String orderReference;

    @SerializedName("storeNameTh")
    public String storeNameTh;

    @SerializedName("storeNameEn")
    public String storeNameEn;

    /**
     * Primitive, so a value missing from the JSON leaves it at 0, and it is parcelled as a plain
     * int.
     */
    @SerializedName("totalOrderItems")
    public int totalOrderItems;

    @SerializedName("orderStatus")
    public Integer orderStatus;

    @SerializedName("orderStatusTh")
    public String orderStatusTh;

    @SerializedName("orderStatusEn")
    public String orderStatusEn;

    @SerializedName("createdTime")
    public String createdTime;

    @SerializedName("orderDate")
    public String orderDate;

    public OrderHistory() {
        // Starts every nullable field at null and the item count at 0, giving Gson an instance to
        // fill.
        this(null, null, null, null, 0, null, null, null, null, null);
    }

    public OrderHistory(Integer orderId, String orderReference, String storeNameTh, String storeNameEn, int totalOrderItems, Integer orderStatus, String orderStatusTh, String orderStatusEn, String createdTime, String orderDate) {
        this.orderId = orderId;
        this.orderReference = orderReference;
        this.storeNameTh = storeNameTh;
        this.storeNameEn = storeNameEn;
        this.totalOrderItems = totalOrderItems;
        this.orderStatus = orderStatus;
        this.orderStatusTh = orderStatusTh;
        this.orderStatusEn = orderStatusEn;
        this.createdTime = createdTime;
        this.orderDate = orderDate;
    }

    /**
     * Picks orderStatusTh or orderStatusEn by language. When the context is a BaseActivity, its
     * language is turned into text with String.valueOf and compared exactly with "th". A null
     * language therefore becomes "null", and that, like "en" or "TH", selects the English field.
     */
    public final String getOrderStatusText(Context context) {
        BaseActivity baseActivity;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        } else {
            baseActivity = null;
        }
        // Thai text when no activity language is available, "-" when the chosen text is missing
        return NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th") ? this.orderStatusTh : this.orderStatusEn, "-");
    }

    /**
     * Uses the same selection and "-" fallback as getOrderStatusText, applied to storeNameTh and
     * storeNameEn. Example: a context that is not an activity with storeNameTh null yields "-",
     * even if storeNameEn is set.
     */
    public final String getStoreNameText(Context context) {
        BaseActivity baseActivity;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        } else {
            baseActivity = null;
        }
        return NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th") ? this.storeNameTh : this.storeNameEn, "-");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrderHistory)) {
            return false;
        }
        OrderHistory anotherOrderHistory = (OrderHistory) other;
        // Compares fields in declaration order with Intrinsics.areEqual, which treats two nulls as
        // equal. The primitive count is compared directly.
        if (!Intrinsics.areEqual(orderId, anotherOrderHistory.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderReference, anotherOrderHistory.orderReference)) {
            return false;
        }
        if (!Intrinsics.areEqual(storeNameTh, anotherOrderHistory.storeNameTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(storeNameEn, anotherOrderHistory.storeNameEn)) {
            return false;
        }
        if (totalOrderItems != anotherOrderHistory.totalOrderItems) {
            return false;
        }
        if (!Intrinsics.areEqual(orderStatus, anotherOrderHistory.orderStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderStatusTh, anotherOrderHistory.orderStatusTh)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderStatusEn, anotherOrderHistory.orderStatusEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(createdTime, anotherOrderHistory.createdTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderDate, anotherOrderHistory.orderDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, with nulls
        // adding 0. It covers the same ten fields that equals checks, so equal objects hash alike;
        // int overflow just wraps around.
        result = (31 * result + (orderId == null ? 0 : orderId.hashCode()));
        result = (31 * result + (orderReference == null ? 0 : orderReference.hashCode()));
        result = (31 * result + (storeNameTh == null ? 0 : storeNameTh.hashCode()));
        result = (31 * result + (storeNameEn == null ? 0 : storeNameEn.hashCode()));
        result = (31 * result + totalOrderItems);
        result = (31 * result + (orderStatus == null ? 0 : orderStatus.hashCode()));
        result = (31 * result + (orderStatusTh == null ? 0 : orderStatusTh.hashCode()));
        result = (31 * result + (orderStatusEn == null ? 0 : orderStatusEn.hashCode()));
        result = (31 * result + (createdTime == null ? 0 : createdTime.hashCode()));
        result = (31 * result + (orderDate == null ? 0 : orderDate.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderHistory(orderId=");
        builder.append(orderId);
        builder.append(", orderReference=");
        builder.append(orderReference);
        builder.append(", storeNameTh=");
        builder.append(storeNameTh);
        builder.append(", storeNameEn=");
        builder.append(storeNameEn);
        builder.append(", totalOrderItems=");
        builder.append(totalOrderItems);
        builder.append(", orderStatus=");
        builder.append(orderStatus);
        builder.append(", orderStatusTh=");
        builder.append(orderStatusTh);
        builder.append(", orderStatusEn=");
        builder.append(orderStatusEn);
        builder.append(", createdTime=");
        builder.append(createdTime);
        builder.append(", orderDate=");
        return StringAppender.appendWithSeparator(builder, orderDate, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Wire order is orderId, orderReference, both store names, totalOrderItems, orderStatus,
        // both status texts, createdTime, orderDate, and createFromParcel reads in exactly this
        // order. The Integer fields go through writeValue, which writes a type tag first, so null
        // can be written.
        parcel.writeValue(orderId);
        parcel.writeString(orderReference);
        parcel.writeString(storeNameTh);
        parcel.writeString(storeNameEn);
        parcel.writeInt(totalOrderItems);
        parcel.writeValue(orderStatus);
        parcel.writeString(orderStatusTh);
        parcel.writeString(orderStatusEn);
        parcel.writeString(createdTime);
        parcel.writeString(orderDate);
    }

    public static final OrderHistoryCreator CREATOR = new OrderHistoryCreator(null);
    public static final class OrderHistoryCreator implements Parcelable.Creator<OrderHistory> {
        public OrderHistoryCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
        @Override
        public OrderHistory createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readValue returns the boxed value or null. The instanceof check turns anything other
            // than an Integer, including null, into null instead of failing on a cast.
            Object orderIdValue = parcel.readValue(int.class.getClassLoader());
            Integer orderId = orderIdValue instanceof Integer ? (Integer) orderIdValue : null;
            String orderReference = parcel.readString();
            String storeNameTh = parcel.readString();
            String storeNameEn = parcel.readString();
            int totalOrderItems = parcel.readInt();
            Object orderStatusValue = parcel.readValue(int.class.getClassLoader());
            Integer orderStatus = orderStatusValue instanceof Integer ? (Integer) orderStatusValue : null;
            String orderStatusTh = parcel.readString();
            String orderStatusEn = parcel.readString();
            String createdTime = parcel.readString();
            String orderDate = parcel.readString();
            // The positional arguments follow the same order as the reads, which follows
            // writeToParcel; swapping two same-typed strings here would silently mix up fields.
            return new OrderHistory(orderId, orderReference, storeNameTh, storeNameEn, totalOrderItems, orderStatus, orderStatusTh, orderStatusEn, createdTime, orderDate);
        }
        @Override
        public OrderHistory[] newArray(int i) {
            return new OrderHistory[i];
        }
    }
}
