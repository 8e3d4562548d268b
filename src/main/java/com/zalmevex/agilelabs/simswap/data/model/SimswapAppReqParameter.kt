/*
 * Carries a request's parameters as nullable, mutable fields so Android can pass them between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Both must change
 * together whenever a field is added, removed or reordered, or every later value is read from the
 * wrong slot.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults apply only when an instance is built in code; values read from a Parcel replace
 * them, including null.
 */
data class SimswapAppReqParameter constructor(
    var circleCode: String? = null,
    var requestID: String? = null,
    var requestType: String? = null,
    var userIdentifier: String? = null,
    var appName: String? = "Mitra-App",
    var dedupeActive: Boolean? = false,
    var storeId: String? = null,
    var agentId: String? = null,
    var posOnboardingId: String? = null,
    var refreeDisable: Boolean? = false,
    var dedupeByPass: Boolean? = false,
    var isCorporateLetterUploadEnabled:Boolean? = false
) : Parcelable {
    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    /**
     * Write order is five strings, dedupeActive, three strings, then refreeDisable, dedupeByPass
     * and isCorporateLetterUploadEnabled; for example, dedupeActive = true writes 1 then 1, while
     * null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(circleCode)
        parcel.writeString(requestID)
        parcel.writeString(requestType)
        parcel.writeString(userIdentifier)
        parcel.writeString(appName)
        // The property is copied into a local because a var property cannot be smart-cast to
        // Boolean between the null check and its use.
        val dedupeActive = this.dedupeActive
        if (dedupeActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (dedupeActive) 1 else 0)
        }
        parcel.writeString(storeId)
        parcel.writeString(agentId)
        parcel.writeString(posOnboardingId)
        val refreeDisable = this.refreeDisable
        if (refreeDisable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (refreeDisable) 1 else 0)
        }
        val dedupeByPass = this.dedupeByPass
        if (dedupeByPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (dedupeByPass) 1 else 0)
        }
        val isCorporateLetterUploadEnabled = this.isCorporateLetterUploadEnabled
        if (isCorporateLetterUploadEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCorporateLetterUploadEnabled) 1 else 0)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimswapAppReqParameter> = object : Parcelable.Creator<SimswapAppReqParameter> {
            override fun createFromParcel(parcel: Parcel): SimswapAppReqParameter {
                return SimswapAppReqParameter(parcel)
            }
            override fun newArray(size: Int): Array<SimswapAppReqParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
