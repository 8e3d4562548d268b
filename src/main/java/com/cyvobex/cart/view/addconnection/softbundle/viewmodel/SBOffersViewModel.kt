/*
 * Fetches a cart sub-item and publishes, as offers, the descriptions of the entries under
 * planDetails["offers"] whose status is "AVAILED" (any case). loadOffers starts the fetch through
 * the inherited fetchCartSubItem. onCartSubItemFetched, an override, parses the offers on the IO
 * dispatcher and posts the filtered list. Failures in that block go to handleError.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Offer
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.networking.helpers.launchOrError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import unnamed.ObservableLiveData
import unnamed.SubItemViewModel

class SBOffersViewModel(fetchCartUseCase: FetchSubItemUseCase) : SubItemViewModel(fetchCartUseCase) {

    /**
     * The live data is created only on first access through mutableOffers or offers.
     */
    private val offersLazy = lazy { ObservableLiveData<List<String>>() }
    private val mutableOffers get() = offersLazy.value
    private val gson = Gson()

    val offers: LiveData<List<String>> get() = mutableOffers

    /**
     * A null subItemId starts no fetch, so offers keeps its last value.
     */
    fun loadOffers(cartId: String, subItemId: String?) {
        if (subItemId != null) fetchCartSubItem(cartId, subItemId)
    }

    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {

        launchOrError(func = {
            withContext(Dispatchers.IO) {
                cartSubItem.planDetails?.let { planDetails ->
                    if (planDetails.containsKey("offers")) {
                        planDetails["offers"]?.let {
                            val type = object : TypeToken<List<Offer>>() {}.type
                            // Serialising the untyped map value back to JSON lets Gson rebuild it
                            // as typed Offer objects.
                            val offersList: List<Offer> = gson.fromJson(gson.toJson(it), type)
                            val activeOffers = arrayListOf<String>()
                            offersList.forEach { offer ->
                                if (offer.status.equals("AVAILED", true)) {
                                    activeOffers.add(offer.description)
                                }
                            }
                            // When no offer is availed, an empty list is still posted, which
                            // clears earlier results.
                            mutableOffers.postValue(activeOffers)
                        }
                    }
                }
            }
        }, error = { error, _ ->
            handleError(error)
        })
    }

    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {

    }
}
