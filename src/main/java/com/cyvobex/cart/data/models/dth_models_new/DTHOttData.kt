/*
 * Holds one OTT offer and its tariff, with UI selection flags.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHOttData(val offerID: String, val tariffId: String, val offerDesc: String?, val priceWithTax: Double,
                      val validity: Int, val upfrontNRC: Double?, val minCommitment: Int){
    var isAlreadyTaken: Boolean = false
    var isSelected: Boolean = false

    /**
     * Divides by 100, so 14900 becomes 149.0; any negative priceWithTax returns 0.0.
     */
    fun getPrice () : Double = if(priceWithTax < 0) 0.0 else priceWithTax/100.0
}
