package com.zalmevex.reverification.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for address details
 */
data class AddressBeanList(

    /**
     * addressType: addressType
     */
    var addressType: String? = null,

    /**
     * houseNo: No of the house
     */
    var houseNo: String? = null,

    /**
     * pinCode: pinCode of the area
     */
    var pinCode: String? = null,

    /**
     * landmark: landmark of the area
     */
    var landmark: String? = null,

    /**
     * stateName: stateName
     */
    var stateName: String? = null,

    /**
     * cityName: cityName
     */
    var cityName: String? = null,

    /**
     * locality: locality
     */
    var locality: String? = null,

    /**
     * streetName: Name of the street
     */
    var streetName: String? = null,

    /**
     * district: district
     */
    var district: String? = null,

    /**
     * careOf: careOf
     */
    var careOf: String? = null
) : Parcelable {

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is a wire format. createFromParcel passes ten reads to the constructor by
     * position, so any reorder, addition or removal must be made identically on both sides, or
     * values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressType)
        out.writeString(houseNo)
        out.writeString(pinCode)
        out.writeString(landmark)
        out.writeString(stateName)
        out.writeString(cityName)
        out.writeString(locality)
        out.writeString(streetName)
        out.writeString(district)
        out.writeString(careOf)
    }

    /**
     * Creates instances from a Parcel, reading fields in the order they are written
     */
    class Creator : Parcelable.Creator<AddressBeanList> {
        override fun createFromParcel(`in`: Parcel): AddressBeanList {
            return AddressBeanList(
                `in`.readString(), `in`.readString(), `in`.readString(),
                `in`.readString(), `in`.readString(), `in`.readString(),
                `in`.readString(), `in`.readString(), `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressBeanList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is class level variable of CREATOR
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBeanList> = Creator()
    }
}
