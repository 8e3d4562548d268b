/*
 * Packs a feasibility response, its address fields and the selected address and NE into an Android
 * Parcel and rebuilds it. writeToParcel writes the fields in declaration order, and the private
 * Parcel constructor reads them back in that same order through CREATOR. Nullable strings go
 * straight through writeString, while nullable Ints and nested objects are written after a
 * presence flag. Any change to one side must be mirrored on the other, or later fields read the
 * wrong bytes.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class UserData(
    val requestId: String?,
    val responseCode: Int,
    val responseMessage: String?,
    val queryId: String?,
    val version: Int?,
    val requestNumber: Int?,
    val houseNumber: String?,
    val landmark: String?,
    val city: String?,
    val feasibilityResponse: FeasibilityResponse?,
    val pinCode: String?,
    val selectedAddress: SelectedAddress?,
    val selectedNE: SelectedNE?
) : Parcelable {
    class Creator : Parcelable.Creator<UserData> {
        override fun createFromParcel(source: Parcel): UserData = UserData(source)
        override fun newArray(size: Int): Array<UserData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = Creator()
    }

    /**
     * Arguments are evaluated left to right, so the reads follow writeToParcel's order. For
     * example, ints 1 then 5 give version = 5, while a single 0 gives null and does not consume
     * another int.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.run { source.readInt() },
        source.readInt().takeIf { it != 0 }?.run { source.readInt() },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }
            ?.run { FeasibilityResponse.CREATOR.createFromParcel(source) },
        source.readString(),
        source.readInt().takeIf { it != 0 }?.run { SelectedAddress.CREATOR.createFromParcel(source) },
        source.readInt().takeIf { it != 0 }?.run { SelectedNE.CREATOR.createFromParcel(source) }
    )

    override fun describeContents(): Int = 0

    // Nullable values are written after a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        // responseCode is a non-null Int, so it is written without a presence flag.
        dest.writeInt(responseCode)
        dest.writeString(responseMessage)
        dest.writeString(queryId)
        if (version == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(version)
        }
        if (requestNumber == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(requestNumber)
        }
        dest.writeString(houseNumber)
        dest.writeString(landmark)
        dest.writeString(city)
        if (feasibilityResponse == null) dest.writeInt(0) else {
            dest.writeInt(1)
            feasibilityResponse.writeToParcel(dest, flags)
        }
        dest.writeString(pinCode)
        if (selectedAddress == null) dest.writeInt(0) else {
            dest.writeInt(1)
            selectedAddress.writeToParcel(dest, flags)
        }
        if (selectedNE == null) dest.writeInt(0) else {
            dest.writeInt(1)
            selectedNE.writeToParcel(dest, flags)
        }
    }
}
