/*
 * Fetches receipt data for a request id from the print repository and republishes each emitted
 * result on a LiveData for a view to observe. getPrintReceiptData starts the collection in
 * viewModelScope, so it stops when the view model is cleared.
 */
package com.garnerex.aeps.feature.microatm.view.print

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.repository.print.MAtmPrintRepo
import com.garnerex.aeps.feature.microatm.repository.print.MAtmPrintRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MAtmPrinterViewModel : MAtmBaseViewModel() {

    private val printRepo: MAtmPrintRepo = MAtmPrintRepoImp()
    private val _responsePrintReceipt = MutableLiveData<MAtmResult<PrintReceiptResponse>>()
    val responsePrintReceipt: LiveData<MAtmResult<PrintReceiptResponse>> = _responsePrintReceipt



    fun getPrintReceiptData(requestId:String) = viewModelScope.launch {
        printRepo.getReceiptData(requestId).collect {
            // postValue lets the flow emit from any thread; values posted in quick succession may
            // reach observers as only the latest.
            _responsePrintReceipt.postValue(it)
        }
    }
}
