/*
 * Carries the error, status and result parts of a response mapped from JSON, extends ResponseData,
 * and flattens all three into a Parcel and back. writeToParcel and the Parcel constructor must
 * visit the fields in the same order: error first, then status, then result.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.ResponseData

data class ValidateSimResponse(
    @SerializedName("error")
    var error
    : ErrorBean? = null,
    @SerializedName("status")
    var status: Status?,
    @SerializedName("result")
    var result: SimResult?)
    : ResponseData(), Parcelable {
    /**
     * The error is read with this class's own class loader; status and result each read a presence
     * int first, where 0 gives null and any other value rebuilds the object from the bytes that
     * follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ValidateSimResponse::class.java.classLoader),
        if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) SimResult.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(error, flags)
        // Each nested object is preceded by a presence flag (0 = null, 1 = present)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status!!.writeToParcel(parcel, flags)
        }
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateSimResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateSimResponse {
            return ValidateSimResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateSimResponse?> {
            return arrayOfNulls(size)
        }
    }

}
