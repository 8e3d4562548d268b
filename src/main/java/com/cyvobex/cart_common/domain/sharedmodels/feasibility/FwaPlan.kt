/*
 * Holds one plan match (score, coordinates, type, distance, pincode) and copies it into an Android
 * Parcel and back. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel stores bare values with no field names. CREATOR is what the platform
 * calls to rebuild instances.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class FwaPlan(
    val matchScore: String?,
    val longitude:Double?,
    val latitude:Double?,
    val type:String?,
    val distance:Double?,
    val pincode:Int?
): Parcelable {
    /**
     * Each nullable number is read as a presence flag and then, only if the flag is nonzero, as
     * its value; a flag of 0 yields null and reads nothing more.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchScore)
        // For example, a longitude of 77.5 writes 1 and then 77.5, while null writes only 0, which
        // matches the flag check in the constructor.
        longitude?.let { parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        latitude?.let { parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
        distance?.let { parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        pincode?.let { parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray gives an array of nulls of the requested size for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<FwaPlan> {
        override fun createFromParcel(parcel: Parcel): FwaPlan {
            return FwaPlan(parcel)
        }

        override fun newArray(size: Int): Array<FwaPlan?> {
            return arrayOfNulls(size)
        }
    }
}
