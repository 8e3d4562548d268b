/*
 * Holds display strings and services for a home bundle, plus mutable state kept outside the
 * constructor.
 */
package com.cyvobex.cart.domain.model

data class HomePlanUIModel(
    val bundlePrice: String,
    val bundleFamily: String,
    val discount: String,
    val services: List<HomeService>,
    val homesId: String? = null,
    val customerDetails: CustomerDetails? = null,
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copy resets it to false.
     */
    var isExpanded: Boolean = false
    /**
     * Also excluded from equality and copy, and stays null until assigned.
     */
    var planDeltaMap: Map<String, String>? = null
    var existingPlanDetails: Map<String, List<String?>>? = null
}
