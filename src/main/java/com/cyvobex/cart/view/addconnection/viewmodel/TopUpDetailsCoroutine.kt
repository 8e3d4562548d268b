/*
 * Builds a list of TopUpDetails from the topUpDetails array inside the item's planDetails,
 * converting each entry through a JSON round trip. A missing planDetails or array gives an empty
 * list.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails

internal fun AddConnectionViewModel.topUpDetails(
    item: CartSubItem
):ArrayList<TopUpDetails>{
    var soldSubItemData = item
    val list = ArrayList<TopUpDetails>()
    if (soldSubItemData.planDetails != null) {
        val nestedList: ArrayList<*>? = soldSubItemData.planDetails!!["topUpDetails"] as ArrayList<*>?
        if (nestedList != null) {
            for (nestedMap in nestedList) {
                val entryJson = gson().toJson(nestedMap)
                val topUpDetails: TopUpDetails? =
                    gson().fromJson(entryJson, TopUpDetails::class.java) as? TopUpDetails
                topUpDetails?.let {
                    list.add(it)
                }
            }
        }
    }
    return list
}
