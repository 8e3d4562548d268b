/*
 * Holds nullable inbox query filters and paging values; pageSize defaults to 0.
 */
package com.zalmevex.reverification.enduserverification.model

data class InboxDataRequest(
    var agentNumber: String? = null,
    var cafNumber: String? = null,
    var msisdn: String? = null,
    var pageNumber: Int? = null,
    var retailerNumber: String? = null,
    val status: String? = null,
    var pageSize: Int? = 0
) {
    /**
     * True only when cafNumber and msisdn are both null or empty.
     */
    fun checkIfMsisdnOrCafNull(): Boolean {
        return cafNumber.isNullOrEmpty() && msisdn.isNullOrEmpty()
    }
}
