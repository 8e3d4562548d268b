/*
 * Fetches customer details for the PIN flow, using the mobile number and masked card number
 * already stored in MAtmTxnDataSingelton. Each result the repository emits reaches the fragment
 * through responseValidateCustomer.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.customerdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepo
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MAtmCustomerDetailsViewModel : MAtmBaseViewModel() {
    private val repo: SetPINRepo = SetPINRepoImp()
    private val _responseValidateCustomer: MutableLiveData<MAtmResult<CustomerDetailsRes?>> =
        MutableLiveData()
    internal val responseValidateCustomer: LiveData<MAtmResult<CustomerDetailsRes?>> =
        _responseValidateCustomer
    /**
     * Both singleton fields must be set first, since !! throws on null. The coroutine stops when
     * the view model is cleared, and postValue lets results arrive from any thread.
     */
    fun validateCustomerDetails() = viewModelScope.launch {
        repo.validateCustomerDetails(
            MAtmTxnDataSingelton.getInstance().mobileNumber!!,
            MAtmTxnDataSingelton.getInstance().maskCardNo!!
        ).collect {
            _responseValidateCustomer.postValue(it)
        }
    }
}
