/*
 * Turns the already-consumed free add-ons response into a plan popup event. Both outcomes first
 * set the global state to SUCCESS with an empty message. They then post a pair whose first value
 * says whether the call succeeded and whose second value carries the connection count.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.AlreadyConsumedFreeAddonsResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

class AlreadyConsumedAddonsResponseHandler(private val model: AddConnectionViewModel) :
    (ResponseResult<AlreadyConsumedFreeAddonsResponse>) -> Unit {
    override fun invoke(it: ResponseResult<AlreadyConsumedFreeAddonsResponse>) {
        when (it){
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                // A null noOfConnection posts 0. For example, 2 posts (true, 2) and null posts
                // (true, 0).
                model.planPopupEvent().postValue(
                    Pair(
                        first = true, second = it.data.data.noOfConnection ?: 0
                    )
                )
            }
            is ResponseResult.Error -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                model.planPopupEvent().postValue(
                    Pair(
                        first = false, second = 0
                    )
                )
            }
        }
    }
}
