/*
 * Holds one cart sub-item: its line of business, price, bundle flags and optional parent link,
 * plus mutable task-progress and display state.
 */
package com.cyvobex.cart_common.domain

import com.cyvobex.cart_common.domain.sharedmodels.Offer
import com.cyvobex.cart_common.domain.sharedmodels.PromoOffer

data class ProductItem(
    val cartSubItemId: String,
    val lob: String,
    val price: Double,
    val isCrossSell: Boolean = false,
    val isSoftBundle: Boolean = false,
    val isUpgradeToBlackApplicable: Boolean = false,
    val subLob: String? = "",
    var parentSubItemId: String? = ""
) {
    /**
     * Body properties sit outside the constructor, so equals, hashCode and copy ignore them, and a
     * copy restarts at these defaults.
     */
    var itemType = 0
    var isExpanded = false
    var remainingTasks = 0
    var isAllTasksDoneForItem = false
    var isNotRemovable: Boolean = false
    var isXsafeAddOn = false
    var connectionType: String? = ""
    var taskGroups: ArrayList<TaskGroups>? = null
    var referralConversionMessage: String? = ""
    /**
     * Readable everywhere, but assignable only inside this class.
     */
    var offers: List<Offer>? = null
        private set
    var promoOffers: List<PromoOffer>? = null
        private set
    var selectedPlanDetails: SelectedPlanDetails? = null
        private set
}
