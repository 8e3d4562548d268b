/*
 * Carries a response's request id, code, message, status and backend error text, plus a nullable
 * list of upgrade options typed as catalog set-top-box details.
 */
package com.cyvobex.cart.data.models.dth_models

import com.cyvobex.cart.data.models.CatalogPlanResponse

data class HomeDthUpgradeEligibleBoxResponse(
    val requestId: String,
    val code: String,
    val message: String,
    val statusCode: Int,
    val status: String,
    val backendErrorMessage: String,
    val upgradeOptions: ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>?
)
