/*
 * Bundles a raw Gson JsonObject, a map of nullable string lists and a HomePlanUIModel into one
 * value.
 */
package com.cyvobex.cart.domain.model

import com.google.gson.JsonObject

data class ExistingPlanWrapper(
    val existingPlanJson: JsonObject,
    val existingPlanDetails: Map<String, List<String?>>,
    val homePlanUIModel: HomePlanUIModel
)
