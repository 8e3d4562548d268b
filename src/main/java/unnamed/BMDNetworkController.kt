/*
 * Runs a device eligibility check off the main thread and reports the outcome through a listener.
 * checkBMDEligibilityFlow converts the caller's device detail into the registration bean and sends
 * it through the repository inside a coroutine. It then passes the ApiResult to handleResult,
 * which picks the success or the error callback. Because the listener is called from that
 * coroutine, its callbacks run on a Default dispatcher thread rather than the caller's thread.
 */
package unnamed

import android.app.Activity
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BaseResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY
import com.zalmevex.agilelab.ekyc.remote.WrapperError
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BMDNetworkController {

    /**
     * Replaced with a fresh Job on every checkBMDEligibilityFlow call, so only the latest launch
     * is referenced here.
     */
    private var job: Job? = null
    private val repository: BmdRegistrationApi = AppApiHelper(
        NetworkClient.apiServiceDeviceRegistration
    )

    fun checkBMDEligibilityFlow(
        activity: Activity?,
        deviceDetails: BMDDeviceDetail,
        bmdEligibilityFlowListener: BMDEligibilityFlowListener
    ) {
        // A new Job per call parents the coroutine launched below, giving each check its own
        // scope.
        job = Job()
        CoroutineScope(Dispatchers.Default + job!!).launch {
            // The journey is always the lowercased CAPTURE_JOURNEY enum name, and maker, model and
            // serial number are copied as they are. A missing error message and a null success
            // payload both fall back to the same retry text. Since onError is always supplied,
            // every outcome ends in exactly one listener callback. Individual body fields may be
            // null and are passed on as they are.
            handleResult(
                repository.checkEligibility(
                    com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail(
                        maker = deviceDetails.maker,
                        modelNumber = deviceDetails.modelNumber,
                        serialNumber = deviceDetails.serialNumber,
                        journey = DEVICE_JOURNEY.CAPTURE_JOURNEY.name.lowercase(),
                    )
                ), onError = {
                    bmdEligibilityFlowListener.onEligibilityErrorResponse(
                        it?.message ?: "Something went wrong, please retry after some time."
                    )
                }, onSuccess = {
                    it?.let { response ->
                        bmdEligibilityFlowListener.onEligibilityResponse(
                            com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityResponse(
                                response.body?.deviceClass,
                                response.body?.deviceStatus,
                                response.body?.enforceVi,
                                response.body?.message,
                                response.body?.password,
                                response.body?.airtelTnc,
                                response.body?.viTnc,
                                response.body?.airtelViTnc
                            )
                        )
                    } ?: bmdEligibilityFlowListener.onEligibilityErrorResponse(
                        "Something went wrong, please retry after some time."
                    )

                })
        }

    }


    /**
     * Routes an ApiResult to one callback. A Failure and a Success that fails the status check
     * both call onError with the result's error field. When onError is null, those outcomes are
     * dropped without any callback.
     */
    fun <T : Any> handleResult(
        result: ApiResult<T>,
        onError: ((WrapperError?) -> Unit)? = null,
        onSuccess: (T) -> Unit,
    ) {
        when (result) {
            is ApiResult.Success -> {
                if (result.data is BaseResponse<*>) {
                    // Only the string codes "200" and "0" count as success. For example, a code of
                    // "201" or a null status goes to onError.
                    if ((result.data as BaseResponse<*>).status?.code == "200" || (result.data as BaseResponse<*>).status?.code == "0") {
                        onSuccess(result.data)
                    } else {
                        onError?.invoke(result.error)
                    }
                } else {
                    // Data that is not a BaseResponse has no status to check and is always treated
                    // as success.
                    onSuccess(result.data)
                }
            }
            is ApiResult.Failure -> {
                onError?.invoke(result.error)
            }
        }
    }
}
