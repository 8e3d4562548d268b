/*
 * Holds one plan line item as a data class: location and connection type, plan details and
 * attributes, selected count and prices, add-on and selection flags, and plan, cart and bill-cycle
 * identifiers.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * Every property has a default, so it can be built with no arguments; serviceType, serviceName and
 * childLob are val and fixed at construction, while the rest can change afterwards and affect
 * equals and hashCode.
 */
data class XsafePlanItem(
    var cityName: String = "",
    var connectionType: String = "",
    var pinCode: String? = "",
    var planDetails: XsafeData? = null,
    var planName: String? = "",
    var selectedCount: Int? = 0,
    var unitPrice: Double? = 0.0,
    var subscriptionPrice: Double? = 0.0,
    var totalPrice: Double? = 0.0,
    val serviceType: String = "",
    val serviceName: String = "",
    var isAddOn : Boolean = false,
    val childLob: String = "",
    var uniquePlanId: String? = null,
    var source: String? = null,
    var attributes: SubSubProducts? = null,
    var isSelected: Boolean = false,
    var planId: String? = null,
    var cartId: String? = null,
    var billCycle: String? = null
)
