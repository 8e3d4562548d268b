/*
 * Wraps a list of offers, each carrying its own tariffs.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHPacksDataResponse(val offers: ArrayList<DTHPacksResponse>)
