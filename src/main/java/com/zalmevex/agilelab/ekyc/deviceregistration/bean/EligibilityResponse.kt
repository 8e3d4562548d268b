/*
 * Receives an eligibility result from JSON through Gson and lets it cross Android components as a
 * Parcelable. The result carries device class and status, an enforceVi flag, a message, a value
 * keyed "pass", and three terms strings. Strings go through writeString and readString directly.
 * The nullable Boolean enforceVi is encoded as an int presence marker, followed by an int value
 * only when present. createFromParcel must read in exactly the write order, since one mismatch
 * shifts every later field.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * enforceVi defaults to false, but its type is nullable, so the parcel code keeps null distinct
 * from false.
 */
data class EligibilityResponse(
    @field: SerializedName("deviceClass")
    var deviceClass: String? = null,

    @field:SerializedName("deviceStatus")
    var deviceStatus: String? = null,

    @field:SerializedName("enforceVi")
    var enforceVi: Boolean? = false,

    @field:SerializedName("msg")
    var message: String? = null,

    @field:SerializedName("pass")
    var password: String? = null,

    @field:SerializedName("airtelTnc")
    var airtelTnc: String? = null,

    @field:SerializedName("viTnc")
    var viTnc: String? = null,

    @field:SerializedName("airtelViTnc")
    var airtelViTnc: String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceClass)
        out.writeString(deviceStatus)
        // presence flag first, then the value itself
        if (enforceVi != null) {
            out.writeInt(1);
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single
            // 0.
            out.writeInt(if (enforceVi!!) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(message)
        out.writeString(password)
        out.writeString(airtelTnc)
        out.writeString(viTnc)
        out.writeString(airtelViTnc)
    }

    companion object CREATOR : Parcelable.Creator<EligibilityResponse> {
        override fun createFromParcel(parcel: Parcel): EligibilityResponse {
            // For enforceVi, the first readInt is the presence marker, and a second int is read
            // only when that marker is nonzero. A null therefore consumes exactly the one int that
            // writeToParcel wrote.
            return EligibilityResponse(
                    deviceClass = parcel.readString(),
                    deviceStatus = parcel.readString(),
                    enforceVi = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    message = parcel.readString(),
                    password = parcel.readString(),
                    airtelTnc = parcel.readString(),
                    viTnc = parcel.readString(),
                    airtelViTnc = parcel.readString()
                )
        }

        /**
         * Returns an array of the requested size with every slot null, which is why the element
         * type is nullable.
         */
        override fun newArray(size: Int): Array<EligibilityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
