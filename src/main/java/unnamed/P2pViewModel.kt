/*
 * Turns P2pEvent values from the view into P2pUseCase calls, each run through executeJob, and
 * publishes outcomes through globalStateData and four lazily created streams exposed read-only at
 * the end. Every request first sets globalStateData to LOADING, then inside updateGlobalState sets
 * SUCCESS and posts the response data to its own stream. Failures take different paths: a benefit
 * error with status 4206 and every send-link failure are posted as data with a SUCCESS state,
 * while every other failure goes to handleError.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.data.GetP2PDetails
import com.cyvobex.numberpicker.data.OTPResponseBean
import com.cyvobex.numberpicker.data.P2pValidityTransferData
import com.cyvobex.numberpicker.data.SendSafoP2PResponseData
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

class P2pViewModel(private val p2pUseCase: P2pUseCase) : BaseViewModel() {

    /**
     * Created on first access, either when a request posts to it or when a view reads otpResponse;
     * the other three streams follow the same pattern.
     */
    private val otpResponseLiveData by lazy { ObservableLiveData<OTPResponseBean>() }

    private val validityTransferLiveData by lazy { ObservableLiveData<P2pValidityTransferData>() }

    private val p2pDetailsLiveDataGetter by lazy { ObservableLiveData<GetP2PDetails>() }

    private val sendSafoLiveData by lazy { ObservableLiveData<SendSafoP2PResponseData>() }


    fun handleViewEvent(viewEvent: P2pEvent){
        // ErrorEvent wraps its message in a RuntimeException before handleError; the validate
        // event is passed whole because it carries msisdn, token and code, while the other handled
        // events pass only their fields.
        when(viewEvent){
            is P2pEvent.UpdateTaskEvent -> throw NotImplementedError()
            is P2pEvent.GetMNPDetails -> throw NotImplementedError()
            is P2pEvent.GetNumberListEvent -> throw NotImplementedError()
            is P2pEvent.HandleExtrasEvent -> throw NotImplementedError()
            is P2pEvent.ErrorEvent -> handleError(RuntimeException(viewEvent.message))
            is P2pEvent.P2PRequestOTPEvent -> requestP2pOtp(viewEvent.msisdn)
            is P2pEvent.P2PValidateOTPEvent -> validateP2pOtp(viewEvent)
            is P2pEvent.P2PBenefitEvent ->fetchP2pBenefit(viewEvent.msisdn)
            is P2pEvent.SendSafoLinkP2P -> sendSafoLinkP2p(viewEvent.msisdn,viewEvent.cartId)
        }
    }

    private fun fetchP2pBenefit(msisdn: String) {
        executeJob {
            //set status here for loader
            globalStateData.value = GlobalState(State.LOADING, "")
            val response = p2pUseCase.fetchP2pBenefit(msisdn)

            updateGlobalState(response){ responseResult->
                when (responseResult) {
                    is ResponseResult.Success -> {
                        //update loader to success
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        // postValue queues delivery, so observers may see globalStateData at
                        // SUCCESS before this data arrives.
                        validityTransferLiveData.postValue(responseResult.data)
                    }
                    is ResponseResult.Error -> {

                        // Status 4206 is treated as a result, not a failure: an error with status
                        // 4206 and message "X" posts P2pValidityTransferData with four empty
                        // strings and "X", and handleError is not called.
                        if(responseResult.error?.status==4206){
                            //Set Data
                            globalStateData.value = GlobalState(State.SUCCESS, "")
                            // Prefers the nested error message, the reverse of the general branch
                            // below; either of them may be null.
                            val message = responseResult.error?.message ?:  responseResult.message
                            validityTransferLiveData.postValue(P2pValidityTransferData("","","","",message))
                            return@updateGlobalState
                        }

                        // If both messages are null, the Exception is created with a null message.
                        val message = responseResult.message ?:  responseResult.error?.message
                        handleError(Exception(message))
                    }
                }
            }
        }

    }

    private fun requestP2pOtp(msisdn: String) {
        executeJob {
            //set status here for loader
            globalStateData.value = GlobalState(State.LOADING, "")
            val response = p2pUseCase.requestP2pOtp(msisdn)

            updateGlobalState(response){ responseResult->
                when (responseResult) {
                    is ResponseResult.Success -> {
                        //update loader to success
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        otpResponseLiveData.postValue(responseResult.data)
                    }
                    is ResponseResult.Error -> {
                        // Uses the same order as the general benefit branch: the top-level message
                        // first, then the nested one.
                        val message = responseResult.message ?:  responseResult.error?.message
                        handleError(Exception(message))
                    }
                }
            }
        }

    }

    private fun sendSafoLinkP2p(msisdn: String, cartId: String) {
        executeJob {
            //set status here for loader
            globalStateData.value = GlobalState(State.LOADING, "")
            val response = p2pUseCase.sendSafoLinkP2p(msisdn, cartId)

            updateGlobalState(response){ responseResult->
                when (responseResult) {
                    is ResponseResult.Success -> {
                        //update loader to success
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        sendSafoLiveData.postValue(responseResult.data)
                    }
                    is ResponseResult.Error -> {
                        // the error is delivered as data, so the loader ends in success
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        // Nested message first, as in the 4206 branch; it is posted with false as
                        // the second argument, while success posts the returned data unchanged.
                        val message =
                            responseResult.error?.message ?: responseResult.message
                        sendSafoLiveData.postValue(
                            SendSafoP2PResponseData(message, false)
                        )
                    }
                }
            }
        }

    }

    private fun validateP2pOtp(event:P2pEvent.P2PValidateOTPEvent) {
        executeJob {
            //set status here for loader
            globalStateData.value = GlobalState(State.LOADING, "")
            // Forwards the number, token and code from the event in that order; on success the
            // result goes to p2pDetails.
            val response = p2pUseCase.validateP2pOtp(event.msisdn, event.otpToken, event.otpCode)

            updateGlobalState(response){ responseResult->
                when (responseResult) {
                    is ResponseResult.Success -> {
                        //update loader to success
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        p2pDetailsLiveDataGetter.postValue(responseResult.data)
                    }
                    is ResponseResult.Error -> {
                        val message = responseResult.message ?: responseResult.error?.message
                        handleError(Exception(message))
                    }
                }
            }
        }

    }

    /**
     * Read-only views of the private streams, so only this ViewModel can post to them.
     */
    val otpResponse: LiveData<OTPResponseBean>
        get() = otpResponseLiveData

    val validityTransfer: LiveData<P2pValidityTransferData>
        get() = validityTransferLiveData

    val p2pDetails: LiveData<GetP2PDetails>
        get() = p2pDetailsLiveDataGetter

    val sendSafoResponse: LiveData<SendSafoP2PResponseData>
        get() = sendSafoLiveData
}
