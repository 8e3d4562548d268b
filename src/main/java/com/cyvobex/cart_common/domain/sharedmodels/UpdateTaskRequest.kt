/*
 * Pairs a cart ID and task ID with a Gson JSON object payload.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import com.google.gson.JsonObject

data class UpdateTaskRequest(
    val cartId: String,
    val taskId: String,
    val clob: JsonObject
)
