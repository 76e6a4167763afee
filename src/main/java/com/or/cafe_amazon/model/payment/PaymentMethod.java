/*
 * Holds a payment method record, with an id, a sequence, two name strings methodNameTh and
 * methodNameEn, a type code, a list of CreditCard entries and an image, which Gson fills from the
 * annotated JSON keys. As a Parcelable it writes these seven fields in one order. The Parcel
 * constructor, reached through the nested creator, reads them back in that order into locals and
 * then assigns the fields. The card list is parcelled card by card with CreditCard.CREATOR, so a
 * change to CreditCard's parcel layout carries through here. equals and hashCode include the card
 * list, so two methods match only when their cards match in order.
 */
package com.or.cafe_amazon.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.base.BaseImage;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethod
  implements Parcelable
{
  public static final PaymentMethodCreator CREATOR = new PaymentMethod.PaymentMethodCreator();
  @SerializedName("creditCards")
  public ArrayList<CreditCard> creditCards;
  @SerializedName("image")
  public BaseImage image;
  @SerializedName("methodNameEn")
  public String methodNameEn;
  @SerializedName("methodNameTh")
  public String methodNameTh;
  @SerializedName("paymentMethodId")
  public Integer paymentMethodId;
  @SerializedName("paymentMethodType")
  public Integer paymentMethodType;
  @SerializedName("seq")
  public Integer seq;

  /**
   * Every field starts null, including the card list, so callers must allow for a missing list as
   * well as an empty one.
   */
  public PaymentMethod()
  {
    this.paymentMethodId = null;
    this.seq = null;
    this.methodNameTh = null;
    this.methodNameEn = null;
    this.paymentMethodType = null;
    this.creditCards = null;
    this.image = null;
  }

  public PaymentMethod(Parcel parcel)
  {
    // readValue returns the tagged value or null, and the instanceof check turns anything that is
    // not an Integer into null; seq and paymentMethodType follow the same pattern.
    Object value = parcel.readValue(Integer.TYPE.getClassLoader());
    Integer paymentMethodId;
    if ((value instanceof Integer))
      paymentMethodId = (Integer)value;
    else
      paymentMethodId = null;
    value = parcel.readValue(Integer.TYPE.getClassLoader());
    Integer seq;
    if ((value instanceof Integer))
      seq = (Integer)value;
    else
      seq = null;
    String methodNameTh = parcel.readString();
    String methodNameEn = parcel.readString();
    value = parcel.readValue(Integer.TYPE.getClassLoader());
    Integer paymentMethodType;
    if ((value instanceof Integer))
      paymentMethodType = (Integer)value;
    else
      paymentMethodType = null;
    // createTypedArrayList rebuilds each card with CreditCard.CREATOR and returns null when
    // writeTypedList was given a null list, so a missing list stays missing rather than becoming
    // empty.
    ArrayList<CreditCard> creditCards = parcel.createTypedArrayList(CreditCard.CREATOR);
    BaseImage image = (BaseImage)parcel.readParcelable(BaseImage.class.getClassLoader());
    this.paymentMethodId = paymentMethodId;
    this.seq = seq;
    this.methodNameTh = methodNameTh;
    this.methodNameEn = methodNameEn;
    this.paymentMethodType = paymentMethodType;
    this.creditCards = creditCards;
    this.image = image;
  }

  public int describeContents()
  {
    return 0;
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (!(other instanceof PaymentMethod))
      return false;
    PaymentMethod method = (PaymentMethod)other;
    if (!Intrinsics.areEqual(this.paymentMethodId, method.paymentMethodId))
      return false;
    if (!Intrinsics.areEqual(this.seq, method.seq))
      return false;
    if (!Intrinsics.areEqual(this.methodNameTh, method.methodNameTh))
      return false;
    if (!Intrinsics.areEqual(this.methodNameEn, method.methodNameEn))
      return false;
    if (!Intrinsics.areEqual(this.paymentMethodType, method.paymentMethodType))
      return false;
    // ArrayList equality compares sizes and then each CreditCard with its equals, in order, so the
    // same cards in a different order do not match.
    if (!Intrinsics.areEqual(this.creditCards, method.creditCards))
      return false;
    if (!Intrinsics.areEqual(this.image, method.image))
      return false;
    return true;
  }

  /**
   * Folds each field hash as h*31 + next with nulls as 0; the card list's hash comes from its
   * elements, so changing any card's fields changes this hash too.
   */
  public int hashCode()
  {
    Object value = this.paymentMethodId;
    int i = 0;
    int j;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    int k = j * 31;
    value = this.seq;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.methodNameTh;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.methodNameEn;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.paymentMethodType;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.creditCards;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    j = (k + j) * 31;
    value = this.image;
    if (value != null)
      i = value.hashCode();
    return j + i;
  }

  public String toString()
  {
    return "PaymentMethod(paymentMethodId=" + this.paymentMethodId + ", seq=" + this.seq + ", methodNameTh=" + this.methodNameTh + ", methodNameEn=" + this.methodNameEn + ", paymentMethodType=" + this.paymentMethodType + ", creditCards=" + this.creditCards + ", image=" + this.image + ')';
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeValue(this.paymentMethodId);
    parcel.writeValue(this.seq);
    parcel.writeString(this.methodNameTh);
    parcel.writeString(this.methodNameEn);
    parcel.writeValue(this.paymentMethodType);
    // Writes the list length and then each card, or a -1 marker for a null list, which
    // createTypedArrayList reads back.
    parcel.writeTypedList(this.creditCards);
    parcel.writeParcelable(this.image, flags);
  }

  public static final class PaymentMethodCreator
    implements Creator<PaymentMethod>
  {
    public PaymentMethod createFromParcel(Parcel parcel)
    {
      return new PaymentMethod(parcel);
    }

    public PaymentMethod[] newArray(int size)
    {
      return new PaymentMethod[size];
    }
  }
}
