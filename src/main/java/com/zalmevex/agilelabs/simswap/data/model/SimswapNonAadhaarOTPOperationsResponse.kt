/*
 * Models a response to a non-Aadhaar OTP operation, with Gson mapping the error, status,
 * operationType and otpType JSON keys, and lets it be passed through a Parcel. writeToParcel and
 * the Parcel constructor mirror each other field by field.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.ResponseData

data class SimswapNonAadhaarOTPOperationsResponse (

  @SerializedName("error")
  var error: ErrorBean? = null,

  @SerializedName("status")
  var status: UpdateStatus?,

  @SerializedName("operationType")
  var operationType: String? = null,

  @SerializedName("otpType")
  var otpType: String? = null

) : ResponseData(), Parcelable {

  /**
   * The error is read back with readParcelable, which needs a class loader to resolve the class
   * name that writeParcelable stored; status instead uses a 0/1 presence int followed by its own
   * fields inline.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(SimswapNonAadhaarOTPOperationsResponse::class.java.classLoader),
    if (parcel.readInt() == 0) null else UpdateStatus.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(error, flags)
    parcel.writeInt(if(status == null) 0 else 1)
    status?.writeToParcel(parcel, flags)
    parcel.writeString(operationType)
    parcel.writeString(otpType)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SimswapNonAadhaarOTPOperationsResponse> {
    override fun createFromParcel(parcel: Parcel): SimswapNonAadhaarOTPOperationsResponse {
      return SimswapNonAadhaarOTPOperationsResponse(parcel)
    }

    override fun newArray(size: Int): Array<SimswapNonAadhaarOTPOperationsResponse?> {
      return arrayOfNulls(size)
    }
  }


}
