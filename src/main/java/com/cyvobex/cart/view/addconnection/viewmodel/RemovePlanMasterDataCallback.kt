/*
 * Converts a successful remove-plan response into remove-plan data and hands it to
 * getReplicaPlans, after clearing the loading state. Failures go to handleError.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlin.Function1
import unnamed.toRemovePlanData

internal class RemovePlanMasterDataCallback(
    private val model: AddConnectionViewModel
) : Function1<ResponseResult<DTHRemovePlanData>, Unit> {
    override fun invoke(it: ResponseResult<DTHRemovePlanData>) {
        if (it is ResponseResult.Success) {
            model.globalStateData.value = GlobalState(State.SUCCESS, "")
            // A missing masterDataResponse yields null data, which is still passed to
            // getReplicaPlans (which then does nothing).
            val data = it.data.masterDataResponse?.let { masterData -> masterData.toRemovePlanData() }
            // Uses the single-argument form of getReplicaPlans, unlike RemovePlanSuccessHandler,
            // which also passes true.
            model.getReplicaPlans(data)
        } else if (it is ResponseResult.Error) {
            // The message falls back to the wrapped error's message.
            model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
