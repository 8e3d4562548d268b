/*
 * Holds two optional flags and passes them between Android components as a Parcelable. Each flag
 * is written as a marker int and, only when present, a value int, and the private constructor
 * reads them back in the same order.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class Per2PostBean(var pre2postConsentFlag: Boolean? = null, var pre2postFlag: Boolean? = null) : Parcelable {
    // Each nullable flag is stored as a presence marker followed by its value
    private constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    if (parcel.readInt() != 0) parcel.readInt() != 0 else null)

    /**
     * Writes the consent flag before the other flag, matching the read order. A null writes only
     * the 0 marker, so true becomes 1 then 1, and false becomes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val consentFlag = pre2postConsentFlag
        if (consentFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (consentFlag) 1 else 0)
        }
        val flag = pre2postFlag
        if (flag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (flag) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel. newArray returns an array of nulls
     * for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Per2PostBean> {
        override fun createFromParcel(parcel: Parcel): Per2PostBean {
            return Per2PostBean(parcel)
        }

        override fun newArray(size: Int): Array<Per2PostBean?> {
            return arrayOfNulls(size)
        }
    }
}
