/*
 * Routes a payment instrument result into the view model: success sets the global state to SUCCESS
 * and posts the payload, which may be null, to _fetchPaymentInstrumentData; failure calls
 * handleError and then posts apiRequestCode to _apiErrorWithRequestId, the field the inbox
 * callback also writes.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.PaymentInstrumentData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class FetchPaymentInstrumentsCallback(private val viewModel: SimswapViewModel, private val apiRequestCode: Int) : (ResponseResult<PaymentInstrumentData?>) -> Unit {
    override fun invoke(it: ResponseResult<PaymentInstrumentData?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getGlobalStateData().value = GlobalState(state = State.SUCCESS, message = "")
                viewModel._fetchPaymentInstrumentData.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Message falls back from it.message to it.error?.message.
                viewModel.handleError(Exception(it.message ?: it.error?.message))
                viewModel._apiErrorWithRequestId.postValue(apiRequestCode)
            }
        }
    }
}
