/*
 * A mutable value object holding an action type and label, a regular order's id, status and label,
 * a catering order's id, status and label, and a link. It can be written to an Android Parcel and
 * rebuilt from one. writeToParcel writes the nine fields in a fixed order, and
 * FCMObjectCreator.createFromParcel reads them back in that same order, so the two must always be
 * changed together. equals and hashCode both cover all nine fields and treat null safely, so they
 * stay consistent. toString prints every field.
 */
package com.or.cafe_amazon.model.firebase;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import app.upload.model.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class FCMObject implements Parcelable {
    /**
     * Android looks up a Parcelable's factory through a public static field that must be named
     * CREATOR, so renaming or removing this field breaks unparcelling.
     */
    public static final FCMObjectCreator CREATOR = new FCMObjectCreator(null);

    /**
     * The numeric fields are Integer rather than int so that an absent value can stay null;
     * writeValue and readValue carry that null through a parcel.
     */
    public Integer actionType;
    public String actionLabel;

    // Order Tracking
    public Integer orderId;
    public Integer orderStatus;
    public String orderStatusLabel;

    // Catering
    public Integer cateringOrderId;
    public Integer cateringOrderStatus;
    public String cateringOrderStatusLabel;

    public String link;

    public FCMObject() {
        // Ends with all nine fields null, because the ten-argument constructor it calls discards
        // its arguments; fill the object afterwards through the setters or the public fields.
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    public FCMObject(Integer actionType, String actionLabel, Integer orderId, Integer orderStatus, String orderStatusLabel, Integer cateringOrderId, Integer cateringOrderStatus, String cateringOrderStatusLabel, String link) {
        this.actionType = actionType;
        this.actionLabel = actionLabel;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.orderStatusLabel = orderStatusLabel;
        this.cateringOrderId = cateringOrderId;
        this.cateringOrderStatus = cateringOrderStatus;
        this.cateringOrderStatusLabel = cateringOrderStatusLabel;
        this.link = link;
    }

    // Default-argument constructor: every field is left null whatever the arguments
    public FCMObject(Integer actionType, String actionLabel, Integer orderId, Integer orderStatus, String orderStatusLabel, Integer cateringOrderId, Integer cateringOrderStatus, String cateringOrderStatusLabel, String link, int defaultsMask) {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Setters and public fields both change the values that hashCode reads, so an instance must
     * not be mutated while it is a HashMap key or a HashSet element.
     */
    public final void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public final void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public final void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public final void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setOrderStatusLabel(String orderStatusLabel) {
        this.orderStatusLabel = orderStatusLabel;
    }

    public final void setCateringOrderId(Integer cateringOrderId) {
        this.cateringOrderId = cateringOrderId;
    }

    public final void setCateringOrderStatus(Integer cateringOrderStatus) {
        this.cateringOrderStatus = cateringOrderStatus;
    }

    public final void setCateringOrderStatusLabel(String cateringOrderStatusLabel) {
        this.cateringOrderStatusLabel = cateringOrderStatusLabel;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails fast with a Kotlin null-check exception when parcel is null, before anything is
        // written.
        Intrinsics.checkNotNullParameter((Object)parcel, "parcel");
        // writeValue records a type tag with the value, so a null Integer is written as null and
        // read back as null; writeString does the same for null strings. These nine writes are the
        // wire format that createFromParcel must mirror field for field.
        parcel.writeValue(this.actionType);
        parcel.writeString(this.actionLabel);
        parcel.writeValue(this.orderId);
        parcel.writeValue(this.orderStatus);
        parcel.writeString(this.orderStatusLabel);
        parcel.writeValue(this.cateringOrderId);
        parcel.writeValue(this.cateringOrderStatus);
        parcel.writeString(this.cateringOrderStatusLabel);
        parcel.writeString(this.link);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FCMObject)) return false;

        FCMObject fcmObject = (FCMObject) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so a
        // null field matches only another null.
        if (!Intrinsics.areEqual(actionType, fcmObject.actionType)) return false;
        if (!Intrinsics.areEqual(actionLabel, fcmObject.actionLabel)) return false;
        if (!Intrinsics.areEqual(orderId, fcmObject.orderId)) return false;
        if (!Intrinsics.areEqual(orderStatus, fcmObject.orderStatus)) return false;
        if (!Intrinsics.areEqual(orderStatusLabel, fcmObject.orderStatusLabel)) return false;
        if (!Intrinsics.areEqual(cateringOrderId, fcmObject.cateringOrderId)) return false;
        if (!Intrinsics.areEqual(cateringOrderStatus, fcmObject.cateringOrderStatus)) return false;
        if (!Intrinsics.areEqual(cateringOrderStatusLabel, fcmObject.cateringOrderStatusLabel))
            return false;
        if (!Intrinsics.areEqual(link, fcmObject.link)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Each field's hash (0 for null) is added and the running total is multiplied by 31; the
        // last field is added without multiplying. For example, with only cateringOrderStatus = 2
        // the total is (0+2)*31 = 62, then 62*31 = 1922, then 1922 + 0 = 1922. Int overflow simply
        // wraps.
        result = (actionType == null ? 0 : actionType.hashCode()) * 31;
        result = (result + (actionLabel == null ? 0 : actionLabel.hashCode())) * 31;
        result = (result + (orderId == null ? 0 : orderId.hashCode())) * 31;
        result = (result + (orderStatus == null ? 0 : orderStatus.hashCode())) * 31;
        result = (result + (orderStatusLabel == null ? 0 : orderStatusLabel.hashCode())) * 31;
        result = (result + (cateringOrderId == null ? 0 : cateringOrderId.hashCode())) * 31;
        result = (result + (cateringOrderStatus == null ? 0 : cateringOrderStatus.hashCode())) * 31;
        result = (result + (cateringOrderStatusLabel == null ? 0 : cateringOrderStatusLabel.hashCode())) * 31;
        result = result + (link == null ? 0 : link.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints each field as name=value, with null fields appearing as "null"; the text stops
        // just before the link value.
        StringBuilder sb = d_2.a("FCMObject(actionType=").append(this.actionType).append(", actionLabel=").append((Object)this.actionLabel).append(", orderId=").append(this.orderId).append(", orderStatus=").append(this.orderStatus).append(", orderStatusLabel=").append((Object)this.orderStatusLabel).append(", cateringOrderId=").append(this.cateringOrderId).append(", cateringOrderStatus=").append(this.cateringOrderStatus).append(", cateringOrderStatusLabel=").append((Object)this.cateringOrderStatusLabel).append(", link=");
        // The link value and the closing ')' are passed to StringAppender.appendWithSeparator, and
        // its result is returned as the string.
        return StringAppender.appendWithSeparator(sb, this.link, ')');
    }

    /**
     * The factory that rebuilds FCMObject instances and arrays from a Parcel, using the same field
     * order that writeToParcel uses.
     */
    public static final class FCMObjectCreator implements Parcelable.Creator{
        // Marker parameter only; always passed null
        public FCMObjectCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        // Public methods
        @Override
        public FCMObject createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // int.class.getClassLoader() is null, which readValue accepts for boxed integers. The
            // instanceof checks below turn any value that is not an Integer, including a written
            // null, into null. Reads must follow writeToParcel's order exactly, or values land in
            // the wrong fields.
            Object actionType = parcel.readValue(int.class.getClassLoader());
            String actionLabel = parcel.readString();
            Object orderId = parcel.readValue(int.class.getClassLoader());
            Object orderStatus = parcel.readValue(int.class.getClassLoader());
            String orderStatusLabel = parcel.readString();
            Object cateringOrderId = parcel.readValue(int.class.getClassLoader());
            Object cateringOrderStatus = parcel.readValue(int.class.getClassLoader());
            String cateringOrderStatusLabel = parcel.readString();
            String link = parcel.readString();
            // Must use the nine-argument constructor, because only that one keeps its arguments.
            return new FCMObject(
                    actionType instanceof Integer ? (Integer) actionType : null,
                    actionLabel,
                    orderId instanceof Integer ? (Integer) orderId : null,
                    orderStatus instanceof Integer ? (Integer) orderStatus : null,
                    orderStatusLabel,
                    cateringOrderId instanceof Integer ? (Integer) cateringOrderId : null,
                    cateringOrderStatus instanceof Integer ? (Integer) cateringOrderStatus : null,
                    cateringOrderStatusLabel,
                    link
            );
        }

        @Override
        public FCMObject[] newArray(int size) {
            // Returns an array with all slots null, as the Parcelable.Creator contract expects.
            return new FCMObject[size];
        }
    }
}
