/*
 * Holds two nullable message texts, keyed lost and damaged in JSON. Gson fills them through the
 * serialized names, and Android passes them between components as a Parcelable.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopUpMessages(
    @field:SerializedName("lost")
    var lost: String? = null,
    @field:SerializedName("damaged")
    var damaged: String? = null
) : Parcelable {

    /**
     * Reads lost before damaged, the same order writeToParcel uses; reversing either side would
     * swap the two texts.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lost)
        parcel.writeString(damaged)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PopUpMessages> {
        override fun createFromParcel(parcel: Parcel): PopUpMessages {
            return PopUpMessages(parcel)
        }

        override fun newArray(size: Int): Array<PopUpMessages?> {
            return arrayOfNulls(size)
        }
    }
}
