/*
 * Handles the response of an add-on feasibility request for the cart sub-item at a given position.
 * It routes the outcome into the view model. On success it marks the "existingaddon" request done
 * and reads the sub-item at that position. If the result reports migration, it marks the item
 * combined. It then either shows a plan alert or emits a combined-journey event carrying the tag
 * and position. A failed call or a non-migrated result goes to handleError.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult
import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlin.Function1

internal class CoipFeasibilityCallback(
    private val model: AddConnectionViewModel,
    private val position: Int,
    private val tag: String,
) : Function1<ResponseResult<CoipAddOnFeasibilityResult>, Unit> {
    override fun invoke(it: ResponseResult<CoipAddOnFeasibilityResult>) {
        if (it is ResponseResult.Success) {
            // The "existingaddon" requestId matches the one used in the error branch.
            model.globalStateData.value =
                GlobalState(State.SUCCESS, "", requestId = "existingaddon")
            val item = model.getCartSubItemAt(position)
            // The comparison ignores case, so "TRUE" or "True" also count as migrated.
            if (it.data.isMigratedToSiebel.equals("true", true)) {
                item?.isCombined = true
                // If no sub-item exists at the position, item is null, this check is null too, and
                // the plan alert is shown.
                if (item?.cartSubItemAttributes?.get("freeAddons") == null)
                    model.showPlanAlert(tag, position)
                else
                    model.getCombinedJourneyEventFor().value = CombinedJourneyResponse(true, tag)
                        .also { response -> response.positionParent = position }
            } else
                model.handleError(Exception("Couldn't migrate."))
        } else if (it is ResponseResult.Error) {
            // Uses the response message, falling back to the wrapped error's message; both may be
            // null.
            model.handleError(
                Exception(it.message ?: it.error?.message),
                requestId = "existingaddon"
            )
        }
    }
}
