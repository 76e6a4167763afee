/*
 * Carries the result of checking an order: applicable promotions, subtotal, discount amounts and
 * total, shipping fee figures and estimates, and two error flags, each paired with an optional
 * BaseError for a popup. It arrives through Gson and travels as a Parcelable. writeToParcel and
 * OrderVerifyCreator.createFromParcel must handle the fifteen fields in one shared order, and the
 * nested Promotion list and BaseError popups parcel themselves. equals and hashCode span all
 * fields, so two results that differ only in shippingDiscount compare unequal.
 */
package com.or.cafe_amazon.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import app.upload.model.StringAppender;

import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.promotion.Promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderVerify implements Parcelable {

    /**
     * Parcelled with writeTypedList and read back with Promotion.CREATOR. A null list is written
     * as a length of -1 and read back as null.
     */
    @SerializedName("promotions")
    public List<Promotion> promotions;

    @SerializedName("subTotal")
    public double subTotal;

    @SerializedName("discount")
    public double discount;

    @SerializedName("discountBluecard")
    public double discountBluecard;

    @SerializedName("total")
    public double total;

    /**
     * Nothing in this class ties this flag to popupErrorPromotion being non-null; either can be
     * set without the other, and the same holds for the Bluecard points pair.
     */
    @SerializedName("isPromotionError")
    public boolean isPromotionError;

    @SerializedName("popupErrorPromotion")
    public BaseError popupErrorPromotion;

    @SerializedName("isBluecardPointsError")
    public boolean isBluecardPointsError;

    @SerializedName("popupErrorBluecardPoints")
    public BaseError popupErrorBluecardPoints;

    @SerializedName("shippingFee")
    public double shippingFee;

    @SerializedName("shippingFeeCharge")
    public double shippingFeeCharge;

    @SerializedName("shippingDiscount")
    public double shippingDiscount;

    @SerializedName("shippingDistanceKM")
    public String shippingDistanceKM;

    /**
     * Boxed so that a missing estimate stays null. It is parcelled with writeValue rather than
     * writeInt for that reason.
     */
    @SerializedName("shippingEstimateTime")
    public Integer shippingEstimateTime;

    @SerializedName("arrivedTime")
    public String arrivedTime;

    public OrderVerify() {
        // Gson defaults: references null, every amount 0.0 and both error flags false.
        this(null, 0.0d, 0.0d, 0.0d, 0.0d, false, null, false, null, 0.0d, 0.0d, 0.0d, null, null, null);
    }

    public OrderVerify(List<Promotion> promotions, double subTotal, double discount, double discountBluecard, double total, boolean isPromotionError, BaseError popupErrorPromotion, boolean isBluecardPointsError, BaseError popupErrorBluecardPoints, double shippingFee, double shippingFeeCharge, double shippingDiscount, String shippingDistanceKM, Integer shippingEstimateTime, String arrivedTime) {
        this.promotions = promotions;
        this.subTotal = subTotal;
        this.discount = discount;
        this.discountBluecard = discountBluecard;
        this.total = total;
        this.isPromotionError = isPromotionError;
        this.popupErrorPromotion = popupErrorPromotion;
        this.isBluecardPointsError = isBluecardPointsError;
        this.popupErrorBluecardPoints = popupErrorBluecardPoints;
        this.shippingFee = shippingFee;
        this.shippingFeeCharge = shippingFeeCharge;
        this.shippingDiscount = shippingDiscount;
        this.shippingDistanceKM = shippingDistanceKM;
        this.shippingEstimateTime = shippingEstimateTime;
        this.arrivedTime = arrivedTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrderVerify)) {
            return false;
        }
        OrderVerify anotherOrderVerify = (OrderVerify) other;
        if (!Intrinsics.areEqual(promotions, anotherOrderVerify.promotions)) {
            return false;
        }
        // Amounts are compared as boxed Doubles, so equality follows Double.equals and matches the
        // bit-pattern hashing in hashCode.
        if (!Intrinsics.areEqual((Double) subTotal, anotherOrderVerify.subTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual((Double) discount, anotherOrderVerify.discount)) {
            return false;
        }
        if (!Intrinsics.areEqual((Double) discountBluecard, anotherOrderVerify.discountBluecard)) {
            return false;
        }
        if (!Intrinsics.areEqual((Double) total, anotherOrderVerify.total)) {
            return false;
        }
        if (isPromotionError != anotherOrderVerify.isPromotionError) {
            return false;
        }
        if (!Intrinsics.areEqual(popupErrorPromotion, anotherOrderVerify.popupErrorPromotion)) {
            return false;
        }
        if (isBluecardPointsError != anotherOrderVerify.isBluecardPointsError) {
            return false;
        }
        if (!Intrinsics.areEqual(popupErrorBluecardPoints, anotherOrderVerify.popupErrorBluecardPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual((Double) shippingFee, anotherOrderVerify.shippingFee)) {
            return false;
        }
        if (!Intrinsics.areEqual((Double) shippingFeeCharge, anotherOrderVerify.shippingFeeCharge)) {
            return false;
        }
        if (!Intrinsics.areEqual((Double) shippingDiscount, anotherOrderVerify.shippingDiscount)) {
            return false;
        }
        if (!Intrinsics.areEqual(shippingDistanceKM, anotherOrderVerify.shippingDistanceKM)) {
            return false;
        }
        if (!Intrinsics.areEqual(shippingEstimateTime, anotherOrderVerify.shippingEstimateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(arrivedTime, anotherOrderVerify.arrivedTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = (31 * result + (promotions == null ? 0 : promotions.hashCode()));
        long longBits1 = Double.doubleToLongBits(subTotal);
        result = (31 * result + (((int) (longBits1 ^ (longBits1 >>> 32)))));
        long longBits2 = Double.doubleToLongBits(discount);
        result = (31 * result + (((int) (longBits2 ^ (longBits2 >>> 32)))));
        long longBits3 = Double.doubleToLongBits(discountBluecard);
        result = (31 * result + (((int) (longBits3 ^ (longBits3 >>> 32)))));
        long longBits4 = Double.doubleToLongBits(total);
        result = (31 * result + (((int) (longBits4 ^ (longBits4 >>> 32)))));
        // The boolean becomes 1 for true and 0 for false, and the ternary on the next line keeps
        // that same 1 or 0. Example: with isPromotionError true the step adds 1 to 31*result.
        int promotionErrorHash = isPromotionError ? 1 : 0;
        result = (31 * result + (promotionErrorHash != 0 ? 1 : promotionErrorHash));
        result = (31 * result + (popupErrorPromotion == null ? 0 : popupErrorPromotion.hashCode()));
        int bluecardPointsErrorHash = isBluecardPointsError ? 1 : 0;
        result = (31 * result + (bluecardPointsErrorHash != 0 ? 1 : bluecardPointsErrorHash));
        result = (31 * result + (popupErrorBluecardPoints == null ? 0 : popupErrorBluecardPoints.hashCode()));
        long longBits5 = Double.doubleToLongBits(shippingFee);
        result = (31 * result + (((int) (longBits5 ^ (longBits5 >>> 32)))));
        long longBits6 = Double.doubleToLongBits(shippingFeeCharge);
        result = (31 * result + (((int) (longBits6 ^ (longBits6 >>> 32)))));
        long longBits7 = Double.doubleToLongBits(shippingDiscount);
        result = (31 * result + (((int) (longBits7 ^ (longBits7 >>> 32)))));
        result = (31 * result + (shippingDistanceKM == null ? 0 : shippingDistanceKM.hashCode()));
        result = (31 * result + (shippingEstimateTime == null ? 0 : shippingEstimateTime.hashCode()));
        result = (31 * result + (arrivedTime == null ? 0 : arrivedTime.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderVerify(promotions=");
        builder.append(promotions);
        builder.append(", subTotal=");
        builder.append(subTotal);
        builder.append(", discount=");
        builder.append(discount);
        builder.append(", discountBluecard=");
        builder.append(discountBluecard);
        builder.append(", total=");
        builder.append(total);
        builder.append(", isPromotionError=");
        builder.append(isPromotionError);
        builder.append(", popupErrorPromotion=");
        builder.append(popupErrorPromotion);
        builder.append(", isBluecardPointsError=");
        builder.append(isBluecardPointsError);
        builder.append(", popupErrorBluecardPoints=");
        builder.append(popupErrorBluecardPoints);
        builder.append(", shippingFee=");
        builder.append(shippingFee);
        builder.append(", shippingFeeCharge=");
        builder.append(shippingFeeCharge);
        builder.append(", shippingDiscount=");
        builder.append(shippingDiscount);
        builder.append(", shippingDistanceKM=");
        builder.append(shippingDistanceKM);
        builder.append(", shippingEstimateTime=");
        builder.append(shippingEstimateTime);
        builder.append(", arrivedTime=");
        return StringAppender.appendWithSeparator(builder, arrivedTime, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Wire order is promotions, subTotal, discount, discountBluecard, total, isPromotionError,
        // popupErrorPromotion, isBluecardPointsError, popupErrorBluecardPoints, shippingFee,
        // shippingFeeCharge, shippingDiscount, shippingDistanceKM, shippingEstimateTime,
        // arrivedTime. createFromParcel reads the same sequence, and any mismatch shifts every
        // later field.
        parcel.writeTypedList(promotions);
        parcel.writeDouble(subTotal);
        parcel.writeDouble(discount);
        parcel.writeDouble(discountBluecard);
        parcel.writeDouble(total);
        // Booleans go out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(isPromotionError ? (byte) 1 : 0);
        // writeParcelable records the class name before the content, so the reader can rebuild the
        // BaseError, or get null when none was written.
        parcel.writeParcelable(popupErrorPromotion, i);
        parcel.writeByte(isBluecardPointsError ? (byte) 1 : 0);
        parcel.writeParcelable(popupErrorBluecardPoints, i);
        parcel.writeDouble(shippingFee);
        parcel.writeDouble(shippingFeeCharge);
        parcel.writeDouble(shippingDiscount);
        parcel.writeString(shippingDistanceKM);
        parcel.writeValue(shippingEstimateTime);
        parcel.writeString(arrivedTime);
    }

    public static final OrderVerifyCreator CREATOR = new OrderVerifyCreator(null);
    public static final class OrderVerifyCreator implements Parcelable.Creator<OrderVerify> {
        public OrderVerifyCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
        @Override
        public OrderVerify createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A -1 length written for a null list yields null here; otherwise each element is
            // built by Promotion.CREATOR.
            ArrayList<Promotion> promotions = parcel.createTypedArrayList(Promotion.CREATOR);
            double subTotal = parcel.readDouble();
            double discount = parcel.readDouble();
            double discountBluecard = parcel.readDouble();
            double total = parcel.readDouble();
            boolean isPromotionError = parcel.readByte() != 0;
            BaseError popupErrorPromotion = (BaseError) parcel.readParcelable(BaseError.class.getClassLoader());
            boolean isBluecardPointsError = parcel.readByte() != 0;
            BaseError popupErrorBluecardPoints = (BaseError) parcel.readParcelable(BaseError.class.getClassLoader());
            double shippingFee = parcel.readDouble();
            double shippingFeeCharge = parcel.readDouble();
            double shippingDiscount = parcel.readDouble();
            String shippingDistanceKM = parcel.readString();
            // A null estimate read back stays null, and any value that is not an Integer also
            // becomes null instead of failing on a cast.
            Object shippingEstimateTimeValue = parcel.readValue(int.class.getClassLoader());
            Integer shippingEstimateTime = shippingEstimateTimeValue instanceof Integer ? (Integer) shippingEstimateTimeValue : null;
            String arrivedTime = parcel.readString();
            return new OrderVerify(promotions, subTotal, discount, discountBluecard, total, isPromotionError, popupErrorPromotion, isBluecardPointsError, popupErrorBluecardPoints, shippingFee, shippingFeeCharge, shippingDiscount, shippingDistanceKM, shippingEstimateTime, arrivedTime);
        }
        @Override
        public OrderVerify[] newArray(int i) {
            return new OrderVerify[i];
        }
    }
}
