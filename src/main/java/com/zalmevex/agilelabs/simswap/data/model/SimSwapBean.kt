/*
 * Gson maps these properties to the request's JSON keys, and two of those keys (isLostInIndia,
 * isDamageSim) differ from the property names. As a Parcelable, the bean can travel in bundles
 * between screens. writeToParcel and CREATOR.createFromParcel pair up field by field in
 * constructor order, with the two booleans stored as ints.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Lost or damaged SIM details sent with the SIM swap CAF and the customer profile request. Only
 * the journey CAF number is set when no additional details are needed.
 */
data class SimSwapBean(
    @SerializedName("lastRechargeAmount")
    var lastRechargeAmount: String? = null,
    @SerializedName("lastHandset")
    var lastHandset: String? = null,
    @SerializedName("lastHandsetModelName")
    var lastHandsetModelName: String? = null,
    @SerializedName("lostState")
    var lostState: String? = null,
    @SerializedName("lostCity")
    var lostCity: String? = null,
    @SerializedName("isLostInIndia")
    var lostInIndia: Boolean = false,
    @SerializedName("damageSimNumber")
    var damageSimNumber: String? = null,
    @SerializedName("isDamageSim")
    var damageSim: Boolean = false,
    @SerializedName("simType")
    var simType: String? = null,
    @SerializedName("esim")
    var esim: String? = null,
    @SerializedName("cafNumber")
    var cafNumber: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastRechargeAmount)
        parcel.writeString(lastHandset)
        parcel.writeString(lastHandsetModelName)
        parcel.writeString(lostState)
        parcel.writeString(lostCity)
        // The boolean is stored as an int, 1 for true and 0 for false. createFromParcel turns any
        // non-zero int back into true.
        parcel.writeInt(if (lostInIndia) 1 else 0)
        parcel.writeString(damageSimNumber)
        parcel.writeInt(if (damageSim) 1 else 0)
        parcel.writeString(simType)
        parcel.writeString(esim)
        parcel.writeString(cafNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SimSwapBean> {
        /**
         * There are eleven reads: nine strings, plus ints at positions six and eight. They follow
         * the constructor's parameter order, which must match the writes above one for one, so a
         * new field has to be added at the same position on both sides.
         */
        override fun createFromParcel(parcel: Parcel): SimSwapBean = SimSwapBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<SimSwapBean?> = arrayOfNulls(size)
    }
}
