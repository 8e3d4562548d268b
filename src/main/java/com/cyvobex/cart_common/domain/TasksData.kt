/*
 * Cart task state: product items, cross-sell visit flag and black conversion details.
 */
package com.cyvobex.cart_common.domain

import java.util.ArrayList

data class TasksData(
    val cartId: String,
    val isCrossSellVisited: Boolean,
    val productItems: ArrayList<ProductItem>,
    val convertToBlack: ConvertToBlack,
    val isAirtelFamilyJourney: Boolean = false
) {
    /**
     * These body flags are excluded from equals, hashCode and copy.
     */
    var isAllTaskDone = false
    var isRecommendationAvailable = true
}
