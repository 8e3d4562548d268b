package com.cyvobex.cart_common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The postpaid plan chosen for a product item of the task list (ProductItem.selectedPlanDetails).
 * It is passed to the upgrade-to-black screens as the "selectedPlanDetail" extra; lob is set from
 * the product item before it is sent.
 */
@Parcelize
data class SelectedPlanDetails(
    var lob: String? = null,
    val planCode: String? = null,
    val isUserOptedForUpsell: Boolean? = null,
    val showRecommendedPlans: Boolean? = null
) : Parcelable
