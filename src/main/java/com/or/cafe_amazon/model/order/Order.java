/*
 * Holds one order's server fields and turns them into display text and status enums. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order with matching
 * primitives: nullable Integers through writeValue and readInteger, booleans as one byte, nested
 * objects through writeParcelable, lists through writeTypedList. The localized getters choose the
 * Thai or English field through isThai and fall back through ifNullOrEmpty, while getMainStatus
 * and getSubStatus map the raw codes through each enum's LOOKUP table.
 */
package com.or.cafe_amazon.model.order;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.cafe.model.OrderStatus;
import app.cafe.model.RiderStatus;
import app.home.NetworkUtilKt;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.promotion.Promotion;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import r1.LocaleHelper;

/**
 * A placed order as Api/v1/Order/Create2 and Order/Detail return it and as the SignalR hub pushes
 * it on every status change: reference, status and rider sub-status with their texts, store, pick-up
 * or delivery, items (orderItems for display, reOrderProducts to put back in the cart), prices,
 * payment (method, PromptPay QR, Blue Connect), Blue Card points, the receive code, and the reward
 * an order earned (action / actionRedeemType, a RewardType value).
 * Parcelable (OrderDetail, the "order" argument); the parcel layout is the field order.
 */
public final class Order implements Parcelable {
    /**
     * Android looks this field up by name through reflection when it rebuilds an Order from a
     * parcel, so it has to stay public, static and named CREATOR.
     */
    public static final OrderCreator CREATOR = new OrderCreator();

    @SerializedName("orderId")
    public Integer orderId;

    @SerializedName("orderReference")
    public String orderReference;

    /** OrderStatus value; see getMainStatus. */
    @SerializedName("status")
    public Integer status;

    /** RiderStatus value of a delivery order, or null; see getSubStatus. */
    @SerializedName("subStatus")
    public Integer subStatus;

    @SerializedName("statusNameTh")
    public String statusNameTh;

    @SerializedName("statusNameEn")
    public String statusNameEn;

    @SerializedName("subStatusNameTh")
    public String subStatusNameTh;

    @SerializedName("subStatusNameEn")
    public String subStatusNameEn;

    @SerializedName("titleTh")
    public String titleTh;

    @SerializedName("titleEn")
    public String titleEn;

    @SerializedName("detailTh")
    public String detailTh;

    @SerializedName("detailEn")
    public String detailEn;

    @SerializedName("storeId")
    public Integer storeId;

    @SerializedName("storeNameTh")
    public String storeNameTh;

    @SerializedName("storeNameEn")
    public String storeNameEn;

    @SerializedName("isDelivery")
    public boolean isDelivery;

    @SerializedName("deliveryAddress")
    public DeliveryAddress deliveryAddress;

    /** Pick-up (or expected delivery) time, "HH:mm". */
    @SerializedName("arrivedTime")
    public String arrivedTime;

    /** Minutes until the order is ready or delivered. */
    @SerializedName("shippingEstimateTime")
    public int shippingEstimateTime;

    @SerializedName("orderItems")
    public List<OrderItem> orderItems;

    @SerializedName("reOrderProducts")
    public List<Product> reOrderProducts;

    @SerializedName("subTotal")
    public double subTotal;

    @SerializedName("discount")
    public double discount;

    @SerializedName("promotions")
    public List<Promotion> promotions;

    @SerializedName("bluecardPointsDiscount")
    public double bluecardPointsDiscount;

    @SerializedName("shippingFee")
    public double shippingFee;

    @SerializedName("shippingFeeCharge")
    public double shippingFeeCharge;

    @SerializedName("total")
    public double total;

    /** PaymentMethod2 value (1 card, 2 PromptPay QR, 3 Blue Connect). */
    @SerializedName("paymentMethodType")
    public Integer paymentMethodType;

    @SerializedName("paymentMethodNameTh")
    public String paymentMethodNameTh;

    @SerializedName("paymentMethodNameEn")
    public String paymentMethodNameEn;

    @SerializedName("paymentMethodImage")
    public BaseImage paymentMethodImage;

    @SerializedName("datetimePaymentIsShow")
    public boolean datetimePaymentIsShow;

    @SerializedName("paymentDateTh")
    public String paymentDateTh;

