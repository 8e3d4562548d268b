/*
 * Builds the home plan change request body from the real cart sub-item, read at the moment of
 * invocation.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.google.gson.JsonObject

class HomesPlanChangeRequest(private val model: AddConnectionViewModel) : () -> JsonObject {
    override fun invoke(): JsonObject {
        return model.createBundleJson(model.getRealCartSubItem())
    }
}
