/*
 * Holds two groups of document fields, prefixed poa and poi, each with number, type, place, issue
 * authority and issue and expiry dates, plus a separate type, all mapped from JSON by Gson. The
 * bean is Parcelable: writeToParcel flattens all thirteen fields as strings, and the nested
 * Creator, exposed as CREATOR, rebuilds an instance by reading them back in the same sequence.
 */
package com.zalmevex.reverification.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentDetailsBean(


        @SerializedName("poaExpiryDate")
        val poaExpiryDate: String?,
        @SerializedName("poaIssueAuthority")
        val poaIssueAuthority: String?,
        @SerializedName("poaIssueDate")
        val poaIssueDate: String?,
        @SerializedName("poaNumber")
        val poaNumber: String?,
        @SerializedName("poaPlace")
        val poaPlace: String?,
        @SerializedName("poaType")
        val poaType: String?,
        @SerializedName("poiExpiryDate")
        val poiExpiryDate: String?,
        @SerializedName("poiIssueAuthority")
        val poiIssueAuthority: String?,
        @SerializedName("poiIssueDate")
        val poiIssueDate: String?,
        @SerializedName("poiNumber")
        val poiNumber: String?,
        @SerializedName("poiPlace")
        val poiPlace: String?,
        @SerializedName("poiType")
        val poiType: String?,
        @SerializedName("type")
        val type: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the only schema the Parcel has, so it must match the readString sequence
     * in Creator.createFromParcel position for position, or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(poaExpiryDate)
        out.writeString(poaIssueAuthority)
        out.writeString(poaIssueDate)
        out.writeString(poaNumber)
        out.writeString(poaPlace)
        out.writeString(poaType)
        out.writeString(poiExpiryDate)
        out.writeString(poiIssueAuthority)
        out.writeString(poiIssueDate)
        out.writeString(poiNumber)
        out.writeString(poiPlace)
        out.writeString(poiType)
        out.writeString(type)
    }

    class Creator : Parcelable.Creator<DocumentDetailsBean> {
        /**
         * Passes all thirteen strings by position, so type is read from the parcel rather than
         * left at its null default, and a null written by writeToParcel reads back as null.
         */
        override fun createFromParcel(source: Parcel) =
                DocumentDetailsBean(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()

                )

        override fun newArray(size: Int): Array<DocumentDetailsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentDetailsBean> = Creator()
    }

}
