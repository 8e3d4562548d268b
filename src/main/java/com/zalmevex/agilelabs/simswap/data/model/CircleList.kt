/*
 * Holds one circle's code, name, UPC prefix and sysDate, filled by Gson from the JSON keys named
 * in SerializedName, and passed between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the same four fields in the same order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CircleList(
    @SerializedName(value = "circleCode")
    var circleCode: String? = null,

    @SerializedName(value = "circleName")
    val circleName: String? = null,

    @SerializedName(value = "upcPrefix")
    val upcPrefix: String? = null,

    @SerializedName(value = "sysDate")
    val sysDate: Int = 15
): Parcelable {
    /**
     * Reads three strings and then an Int, in the order writeToParcel writes them, so changing
     * either one alone breaks the fields read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(circleCode)
        parcel.writeString(circleName)
        parcel.writeString(upcPrefix)
        parcel.writeInt(sysDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Android uses to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CircleList> {
        override fun createFromParcel(parcel: Parcel): CircleList {
            return CircleList(parcel)
        }

        override fun newArray(size: Int): Array<CircleList?> {
            return arrayOfNulls(size)
        }
    }

}
