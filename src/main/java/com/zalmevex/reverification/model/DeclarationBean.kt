package com.zalmevex.reverification.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for declaration details
 */
data class DeclarationBean(
    /**
     * type: declaration type
     */
    var type: String? = null,

    /**
     * value: declaration value
     */
    var value: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Type is written before value, and the Creator reads them back in that order, so swapping
     * either side swaps the two properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(value)
    }

    /**
     * Creates instances from a Parcel, reading fields in the order they are written
     */
    class Creator : Parcelable.Creator<DeclarationBean> {
        /**
         * Null properties survive the round trip because writeString and readString both carry
         * null.
         */
        override fun createFromParcel(`in`: Parcel): DeclarationBean {
            return DeclarationBean(
                `in`.readString(), `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<DeclarationBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is class level variable of CREATOR
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeclarationBean> = Creator()
    }
}
