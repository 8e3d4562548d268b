/*
 * Holds a feasibility result that may nest a Plan, an FwaPlan and an Address, and moves it through
 * an Android Parcel. Each nested object is preceded by a 1/0 presence int; when it is present, its
 * own writeToParcel appends its fields inline, and the matching CREATOR reads them back from that
 * same position. Nullable Boolean and Int fields use the same flag-then-value scheme, so
 * writeToParcel and createFromParcel must keep an identical field order.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class Data(
    var plan: Plan?,
    var fwaPlan: FwaPlan?,
    val address: Address?,
    val calculatedFeasibility: String?,
    val feasibilityScore: String?,
    val forwardRSUToLead: Boolean?,
    val maxBandwidth: String?,
    val neName: String?,
    val queryId: String?,
    val requestNumber: Int?,
    val rsu: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // plan.let runs even when plan is null, so both cases are handled inside the block, and a
        // null plan writes only the single 0 int.
        plan.let {
            if (it == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                it.writeToParcel(parcel, flags)
            }
        }
        fwaPlan.let {
            if (it == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                it.writeToParcel(parcel, flags)
            }
        }
        address.let {
            if (it == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(calculatedFeasibility)
        parcel.writeString(feasibilityScore)
        // forwardRSUToLead true is written as 1 then 1, false as 1 then 0, and null as just 0.
        parcel.writeInt(forwardRSUToLead?.let { 1 } ?: 0)
        forwardRSUToLead?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(maxBandwidth)
        parcel.writeString(neName)
        parcel.writeString(queryId)
        parcel.writeInt(requestNumber?.let { 1 } ?: 0)
        requestNumber?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(rsu)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readInt().takeIf { it != 0 }
                    ?.let { Plan.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { FwaPlan.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { Address.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }

}
