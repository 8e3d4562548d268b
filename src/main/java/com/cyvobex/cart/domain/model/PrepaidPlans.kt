/*
 * Catalog entry for a prepaid plan carrying only an optional price.
 */
package com.cyvobex.cart.domain.model

data class PrepaidPlans(
    val price: Double? = null,
): CatalogData()
