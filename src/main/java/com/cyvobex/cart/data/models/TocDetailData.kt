/*
 * Holds eligibility, existing plan, outstandingDetails and customer details; every field except
 * eligibleJourneys, a string-to-string map, may be null.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.cart_common.domain.sharedmodels.OutstandingDetails

data class TocDetailData(
    val eligible: Boolean?,
    val eligibleJourneys: HashMap<String,String>,
    val existingPlan : String?,
    val outstandingDetails: OutstandingDetails?,
    val orgName: String?,
    val customerName: String?,
    val customerFatherName: String?,
    val dob: String?,
    val consentString: String?
)
