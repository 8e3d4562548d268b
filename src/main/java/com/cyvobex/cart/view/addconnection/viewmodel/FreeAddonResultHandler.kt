/*
 * Applies a free add-on result to the cart sub-item at pos, then fires the combined journey event.
 * On success it stores the free add-on count in that sub-item's attributes and sets a
 * CombinedJourneyResponse for journeyId, with pos as its parent position. On error it reports
 * through handleError.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import unnamed.BaseViewModel

internal class FreeAddonResultHandler(
    private val model: AddConnectionViewModel,
    private val pos: Int,
    private val journeyId: String
) : (ResponseResult<FreeAddonResult>) -> Unit {
    override fun invoke(result: ResponseResult<FreeAddonResult>) {
        when (result) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS,"")
                // The attributes map is created when it is missing so the put below has somewhere
                // to write; if there is no sub-item at pos, the safe calls skip the whole update.
                if (model.getCartSubItemAt(pos)?.cartSubItemAttributes == null)
                    model.getCartSubItemAt(pos)?.cartSubItemAttributes = hashMapOf()
                // A null freeAddOn is stored as 0 under the freeAddons key.
                model.getCartSubItemAt(pos)?.cartSubItemAttributes?.put(
                    "freeAddons",
                    result.data.freeAddOn ?: 0
                )
                // positionParent is set inside also, before the response is assigned to the event.
                model.getCombinedJourneyEventFor()
                    .value = CombinedJourneyResponse(true, journeyId).also { response ->
                    response.positionParent = pos
                }
            }

            is ResponseResult.Error -> model.handleError(Exception(result.message ?: result.error?.message))
        }
    }
}
