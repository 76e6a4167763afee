/*
 * Holds six strings and two int periods in seconds, which Gson fills from the annotated JSON keys,
 * and passes them between Android components as a Parcelable. writeToParcel writes the six strings
 * and then the two ints, and the Parcel constructor, reached through the nested creator, reads
 * them back in that same order. The two methods must stay in step, and that order differs from the
 * order the fields are declared in. equals and hashCode cover all eight fields, so equal results
 * hash alike.
 */
package com.or.cafe_amazon.model.otp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResultOTP
  implements Parcelable
{
  public static final ResultOTPCreator CREATOR = new ResultOTPCreator();
  @SerializedName("expireTime")
  public String expireTime;
  @SerializedName("otpExpireSeconds")
  public int otpExpireSeconds;
  @SerializedName("otpReference")
  public String otpReference;
  @SerializedName("requestOTPResetPasswordToken")
  public String requestOTPResetPasswordToken;
  @SerializedName("requestOTPToken")
  public String requestOTPToken;
  @SerializedName("resendTimeSeconds")
  public int resendTimeSeconds;
  @SerializedName("sentTime")
  public String sentTime;
  @SerializedName("transactionId")
  public String transactionId;

  /**
   * The two int fields are not set here and keep Java's default of 0 until Gson or a caller sets
   * them.
   */
  public ResultOTP()
  {
    this.transactionId = null;
    this.otpReference = null;
    this.requestOTPToken = null;
    this.requestOTPResetPasswordToken = null;
    this.sentTime = null;
    this.expireTime = null;
  }

  public ResultOTP(Parcel parcel)
  {
    // Strings first, then ints, exactly as writeToParcel writes them; reading in any other order
    // would shift every later value into the wrong field or misread a string as an int.
    this.transactionId = parcel.readString();
    this.otpReference = parcel.readString();
    this.requestOTPToken = parcel.readString();
    this.requestOTPResetPasswordToken = parcel.readString();
    this.sentTime = parcel.readString();
    this.expireTime = parcel.readString();
    this.otpExpireSeconds = parcel.readInt();
    this.resendTimeSeconds = parcel.readInt();
  }

  public int describeContents()
  {
    return 0;
  }

  public boolean equals(Object other)
  {
    // Strings are compared with the null-safe Intrinsics.areEqual, so two nulls match; the ints
    // are compared directly.
    if (this == other)
      return true;
    if (!(other instanceof ResultOTP))
      return false;
    ResultOTP otp = (ResultOTP)other;
    if (!Intrinsics.areEqual(this.transactionId, otp.transactionId))
      return false;
    if (!Intrinsics.areEqual(this.otpReference, otp.otpReference))
      return false;
    if (!Intrinsics.areEqual(this.requestOTPToken, otp.requestOTPToken))
      return false;
    if (!Intrinsics.areEqual(this.requestOTPResetPasswordToken, otp.requestOTPResetPasswordToken))
      return false;
    if (!Intrinsics.areEqual(this.sentTime, otp.sentTime))
      return false;
    if (!Intrinsics.areEqual(this.expireTime, otp.expireTime))
      return false;
    if (this.otpExpireSeconds != otp.otpExpireSeconds)
      return false;
    if (this.resendTimeSeconds != otp.resendTimeSeconds)
      return false;
    return true;
  }

  /**
   * Combines field hashes as h*31 + next with nulls as 0, and adds the two ints as their own
   * values last; for example all strings null, otpExpireSeconds 60 and resendTimeSeconds 30 give
   * (0*31 + 60)*31 + 30 = 1890.
   */
  public int hashCode()
  {
    Object value = this.transactionId;
    int i = 0;
    int j;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    int k = j * 31;
    value = this.otpReference;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.requestOTPToken;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.requestOTPResetPasswordToken;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.sentTime;
    if (value == null)
      j = 0;
    else
      j = value.hashCode();
    k = (k + j) * 31;
    value = this.expireTime;
    // j takes i, which is still 0, so a null expireTime adds nothing.
    j = i;
    if (value != null)
      j = value.hashCode();
    return ((k + j) * 31 + this.otpExpireSeconds) * 31 + this.resendTimeSeconds;
  }

  public String toString()
  {
    return "ResultOTP(transactionId=" + this.transactionId + ", otpReference=" + this.otpReference + ", requestOTPToken=" + this.requestOTPToken + ", requestOTPResetPasswordToken=" + this.requestOTPResetPasswordToken + ", sentTime=" + this.sentTime + ", expireTime=" + this.expireTime + ", otpExpireSeconds=" + this.otpExpireSeconds + ", resendTimeSeconds=" + this.resendTimeSeconds + ')';
  }

  /**
   * Any new field must be added here and in the Parcel constructor at the same position.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.transactionId);
    parcel.writeString(this.otpReference);
    parcel.writeString(this.requestOTPToken);
    parcel.writeString(this.requestOTPResetPasswordToken);
    parcel.writeString(this.sentTime);
    parcel.writeString(this.expireTime);
    parcel.writeInt(this.otpExpireSeconds);
    parcel.writeInt(this.resendTimeSeconds);
  }

  public static final class ResultOTPCreator
    implements Creator<ResultOTP>
  {
    public ResultOTP createFromParcel(Parcel parcel)
    {
      return new ResultOTP(parcel);
    }

    public ResultOTP[] newArray(int size)
    {
      return new ResultOTP[size];
    }
  }
}
