/*
 * Holds three strings, content, expireTime and imageUrl, which Gson fills from the annotated JSON
 * keys, and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the strings in one fixed order, and the nested creator exposed as CREATOR
 * rebuilds an instance through that constructor, so the two must change together. equals, hashCode
 * and toString treat the class as a value over all three fields.
 */
package com.or.cafe_amazon.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class QRCode
  implements Parcelable
{
  public static final QRCodeCreator CREATOR = new QRCode.QRCodeCreator();
  @SerializedName("content")
  public String content;
  @SerializedName("expireTime")
  public String expireTime;
  @SerializedName("imageUrl")
  public String imageUrl;

  public QRCode()
  {
    this.content = null;
    this.expireTime = null;
    this.imageUrl = null;
  }

  public QRCode(Parcel parcel)
  {
    // Reads must follow the order writeToParcel writes in; a string written as null comes back as
    // null.
    this.content = parcel.readString();
    this.expireTime = parcel.readString();
    this.imageUrl = parcel.readString();
  }

  public int describeContents()
  {
    return 0;
  }

  public boolean equals(Object other)
  {
    // Intrinsics.areEqual below is a null-safe equals, so two null fields count as equal.
    if (this == other)
      return true;
    if (!(other instanceof QRCode))
      return false;
    QRCode code = (QRCode)other;
    if (!Intrinsics.areEqual(this.content, code.content))
      return false;
    if (!Intrinsics.areEqual(this.expireTime, code.expireTime))
      return false;
    if (!Intrinsics.areEqual(this.imageUrl, code.imageUrl))
      return false;
    return true;
  }

  /**
   * Each field hash is folded in as h*31 + next, with null counting as 0; for example content
   * hashing to 5 with the other two null gives 5*31*31 = 4805, and an all-null code hashes to 0.
   */
  public int hashCode()
  {
    Object value = this.content;
    int i = 0;
    int j;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    j *= 31;
    value = this.expireTime;
    int k;
    if (value == null)
      k = 0;
    else
      k = value.hashCode();
    j = (j + k) * 31;
    value = this.imageUrl;
    if (value != null)
      i = value.hashCode();
    return j + i;
  }

  public String toString()
  {
    return "QRCode(content=" + this.content + ", expireTime=" + this.expireTime + ", imageUrl=" + this.imageUrl + ')';
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.content);
    parcel.writeString(this.expireTime);
    parcel.writeString(this.imageUrl);
  }

  public static final class QRCodeCreator
    implements Creator<QRCode>
  {
    public QRCode createFromParcel(Parcel parcel)
    {
      return new QRCode(parcel);
    }

    public QRCode[] newArray(int size)
    {
      return new QRCode[size];
    }
  }
}
