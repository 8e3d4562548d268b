/*
 * Holds a nullable title and heading as one kind of CatalogData.
 */
package com.cyvobex.cart.domain.model

data class CustomerSupportPlan(
    val title: String?,
    val heading: String?
) : CatalogData()
