/*
 * Applies the bundled-plan lookup result to the view model. On success it publishes the plan and,
 * outside the family journey, turns on the progress flag. On error it reverts every matching child
 * connection from the given list, then reports the error.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

class BundledPlanResponseHandler(
    private val model: AddConnectionViewModel,
    private val list: List<CartSubItem>
) : (ResponseResult<BundledPlan>) -> Unit {
    override fun invoke(it: ResponseResult<BundledPlan>) {
        when (it) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                model.bundledPlanOut().value = it.data
                if (!model.isFamilyJourneyEnabled())
                    model.showProgress().value = true
            }
            is ResponseResult.Error -> {
                // Each item is matched to a child of the real cart sub-item by existingNumber.
                // Because indexOfFirst is used, duplicate numbers all resolve to the first match.
                list.forEach { cartSubItem ->

                    val index = model.getRealCartSubItem().childCartSubItems?.indexOfFirst { childItem ->
                        childItem.existingNumber == cartSubItem.existingNumber
                    }

                    // A null index (no child list) or -1 (no match) leaves the item untouched. For
                    // example, a match at 1 clears that child's number and SI data and sets its
                    // status to -1.
                    index?.let { child ->
                        if (child >= 0) {
                            val childItem = model.getCartSubItemAt(index)
                            //revert the entered number
                            childItem?.existingNumber = ""
                            childItem?.siData = null //revert
                            model.updateChildSubItemStatus(child, -1)
                        }
                    }
                }
                // The response message is used, and the wrapped error's message only when that is
                // null.
                model.handleError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
