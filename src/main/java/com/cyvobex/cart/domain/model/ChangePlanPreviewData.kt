/*
 * Carries a change-plan preview: current services, optional removed services and a price kept as
 * text.
 */
package com.cyvobex.cart.domain.model

data class ChangePlanPreviewData(
    val currentServices: ArrayList<ChangePlanPreviewItemData>,
    val removedServices: ArrayList<ChangePlanPreviewItemData>?,
    val price: String
) {
    /**
     * These body fields are set after construction and left out of data-class equality.
     */
    var previousPlanDesc: String? = null
    var newPlanDesc: String? = null
    var kciCurrentServicePlaceholder: String? = null
    var  kciRemovedServicePlaceholder : String? = null
}
