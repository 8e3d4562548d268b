/*
 * Models the JSON reply to a reverification submission, with fields mapped by Gson key names: the
 * request data, a result holding the CAF number, and a code and message status. Every field is
 * nullable, so any missing key stays null.
 */
package com.zalmevex.reverification.data.bean

import com.google.gson.annotations.SerializedName

data class SubmitReverificationResponse(
    @SerializedName("genericReqResData")
    val genericReqResData: GenericReqResData?,
    @SerializedName("result")
    val result: Result?,
    @SerializedName("status")
    val status: Status?
) {
    /**
     * Holds the channel, interactionId, lob and msisdn strings found under genericReqResData.
     */
    data class GenericReqResData(
        @SerializedName("channel")
        val channel: String?,
        @SerializedName("interactionId")
        val interactionId: String?,
        @SerializedName("lob")
        val lob: String?,
        @SerializedName("msisdn")
        val msisdn: String?
    )

    /**
     * Only cafNumber is read from the result object, and Gson skips any other keys in it.
     */
    data class Result(
        @SerializedName("cafNumber")
        val cafNumber: String?
    )

    /**
     * The status field uses this nested type, not com.zalmevex.reverification.data.Status.
     */
    data class Status(
        @SerializedName("code")
        val code: String?,
        @SerializedName("message")
        val message: String?
    )
}
