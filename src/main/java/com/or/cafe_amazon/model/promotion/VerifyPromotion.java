/*
 * Holds the result of verifying promotions as parsed from JSON: the list of matched Promotion
 * objects and five amounts named subTotal, discount, discountBluecard, total and bluecardPoints.
 * No arithmetic happens here, and every amount is kept as the JSON gives it. It is Parcelable: the
 * list is written as a typed list of Promotion and the amounts as doubles, in a fixed order that
 * the Parcel constructor repeats. equals and hashCode compare the list element by element and each
 * amount through Double.
 */
package com.or.cafe_amazon.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyPromotion implements Parcelable {

    public static final VerifyPromotionCreator CREATOR = new VerifyPromotionCreator();

    /**
     * Left null, not empty, when the JSON has no promotions key, so readers must allow for null.
     */
    @SerializedName("promotions")
    public List<Promotion> promotions = null;

    @SerializedName("subTotal")
    public double subTotal = ((double) 0);

    @SerializedName("discount")
    public double discount = ((double) 0);

    @SerializedName("discountBluecard")
    public double discountBluecard = ((double) 0);

    @SerializedName("total")
    public double total = ((double) 0);

    @SerializedName("bluecardPoints")
    public double bluecardPoints = ((double) 0);

    public VerifyPromotion() {
    }

    public VerifyPromotion(Parcel parcel) {

        // createTypedArrayList rebuilds each element through Promotion.CREATOR, so Promotion's own
        // field order governs the elements; a list written as null comes back as null rather than
        // empty.
        this.promotions = parcel.createTypedArrayList(Promotion.CREATOR);

        this.subTotal = parcel.readDouble();

        this.discount = parcel.readDouble();

        this.discountBluecard = parcel.readDouble();

        this.total = parcel.readDouble();

        this.bluecardPoints = parcel.readDouble();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerifyPromotion)) return false;
        VerifyPromotion o = (VerifyPromotion) other;
        if (!Intrinsics.areEqual(this.promotions, o.promotions)) {
            return false;
        }
        // Boxing routes each amount through Double.equals, so 0.0 and -0.0 differ while two NaN
        // values match, in line with the doubleToLongBits hash.
        if (!Intrinsics.areEqual((Object) this.subTotal, (Object) o.subTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.discount, (Object) o.discount)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.discountBluecard, (Object) o.discountBluecard)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.total, (Object) o.total)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bluecardPoints, (Object) o.bluecardPoints)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each double adds (int)(bits ^ (bits >>> 32)) of its doubleToLongBits value. For 0.0 the
        // bits are 0, so it adds nothing, and a default object with a null list hashes to 0.
        int result = 0;
        List<Promotion> list = this.promotions;
        result = result * 31 + (list != null ? list.hashCode() : 0);
        double d = this.subTotal;
        long l = Double.doubleToLongBits(d);
        result = result * 31 + (int) (l ^ (l >>> 32));
        double d2 = this.discount;
        long l3 = Double.doubleToLongBits(d2);
        result = result * 31 + (int) (l3 ^ (l3 >>> 32));
        double d3 = this.discountBluecard;
        long l5 = Double.doubleToLongBits(d3);
        result = result * 31 + (int) (l5 ^ (l5 >>> 32));
        double d4 = this.total;
        long l7 = Double.doubleToLongBits(d4);
        result = result * 31 + (int) (l7 ^ (l7 >>> 32));
        double d5 = this.bluecardPoints;
        long l9 = Double.doubleToLongBits(d5);
        return result * 31 + (int) (l9 ^ (l9 >>> 32));
    }

    @Override
    public String toString() {
        return "VerifyPromotion(promotions=" + this.promotions + ", subTotal=" + this.subTotal + ", discount=" + this.discount + ", discountBluecard=" + this.discountBluecard + ", total=" + this.total + ", bluecardPoints=" + this.bluecardPoints + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Promotions come first, then the five amounts, and the Parcel constructor must read them
        // in this exact order.
        parcel.writeTypedList(this.promotions);

        parcel.writeDouble(this.subTotal);

        parcel.writeDouble(this.discount);

        parcel.writeDouble(this.discountBluecard);

        parcel.writeDouble(this.total);

        parcel.writeDouble(this.bluecardPoints);
    }

    public static final class VerifyPromotionCreator implements Creator<VerifyPromotion> {

        public VerifyPromotionCreator() {
        }

        @Override
        public VerifyPromotion createFromParcel(Parcel parcel) {
            return new VerifyPromotion(parcel);
        }

        @Override
        public VerifyPromotion[] newArray(int i) {
            return new VerifyPromotion[i];
        }

    }
}
