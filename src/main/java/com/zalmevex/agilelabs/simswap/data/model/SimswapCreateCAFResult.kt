/*
 * Carries the result of a CAF creation call, mapped from JSON through the SerializedName keys and
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel are
 * a pair that must read and write the same fields in the same order. That order is a presence flag
 * with the nested payment response, then five strings, then a flagged map. Android rebuilds
 * instances from a parcel through the CREATOR companion.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimswapCreateCAFResult(
    @SerializedName(value = "paymentResponse")
    var paymentResponse: SimswapPaymentResponse?,
    @SerializedName(value = "simswapProcessRequestMessage")
    var simswapProcessRequestMessage : String? = null,
    @SerializedName(value = "message")
    val message : String?=null,
    @SerializedName(value = "cafNumber")
    val cafNumber: String? = null,
    @SerializedName(value = "txnId")
    val txnId: String? = null,
    @SerializedName(value = "lapuTxnId")
    val lapuTxnId: String?=null,
    @SerializedName(value = "additionalMessages")
    val additionalMessages: Map<String, String>? = emptyMap(),
) : Parcelable {
    /**
     * The map is built with nullable key and value types because readString returns String?, then
     * cast to the declared Map<String, String>, which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SimswapPaymentResponse.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A leading flag tells whether the map was written at all
        if (parcel.readInt() != 0) {
            val count = parcel.readInt()
            // LinkedHashMap keeps pairs in the order they were written; for {"a":"x","b":"y"} the
            // parcel holds 1, 2, "a", "x", "b", "y".
            LinkedHashMap<String?, String?>(count).apply {
                for (i in 0 until count){
                    this[parcel.readString()] = parcel.readString()
                }
            } as Map<String, String>
        } else {
            // A flag of 0 yields null here, not the emptyMap constructor default.
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart cast after the null check
            // above.
            paymentResponse!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(simswapProcessRequestMessage)
        parcel.writeString(message)
        parcel.writeString(cafNumber)
        parcel.writeString(txnId)
        parcel.writeString(lapuTxnId)
        if (additionalMessages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalMessages.size)
            additionalMessages.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimswapCreateCAFResult> {
        override fun createFromParcel(parcel: Parcel): SimswapCreateCAFResult {
            return SimswapCreateCAFResult(parcel)
        }

        override fun newArray(size: Int): Array<SimswapCreateCAFResult?> {
            return arrayOfNulls(size)
        }
    }
}
