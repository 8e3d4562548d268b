/*
 * Holds the fields of a booster request and lets Android pass it between components as a
 * Parcelable. The secondary constructor reads values in exactly the order writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.cyvobex.cart.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class BoosterRequest(
    var custClass: String? = null,
    var custType: String? = null,
    var billPlanId: String? = null,
    var requestType: String? = null,
    var accNum: String? = null,
    var locationCode: String = "15",
    var planType: String? = null,
    @Expose(serialize = false)
    var isHome: Int = 0
) : Parcelable {
    /**
     * A null locationCode in the parcel becomes an empty string here, not the "15" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Write order must match the constructor's read order, so any added field needs changing in
     * both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custClass)
        parcel.writeString(custType)
        parcel.writeString(billPlanId)
        parcel.writeString(requestType)
        parcel.writeString(accNum)
        parcel.writeString(locationCode)
        parcel.writeString(planType)
        parcel.writeInt(isHome)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoosterRequest> {
        override fun createFromParcel(parcel: Parcel): BoosterRequest {
            return BoosterRequest(parcel)
        }

        override fun newArray(size: Int): Array<BoosterRequest?> {
            return arrayOfNulls(size)
        }
    }

}
