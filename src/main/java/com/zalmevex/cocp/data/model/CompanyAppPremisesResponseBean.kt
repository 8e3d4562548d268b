/*
 * Wraps one premises fetch reply; every property but httpStatusCode is nullable, so either body
 * may be absent.
 */
package com.zalmevex.cocp.data.model

data class CompanyAppPremisesResponseBean(
    val status: BaseResponseVO.Status?,
    val hashCode: String?,
    val signature: String?,
    val errorResponse: BaseESLErrorResponse?,
    val httpStatusCode: Int,
    val successResponse: FetchResponse?
){
    /**
     * Success payload; noOfConnections is kept as a String, not a number.
     */
    data class FetchResponse(
        val noOfConnections: String,
        val url: String,
        val inspectionPeriodicId: String,
        val msisdnList: ArrayList<SibelMsisdnListResponseBean>
    )
}
