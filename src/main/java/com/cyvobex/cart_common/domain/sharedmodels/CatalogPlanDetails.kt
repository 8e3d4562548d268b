/*
 * Holds one catalog plan entry as a name and value pair, where either part may be null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class CatalogPlanDetails (
    val name: String?,
    val value: String?
)
