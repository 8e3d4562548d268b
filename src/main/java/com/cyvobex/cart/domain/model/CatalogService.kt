/*
 * Groups CatalogData entries of any subtype under one service type.
 */
package com.cyvobex.cart.domain.model

data class CatalogService(
    val serviceType: String,
    var catalogDatum: ArrayList<out CatalogData>
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var selectedServiceCount: Int = 0
    var isExpanded = false
}
