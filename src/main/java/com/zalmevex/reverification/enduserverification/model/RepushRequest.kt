/*
 * Carries the agent, retailer, CAF and msisdn values of one repush request.
 */
package com.zalmevex.reverification.enduserverification.model

data class RepushRequest (
    var agentNumber: String? = null,
    var cafNumber: String? = null,
    var msisdn: String? = null,
    val retailerNumber: String?= null
)
