/*
 * Plan ID lookup request where only siNumber is required and the three filters default to null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class FetchPlanIdRequest(
    val siNumber : String,
    val productType : String? = null,
    val customerSegment: String? = null,
    val customerSubSegment: String? = null
)
