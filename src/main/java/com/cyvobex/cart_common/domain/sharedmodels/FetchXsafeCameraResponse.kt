/*
 * Holds one cart sub-item's data, with its id list, action, plan and price fields, and an optional
 * list of nested child items that carry their own prices, plan data and tasks. Every property has
 * a default, so both classes can be built with no arguments.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * Price fields start at 0.0 but are nullable, so callers must handle null as well as zero;
 * selectedCount is nullable here too.
 */
data class FetchXsafeCameraResponse(
    var cartSubItemIdList: ArrayList<String> = arrayListOf(),
    var action: String? = null,
    var connectionType: String? = null,
    var serviceName: String? = null,
    var planId: String? = null,
    var existingNumber: String? = null,
    var source: String? = null,
    var isXsafeAddOn: Boolean = false,
    var itemPrice: Double? = 0.0,
    var totalPrice: Double? = 0.0,
    var paymentPrice: Double? = 0.0,
    var upfrontCosts: Double? = 0.0,
    var discount: Double? = 0.0,
    var selectedCount: Int? = 0,
    var siNumber: String? = null,
    var subscriptionPrice: Double? = 0.0,
    var planDetails: SubSubProducts? = null,
    var cartSubItemAttributes: SubSubProducts? = null,
    var childCartSubItems: ArrayList<FetchChildCartSubItem>? = null
) {
    /**
     * Unlike its parent, selectedCount cannot be null, plan details and attributes use XsafeData
     * instead of SubSubProducts, and it adds a nullable task list.
     */
    data class FetchChildCartSubItem(
        var cartSubItemIdList: ArrayList<String> = arrayListOf(),
        var action: String? = null,
        var source: String? = null,
        var connectionType: String? = null,
        var serviceName: String? = null,
        var planId: String? = null,
        var selectedCount: Int = 0,
        var itemPrice: Double? = 0.0,
        var totalPrice: Double? = 0.0,
        var paymentPrice: Double? = 0.0,
        var subscriptionPrice: Double? = 0.0,
        var planDetails: XsafeData? = null,
        var cartSubItemAttributes: XsafeData? = null,
        var tasks: ArrayList<TaskData>? = null,
    )
}
