/*
 * Carries one optional posCircle value, which Gson can send as JSON and which can be passed
 * between Android components as a Parcelable.
 */
package com.zalmevex.reverification.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestParams(
    @SerializedName("posCircle")
    val posCircle: String? = null,
) : Parcelable {

    /**
     * Writes only posCircle, and createFromParcel reads it back in the same position, so adding a
     * property means changing both in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(posCircle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestParams> {
        override fun createFromParcel(parcel: Parcel): RequestParams {
            return RequestParams(parcel.readString())
        }

        override fun newArray(size: Int): Array<RequestParams?> {
            return arrayOfNulls(size)
        }
    }
}
