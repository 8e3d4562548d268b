/*
 * Product entry whose identifiers, cardinality limits and flags are fixed, while counts, filter
 * selection and telcoBenefits can change; serviceCount defaults to 0 and cameraCount to 1.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class XsafeData(
    val productId: String,
    val serviceId: String,
    val minCardinality: Int,
    val maxCardinality: Int,
    var serviceCount: Int = 0,
    var cameraCount:Int = 1,
    var filterTypeSelected: Boolean = false,
    val active: Boolean,
    val bundle: Boolean,
    val lob:  ArrayList<String>,
    var telcoBenefits: ArrayList<TelcoBenefits>,
    val pricingDetails: PricingDetails?
)
