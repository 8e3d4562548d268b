/*
 * After a homes-profile lookup, either goes on to submitOtp with the stored plan id, msisdn and
 * plan name, or reports the homes state through homesFlagLiveData.
 */
package unnamed

import com.cyvobex.cart.data.models.HomesProfileResponse
import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

class HomesProfileResultHandler(
    private val cartViewModel: CartViewModel,
    private val selectedPlanId: String,
    private val parentMsisdn: String,
    private val planName: String
) : Function1<ResponseResult<HomesProfileResponse>, Unit> {
    override fun invoke(it: ResponseResult<HomesProfileResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                val isRTN = it.data.homesProfileDataResponse.isCreatorRtnForHomes
                val isChild = it.data.homesProfileDataResponse.isPartOfHomes
                // When isRTN and isChild are both false, submitOtp is called. When isRTN is true,
                // the flag becomes true. When only isChild is true, the flag becomes false.
                if (!isRTN && !isChild) {
                    cartViewModel.submitOtp(selectedPlanId, parentMsisdn, planName)
                } else {
                    cartViewModel.homesFlagLiveData.value = isRTN
                }
            }
            is ResponseResult.Error -> {
                // A failed lookup takes the same path as a non-member and still calls submitOtp.
                cartViewModel.submitOtp(selectedPlanId, parentMsisdn, planName)
            }
        }
    }
}
