/*
 * Holds a card record, with ids, a masked number, holder name, expiry, sequence, type, an image
 * and a default flag, which Gson fills from the annotated JSON keys. As a Parcelable,
 * writeToParcel writes the fields in one order, and the nested creator's createFromParcel reads
 * them back in that order and builds the object through the nine-argument constructor. The
 * nullable Integer fields go through writeValue and readValue, so a missing value survives the
 * trip as null. PaymentMethod keeps a list of these cards and parcels it with this class's
 * CREATOR.
 */
package com.or.cafe_amazon.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.base.BaseImage;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCard
  implements Parcelable
{
  public static final CreditCardCreator CREATOR = new CreditCard.CreditCardCreator();
  @SerializedName("cardHolderName")
  public String cardHolderName;
  @SerializedName("cardMasking")
  public String cardMasking;
  @SerializedName("cardType")
  public Integer cardType;
  @SerializedName("creditCardId")
  public Integer creditCardId;
  @SerializedName("expireDate")
  public String expireDate;
  @SerializedName("image")
  public BaseImage image;
  @SerializedName("isDefault")
  public boolean isDefault;
  @SerializedName("paymentMethodId")
  public Integer paymentMethodId;
  @SerializedName("seq")
  public Integer seq;

  public CreditCard()
  {
    // 511 is 0x1FF, so bit 0x100 is set and isDefault comes out false; together with the null
    // fields this gives an empty card.
    this(null, null, null, null, null, null, null, null, false, 511);
  }

  public CreditCard(Integer paymentMethodId, Integer creditCardId, String cardMasking, String cardHolderName, String expireDate, Integer seq, Integer cardType, BaseImage image, boolean isDefault)
  {
    this.paymentMethodId = paymentMethodId;
    this.creditCardId = creditCardId;
    this.cardMasking = cardMasking;
    this.cardHolderName = cardHolderName;
    this.expireDate = expireDate;
    this.seq = seq;
    this.cardType = cardType;
    this.image = image;
    this.isDefault = isDefault;
  }

  // Defaults constructor: every field but isDefault starts empty; bit 0x100 of the mask picks the default for isDefault.
  public CreditCard(Integer paymentMethodId, Integer creditCardId, String cardMasking, String cardHolderName, String expireDate, Integer seq, Integer cardType, BaseImage image, boolean isDefault, int mask)
  {
    this(null, null, null, null, null, null, null, null, (mask & 0x100) != 0 ? false : isDefault);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Object fields use the null-safe Intrinsics.areEqual, so the image is compared through
   * BaseImage's own equals; isDefault is compared directly.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (!(other instanceof CreditCard))
      return false;
    CreditCard card = (CreditCard)other;
    if (!Intrinsics.areEqual(this.paymentMethodId, card.paymentMethodId))
      return false;
    if (!Intrinsics.areEqual(this.creditCardId, card.creditCardId))
      return false;
    if (!Intrinsics.areEqual(this.cardMasking, card.cardMasking))
      return false;
    if (!Intrinsics.areEqual(this.cardHolderName, card.cardHolderName))
      return false;
    if (!Intrinsics.areEqual(this.expireDate, card.expireDate))
      return false;
    if (!Intrinsics.areEqual(this.seq, card.seq))
      return false;
    if (!Intrinsics.areEqual(this.cardType, card.cardType))
      return false;
    if (!Intrinsics.areEqual(this.image, card.image))
      return false;
    if (this.isDefault != card.isDefault)
      return false;
    return true;
  }

  /**
   * Fields fold in as h*31 + next with nulls as 0, and isDefault adds 1 or 0 at the end, not
   * Boolean.hashCode; an all-null card with isDefault true hashes to (0)*31 + 1 = 1.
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
    value = this.creditCardId;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.cardMasking;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.cardHolderName;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.expireDate;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.seq;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.cardType;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    j = (k + j) * 31;
    value = this.image;
    if (value != null)
      i = value.hashCode();
    i = (j + i) * 31;
    if (this.isDefault)
      j = 1;
    else
      j = 0;
    return i + j;
  }

  public String toString()
  {
    return "CreditCard(paymentMethodId=" + this.paymentMethodId + ", creditCardId=" + this.creditCardId + ", cardMasking=" + this.cardMasking + ", cardHolderName=" + this.cardHolderName + ", expireDate=" + this.expireDate + ", seq=" + this.seq + ", cardType=" + this.cardType + ", image=" + this.image + ", isDefault=" + this.isDefault + ')';
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // writeValue tags each Integer with its type, so a null id is written as a null marker and
    // read back as null instead of needing a separate presence flag.
    parcel.writeValue(this.paymentMethodId);
    parcel.writeValue(this.creditCardId);
    parcel.writeString(this.cardMasking);
    parcel.writeString(this.cardHolderName);
    parcel.writeString(this.expireDate);
    parcel.writeValue(this.seq);
    parcel.writeValue(this.cardType);
    // A null image is written as a null entry, and readParcelable on the other side returns null
    // for it.
    parcel.writeParcelable(this.image, flags);
    // The flag goes out as one byte, 1 for true and 0 for false; the creator treats any nonzero
    // byte as true.
    parcel.writeByte(this.isDefault ? (byte)1 : (byte)0);
  }

  public static final class CreditCardCreator
    implements Creator<CreditCard>
  {
    public CreditCard createFromParcel(Parcel parcel)
    {
      // Anything that is not an Integer, including the null marker, becomes null; creditCardId,
      // seq and cardType are read the same way, in the order writeToParcel wrote them.
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer paymentMethodId;
      if ((value instanceof Integer))
        paymentMethodId = (Integer)value;
      else
        paymentMethodId = null;
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer creditCardId;
      if ((value instanceof Integer))
        creditCardId = (Integer)value;
      else
        creditCardId = null;
      String cardMasking = parcel.readString();
      String cardHolderName = parcel.readString();
      String expireDate = parcel.readString();
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer seq;
      if ((value instanceof Integer))
        seq = (Integer)value;
      else
        seq = null;
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer cardType;
      if ((value instanceof Integer))
        cardType = (Integer)value;
      else
        cardType = null;
      BaseImage image = (BaseImage)parcel.readParcelable(BaseImage.class.getClassLoader());
      boolean isDefault;
      if (parcel.readByte() != 0)
        isDefault = true;
      else
        isDefault = false;
      // Values are gathered into locals first because the object is built in one constructor call
      // with all nine of them.
      return new CreditCard(paymentMethodId, creditCardId, cardMasking, cardHolderName, expireDate, seq, cardType, image, isDefault);
    }

    public CreditCard[] newArray(int size)
    {
      return new CreditCard[size];
    }
  }
}
