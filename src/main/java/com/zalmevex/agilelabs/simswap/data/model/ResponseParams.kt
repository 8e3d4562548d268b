/*
 * Wraps a nullable list of InstrumentsData that may also contain null entries, and flattens it
 * into a Parcel. The writer emits a presence flag, then the size, then for each item a flag
 * followed by that item's own parcel form. createFromParcel reads the same sequence back in the
 * same order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class ResponseParams(
    var instruments: ArrayList<InstrumentsData?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the list (and each item) is present
        val instruments = instruments
        if (instruments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written only when the list exists; for example, [a, null] writes 1, 2,
            // 1, the fields of a, then 0.
            dest.writeInt(instruments.size)
            for (data in instruments) {
                if (data == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                data.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseParams> {
        override fun createFromParcel(parcel: Parcel): ResponseParams {
            var list: ArrayList<InstrumentsData?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                // The loop runs exactly size times, so a size of 0 gives an empty list rather than
                // null.
                while (i != size) {
                    list.add(if (parcel.readInt() == 0) null else InstrumentsData.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return ResponseParams(
                list
            )
        }

        override fun newArray(size: Int): Array<ResponseParams?> = arrayOfNulls(size)
    }
}
