/*
 * Carries maker, model, serial number and journey as a Gson-mapped request that can also travel
 * between components as a Parcelable. The parcel holds the four strings in constructor order.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BMDEligibilityRequest(
    @SerializedName("maker")
    var maker: String? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("serialNo")
    var serialNo: String? = null
    ,@SerializedName("journey")
    var journey: String? = null
) : Parcelable {

    /**
     * The write order must match the positional reads in createFromParcel; reordering either one
     * swaps fields without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maker)
        parcel.writeString(model)
        parcel.writeString(serialNo)
        parcel.writeString(journey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BMDEligibilityRequest> {
        override fun createFromParcel(parcel: Parcel): BMDEligibilityRequest {
            // The arguments fill maker, model, serialNo and journey in the order they were
            // written.
            return BMDEligibilityRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BMDEligibilityRequest?> {
            return arrayOfNulls(size)
        }
    }
}
