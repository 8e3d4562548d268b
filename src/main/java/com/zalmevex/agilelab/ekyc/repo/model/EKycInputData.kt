/*
 * Carries the input strings of an eKYC request and implements Parcelable by hand. writeToParcel
 * writes the eleven fields in declaration order, and CREATOR reads them back in that same order to
 * rebuild the object.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import android.os.Parcel
import android.os.Parcelable

data class EKycInputData (
    var interactionId: String,
    var uid: String?, // all but interactionId and language can be null
    val type: String?,
    val lob: String?,
    val userIdentifierType: String?,
    val residentConsent: String?,
    val language: String,
    val posOnboardingId: String?,
    var requesterNumber: String?,
    var posName: String?,
    var posAddress: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly, or every later value
     * lands in the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {

        writeString(interactionId)
        writeString(uid)
        writeString(type)
        writeString(lob)
        writeString(userIdentifierType)
        writeString(residentConsent)
        writeString(language)
        writeString(posOnboardingId)
        writeString(requesterNumber)
        writeString(posName)
        writeString(posAddress)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EKycInputData> {
            // The first and seventh reads use !! because interactionId and language are non-null,
            // so a null in either slot throws NullPointerException.
            override fun createFromParcel(source: Parcel): EKycInputData = EKycInputData(source.readString()!!,
                source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<EKycInputData?> = arrayOfNulls(size)
        }
    }
}
