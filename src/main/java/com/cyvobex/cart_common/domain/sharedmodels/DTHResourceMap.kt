/*
 * Carries DTH charge fields as nullable strings, plus an STB code and two transient extras, and
 * moves them through an Android Parcel, where the Parcel constructor must read values in the same
 * order writeToParcel writes them.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.Transient

data class DTHResourceMap(
    val activationCharge: String?,
    var allowedSTB: String?,
    val bundleCharge: String?,
    val securityDeposit: String?,
    val installationCharge: String?,
    val ncfOfferCharge: String?,
    val setTopBoxCharge: String?,
    val totalPrice: String?,
    var stbCode: String?,
    @Transient var ottEligible: Boolean? = null,
    @Transient var dthPinCode: String? = null
) : Parcelable {
    /**
     * Reads nine strings then one byte; any non-zero byte means true, and dthPinCode always comes
     * back null because it is never written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activationCharge)
        parcel.writeString(allowedSTB)
        parcel.writeString(bundleCharge)
        parcel.writeString(securityDeposit)
        parcel.writeString(installationCharge)
        parcel.writeString(ncfOfferCharge)
        parcel.writeString(setTopBoxCharge)
        parcel.writeString(totalPrice)
        parcel.writeString(stbCode)
        // Null and false both write 0, so a null ottEligible comes back as false.
        parcel.writeByte(if (ottEligible == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the required Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<DTHResourceMap> {
        override fun createFromParcel(parcel: Parcel): DTHResourceMap {
            return DTHResourceMap(parcel)
        }

        override fun newArray(size: Int): Array<DTHResourceMap?> {
            return arrayOfNulls(size)
        }
    }

}
