/*
 * Produces request JSON from the model's selectedCartSubItem as it stands when build is called.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.google.gson.JsonObject

private class SoftBundleRequestBuilder(private val model: SoftBundleViewModel) {
    fun build(): JsonObject = model.createBundleJson(model.selectedCartSubItem)
}
