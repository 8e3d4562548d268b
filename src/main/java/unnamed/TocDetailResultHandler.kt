package unnamed

import com.cyvobex.cart.data.models.TocDetailData
import com.cyvobex.cart.data.models.TocJourneyDetailData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlin.jvm.functions.Function1

class TocDetailResultHandler(
    private val cartViewModel: CartViewModel,
    private val selectedPlanId: String
) : Function1<ResponseResult<TocDetailData>, Unit> {
    override fun invoke(result: ResponseResult<TocDetailData>) {
        when (result) {
            is ResponseResult.Success -> {
                cartViewModel.tocDetailLiveData.postValue(result.data)
                // The "POST_TO_POST" key gives null when absent; a non-String value fails the
                // cast.
                val data = TocJourneyDetailData(
                    planId = selectedPlanId,
                    eligibleJourney = result.data.eligibleJourneys["POST_TO_POST"] as String?,
                    currentOperator = result.data.orgName,
                    name = result.data.customerName,
                    fatherName = result.data.customerFatherName,
                    dob = result.data.dob
                )
                // Journey details are stored on the cart request before state turns SUCCESS.
                cartViewModel.cartCreationRequest.setJourneyDetails(data)
                // Direct value assignment needs the main thread.
                cartViewModel.globalStateData.value = GlobalState(State.SUCCESS, "")
            }
            is ResponseResult.Error -> {
                cartViewModel.showError(Exception(result.message ?: result.error?.message))
            }
        }
    }
}
