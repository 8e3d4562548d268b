/*
 * Handles the combined-journey check for the cart sub-item at a fixed position. Success tags the
 * global state with the combinedcase request id. Only for postpaid or home products, it stores the
 * combined flag on that sub-item and posts the response stamped with its parent position. Errors
 * are reported under the same request id.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.getLobMapping

class CombinedJourneyResponseHandler(
    private val model: AddConnectionViewModel,
    private val position: Int
) : (ResponseResult<CombinedJourneyResponse>) -> Unit {
    override fun invoke(it: ResponseResult<CombinedJourneyResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                model.globalStateData.value =
                    GlobalState(
                        State.SUCCESS, "", requestId = "combinedcase"
                    )
                // Nothing is stored or posted when cartItemState has no value or the product maps
                // to another line of business. position must be a valid index into cartSubItems.
                model.cartItemState.value?.apply {
                    if (productName.getLobMapping()
                        == ServiceType.POSTPAID.displayName || productName.getLobMapping()
                        == ServiceType.HOME.displayName
                    ){
                        cartSubItems[position].isCombined = it.data.combinedJourney
                        it.data.apply {
                            this.positionParent = position
                        }
                        model.getCombinedJourneyEventFor().postValue(
                            it.data
                        )
                    }
                }

            }
            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message), requestId = "combinedcase")

        }
    }
}
