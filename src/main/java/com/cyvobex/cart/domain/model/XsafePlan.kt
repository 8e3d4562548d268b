/*
 * Describes one catalog plan entry as a subtype of CatalogData, so it can sit in any CatalogData
 * list, such as the one held by UpgradeBlackResponse.
 */
package com.cyvobex.cart.domain.model

import com.cyvobex.cart.data.models.ProductSpecification
import com.cyvobex.cart_common.domain.sharedmodels.FilterAttributes
import com.cyvobex.cart_common.domain.sharedmodels.PricingDetails
import com.cyvobex.cart_common.domain.sharedmodels.ProductOfferingTerms
import com.cyvobex.cart_common.domain.sharedmodels.RelatedProducts
import com.cyvobex.cart_common.domain.sharedmodels.TelcoBenefits

/**
 * minCardinality is the only field that cannot be null; the ArrayList fields are mutable, and
 * copy() shares those lists rather than duplicating them.
 */
data class XsafePlan(
    val productId: String?,
    val serviceId: String?,
    val minCardinality: Int,
    val maxCardinality: Int?,
    val active: Boolean?,
    val bundle: Boolean?,
    val lob: ArrayList<String>?,
    val telcoBenefits: ArrayList<TelcoBenefits>?,
    val productOfferingTerms: ProductOfferingTerms?,
    val productSpecification: ProductSpecification?,
    val pricingDetails: PricingDetails?,
    val filterAttributes: FilterAttributes?,
    val relatedProducts: ArrayList<RelatedProducts>?
): CatalogData()
