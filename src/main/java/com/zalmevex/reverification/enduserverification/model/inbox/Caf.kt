/*
 * Holds one record of nullable text fields and an optional flag, filled from JSON by Gson where
 * the kycType and repushEnable keys map to mode and isRepush, and passes it through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order, eight
 * strings and then the flag, because a Parcel carries no field names.
 */
package com.zalmevex.reverification.enduserverification.model.inbox

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Caf(
    val cafGenerationDate: String? = null,
    val cafNumber: String? = null,
    val customerName: String? = null,
    val msisdn: String? = null,
    val status: String? = null,
    val rejectionReason: String? = null,
    val planName: String? = null,
    @SerializedName("kycType")
    val mode: String? = null,
    @SerializedName("repushEnable")
    val isRepush: Boolean? = null,
):Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the eight string reads come before the
     * flag's ints. If the first int is 0, isRepush is null. Otherwise a second int is read, and
     * any nonzero value gives true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cafGenerationDate)
        parcel.writeString(cafNumber)
        parcel.writeString(customerName)
        parcel.writeString(msisdn)
        parcel.writeString(status)
        parcel.writeString(rejectionReason)
        parcel.writeString(planName)
        parcel.writeString(mode)
        // Presence flag followed by the value, so that null survives the round trip
        if (isRepush == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, false is written as 1 then 0, and true is written as 1 then 1.
            parcel.writeInt(if (isRepush) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Caf> {
        override fun createFromParcel(parcel: Parcel): Caf {
            return Caf(parcel)
        }

        override fun newArray(size: Int): Array<Caf?> {
            return arrayOfNulls(size)
        }
    }
}
