/*
 * Holds an eligibility reply read from JSON and makes it Parcelable so it can be passed between
 * Android components. The JSON keys "msg" and "pass" map to the properties message and password.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The
 * nullable Boolean is stored as a presence int followed by a value int.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BMDEligibilityResponse(
    @SerializedName("deviceClass") var deviceClass: String? = null,
    @SerializedName("deviceStatus") var deviceStatus: String? = null,
    @SerializedName("enforceVi") var enforceVi: Boolean? = false,
    @SerializedName("msg") var message: String? = null,
    @SerializedName("pass")  var password: String? = null,
    @SerializedName("airtelTnc")  var airtelTnc: String? = null,
    @SerializedName("viTnc")  var viTnc: String? = null,
    @SerializedName("airtelViTnc")  var airtelViTnc: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceClass)
        parcel.writeString(deviceStatus)
        // Nullable Boolean: presence flag, then the value
        val enforceVi = enforceVi
        // The flag lets null come back as null rather than false: null writes 0, true writes 1
        // then 1, and false writes 1 then 0.
        if (enforceVi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enforceVi) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeString(password)
        parcel.writeString(airtelTnc)
        parcel.writeString(viTnc)
        parcel.writeString(airtelViTnc)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BMDEligibilityResponse> {
        override fun createFromParcel(parcel: Parcel): BMDEligibilityResponse {
            // Arguments are read in write order. The enforceVi expression reads one int for null
            // or two otherwise, so the later strings stay aligned.
            return BMDEligibilityResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BMDEligibilityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
