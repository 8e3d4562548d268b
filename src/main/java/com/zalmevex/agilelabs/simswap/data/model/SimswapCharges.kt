/*
 * Holds two optional charge strings and parcels them as LOST then DAMAGED, and the Parcel
 * constructor reads them back in that same order, so the two must stay aligned.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep


@Keep
data class SimswapCharges(
		var LOST: String? = null,
		var DAMAGED: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			LOST = parcel.readString(),
			DAMAGED = parcel.readString())

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(LOST)
		parcel.writeString(DAMAGED)
	}

	/**
	 * Naming the companion CREATOR turns it into the static field that Android looks up to rebuild
	 * instances.
	 */
	companion object CREATOR : Parcelable.Creator<SimswapCharges> {
		override fun createFromParcel(parcel: Parcel): SimswapCharges {
			return SimswapCharges(parcel)
		}

		override fun newArray(size: Int): Array<SimswapCharges?> {
			return arrayOfNulls(size)
		}
	}
}
