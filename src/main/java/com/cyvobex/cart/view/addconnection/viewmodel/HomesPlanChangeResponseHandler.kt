/*
 * Processes the home plan validation result for one cart sub-item. Success publishes the first
 * bundled plan and raises one combined error for any rejected services. Failure resets the item to
 * a blank new connection, fires a bundled-plan popup event at its cart position and reports the
 * error.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.home.ValidateHomeResponse
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

import unnamed.AdditionalInfo

class HomesPlanChangeResponseHandler(
    private val model: AddConnectionViewModel,
    private val item: CartSubItem?
) : (ResponseResult<ValidateHomeResponse>) -> Unit {
    override fun invoke(it: ResponseResult<ValidateHomeResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                // Nothing is published if bundledPlans is null or empty; only the first plan is published.
                it.data.bundledPlans?.firstOrNull()?.let { plan ->
                    model.bundledPlanOut()
                        .value = plan
                }

                var errorMessage = StringBuilder()
                // Nulls are dropped and only non-blank String values are kept, joined with " | ".
                // For example, values "A", null, " ", "B" give "A | B", and an empty result raises
                // no error.
                it.data.rejectedServicesMap?.values?.filterNotNullTo(ArrayList())?.forEach { msg ->
                    if (msg is String && msg.isNotBlank()
                    ) {
                        if (errorMessage.isBlank()) {
                            errorMessage.append(msg)
                        } else {
                            errorMessage.append(" | $msg")
                        }
                    }
                }
                if (errorMessage.isNotEmpty()) {
                    model.handleError(Exception(errorMessage.toString()))
                }
            }
            is ResponseResult.Error -> {
                // Clearing the number, SI data and plan, deselecting the item and setting
                // connectionType to NEW undoes the rejected entry. A null item skips this step.
                item?.apply {
                    existingNumber = ""
                    connectionType = "NEW"
                    isSelected = false
                    siData = null
                    plan = null
                }

                // Requires cartItemState to hold a value, since the !! throws otherwise. The loop
                // posts a single AdditionalInfo carrying the index of the first sub-item with the
                // same cartSubItemId, and posts nothing if no id matches.
                val cartSubItems = model.cartItemState.value?.cartSubItems!!
                for (i in 0 until cartSubItems.size) {
                    if (model.getCartSubItemAt(i)?.cartSubItemId == item?.cartSubItemId) {
                        model.bundledPlanPopupEvent()
                            .value = AdditionalInfo(
                                107,
                                0,
                                i,
                                -1
                            )
                        break
                    }
                }

                model.handleError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
