/*
 * Runs a home plan change flow that only starts after an OTP check. A RequestOTPEvent posts the
 * OTP info to the view. A VerifyOTPEvent loads the profile, and if it has a homesId, the existing
 * plan is fetched and published. When the phase-2 flag is on, the prospective plans are fetched
 * and published as a list. requestDelta needs both the existing plan and the prospective plans to
 * be loaded first, because it reads the shared existingPlanWrapper and prospectivePlans fields.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart.domain.model.CatalogData
import com.cyvobex.cart.domain.model.ExistingPlanWrapper
import com.cyvobex.cart.domain.model.HomePlanUIModel
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.domain.model.ProspectivePlansWrapper
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State

class HomePlanViewModel(
    private val requestOTPUseCase: RequestOtpUseCase,
    private val verifyOtpUseCase: VerifyUseCase,
    private val homePlanChangeUseCase: HomePlanChangeUseCase,
    private val cartData: AgentCartData,
) : BaseViewModel() {

    /**
     * Set only in fetchHomesExistingPlan, so requestDelta must not run before the existing plan
     * has arrived.
     */
    private lateinit var existingPlanWrapper: ExistingPlanWrapper
    /**
     * Stays null until fetchProspectivePlan succeeds, and getActualPlan returns null while it is.
     */
    private var prospectivePlans: ProspectivePlansWrapper? = null
    private val otpLiveEvent by lazy { SingleLiveEvent<OTPInfo>() }
    private val profileLiveData by lazy { ObservableLiveData<Profile>() }
    private val planUiLiveData by lazy {
        ObservableLiveData<HomePlanUIModel>()
    }
    private val planListLiveData by lazy {
        ObservableLiveData<List<HomePlanUIModel>>()
    }

    /**
     * Carries the index of the prospective plan whose delta was just stored, so the view can
     * refresh only that item.
     */
    private val planChangedEvent = SingleLiveEvent<Int>()

    fun onViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.RequestOTPEvent -> {
                requestOtp(viewEvent.mobileNumber)
            }

            is ViewEvent.VerifyOTPEvent -> {
                verifyOtp(viewEvent.msidn, viewEvent.interactionId, viewEvent.otp)
            }

            is ViewEvent.ErrorEvent -> {
                // Wraps the event's message in an exception so it goes through the same
                // handleError path as failed calls.
                handleError(RuntimeException(viewEvent.message), viewEvent.title)
            }

            else -> {}
        }
    }

    private fun fetchProspectivePlan(homesId: String) {
        startBackgroundJob({
            homePlanChangeUseCase.getProspectivePlan(homesId)
        }, {
            globalStateData.value = GlobalState(State.SUCCESS, "")
            prospectivePlans = it
            planListLiveData.setValue(it.homePlanUIList)
        })
    }

    /**
     * onViewEvent never passes otpType, so every OTP requested here is tagged "PROFILEOTP".
     */
    private fun requestOtp(mobileNumber: String, otpType: String = "PROFILEOTP") {
        startBackgroundJob({
            requestOTPUseCase.requestOtp(msisdn = mobileNumber)
        }, {
            globalStateData.value = GlobalState(State.SUCCESS, "")
            it.type = otpType
            otpLiveEvent.postValue(it)
        })
    }

    private fun verifyOtp(msidn: String, interactionId: String, otp: String) {
        startBackgroundJob({
            // Takes the creator number from the plan currently shown, which is null if no plan has
            // loaded yet.
            val verifyOtpRequest = getPlanUiData().value?.customerDetails?.creatorMsidn
            verifyOtpUseCase.fetchProfileWithOtp(msidn, interactionId, otp, verifyOtpRequest)
        }, {
            profileLiveData.setValue(it)
            // Without a homesId the chain ends here with an error, and no plans are fetched.
            if (it.homesId != null)
                fetchHomesExistingPlan(it.homesId!!)
            else handleError(RuntimeException("No Unity Link connection found on this number"))
        })
    }

    private fun fetchHomesExistingPlan(homesId: String) {
        startBackgroundJob({
            homePlanChangeUseCase.getExistingHomePlan(homesId)
        }, {
            globalStateData.value = GlobalState(State.SUCCESS, "")
            existingPlanWrapper = it
            // Copies the existing plan details onto the UI model before it is published, so
            // observers receive them together.
            it.homePlanUIModel.existingPlanDetails = existingPlanWrapper.existingPlanDetails
            planUiLiveData.value = it.homePlanUIModel
            // If the flag is off, prospectivePlans stays null and the plan list is never set.
            if (cartData.isPlanChangePhase2Enabled) it.homePlanUIModel.homesId?.let { homesId ->
                fetchProspectivePlan(
                    homesId
                )
            }
        })
    }


    fun getProfile(): LiveData<Profile> {
        return profileLiveData
    }

    fun requestDelta(index: Int) {
        startBackgroundJob({
            val existingPlanJson = existingPlanWrapper.existingPlanJson
            // The same index selects from actualPlanList here and from homePlanUIList on success,
            // so the two lists must line up; for example, index 2 pairs the third catalog plan
            // with the third UI item.
            val plans = prospectivePlans!!.actualPlanList[index]
            homePlanChangeUseCase.getDelta(existingPlanJson, plans)
        }, {
            globalStateData.value = GlobalState(State.SUCCESS, "")
            prospectivePlans!!.homePlanUIList[index].planDeltaMap = it
            planChangedEvent.value = index
        })
    }

    fun getActualPlan(index: Int): CatalogData? {
        // An index out of range still throws even when plans are loaded.
        return prospectivePlans?.actualPlanList?.get(index)
    }


    fun getPlanChangedLiveData(): LiveData<Int> {
        return planChangedEvent
    }

    fun getPlanUiData(): LiveData<HomePlanUIModel> {
        return planUiLiveData
    }

    fun getPlanListData(): LiveData<List<HomePlanUIModel>> {
        return planListLiveData
    }

    fun getOtpData(): LiveData<OTPInfo> {
        return otpLiveEvent
    }
}
