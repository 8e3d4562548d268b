/*
 * Gson-mapped status code and message that can also travel in an Android Parcel, written and read
 * back as two strings.
 */
package com.zalmevex.reverification.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("message")
    var message: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(message)
    }

    class Creator : Parcelable.Creator<Status> {
        override fun createFromParcel(source: Parcel) =
                Status(source.readString(), source.readString())

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = Creator()
    }
}
