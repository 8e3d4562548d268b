/*
 * Clears the loading state for a remove-plan response regardless of outcome. On success it
 * converts the master data and passes it to getReplicaPlans with a second argument of true. Unlike
 * RemovePlanMasterDataCallback, it reports nothing on error.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlin.Function1
import unnamed.toRemovePlanData

internal class RemovePlanSuccessHandler(
    private val model: AddConnectionViewModel
) : Function1<ResponseResult<DTHRemovePlanData>, Unit> {
    override fun invoke(it: ResponseResult<DTHRemovePlanData>) {
        // Runs before the outcome is checked, so the success state is set even when the call
        // failed.
        model.globalStateData.value = GlobalState(State.SUCCESS, "")
        if (it is ResponseResult.Success) {
            // A null masterDataResponse passes null data through.
            model.getReplicaPlans(it.data.masterDataResponse?.let { masterData -> masterData.toRemovePlanData() }, true)
        } else if (it is ResponseResult.Error) {
            // errors are ignored here
        }
    }
}
