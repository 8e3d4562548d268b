/*
 * Fetches DTH plans, upgrade pricing, channels, order summaries and account or pin code details
 * from DthService and returns each as a ResponseResult. Each method makes one service call inside
 * the fetchData block inherited from BaseRepository. All methods except getDthPlans pass the
 * response through an extension on its type, and that extension's value is what the block returns.
 * The methods share no mutable state, so they can be called in any order.
 */
package unnamed

import android.content.Context

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.dth_models.AccountDetailsResponse
import com.cyvobex.cart.data.models.dth_models.ChannelsResponse
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryRequest
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryResponse
import com.cyvobex.cart.data.models.dth_models.DthPlansResponse
import com.cyvobex.cart.data.models.dth_models.DthUpgradePricingDetailsResponse
import com.cyvobex.cart.data.models.dth_models.PinCodeDetailsResponse
import com.cyvobex.cart.domain.model.dth.Channels
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson

import java.util.ArrayList

class DthRepoImpl(
    private val context: Context,
    private val cartPlainApiService: DthService,
    gson: Gson
) : DthApi, BaseRepository(gson) {

    override suspend fun getDthCatalogPlans(customerNumber: String, payType: String): ResponseResult<CatalogPlanResponse.DthResponse> {
        return fetchData {
            val response: CatalogPlanResponse.DthResponse =
                cartPlainApiService.getStbUpgradeDetails(customerNumber, payType)
            // The value of validateCatalogResponse, not the raw response, is what fetchData
            // receives.
            response.validateCatalogResponse()
        }
    }

    override suspend fun getDthPlans(
        currentTariff: String,
        currentTariffId: String,
        migrationEligible: String,
        prodID: String,
        newTariff: String,
        bbServiceType: String
    ): ResponseResult<DthPlansResponse> {
        // The pack type follows from the service type
        val packType = if (bbServiceType.equals("SDTV", ignoreCase = true)) "BBX" else "HOME"
        // The derived packType is sent together with the unchanged bbServiceType. For example,
        // "SDTV" or "sdtv" gives "BBX", while "HDTV" or an empty string gives "HOME".
        return fetchData {
            cartPlainApiService.getTariffPacks(
                currentTariff,
                currentTariffId,
                migrationEligible,
                prodID,
                newTariff,
                bbServiceType,
                packType
            )
        }
    }

    override suspend fun getDthUpgradePricing(
        customerAccountType: String,
        migrationEligible: String,
        installMonthCount: String,
        tariffName: String,
        newTariffId: String
    ): ResponseResult<DthUpgradePricingDetailsResponse> {
        return fetchData {
            val response: DthUpgradePricingDetailsResponse =
                cartPlainApiService.getStbUpgradePrice(
                    customerAccountType,
                    migrationEligible,
                    installMonthCount,
                    tariffName,
                    newTariffId
                )
            // The block's result is whatever validateUpgradePricing returns for the priced
            // response.
            response.validateUpgradePricing()
        }
    }

    override suspend fun getDthCatalogPlan(pincode: String): ResponseResult<CatalogPlanResponse.DthResponse> =
        fetchData {
            val response: CatalogPlanResponse.DthResponse = cartPlainApiService.getStbDetailsByPinCode(pincode)
            // The pincode is used twice: once for the service query and again on the returned
            // response through applyPinCode.
            response.applyPinCode(pincode)
        }

    override suspend fun getDthChannels(service: String): ResponseResult<ArrayList<Channels>> =
        fetchData {
            val response: ChannelsResponse = cartPlainApiService.getChannels(service)
            // toChannelsList turns ChannelsResponse into the ArrayList<Channels> that the
            // signature promises.
            response.toChannelsList()
        }

    override suspend fun getDthPlanSummary(request: DthPlanSummaryRequest): ResponseResult<DthPlanSummaryResponse> =
        fetchData {
            val response: DthPlanSummaryResponse = cartPlainApiService.postOrderSummary(request)
            // The request goes to the service as given, and the summary response is checked by
            // validatePlanSummary.
            response.validatePlanSummary()
        }

    override suspend fun getAccountDetails(
        dthNumber: String?,
        accountId: String?
    ): ResponseResult<AccountDetailsResponse?> =
        fetchData {
            // dthNumber takes precedence. When both identifiers are given, the lookup uses
            // dthNumber with search type "RTN".
            val response: AccountDetailsResponse = if (dthNumber != null) {
                cartPlainApiService.searchAccounts(dthNumber, "RTN")
            } else {
                // This branch runs only when dthNumber is null. If accountId is also null, the !!
                // operator throws inside the fetchData block.
                cartPlainApiService.searchAccounts(accountId!!, "ACCOUNT_ID")
            }
            response.validateAccountDetails()
        }

    override suspend fun getPinCodeDetails(pinCode: String?): ResponseResult<PinCodeDetailsResponse?> =
        fetchData {
            // pinCode may be null and is forwarded to the service unchanged.
            val response: PinCodeDetailsResponse = cartPlainApiService.getCityMduDetails(pinCode)
            response.validatePinCodeDetails()
        }
}
