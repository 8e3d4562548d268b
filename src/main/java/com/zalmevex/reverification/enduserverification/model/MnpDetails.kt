/*
 * Holds eight optional strings and makes them Parcelable so the object can travel in an Android
 * Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor, called
 * from CREATOR.createFromParcel, reads them back by position in that same order. Adding, removing
 * or reordering a property means changing both lists together, or values land in the wrong fields.
 */
package com.zalmevex.reverification.enduserverification.model

import android.os.Parcel
import android.os.Parcelable

data class MnpDetails(
    var selectedMsisdn: String? = null,
    var previousConnectionType: String? = null,
    var upcGeneratedDate: String? = null,
    var upcCode: String? = null,
    var previousOperatorName: String? = null,
    var previousCircle: String? = null,
    var previousOperatorId: String? = null,
    var previousOperatorCode: String? = null
) : Parcelable {
    /**
     * Null strings written by writeToParcel read back as null, so every property can stay null
     * after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedMsisdn)
        parcel.writeString(previousConnectionType)
        parcel.writeString(upcGeneratedDate)
        parcel.writeString(upcCode)
        parcel.writeString(previousOperatorName)
        parcel.writeString(previousCircle)
        parcel.writeString(previousOperatorId)
        parcel.writeString(previousOperatorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MnpDetails> {
        override fun createFromParcel(parcel: Parcel): MnpDetails {
            return MnpDetails(parcel)
        }

        override fun newArray(size: Int): Array<MnpDetails?> {
            return arrayOfNulls(size)
        }
    }
}
