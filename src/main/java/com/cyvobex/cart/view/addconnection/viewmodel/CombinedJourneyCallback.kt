/*
 * Applies the result of a combined-journey lookup to a single cart sub-item. On success it clears
 * the loading state and, for postpaid items only, copies the combined flag onto the item. Errors
 * go to handleError.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.getLobMapping
import kotlin.Function1

internal class CombinedJourneyCallback(
    private val model: AddConnectionViewModel,
    private val item: CartSubItem
) : Function1<ResponseResult<CombinedJourneyResponse>, Unit> {
    override fun invoke(it: ResponseResult<CombinedJourneyResponse>) {
        if (it is ResponseResult.Success) {
            // postValue queues the update to the main thread rather than setting it immediately.
            model.globalStateData.postValue(GlobalState(State.SUCCESS, ""))
            // serviceName must be non-null here, or the !! throws; non-postpaid items keep their
            // existing isCombined value.
            if (item.serviceName!!.getLobMapping() == ServiceType.POSTPAID.displayName) {
                item.isCombined = it.data.combinedJourney
            }
        } else if (it is ResponseResult.Error) {
            model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