    @SerializedName("paymentDateEn")
    public String paymentDateEn;

    /** Set while a PromptPay order waits for payment: show qrCode. */
    @SerializedName("qrCodeFlag")
    public boolean qrCodeFlag;

    @SerializedName("qrCode")
    public QRCode qrCode;

    @SerializedName("payByBlueConnect")
    public boolean payByBlueConnect;

    @SerializedName("isBlueConnectGenerateToken")
    public boolean isBlueConnectGenerateToken;

    @SerializedName("bluecardPointIsShow")
    public boolean bluecardPointIsShow;

    @SerializedName("bluecardTopicTh")
    public String bluecardTopicTh;

    @SerializedName("bluecardTopicEn")
    public String bluecardTopicEn;

    @SerializedName("bluecardPointTh")
    public String bluecardPointTh;

    @SerializedName("bluecardPointEn")
    public String bluecardPointEn;

    @SerializedName("receiveCode")
    public String receiveCode;

    /** Text of the QR code shown to the store at pick-up. */
    @SerializedName("receiveCodeQr")
    public String receiveCodeQr;

    @SerializedName("cancelReasonTh")
    public String cancelReasonTh;

    @SerializedName("cancelReasonEn")
    public String cancelReasonEn;

    /** RewardType value of what completing the order earned (coupon, stamp), or null. */
    @SerializedName("actionRedeemType")
    public Integer actionRedeemType;

    /** RewardType value behind the action link of the order-received dialog, or null. */
    @SerializedName("action")
    public Integer action;

    @SerializedName("actionLabelTh")
    public String actionLabelTh;

    @SerializedName("actionLabelEn")
    public String actionLabelEn;

    /**
     * Gson creates instances through this no-argument constructor and sets only the keys present
     * in the JSON, so a missing key leaves an Integer, String or list null and a boolean or number
     * false or 0.
     */
    public Order() {
    }

    /** Reads in the order writeToParcel writes. */
    @SuppressWarnings("unchecked")
    public Order(Parcel parcel) {
        // Each read mirrors the matching write in writeToParcel; adding, removing or moving a
        // field on only one side shifts every later read and garbles the rest of the object.
        this.orderId = readInteger(parcel);
        this.orderReference = parcel.readString();
        this.status = readInteger(parcel);
        this.subStatus = readInteger(parcel);
        this.statusNameTh = parcel.readString();
        this.statusNameEn = parcel.readString();
        this.subStatusNameTh = parcel.readString();
        this.subStatusNameEn = parcel.readString();
        this.titleTh = parcel.readString();
        this.titleEn = parcel.readString();
        this.detailTh = parcel.readString();
        this.detailEn = parcel.readString();
        this.storeId = readInteger(parcel);
        this.storeNameTh = parcel.readString();
        this.storeNameEn = parcel.readString();
        // Booleans travel as one byte written 1 or 0; any non-zero byte reads back as true.
        this.isDelivery = parcel.readByte() != 0;
        // The class loader lets the parcel find DeliveryAddress's CREATOR; a null written by
        // writeParcelable comes back null.
        this.deliveryAddress = (DeliveryAddress) parcel.readParcelable(DeliveryAddress.class.getClassLoader());
        this.arrivedTime = parcel.readString();
        this.shippingEstimateTime = parcel.readInt();
        // A list written as null by writeTypedList reads back as null, not as an empty list, so
        // orderItems can still be null after a round trip.
        this.orderItems = parcel.createTypedArrayList(OrderItem.CREATOR);
        this.reOrderProducts = parcel.createTypedArrayList(Product.CREATOR);
        this.subTotal = parcel.readDouble();
        this.discount = parcel.readDouble();
        this.promotions = parcel.createTypedArrayList(Promotion.CREATOR);
        this.bluecardPointsDiscount = parcel.readDouble();
        this.shippingFee = parcel.readDouble();
        this.shippingFeeCharge = parcel.readDouble();
        this.total = parcel.readDouble();
        this.paymentMethodType = readInteger(parcel);
        this.paymentMethodNameTh = parcel.readString();
        this.paymentMethodNameEn = parcel.readString();
        this.paymentMethodImage = (BaseImage) parcel.readParcelable(BaseImage.class.getClassLoader());
        this.datetimePaymentIsShow = parcel.readByte() != 0;
        this.paymentDateTh = parcel.readString();
        this.paymentDateEn = parcel.readString();
        this.qrCodeFlag = parcel.readByte() != 0;
        this.qrCode = (QRCode) parcel.readParcelable(QRCode.class.getClassLoader());
        this.payByBlueConnect = parcel.readByte() != 0;
        this.isBlueConnectGenerateToken = parcel.readByte() != 0;
        this.bluecardPointIsShow = parcel.readByte() != 0;
        this.bluecardTopicTh = parcel.readString();
        this.bluecardTopicEn = parcel.readString();
        this.bluecardPointTh = parcel.readString();
        this.bluecardPointEn = parcel.readString();
        this.receiveCode = parcel.readString();
        this.receiveCodeQr = parcel.readString();
        this.cancelReasonTh = parcel.readString();
        this.cancelReasonEn = parcel.readString();
        this.actionRedeemType = readInteger(parcel);
        this.action = readInteger(parcel);
        this.actionLabelTh = parcel.readString();
        this.actionLabelEn = parcel.readString();
    }

