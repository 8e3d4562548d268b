/*
 * Holds a product's attributes as nullable fields that all default to null, so a caller can fill
 * in any subset by name. Only rtn, pinCode, planId and customerAddress are var, so only those can
 * change after construction.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import java.util.ArrayList

data class SubSubProducts(var rtn: String? = null, val accountId: String? = null, val si: String? = null, val circleId: String? = null, val productType: String? = null,
                          val connectionType: String? = null, val marketType: String? = null, val customerSegment: String? = null, val customerSubSegment: String? = null,
                          val eligibilityStatus: String? = null, var pinCode: String? = null, var planId: String? = null, val eligibilityCode: String? = null,
                          val agentJourneyEligibilityMessage: String? = null, val onlineJourneyEligibilityMessage: String? = null, var customerAddress: CustomerAddress? = null,
                          val rulesMetadata: ArrayList<RulesMetadata>? = null, val primaryNumber: String? = null) {
    /**
     * Holds one named rule entry with its value and a message, and any part may be null.
     */
    data class RulesMetadata(val name: String? = null, val value: String? = null, val message: String? = null)
    data class CustomerAddress(val city: String? = null, val state: String? = null)
}
