/*
 * Routes a non-Aadhaar customer profile result into the view model: success sets the global state
 * to SUCCESS before posting the profile, which may be null, to
 * _simswapCustomerProfileNonAadhaarResult.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResult
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class GetSimswapInfoCallback(private val viewModel: SimswapViewModel) : (ResponseResult<SimswapCustomerProfileNonAadhaarResult?>) -> Unit {
    override fun invoke(it: ResponseResult<SimswapCustomerProfileNonAadhaarResult?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                viewModel._simswapCustomerProfileNonAadhaarResult.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // On error no request code is posted, unlike the inbox and payment callbacks; the
                // exception goes to handleErrorData.
                viewModel.handleErrorData(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
