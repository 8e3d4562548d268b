/*
 * Handles the outcome of a DTH remove-plan request for the add-connection view model. On success
 * it marks the global state as SUCCESS and posts the data. When shouldUpdate is set, it also posts
 * the data to the list LiveData. An error is passed to the model's error handling, and all other
 * results are ignored.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class RemovePlanResultHandler(
  val model: AddConnectionViewModel,
  val shouldUpdate: Boolean,
) : (ResponseResult<DTHRemovePlanData>) -> Unit {

  override fun invoke(it: ResponseResult<DTHRemovePlanData>) {
    when(it){
      is ResponseResult.Success -> {
        model.globalStateData.value = GlobalState(
          State.SUCCESS,
          ""
        )
        model.getRemovePlanLiveData().postValue(it.data)
        if (shouldUpdate) {
        model.getRemovePlanListLiveData().postValue(it.data)
        }
      }
      is ResponseResult.Error -> {
        // The exception message falls back to the nested error's message, and either may be null.
        model.handleError(Exception(it.message ?: it.error?.message))

      }
      else -> {}
    }

  }
}
