/*
 * Collects the details gathered for a SIM swap request, maps them to and from JSON keys through
 * Gson, and passes them between components as a Parcelable. writeToParcel writes the ten fields in
 * declaration order, and createFromParcel reads them back in the same order, so the two lists must
 * stay aligned. Each of the two nullable Booleans takes a presence int followed by a value int.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SimswapSimSwapBean(
    @SerializedName("recreationReason")
    var recreationReason: String? = null,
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
    var isLostInIndia: Boolean? = false,
    @SerializedName("damageSimNumber")
    var damageSimNumber: String? = null,
    @SerializedName("isDamageSim")
    var isDamageSim: Boolean? = false,
    @SerializedName("cafNumber")
    var cafNumber: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SimswapSimSwapBean> {
        override fun createFromParcel(parcel: Parcel): SimswapSimSwapBean {
            // Each Boolean argument reads a presence flag first and reads the value int only when
            // the flag is non-zero, which keeps the stream aligned with the strings that follow.
            return SimswapSimSwapBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SimswapSimSwapBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recreationReason)
        parcel.writeString(lastRechargeAmount)
        parcel.writeString(lastHandset)
        parcel.writeString(lastHandsetModelName)
        parcel.writeString(lostState)
        parcel.writeString(lostCity)
        // isLostInIndia = true writes 1 then 1, false writes 1 then 0, and null writes only 0,
        // which createFromParcel turns back into null.
        isLostInIndia.let {if(it==null) parcel.writeInt(0) else {parcel.writeInt(1); if(isLostInIndia!!) parcel.writeInt(1) else parcel.writeInt(0)}}
        parcel.writeString(damageSimNumber)
        isDamageSim.let {if(it==null) parcel.writeInt(0) else {parcel.writeInt(1);if(isDamageSim!!) parcel.writeInt(1) else parcel.writeInt(0)}}
        parcel.writeString(cafNumber)
    }
}
