/*
 * Maps a pincode lookup reply through Gson into an optional error and an optional result,
 * extending ResponseData. Result nests a list of CityState entries, each with city, district and
 * state.
 */
package com.cyvobex.kyc.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.ResponseData

class PincodeWrapper(
    @Expose
    @SerializedName("error")
    var error: Error? = null,
    @Expose
    @SerializedName("result")
    var result: Result? = null
) : ResponseData() {

    /**
     * Every parameter has a default, so Gson can use the no-arg constructor and absent keys leave
     * isIsOutstation false and cityStates empty.
     */
    data class Result(
        @Expose
        @SerializedName("isOutstation")
        var isIsOutstation: Boolean = false,
        @Expose
        @SerializedName("cityStates")
        var cityStates: List<CityState> = arrayListOf()
    )

    /**
     * Each field stays null when its key is absent.
     */
    data class CityState(
        @Expose
        @SerializedName("city")
        var city: String? = null,
        @Expose
        @SerializedName("district")
        var district: String? = null,
        @Expose
        @SerializedName("state")
        var state: String? = null
    )
}
