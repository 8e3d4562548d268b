/*
 * Drives a micro-ATM transaction and its follow-up calls, turning repository flows into LiveData
 * for the screen. postTxnData submits the transaction: a status of 2 starts enquiryData, and any
 * other result goes to initialTxnResponse. enquiryData writes each result's status into the shared
 * MAtmTxnDataSingelton txnState, then sends status-2 and error results to enquireResponse and
 * other results to txnResponse. postMPin and postUpdateReceipt pass their results straight to
 * their own LiveData and send the userId read at construction.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.repository.transaction.MAtmTxnRepository
import com.garnerex.aeps.feature.microatm.repository.transaction.MAtmTxnRepositoryImp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MAtmTxnViewModel : ViewModel() {
    private val repository: MAtmTxnRepository = MAtmTxnRepositoryImp()


    private val _response: MutableLiveData<MAtmResult<TxnResponse>> = MutableLiveData()
    internal val txnResponse: LiveData<MAtmResult<TxnResponse>> = _response

    private val _initialTxnResponse: MutableLiveData<MAtmResult<TxnResponse>> = MutableLiveData()
    internal val initialTxnResponse: LiveData<MAtmResult<TxnResponse>> = _initialTxnResponse

    private val _enquireResponse: MutableLiveData<MAtmResult<TxnResponse>> = MutableLiveData()
    internal val enquireResponse: LiveData<MAtmResult<TxnResponse>> = _enquireResponse

    /**
     * Exposed directly as mutable LiveData, with no read-only view like the other responses.
     */
    internal val _mPinResponse: MutableLiveData<MAtmResult<MPinResponse>> = MutableLiveData()

    internal val _mUpdateReceiptResponse: MutableLiveData<MAtmResult<TxnResponse>> =
        MutableLiveData()
    internal val mUpdateReceiptResponse: LiveData<MAtmResult<TxnResponse>> = _mUpdateReceiptResponse


    /**
     * Read once when the view model is created. A missing "mobileNo" entry gives an empty string.
     */
    private val userId: String = APBSharedPrefrenceUtil.getString("mobileNo","")


    // Maps the enquiry status (or an error) to the shared transaction state
    private fun handleEnquiryResponse(result: MAtmResult<TxnResponse>?) {
        if (result is MAtmResult.Success) {
            // Status 2 gives PENDING, 1 gives SALE_FAILED, and 0, 3 and 4 give SALE_SUCCESS. A
            // null or other status leaves txnState unchanged.
            when(result.data?.meta?.status) {
                2 -> MAtmTxnDataSingelton.getInstance().txnState = TxnState.PENDING
                1 -> MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_FAILED
                3 -> MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_SUCCESS
                4 -> MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_SUCCESS
                0 -> MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_SUCCESS
            }
        } else if (result is MAtmResult.Error) {
            MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_FAILED
        }
    }


    /**
     * Passed to the repository when enquiryData starts. It rises by one on each pending or error
     * result in that collection.
     */
    private var count = 1
    fun enquiryData() {
        viewModelScope.launch {
            repository.enquiryData(count).collect {
                // Past 60, the result is also posted to txnResponse before the normal handling
                // below. So a status-2 result can reach both txnResponse and enquireResponse.
                if (count > 60) {
                    handleEnquiryResponse(it)
                    _response.postValue(it)
                }
                handleEnquiryResponse(it)
                when(it) {
                    is MAtmResult.Success -> {
                        if (it.data?.meta?.status == 2) {
                            // Waits one second before counting and posting a pending result, which
                            // also holds back the next emission.
                            delay(1000)
                            count++
                            _enquireResponse.postValue(it)
                        } else {
                            _response.postValue(it)
                        }
                    }
                    is MAtmResult.Error -> {
                        // Errors count like pending results and go to enquireResponse, after
                        // handleEnquiryResponse has already set SALE_FAILED.
                        count++
                        _enquireResponse.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * Returns the Job so the caller can wait on or cancel the request.
     */
    fun postMPin(mpin: String): Job {
        return viewModelScope.launch {
            repository.postMPin(mpin, userId).collect {
                _mPinResponse.postValue(it)
            }
        }
    }

    fun postTxnData(token: String) {
        viewModelScope.launch {
            repository.postTxn(token).collect {
                // A null result, or any status other than 2, is posted as it is to
                // initialTxnResponse.
                if (it?.data?.meta?.status == 2) {
                    enquiryData()
                } else {
                    _initialTxnResponse.postValue(it)
                }
            }
        }
    }

    fun postUpdateReceipt(): Job {
        return viewModelScope.launch {
            repository.updateReceipt(1,userId).collect {
                _mUpdateReceiptResponse.postValue(it)
            }
        }
    }
}
