/*
 * Pin-code lookup response: status, hash, optional signature, error and success payloads, and a
 * reassignable addressType; the success payload nests pin-code entries with state, city and
 * district names.
 */
package com.zalmevex.cocp.data.model

import java.util.ArrayList

data class PinCodeCocpResponseBean(

    val status: BaseResponseVO.Status,
    val hashCode: String,
    val signature: String?,
    val errorResponse: BaseESLErrorResponse?,
    val httpStatusCode: Int,
    val successResponse: FetchResponse?,
    var addressType: String?
) {

    data class Status(
        val code: String,
        val message: String
    )

    /**
     * Inside this class, the unqualified errorResponse field type resolves to this nested
     * declaration.
     */
    data class BaseESLErrorResponse(
        val code: String,
        val description: String,
        val exceptionMessage: String
    )

    /**
     * outstation may be null, pinCodeList is a mutable ArrayList, and title can be reassigned.
     */
    data class FetchResponse(
        val outstation: Boolean?,
        val pinCodeList: ArrayList<PINBean>,
        var title: String
    )

    data class PINBean(
        val pinCode: String,
        val stateName: String,
        val cityName: String,
        val district: String
    )
}
