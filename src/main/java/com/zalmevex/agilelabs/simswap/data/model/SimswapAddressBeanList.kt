/*
 * Holds an address as nine nullable strings plus an optional SimswapId, and moves it through an
 * Android Parcel. writeToParcel writes a presence int for id, then the id when present, then the
 * strings, and the Parcel constructor reads them back in that same sequence.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapAddressBeanList(
    var id: SimswapId? = null, var houseNo: String? = null, var pinCode: String? = null,
    var landmark: String? = null, var stateName: String? = null, var cityName: String? = null,
    var locality: String? = null, var streetName: String? = null, var district: String? = null,
    var careOf: String? = null
) : Parcelable {
    /**
     * A presence int of 0 yields a null id; any other value hands the same parcel to
     * SimswapId.CREATOR, which reads the id's fields before the strings.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SimswapId.CREATOR.createFromParcel(
            parcel,
        ),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the nullable id, read back by the Parcel constructor
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            id.writeToParcel(parcel, flags)
        }
        // The nine strings follow in this fixed order; all are String?, so swapping two here or in
        // the constructor still compiles but fills the wrong fields on read.
        parcel.writeString(houseNo)
        parcel.writeString(pinCode)
        parcel.writeString(landmark)
        parcel.writeString(stateName)
        parcel.writeString(cityName)
        parcel.writeString(locality)
        parcel.writeString(streetName)
        parcel.writeString(district)
        parcel.writeString(careOf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimswapAddressBeanList> {
        override fun createFromParcel(parcel: Parcel): SimswapAddressBeanList {
            return SimswapAddressBeanList(parcel)
        }

        override fun newArray(size: Int): Array<SimswapAddressBeanList?> {
            return arrayOfNulls(size)
        }
    }


}
