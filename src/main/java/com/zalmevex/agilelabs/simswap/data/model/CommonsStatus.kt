/*
 * Holds a status code and message from JSON and can be passed through Android Parcels, where the
 * two strings are written and read in the same order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonsStatus(

    @SerializedName("code")
    var statusCode: String? = null,

    @SerializedName("message")
    var statusMessage: String? = null,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the code before the message, and createFromParcel must read them back in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out)
        {
            writeString(statusCode)
            writeString(statusMessage)
        }

    }

    class Creator : Parcelable.Creator<CommonsStatus> {
        /**
         * If the read order here is swapped, code and message come back swapped.
         */
        override fun createFromParcel(parcel: Parcel): CommonsStatus {
            return CommonsStatus(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CommonsStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonsStatus> = Creator()
    }
}
