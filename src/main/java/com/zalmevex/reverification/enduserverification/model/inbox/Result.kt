/*
 * Holds one page of Caf records with its page number, page size and total page count, and Gson
 * maps the totalNoOfPages key to totalNumberOfPages. Every field is optional, so writeToParcel
 * puts a 0 or 1 presence int before each value. The Parcel constructor checks that int before
 * reading, in the same order.
 */
package com.zalmevex.reverification.enduserverification.model.inbox

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Result(
    val cafList: ArrayList<Caf?>? = null,
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
    @SerializedName("totalNoOfPages")
    val totalNumberOfPages: Int? = null,
):Parcelable {
    /**
     * A present list is read as a count followed by that many entries, and each entry has its own
     * presence int, so null elements survive. For example, the list [caf, null] is written as 1,
     * 2, 1, the caf's fields, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else arrayListOf<Caf?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                if (parcel.readInt() == 0) {
                    this.add(null)
                } else {
                    this.add(Caf.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cafList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cafList.size)
            cafList.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel,flags)
                }
            }
        }
        // Each Int takes two ints when present and one when null; for example, pageNumber 3 writes
        // 1 then 3.
        if (pageNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageNumber)
        }

        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }

        if (totalNumberOfPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalNumberOfPages)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            return Result(parcel)
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
