/*
 * Wraps one required ConsentDetails as the terms of a product offering.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class ProductOfferingTerms(
    val consentDetails: ConsentDetails
)
