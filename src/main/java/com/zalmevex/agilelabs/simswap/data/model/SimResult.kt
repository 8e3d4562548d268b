/*
 * Holds a result record of four string fields plus optional PopUpMessages and
 * EkycValidateSimResponse objects, with Gson names for JSON mapping. writeToParcel writes the
 * strings in declaration order, then each nested object behind a 0/1 flag, using that object's own
 * writeToParcel. createFromParcel mirrors that order, so any added field must go at the same
 * position in both methods.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimResult(

    @field:SerializedName("value")
    var value: String? = null,

    @field:SerializedName("cafNumber")
    var cafNumber: String? = null,

    @field:SerializedName("productType")
    var productType: String? = null,

    @field:SerializedName("isFieldEditable")
    var isFieldEditable: String? = null,

    @field:SerializedName("popUpMessages")
    var popUpMessages: PopUpMessages? = null,

    @field:SerializedName("ekycSimResponse")
    var ekycSimResponse: EkycValidateSimResponse? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(cafNumber)
        dest.writeString(productType)
        dest.writeString(isFieldEditable)
        // A leading 0/1 marks whether each nested object is present
        val popUpMessages = popUpMessages
        // Copying the var property into a local val lets this null check smart-cast it before the
        // nested write call.
        if (popUpMessages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            popUpMessages.writeToParcel(dest, flags)
        }
        val ekycSimResponse = ekycSimResponse
        if (ekycSimResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ekycSimResponse.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SimResult> {
        override fun createFromParcel(parcel: Parcel): SimResult {
            return SimResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PopUpMessages.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) EkycValidateSimResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SimResult?> = arrayOfNulls(size)
    }
}