    /**
     * Pairs with writeValue, which tags each value with its type: a null Integer reads back null
     * and an Integer as its boxed value, while the instanceof test turns any other value into null
     * instead of throwing a ClassCastException.
     */
    private static Integer readInteger(Parcel parcel) {
        Object value = parcel.readValue(Integer.class.getClassLoader());
        return value instanceof Integer ? (Integer) value : null;
    }

    /**
     * A null context counts as Thai, so every localized getter works without a Context and then
     * returns the Thai field; otherwise only a LocaleHelper language of "th" selects Thai, and
     * "en" or anything else selects English.
     */
    private static boolean isThai(Context context) {
        return context == null || "th".equals(LocaleHelper.getLanguage(context));
    }

    /** The order status; Unknown for a value the app does not know. */
    public final OrderStatus getMainStatus() {
        // Never returns null: a lookup miss becomes Unknown, so a switch over the result cannot
        // fail on a null enum.
        OrderStatus found = (OrderStatus) OrderStatus.LOOKUP.get(this.status);
        return found == null ? OrderStatus.Unknown : found;
    }

    /** The rider status of a delivery order; Unknown when there is none or it is not known. */
    public final RiderStatus getSubStatus() {
        // Uses the same miss-to-Unknown rule as getMainStatus, so the result is never null, also
        // for a pick-up order.
        RiderStatus found = (RiderStatus) RiderStatus.LOOKUP.get(this.subStatus);
        return found == null ? RiderStatus.Unknown : found;
    }

    /** Store name by the app language; "-" when missing. */
    public final String localizedStoreName(Context context) {
        // Unlike localizedTitle and localizedDetail, which fall back to "", a missing store name
        // shows as "-"; with English selected and storeNameEn null the result is "-" even when
        // storeNameTh is set, because the other language is never tried.
        return NetworkUtilKt.ifNullOrEmpty(isThai(context) ? this.storeNameTh : this.storeNameEn, "-");
    }

    /** Headline of the order's current state (screen title, order-received dialog). */
    public final String localizedTitle(Context context) {
        // With Thai selected and titleTh null, the result is "" rather than titleEn; callers get a
        // non-null string either way.
        return NetworkUtilKt.ifNullOrEmpty(isThai(context) ? this.titleTh : this.titleEn, "");
    }

    /** Text under localizedTitle. */
    public final String localizedDetail(Context context) {
        return NetworkUtilKt.ifNullOrEmpty(isThai(context) ? this.detailTh : this.detailEn, "");
    }

    /** Name of the rider status when there is one, else of the order status. */
    public final String localizedStatusTitle(Context context) {
        // The language is chosen once so both names come from it. Example with English:
        // subStatusNameEn "Rider picked up" and statusNameEn "Delivering" give "Rider picked up";
        // with subStatusNameEn null or "" the result is "Delivering", and with both missing it is
        // "".
        boolean thai = isThai(context);
        String sub = thai ? this.subStatusNameTh : this.subStatusNameEn;
        if (sub != null && !sub.isEmpty()) {
            return sub;
        }
        return NetworkUtilKt.ifNullOrEmpty(thai ? this.statusNameTh : this.statusNameEn, "");
    }

