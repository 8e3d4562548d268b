/*
 * Exposes the add-connection flow's network steps to callers as suspend functions, each returning
 * a ResponseResult. Each call is forwarded to one collaborator. OTP requests go to the OTP use
 * case. Journey, profile, benefit, bundle and home checks go to the verify use case. DTH
 * serviceability, set-top-box plans, sub-item updates and config go straight to the cart API. The
 * methods share no state and do not depend on being called in any order.
 */
package unnamed

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.ConfigData
import com.cyvobex.cart.data.models.dth_models.DthStbDetails
import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse
import com.cyvobex.cart.data.models.home.ValidateHomeResponse
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject

/**
 * The fetch-cart use case is kept only so that getFetchCartUseCase can hand it out; none of this
 * class's own methods call it.
 */
class AddConnectionUseCase(
    private val requestOTPUseCase: RequestOtpUseCase,
    private val fetchCartUseCase: FetchSubItemUseCase,
    private val verifyUseCase: VerifyUseCase,
    private val cartRepo: CartApiService
) : BaseCartUseCase() {
    suspend fun requestOtp(mobile: String?): ResponseResult<OTPInfo> {
        return requestOTPUseCase.requestOtp(mobile)
    }

    suspend fun getCombinedJourney(
        imei: String?,
        mobile: String?
    ): ResponseResult<CombinedJourneyResponse> {
        return verifyUseCase.verifyCombined(imei, mobile)
    }

    suspend fun getProfile(
        siNo: String?,
        siType: String?,
        referenceNo: String?,
        subscriberName: String?,
        bbUIN: String?,
        dthUIN: String?
    ): ResponseResult<Profile> {
        // All six identifiers are passed in the same order, nulls included, with no checks made
        // here.
        return verifyUseCase.fetchProfileWithOtp(siNo, siType, referenceNo, subscriberName, bbUIN, dthUIN)
    }

    suspend fun checkDthServiceability(
        ref: String?,
        postCode: String?,
        srvTypes: List<String>?
    ): ResponseResult<DthStbDetails> {
        // Only the four cartRepo calls are wrapped in checkForCartError from the base class.
        // Results from the verify and OTP use cases are returned exactly as those use cases
        // produce them.
        return checkForCartError(cartRepo.getDthStbDetails(ref, postCode, srvTypes))
    }

    suspend fun fetchStbDetails(
        postCode: String?,
        showBundledPlan: Boolean
    ): ResponseResult<CatalogPlanResponse.DthResponse.DthBoxPlan> {
        return checkForCartError(cartRepo.getDthBoxPlan(postCode, showBundledPlan))
    }

    suspend fun updateSubItem(
        subItem: CartSubItem?,
        bywhich: String? = null
    ): ResponseResult<Any> {
        // bywhich defaults to null and is forwarded unchanged along with the sub-item.
        return checkForCartError(cartRepo.getSubItemDetails(subItem, bywhich))
    }

    suspend fun fetchChangeInBenefit(requestBody: JsonObject?): ResponseResult<ChangeInBenefitResponse> {
        return verifyUseCase.getChangePlanBenefits(requestBody)
    }

    suspend fun getHomesConfig(
        type: String?,
        product: String?,
        productOfferID: String?
    ): ResponseResult<ConfigData> {
        return checkForCartError(cartRepo.getConfigData(type, product, productOfferID))
    }

    suspend fun getBundledPlan(cartSubItem: CartSubItem?): ResponseResult<BundledPlan> {
        // Despite the method name, the bundled plan comes from the verify use case's cart
        // validation call.
        return verifyUseCase.validateCart(cartSubItem)
    }

    suspend fun validateHome(requestBody: JsonObject?): ResponseResult<ValidateHomeResponse> {
        // The JSON body is passed through untouched, so its shape is decided entirely by the
        // caller.
        return verifyUseCase.validateOneAirtelBundle(requestBody)
    }

    /**
     * Hands out the shared FetchSubItemUseCase instance so callers can use it directly.
     */
    fun getFetchCartUseCase(): FetchSubItemUseCase {
        return fetchCartUseCase
    }
}
