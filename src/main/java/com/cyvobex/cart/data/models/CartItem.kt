/*
 * Holds one product line of a cart: its price, sub-items, optional offers, promo offers and
 * charges, and an isHome check. Two extra flags are marked with @Expose turned off both ways; Gson
 * skips them only when it is built to require @Expose.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.cart.data.models.offers.Offer
import com.cyvobex.cart.data.models.offers.PromoOffer
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Charge
import com.cyvobex.utility.ServiceType
import com.google.gson.annotations.Expose

/**
 * itemPrice is a var, so it can be changed after parsing, for example when totals are recomputed.
 * The Boolean flags default to false but are nullable, so reads must still handle null.
 */
data class CartItem(
    var itemPrice: Double,
    val cartSubItemId: String,
    val cartSubItems: List<CartSubItem>,
    val productName: String,
    val alternatePhoneNo: String?,
    val isAddOn: Boolean? = false,
    val isXsafeAddon: Boolean? = false,
    val addToBillProductType: String? = null,
    val offers: ArrayList<Offer>? = null,
    val promoOffers: ArrayList<PromoOffer>? = null,
    val charges: ArrayList<Charge>? = null
) {

    /**
     * Neither requestUpdate nor subItemChanged is changed inside this class; subItemChanged starts
     * at -1.
     */
    @Expose(deserialize = false, serialize = false)
    var requestUpdate = false

    @Expose(deserialize = false, serialize = false)
    var subItemChanged = -1

    /*
    Returns true if productName is home
     */
    val isHome: Boolean
        get() = productName.equals(ServiceType.HOME.serviceType, true)
}