    /** Server text that goes with localizedStatusTitle. */
    public final String localizedStatusDetail(Context context) {
        // Delegates to localizedDetail, so it yields the same detailTh or detailEn text with the
        // same "" fallback; the order has no separate status-detail fields.
        return localizedDetail(context);
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails at once with an exception naming "parcel" when given null, before anything is
        // written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue records a type tag ahead of the value, which is what lets a null Integer
        // survive the trip; readInteger depends on that tag.
        parcel.writeValue(this.orderId);
        parcel.writeString(this.orderReference);
        parcel.writeValue(this.status);
        parcel.writeValue(this.subStatus);
        parcel.writeString(this.statusNameTh);
        parcel.writeString(this.statusNameEn);
        parcel.writeString(this.subStatusNameTh);
        parcel.writeString(this.subStatusNameEn);
        parcel.writeString(this.titleTh);
        parcel.writeString(this.titleEn);
        parcel.writeString(this.detailTh);
        parcel.writeString(this.detailEn);
        parcel.writeValue(this.storeId);
        parcel.writeString(this.storeNameTh);
        parcel.writeString(this.storeNameEn);
        parcel.writeByte(this.isDelivery ? (byte) 1 : (byte) 0);
        // flags is passed on so nested parcelables see the same write flags; a null address writes
        // only a null marker.
        parcel.writeParcelable(this.deliveryAddress, flags);
        parcel.writeString(this.arrivedTime);
        parcel.writeInt(this.shippingEstimateTime);
        // Each element is written through its own writeToParcel, so the OrderItem, Product and
        // Promotion layouts become part of this parcel; a null list is written as length -1.
        parcel.writeTypedList(this.orderItems);
        parcel.writeTypedList(this.reOrderProducts);
        parcel.writeDouble(this.subTotal);
        parcel.writeDouble(this.discount);
        parcel.writeTypedList(this.promotions);
        parcel.writeDouble(this.bluecardPointsDiscount);
        parcel.writeDouble(this.shippingFee);
        parcel.writeDouble(this.shippingFeeCharge);
        parcel.writeDouble(this.total);
        parcel.writeValue(this.paymentMethodType);
        parcel.writeString(this.paymentMethodNameTh);
        parcel.writeString(this.paymentMethodNameEn);
        parcel.writeParcelable(this.paymentMethodImage, flags);
        parcel.writeByte(this.datetimePaymentIsShow ? (byte) 1 : (byte) 0);
        parcel.writeString(this.paymentDateTh);
        parcel.writeString(this.paymentDateEn);
        parcel.writeByte(this.qrCodeFlag ? (byte) 1 : (byte) 0);
        // qrCode is written even when qrCodeFlag is false, so a non-null code survives the round
        // trip regardless of the flag.
        parcel.writeParcelable(this.qrCode, flags);
        parcel.writeByte(this.payByBlueConnect ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isBlueConnectGenerateToken ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.bluecardPointIsShow ? (byte) 1 : (byte) 0);
        parcel.writeString(this.bluecardTopicTh);
        parcel.writeString(this.bluecardTopicEn);
        parcel.writeString(this.bluecardPointTh);
        parcel.writeString(this.bluecardPointEn);
        parcel.writeString(this.receiveCode);
        parcel.writeString(this.receiveCodeQr);
        parcel.writeString(this.cancelReasonTh);
        parcel.writeString(this.cancelReasonEn);
        parcel.writeValue(this.actionRedeemType);
        parcel.writeValue(this.action);
        parcel.writeString(this.actionLabelTh);
        parcel.writeString(this.actionLabelEn);
    }

    @Override
    public String toString() {
        // Prints only the id, reference, the two status codes and the total; names, address,
        // receive codes and payment fields are left out.
        return "Order(orderId=" + this.orderId + ", orderReference=" + this.orderReference + ", status="
                + this.status + ", subStatus=" + this.subStatus + ", total=" + this.total + ')';
    }

    public static final class OrderCreator implements Parcelable.Creator<Order> {
        @Override
        public Order createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Rebuilds through the Parcel constructor, which consumes exactly the values
            // writeToParcel wrote.
            return new Order(parcel);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Parcel calls that read typed
            // arrays of orders.
            return new Order[size];
        }
    }
}
