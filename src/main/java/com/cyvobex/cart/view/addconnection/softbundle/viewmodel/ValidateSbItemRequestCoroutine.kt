package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.google.gson.JsonObject

/**
 * Coroutine helper for soft bundle item verification request.
 *
 * @param viewModel ViewModel instance
 * @return JsonObject containing request details
 */
internal suspend fun validateSbItemRequestCoroutine(viewModel: SoftBundleViewModel): JsonObject {
    // Serializes whichever sub item is selected when this runs.
    return viewModel.createBundleJson(viewModel.selectedCartSubItem)
}
