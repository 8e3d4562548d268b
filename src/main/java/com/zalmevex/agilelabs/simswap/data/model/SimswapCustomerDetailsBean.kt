/*
 * Holds one customer's SIM swap details and lets Android carry them between components as a
 * Parcelable. writeToParcel writes all seventeen fields in constructor order, storing the two
 * Booleans as ints, and CREATOR rebuilds the object by reading them back by position in that same
 * order. Both sequences must change together, since one added, dropped or reordered field shifts
 * every later read onto the wrong value.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * simSwapReason is "Lost" only when the constructor default applies; createFromParcel passes
 * readString explicitly, so a null written out stays null.
 */
data class SimswapCustomerDetailsBean(var simNumber: String? = null,
                                      val hlrNo: String? = null,
                                      val customerName: String? = null,
                                      val fatherName: String? = null,
                                      val cafNumber: String? = null,
                                      val dateOfBirth: String? = null,
                                      val activationType: String? = null,
                                      val productType: String? = null,
                                      val matchFound: Boolean = false,
                                      val circleName: String? = null,
                                      val simSwapReason: String? = "Lost",
                                      val email: String? = null,
                                      val alternateNumber: String? = null,
                                      val lastSimswapDate: String? = null,
                                      val noOfSimswaps: String? = null,
                                      val lastSimswapStatus: String? = null,
                                      val recreationPossible : Boolean= false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(simNumber)
        parcel.writeString(hlrNo)
        parcel.writeString(customerName)
        parcel.writeString(fatherName)
        parcel.writeString(cafNumber)
        parcel.writeString(dateOfBirth)
        parcel.writeString(activationType)
        parcel.writeString(productType)
        // Booleans travel as ints, e.g. true becomes 1, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (matchFound) 1 else 0)
        parcel.writeString(circleName)
        parcel.writeString(simSwapReason)
        parcel.writeString(email)
        parcel.writeString(alternateNumber)
        parcel.writeString(lastSimswapDate)
        parcel.writeString(noOfSimswaps)
        parcel.writeString(lastSimswapStatus)
        parcel.writeInt(if (recreationPossible) 1 else 0)
    }

    /**
     * Zero means no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimswapCustomerDetailsBean> {
        override fun createFromParcel(parcel: Parcel): SimswapCustomerDetailsBean {
            // Arguments are positional, so their order must mirror writeToParcel; the ninth and
            // seventeenth are the int-encoded Booleans.
            return SimswapCustomerDetailsBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        /**
         * Returns size empty slots, e.g. size 3 gives three nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<SimswapCustomerDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
