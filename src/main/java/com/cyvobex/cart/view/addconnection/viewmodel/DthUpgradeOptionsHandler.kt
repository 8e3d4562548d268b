/*
 * Turns an eligible-box upgrade response into the view model's boosters event, posting the options
 * or an empty list, and sends other failures to handleError.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.dth_models.HomeDthUpgradeEligibleBoxResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import unnamed.BaseViewModel

 class DthUpgradeOptionsHandler(
    private val model: AddConnectionViewModel
) : (ResponseResult<HomeDthUpgradeEligibleBoxResponse>) -> Unit {

    override fun invoke(it: ResponseResult<HomeDthUpgradeEligibleBoxResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS,"")
                // A transport success still branches on the response's own statusCode: 200 posts
                // upgradeOptions, or an empty list when it is null. Any other code except 402
                // posts an empty list only when upgradeOptions is non-null and empty. For example,
                // 500 with an empty list posts an empty list, while 500 with null options calls
                // handleError with the response message.
                when (it.data.statusCode) {

                    200 -> model.getBoostersEvent().postValue(it.data.upgradeOptions?: arrayListOf())

                    // 402 is treated as having no options and posts an empty list, not an error.
                    402 -> model.getBoostersEvent().postValue(arrayListOf())

                    else -> if (it.data.upgradeOptions?.isEmpty() == true)
                       // post empty list
                        model.getBoostersEvent().postValue(arrayListOf())
                    else
                        model.handleError(Exception(it.data.message))
                }
            }

            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }

}
