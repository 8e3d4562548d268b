/*
 * Carries the non-Aadhaar customer-profile request fields, eight strings, an optional Boolean and
 * an optional nested SimSwapBean, through an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order as the constructor's positional
 * arguments. Adding, removing or reordering a property therefore means changing both sides
 * together. Nullable non-string values go out with a leading int presence flag.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapCustomerProfileNonAadhaarRequest(
    var custCircleName: String? = null,
    var msisdn: String? = null,
    var name: String? = null,
    var dob: String? = null,
    var fatherName: String? = null,
    var retailerLapuNumber: String? = null,
    var retailerNdsCircleCode: String? = null,
    var appName: String? = null,
    var isLostDamagedDetailsAvailable: Boolean? = null,
    var simSwapBean: SimSwapBean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The strings follow constructor order, and a null string here reads back as null on the
        // other side.
        dest.writeString(custCircleName)
        dest.writeString(msisdn)
        dest.writeString(name)
        dest.writeString(dob)
        dest.writeString(fatherName)
        dest.writeString(retailerLapuNumber)
        dest.writeString(retailerNdsCircleCode)
        dest.writeString(appName)
        // presence flag, then the value itself
        val lostDamagedDetailsAvailable = isLostDamagedDetailsAvailable
        if (lostDamagedDetailsAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A null value writes just 0. True writes 1 then 1, and false writes 1 then 0, so the
            // reader takes a second int only when the first is nonzero.
            dest.writeInt(if (lostDamagedDetailsAvailable) 1 else 0)
        }
        // A null bean writes only a 0 flag. Otherwise a 1 flag is followed by the bean's own
        // fields, written by its writeToParcel.
        dest.writeInt(simSwapBean?.let { 1 } ?: 0)
        simSwapBean?.writeToParcel(dest, flags)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimswapCustomerProfileNonAadhaarRequest> =
            object : Parcelable.Creator<SimswapCustomerProfileNonAadhaarRequest> {
                override fun createFromParcel(source: Parcel)
                        : SimswapCustomerProfileNonAadhaarRequest = SimswapCustomerProfileNonAadhaarRequest(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else SimSwapBean.CREATOR.createFromParcel(source)
                )

                override fun newArray(size: Int): Array<SimswapCustomerProfileNonAadhaarRequest?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
