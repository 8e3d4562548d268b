/*
 * Pairs a flow type with a nullable, mutable ArrayList of XsafeProductRequest entries.
 */
package com.cyvobex.feasibility.domain.datamodel.request

import java.util.ArrayList

data class XsafeEligibilityCheckRequest(
    val flowType: String,
    val products: ArrayList<XsafeProductRequest>?,
)
