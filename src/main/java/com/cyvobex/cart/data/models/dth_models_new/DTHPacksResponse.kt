/*
 * Pairs one offer id with its list of tariffs.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHPacksResponse(val offerId: String,
                            val tariffs: ArrayList<Tariffs>)
