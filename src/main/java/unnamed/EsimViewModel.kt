/*
 * Validates an eSIM's EID through the use case, for postpaid or prepaid, and hands the outcome to
 * the screen as one-shot events. Each call runs inside executeJob and marks the global state
 * LOADING. Inside the updateGlobalState block it then posts either a number to iccidLiveData or a
 * message to errorLiveData.
 */
package unnamed

import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State

class EsimViewModel(private val esimUseCase: EsimUseCase) : BaseViewModel() {

    var usePrepaidValidation: Boolean = false

    private val iccidEvent by lazy {
        SingleLiveEvent<String>()
    }

    private val errorEvent by lazy {
        SingleLiveEvent<String>()
    }

    val iccidLiveData: SingleLiveEvent<String>
        get() = iccidEvent

    val errorLiveData: SingleLiveEvent<String>
        get() = errorEvent

    fun validatePostpaidEsim(eid: String, interactionId: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = esimUseCase.validatePostpaidEsim(eid, interactionId)
            updateGlobalState(result) {
                // State becomes SUCCESS before the result is inspected, whichever branch follows,
                // so failures here reach the screen through errorLiveData.
                globalStateData.value = GlobalState(State.SUCCESS, "")
                when (it) {
                    is ResponseResult.Success -> {
                        // A success without an ICCID becomes an error message instead of posting
                        // null.
                        if (it.data.iccid != null)
                            iccidEvent.postValue(it.data.iccid!!)
                        else {
                            errorEvent.postValue("Sim number is not valid. please try again.")
                        }
                    }
                    is ResponseResult.Error -> {
                        val message = it.message
                        // A missing message posts an empty string, so the observer still hears of
                        // the failure.
                        errorEvent.postValue(message ?: "")
                    }
                }
            }
        }
    }

    fun validatePrepaidEsim(eid: String, interactionId: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = esimUseCase.validatePrepaidEsim(eid, interactionId)
            updateGlobalState(result) {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                when (it) {
                    is ResponseResult.Success -> {
                        iccidEvent.postValue(it.data.esimNumber)
                    }
                    is ResponseResult.Error -> {
                        // Prepaid falls back to the nested error's message and, unlike postpaid,
                        // can post null when both are missing.
                        val message = it.message ?: it.error?.message
                        errorEvent.postValue(message)

                    }
                }
            }
        }
    }
}
