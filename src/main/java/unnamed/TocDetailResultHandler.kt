/*
 * Handles a TOC detail result. On success it posts the data to tocDetailLiveData, builds a
 * TocJourneyDetailData from it, stores that on cartCreationRequest and marks globalStateData as
 * SUCCESS; on error it calls showError.
 */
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
                // msisdn takes selectedPlanId. journeyType is the POST_TO_POST entry of
                // eligibleJourneys, which is null when the key is absent; the cast throws if the
                // entry is present but not a String.
                val data = TocJourneyDetailData(
                    msisdn = selectedPlanId,
                    journeyType = result.data.eligibleJourneys["POST_TO_POST"] as String?,
                    orgName = result.data.orgName,
                    customerName = result.data.customerName,
                    customerFatherName = result.data.customerFatherName,
                    dob = result.data.dob
                )
                cartViewModel.cartCreationRequest.setJourneyDetails(data)
                // Assigning value requires the main thread.
                cartViewModel.globalStateData.value = GlobalState(State.SUCCESS, "")
            }
            is ResponseResult.Error -> {
                cartViewModel.showError(Exception(result.message ?: result.error?.message))
            }
        }
    }
}
