/*
 * Makes a Gson-mapped sim swap state result Parcelable so it can be passed through Android bundles
 * and intents. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order, so both methods must change together.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.LinkedList

data class SimswapStateResult(
    @SerializedName(value = "recreationReasons")
    var recreationReasons: List<SimswapRecreationReason?>? = null,

    @SerializedName(value = "state.list")
    val stateList: List<String>? = null,

    @SerializedName(value = "device.list")
    val deviceList: List<String>? = null,

    @SerializedName(value = "simSwapReasons")
    val simSwapReasons: LinkedList<SimSwapReason>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let binds the var to a stable value so the null checks smart-cast. For example, [a,
        // null] writes 1, 2, 1, a's fields, 0.
        recreationReasons.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    if (it == null)
                        parcel.writeInt(0)
                    else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        // These two lists are read back by the two createStringArrayList calls, in this order.
        parcel.writeStringList(stateList)
        parcel.writeStringList(deviceList)
        // LinkedList is Serializable, but each SimSwapReason element must also be serializable for
        // this write to succeed.
        parcel.writeSerializable(simSwapReasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimswapStateResult> {
        override fun createFromParcel(parcel: Parcel): SimswapStateResult {
            // A leading 0 marks a null list or a null element
            var recreationReasons: ArrayList<SimswapRecreationReason?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Presizes the list to the count written by writeToParcel.
                recreationReasons = ArrayList(size)
                for (i in 0 until size) {
                    recreationReasons.add(
                        if (parcel.readInt() == 0) null
                        else SimswapRecreationReason.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            return SimswapStateResult(
                recreationReasons,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readSerializable() as LinkedList<SimSwapReason>?
            )
        }

        override fun newArray(size: Int): Array<SimswapStateResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimswapStateResult> = Creator()
    }
}
