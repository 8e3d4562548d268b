/*
 * Wraps a mutable list of cart sub-item id strings; data-class copies share that list.
 */
package com.cyvobex.kyc.data.models

data class PlanDetailsForKycRequest(
    val cartSubItemIds:ArrayList<String>
)
