/*
 * Bundles a payment method id with a CreditCard and a BaseImage, either of which may be null, and
 * passes them between Android components as a Parcelable. The id is written with writeValue and
 * the card and image with writeParcelable. The Parcel constructor, called by the nested creator,
 * reads them back in that same order. Unlike the other payment models here it has no
 * SerializedName annotations on its fields.
 */
package com.or.cafe_amazon.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.or.cafe_amazon.model.base.BaseImage;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPayment
  implements Parcelable
{
  public static final RequestPaymentCreator CREATOR = new RequestPayment.RequestPaymentCreator();
  public CreditCard creditCard;
  public BaseImage image;
  public Integer paymentMethodId;

  public RequestPayment()
  {
    // Delegates to the mask constructor with mask 7, which gives a request whose id, card and
    // image are all null.
    this(null, null, null, 7);
  }

  public RequestPayment(Parcel parcel)
  {
    Object value = parcel.readValue(Integer.TYPE.getClassLoader());
    Integer paymentMethodId;
    if ((value instanceof Integer))
      paymentMethodId = (Integer)value;
    else
      paymentMethodId = null;
    // The nested card is rebuilt by its own creator, located through CreditCard's class loader; a
    // card written as null comes back as null.
    CreditCard creditCard = (CreditCard)parcel.readParcelable(CreditCard.class.getClassLoader());
    BaseImage image = (BaseImage)parcel.readParcelable(BaseImage.class.getClassLoader());
    this.paymentMethodId = paymentMethodId;
    this.creditCard = creditCard;
    this.image = image;
  }

  // Defaults constructor: every field starts empty whatever the arguments are.
  public RequestPayment(Integer paymentMethodId, CreditCard creditCard, BaseImage image, int mask)
  {
    this.paymentMethodId = null;
    this.creditCard = null;
    this.image = null;
  }

  public int describeContents()
  {
    return 0;
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (!(other instanceof RequestPayment))
      return false;
    RequestPayment payment = (RequestPayment)other;
    if (!Intrinsics.areEqual(this.paymentMethodId, payment.paymentMethodId))
      return false;
    // The card is compared with CreditCard.equals, so two requests match only when every card
    // field matches, isDefault included.
    if (!Intrinsics.areEqual(this.creditCard, payment.creditCard))
      return false;
    if (!Intrinsics.areEqual(this.image, payment.image))
      return false;
    return true;
  }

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
    value = this.creditCard;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    j = (k + j) * 31;
    value = this.image;
    if (value != null)
      i = value.hashCode();
    // The result is (idHash*31 + cardHash)*31 + imageHash with nulls as 0, so it changes whenever
    // the nested card's own hash changes.
    return j + i;
  }

  public String toString()
  {
    return "RequestPayment(paymentMethodId=" + this.paymentMethodId + ", creditCard=" + this.creditCard + ", image=" + this.image + ')';
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeValue(this.paymentMethodId);
    parcel.writeParcelable(this.creditCard, flags);
    parcel.writeParcelable(this.image, flags);
  }

  public static final class RequestPaymentCreator
    implements Creator<RequestPayment>
  {
    public RequestPayment createFromParcel(Parcel parcel)
    {
      return new RequestPayment(parcel);
    }

    public RequestPayment[] newArray(int size)
    {
      return new RequestPayment[size];
    }
  }
}
