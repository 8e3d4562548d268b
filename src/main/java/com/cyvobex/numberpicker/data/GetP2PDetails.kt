/*
 * Holds one set of SIM and subscriber details that Gson can fill from JSON and Android can pass
 * between components as a Parcelable. For the two flags, @SerializedName accepts either the
 * "is"-prefixed key or the plain key. The parcel constructor and writeToParcel must handle the
 * fields in the same order and encoding, or values land in the wrong properties.
 */
package com.cyvobex.numberpicker.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetP2PDetails(
    var msisdn: String? = null,
    var circleID: String? = null,
    @SerializedName(value = "isSimInsertedFlag", alternate = ["simInsertedFlag"])
    var simInsertedFlag: Boolean = false,
    var customerAccountBalance: Double? = null,
    var simNo: String? = null,
    var newSimNo: String,
    var activationDate: String? = null,
    var imsi: String? = null,
    @SerializedName(value = "isMnpFlag", alternate = ["mnpFlag"])
    var mnpFlag: Boolean = false,
    var cafNumber: String? = null,
    var hlrID: String? = null,
    var popUpmessage : String? = null,
    var simType : String? = null,
    var serviceClass : String? = null,
    var duration : String? = null,
    var eid : String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null newSimNo becomes an
     * empty string because that property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(circleID)
        // Each Boolean is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (simInsertedFlag) 1 else 0)
        // writeValue keeps a null balance distinct from a number, so readValue gives null back.
        parcel.writeValue(customerAccountBalance)
        parcel.writeString(simNo)
        parcel.writeString(newSimNo)
        parcel.writeString(activationDate)
        parcel.writeString(imsi)
        parcel.writeByte(if (mnpFlag) 1 else 0)
        parcel.writeString(cafNumber)
        parcel.writeString(hlrID)
        parcel.writeString(popUpmessage)
        parcel.writeString(simType)
        parcel.writeString(serviceClass)
        parcel.writeString(duration)
        parcel.writeString(eid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances; newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<GetP2PDetails> {
        override fun createFromParcel(parcel: Parcel): GetP2PDetails {
            return GetP2PDetails(parcel)
        }

        override fun newArray(size: Int): Array<GetP2PDetails?> {
            return arrayOfNulls(size)
        }
    }
}
