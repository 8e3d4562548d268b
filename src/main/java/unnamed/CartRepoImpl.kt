/*
 * Implements the cart repository as a set of suspend calls, one per remote operation. Each
 * override builds a request from its arguments, such as a JsonObject, a model object or a query
 * map, and runs a single remote call inside fetchData, which returns it as a ResponseResult. Most
 * calls go to cartEncryptedApiService, and booster and combined-journey lookups go to boosterApi.
 * cartData supplies the circle id and feature flags, read fresh on each call, and these flags
 * choose how catalog services are built. The class declares no mutable fields of its own, so its
 * methods need no particular call order.
 */
package unnamed

import android.content.Context

import com.cyvobex.cart.data.models.AlreadyConsumedFreeAddonsResponse
import com.cyvobex.cart.data.models.BoosterRequest
import com.cyvobex.cart.data.models.BoosterResponse
import com.cyvobex.cart.data.models.CartCheckoutRequest
import com.cyvobex.cart.data.models.CartCreationRequestModel
import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult
import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.ConfigData
import com.cyvobex.cart.data.models.DTHServicableRequest
import com.cyvobex.cart.data.models.DTHStbRequest
import com.cyvobex.cart.data.models.FetchCartRequest
import com.cyvobex.cart.data.models.FetchCartRequestById
import com.cyvobex.cart.data.models.FetchCartResponse
import com.cyvobex.cart.data.models.FreeAddonInfoResponse
import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.cart.data.models.HomesProfileResponse
import com.cyvobex.cart.data.models.OtpRequest
import com.cyvobex.cart.data.models.PlanUpdateRequest
import com.cyvobex.cart.data.models.RecommendationPlanResponse
import com.cyvobex.cart.data.models.RecommendationRequest
import com.cyvobex.cart.data.models.RecommendationResponse
import com.cyvobex.cart.data.models.SlotBookingOtpRequest
import com.cyvobex.cart.data.models.TariffDetails
import com.cyvobex.cart.data.models.TocDetailData
import com.cyvobex.cart.data.models.UpgradeBundleReq
import com.cyvobex.cart.data.models.ValidateCombinedRequest
import com.cyvobex.cart.data.models.ValidateOfferRequest
import com.cyvobex.cart.data.models.VerifyOtpRequest
import com.cyvobex.cart.data.models.createlead.CreateLeadRequest
import com.cyvobex.cart.data.models.createlead.CreateLeadResponse
import com.cyvobex.cart.data.models.dth_models.DthStbDetails
import com.cyvobex.cart.data.models.dth_models.HomeDthUpgradeEligibleBoxResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonData
import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHLangPrefDataResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksDataResponse
import com.cyvobex.cart.data.models.dth_models_new.PincodeRequest
import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse
import com.cyvobex.cart.data.models.home.ValidateHomeResponse
import com.cyvobex.cart.domain.model.CartRequestModel
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart.domain.model.CreateCartData
import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.domain.model.OtpCommonsRequest
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.domain.model.OutPayUiModel
import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.cyvobex.cart.domain.model.slot_booking.BookSlotsRequest
import com.cyvobex.cart.domain.model.slot_booking.FetchSlotData
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData
import com.cyvobex.cart.domain.model.slot_booking.SlotFetchingRequest
import com.cyvobex.cart_common.data.repository.SubItemRepo
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.DTHReplicaOffersResponse
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.BaseResponse
import com.cyvobex.utility.ServiceType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The constructor takes gson as a plain parameter and hands it to SubItemRepo, so each later use
 * of gson in this class refers to the inherited member. cartEncryptedApiService and context are
 * also passed up, so the superclass shares the same API instance.
 */
class CartRepoImpl(
    private val context: Context,
    internal val cartEncryptedApiService: CartApi3,
    private val boosterApi: CombinedJourneyApi,
    private val cartData: AgentCartData,
    gson: Gson
): SubItemRepo(gson,cartEncryptedApiService,context), CartApiService {

    /**
     * Fetches boosters through boosterApi rather than the cart API, sending a BoosterRequest
     * serialized to JSON.
     */
    override suspend fun getBoosters(
        accountId: String,
        productSpecId: String,
        productName: String,
        productSubItemId: String,
        productExternalId: String,
        productOfferingId: String?,
        productCode: String
    ): ResponseResult<BoosterResponse> {
        // The request is converted and cast before fetchData runs, so any exception from
        // toJsonTree or the cast reaches the caller directly instead of going through fetchData. A
        // null productOfferingId is sent as an empty string.
        val data = gson.toJsonTree(
            BoosterRequest(
                accountId,
                productSpecId,
                productName,
                productSubItemId,
                productExternalId,
                productOfferingId ?: "",
                productCode
            )
        ) as JsonObject

        return fetchData { boosterApi.getBoosters(data) }
    }

    /**
     * Sends accountId and siId to fetchDthUpgradeOptions. The service id goes under the key "si".
     */
    override suspend fun getDthUpgradeEligibleBoxes(
        accountId: String,
        siId: String
    ): ResponseResult<ApiResponse<HomeDthUpgradeEligibleBoxResponse>> {
        val data = JsonObject().apply {
            addProperty("accountId", accountId)
            addProperty("si", siId)
        }

        return fetchData { cartEncryptedApiService.fetchDthUpgradeOptions(data) }
    }

    /**
     * The accountId argument is sent under the key "accountNumber", and the call used is
     * getDthAccountDetails.
     */
    override suspend fun getDthRemovePlan(accountId: String): ResponseResult<ApiResponse<DTHRemovePlanData>> {
        val request = JsonObject().apply {
            addProperty("accountNumber", accountId)
        }
        return fetchData { cartEncryptedApiService.getDthAccountDetails(request) }
    }

    /**
     * Checks for a pending Homes order for one service id by calling validatePendingHomesOrder
     * with a body holding only "si".
     */
    override suspend fun getHomesExistingOrder(siId: String): ResponseResult<ApiResponse<HomesExistingOrder>> {
        val data = JsonObject().apply {
            addProperty("si", siId)
        }
        return fetchData { cartEncryptedApiService.validatePendingHomesOrder(data) }
    }

    /**
     * Passes every argument straight through to getCartRecommendations without checking it.
     * serviceType and isEagleLco may be null.
     */
    override suspend fun getRecommendedPlans(
        serviceType: String?,
        category: String,
        radius: Double,
        circleId: String,
        isEagleLco: Boolean?,
    ): ResponseResult<ApiResponse<RecommendationPlanResponse>> {
        return fetchData {
            cartEncryptedApiService.getCartRecommendations(
                serviceType,
                category,
                radius,
                circleId,
                isEagleLco
            )
        }
    }

    /**
     * Builds a body for getEligibleHardbundlePlan.
     */
    override suspend fun getHomeCatalogPlans(
        cartId: String,
        masterCartSubItemIds: List<String>
    ): ResponseResult<ApiResponse<CatalogPlanResponse.HomeResponse>> {
        val body = JsonObject().apply {
            addProperty("cartId", cartId)
            // The ids are sent under the key "eligibleCartSubItemId". For example, cartId "c1"
            // with ids ["a","b"] gives {"cartId":"c1","eligibleCartSubItemId":["a","b"]}. An empty
            // list still sends an empty array.
            val masterCartSubItemIdArray = JsonArray()
            masterCartSubItemIds.forEach {
                masterCartSubItemIdArray.add(it)
            }
            add("eligibleCartSubItemId", masterCartSubItemIdArray)
        }
        return fetchData { cartEncryptedApiService.getEligibleHardbundlePlan(body) }
    }

    /**
     * Despite the method name, the request goes to cancelHomesOrder. The body carries the OTP, the
     * msisdn and the interaction id together with the order ids.
     */
    override suspend fun getCartDetails(
        orderIds: List<String>,
        reason: String,
        msisdn: String,
        otp: String,
        interactionId: String
    ): ResponseResult<ApiResponse<Any>> {

        val jsonObj = JsonObject().apply {
            addProperty("reason", reason)
            addProperty("otp", otp)
            addProperty("interactionId", interactionId)
            addProperty("msisdn", msisdn)
            // The order ids are copied in list order into a JSON array. An empty list sends
            // "orderIds":[].
            val orderIdsArray = JsonArray()
            orderIds.forEach {
                orderIdsArray.add(it)
            }
            add("orderIds", orderIdsArray)
        }

        return fetchData {
            cartEncryptedApiService.cancelHomesOrder(jsonObj)
        }
    }

    /**
     * The query map is handed to getDthOffers unchanged. Building and validating the keys is up to
     * the caller.
     */
    override suspend fun getDthPacks(query: HashMap<String, Any>): ResponseResult<ApiResponse<DTHPacksDataResponse>> =
        fetchData {
            cartEncryptedApiService.getDthOffers(query)
        }

    /**
     * Wraps the set-top-box number and the downloads flag in a DTHStbRequest.
     */
    override suspend fun getDthBoxPlan(
        stbNumber: String,
        includeDownloads: Boolean
    ): ResponseResult<ApiResponse<CatalogPlanResponse.DthResponse.DthBoxPlan>> =
        fetchData { cartEncryptedApiService.getDthStbPlans(DTHStbRequest(stbNumber, includeDownloads)) }

    override suspend fun getChangeInBenefit(request: JsonObject): ResponseResult<ApiResponse<ChangeInBenefitResponse>> =
        fetchData { cartEncryptedApiService.getChangeInBenefits(request) }

    /**
     * Sends all five identifiers to getFreeAddonInfo as separate arguments and returns the
     * response without any conversion.
     */
    override suspend fun getFreeAddonInfo(
        msisdn: String,
        siId: String,
        accountId: String,
        productExternalId: String,
        productCode: String
    ): ResponseResult<FreeAddonInfoResponse> = fetchData {
        cartEncryptedApiService.getFreeAddonInfo(
            msisdn,
            siId,
            accountId,
            productExternalId,
            productCode
        )
    }

    override suspend fun getDthReplicaOffers(
        query: HashMap<String, Any>
    ): ResponseResult<ApiResponse<DTHReplicaOffersResponse>> =
        fetchData { cartEncryptedApiService.getDthReplicaOffers(query) }

    /**
     * Delegates to validateCart with the whole sub-item rather than building a request here.
     */
    override suspend fun validateHome(subItem: CartSubItem): ResponseResult<ApiResponse<ValidateHomeResponse>> =
        fetchData {
            validateCart(subItem)
        }

    override suspend fun getDthComparison(
        query: HashMap<String, Any>
    ): ResponseResult<ApiResponse<DTHComparisonData>> = fetchData {
        cartEncryptedApiService.compareDthPacks(query)
    }

    /**
     * The pincode alone is wrapped in a PincodeRequest. getDthLangPrefs below wraps its pincode
     * the same way.
     */
    override suspend fun getDthGtm(pincode: String): ResponseResult<ApiResponse<DTHGTMResponse>> =
        fetchData { cartEncryptedApiService.checkDthGtmStatus(PincodeRequest(pincode)) }

    override suspend fun getDthChannels(query: HashMap<String, Any>): ResponseResult<ApiResponse<DTHChannelsResponse>> =
        fetchData { cartEncryptedApiService.getDthChannels(query) }

    /**
     * The account, the service id and the list of STB ids are packed into a DTHServicableRequest.
     */
    override suspend fun getDthStbDetails(
        accountId: String,
        siId: String,
        stbIds: List<String>
    ): ResponseResult<ApiResponse<DthStbDetails>> =
        fetchData {
            cartEncryptedApiService.getDthStbDetails(
                DTHServicableRequest(accountId, siId, stbIds)
            )
        }

    override suspend fun getDthLangPrefs(pincode: String): ResponseResult<ApiResponse<DTHLangPrefDataResponse>> =
        fetchData { cartEncryptedApiService.fetchDthLanguages(PincodeRequest(pincode)) }

    /**
     * Passes the caller's body to checkParentEligibility unchanged, then converts the response
     * with toItemClass into a CoipAddOnFeasibilityResult.
     */
    override suspend fun checkCoipAddOnFeasibility(body: JsonObject): ResponseResult<CoipAddOnFeasibilityResult> =
        fetchData {
            cartEncryptedApiService.checkParentEligibility(body).toItemClass()
        }

    /**
     * Delegates OTP sending to validateOtpFromCommons.
     */
    override suspend fun sendOtp(request: OtpCommonsRequest): ResponseResult<OtpResult> =
        fetchData {
            validateOtpFromCommons(request)
        }

    /**
     * The slot-booking OTP response is turned into an OtpResult, the same result type that sendOtp
     * returns.
     */
    override suspend fun verifySlotBookingOtp(request: SlotBookingOtpRequest): ResponseResult<OtpResult> =
        fetchData {
            cartEncryptedApiService.validateSlotBookingOtp(request).toOtpResult()
        }

    override suspend fun createLead(body: CreateLeadRequest): ResponseResult<ApiResponse<CreateLeadResponse>> =
        fetchData {
            cartEncryptedApiService.createLead(body)
        }

    /**
     * forceFetch is passed through to checkTocEligibility. toUi then maps the response to
     * TocDetailData.
     */
    override suspend fun getTocDetails(
        msisdn: String,
        siId: String,
        accountId: String,
        forceFetch: Boolean
    ): ResponseResult<TocDetailData> =
        fetchData {
            cartEncryptedApiService.checkTocEligibility(
                msisdn,
                siId,
                accountId,
                forceFetch
            ).toUi()
        }

    /**
     * Fetches a cart by id only. fetchCartWithAddons fetches with a service and account scope.
     */
    override suspend fun fetchCart(cartId: String): ResponseResult<FetchCartResponse> = fetchData {
        cartEncryptedApiService.fetchCartById(FetchCartRequestById(cartId))
    }

    /**
     * The body string is wrapped in a CartRequestModel and sent to createOrder.
     */
    override suspend fun createCart(body: String): ResponseResult<ApiResponse<CreateCartData>> = fetchData {
        cartEncryptedApiService.createOrder(CartRequestModel(body))
    }

    /**
     * Returns only a Boolean, produced by toUi from the plan-update response.
     */
    override suspend fun updatePlan(request: PlanUpdateRequest): ResponseResult<Boolean> =
        fetchData {
            cartEncryptedApiService.updateCartSubItemPlan(request).toUi()
        }

    override suspend fun getRecommendations(request: RecommendationRequest): ResponseResult<RecommendationResponse> =
        fetchData {
            cartEncryptedApiService.getPlanRecommendations(request).toUi()
        }

    /**
     * Builds a VerifyOtpRequest for fetchVerifiedHomesProfile.
     */
    override suspend fun getProfile(
        msisdn: String,
        siId: String,
        requestType: String,
        cartId: String,
        line: String,
        scope: String
    ): ResponseResult<ApiResponse<Profile>> {
        return fetchData {
            // The request is built inside fetchData, so getCircleId and isLcoBlackEnabled are read
            // on each call, and any exception they throw arises inside the fetchData block.
            val request = VerifyOtpRequest(
                cartData.getCircleId(),
                msisdn,
                siId,
                requestType,
                cartId,
                cartData.isLcoBlackEnabled(),
                line,
                scope
            )
            cartEncryptedApiService.fetchVerifiedHomesProfile(request)
        }
    }

    /**
     * Returns a plain list of postpaid plans, which toListing builds from the response.
     */
    override suspend fun getPostpaidPlans(
        data: JsonObject
    ): ResponseResult<ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData>> =
        fetchData {
            cartEncryptedApiService.getPostpaidBillPlans(data).toListing()
        }

    override suspend fun bookSlots(request: BookSlotsRequest): ResponseResult<ApiResponse<Any>> = fetchData {
        cartEncryptedApiService.bookSlots(request)
    }

    /**
     * Delegates to getDelta with both JSON values, and the response is typed as a string-to-string
     * map.
     */
    override suspend fun getPlanDetailsMap(
        object_: JsonObject,
        jsonObject: JsonElement
    ): ResponseResult<ApiResponse<Map<String, String>>> = fetchData {
        getDelta(object_, jsonObject)
    }

    /**
     * Posts the offer request to validateHomesOffer. The result comes back as a full
     * FetchCartResponse rather than a bare validation flag.
     */
    override suspend fun validateOffer(offerRequest: ValidateOfferRequest): ResponseResult<FetchCartResponse> =
        fetchData {
            cartEncryptedApiService.validateHomesOffer(offerRequest)
        }

    /**
     * Delegates to getProspectivePlans for the given segment.
     */
    override suspend fun getBundledPlans(segment: String): ResponseResult<ApiResponse<List<BundledPlan>>> =
        fetchData {
            getProspectivePlans(segment)
        }

    /**
     * Saves the cart, and toItemClass converts the response into CartSaveData.
     */
    override suspend fun saveCart(body: CartCreationRequestModel): ResponseResult<CartSaveData> = fetchData {
        cartEncryptedApiService.saveCart(body).toItemClass()
    }

    /**
     * Delegates to updateCartSubItem with the sub-item and the query string.
     */
    override suspend fun getSubItemDetails(subItem: CartSubItem, query: String): ResponseResult<ApiResponse<Any>> =
        fetchData {
            updateCartSubItem(subItem, query)
        }

    /**
     * Saves the hardbundle upgrade. It returns CartSaveData, the same type as saveCart.
     */
    override suspend fun upgradeBundle(request: UpgradeBundleReq): ResponseResult<CartSaveData> =
        fetchData {
            cartEncryptedApiService.saveHardbundle(request).toItemClass()
        }

    /**
     * Looks up the free addons already used by this msisdn and account.
     */
    override suspend fun getConsumedFreeAddons(
        msisdn: String,
        accountId: String
    ): ResponseResult<AlreadyConsumedFreeAddonsResponse> = fetchData {
        cartEncryptedApiService.getAlreadyConsumedFreeAddons(
            msisdn,
            accountId,
        )
    }

    /**
     * Delegates to getHomesConfig with the account, service and circle ids.
     */
    override suspend fun getConfigData(
        accountId: String,
        siId: String,
        circleId: String
    ): ResponseResult<ApiResponse<ConfigData>> =
        fetchData {
            getHomesConfig(accountId, siId, circleId)
        }

    /**
     * The service filter depends on both isExistingPlan and serviceType.
     */
    override suspend fun getCatalogServices(
        serviceType: String?,
        category: String,
        isExistingPlan: Boolean
    ): ResponseResult<ArrayList<CatalogService>> = fetchData {
        // Existing postpaid plans are looked up together with dongle plans
        val service = if (isExistingPlan) {
            // The comparison ignores case. A null serviceType never matches, so it falls to the
            // else branch and yields null.
            if (ServiceType.POSTPAID.serviceType.equals(serviceType, true)) {
                "${serviceType?.lowercase()},${ServiceType.DONGLE.serviceType.lowercase()}"
            } else {
                // For example, an existing plan with serviceType "BROADBAND" sends "broadband".
                // When isExistingPlan is false, null is sent whatever the serviceType.
                serviceType?.lowercase()
            }
        } else {
            null
        }
        // The raw catalog response is fetched once, and one of two builders below turns it into
        // services.
        val result = cartEncryptedApiService.getCatalogPlans(service, category)
        // The plan-change flag chooses the builder. Both builders get the original serviceType
        // rather than the lowercased filter, together with the same three feature flags.
        if (cartData.isPlanChangeEnabled()) {
            result.getCatalogServicesWithPlanChange(
                serviceType,
                category,
                cartData.isSoftBundleEnabled(),
                cartData.isSimswapEnable(),
                cartData.isXsafeAddToBillEnabled()
            )
        } else {
            result.buildCatalogServices(
                serviceType,
                category,
                cartData.isSoftBundleEnabled(),
                cartData.isSimswapEnable(),
                cartData.isXsafeAddToBillEnabled()
            )
        }
    }

    /**
     * Posts the tariff request as given, and toItemClass converts the response into a list of
     * TariffDetails.
     */
    override suspend fun getTariffDetails(
        tariffRequest: JsonObject
    ): ResponseResult<ArrayList<TariffDetails>> =
        fetchData {
            cartEncryptedApiService.getTariffDetails(tariffRequest).toItemClass()
        }

    /**
     * Posts the checkout request and returns the BaseResponse as received.
     */
    override suspend fun checkoutCart(body: CartCheckoutRequest): ResponseResult<BaseResponse> = fetchData {
        cartEncryptedApiService.checkout(body)
    }

    /**
     * Delegates to checkHomesProfile with the msisdn, circle id and line.
     */
    override suspend fun getHomesProfile(
        msisdn: String,
        circleId: String,
        line: String
    ): ResponseResult<HomesProfileResponse> =
        fetchData {
            checkHomesProfile(msisdn, circleId, line)
        }

    /**
     * Looks up the existing Homes plan for an intent and returns it parsed into ExistingPlan.
     */
    override suspend fun getExistingPlan(intent: String): ResponseResult<ApiResponse<ExistingPlan>> =
        fetchData {
            val result = cartEncryptedApiService.getHomesOrderProfile(intent)
            // The data is cast twice: once to JsonElement for Gson, and once to JsonObject for
            // planJsonObject. If data is null or is not a JSON object, the cast throws inside
            // fetchData and no ApiResponse is built.
            val planJson = result.data as JsonElement
            // Gson fills the typed fields, and planJsonObject keeps the raw object alongside them,
            // so fields ExistingPlan does not declare stay reachable.
            val existingPlan = gson.fromJson(planJson, ExistingPlan::class.java).apply {
                planJsonObject = result.data as JsonObject
            }
            // A fresh ApiResponse is built around the parsed plan, so message and status must be
            // copied over by hand or they would be lost.
            ApiResponse(existingPlan).apply {
                message = result.message
                status = result.status
            }
        }

    /**
     * Delegates to getOutStandingPayment with the account, service id and msisdn.
     */
    override suspend fun getOutPayUi(
        accountId: String,
        siId: String,
        msisdn: String
    ): ResponseResult<ApiResponse<OutPayUiModel>> = fetchData {
        getOutStandingPayment(accountId, siId, msisdn)
    }

    /**
     * Sends the outstanding-payment link for an order through sendOutstandingPaymentLink.
     */
    override suspend fun getBaseResponse(orderId: String): ResponseResult<BaseResponse> = fetchData {
        val result = sendOutstandingPaymentLink(orderId)
        // Only a status of 200 counts as success here. Any other status throws
        // IllegalStateException from inside fetchData, carrying the server message, or "Unknown
        // Error." when that message is null. Callers never receive a non-200 BaseResponse from
        // this method.
        check(result.status == 200) {
            result.message ?: "Unknown Error."
        }
        result
    }

    /**
     * Fetches a cart scoped to one service, account and product, with the given sequence numbers.
     */
    override suspend fun fetchCartWithAddons(
        cartId: String,
        siId: String,
        accountId: String,
        product: String,
        sequenceNumber: ArrayList<String>,
    ): ResponseResult<FetchCartResponse> =
        fetchData {
            // The status field is always sent as "Active", so this call cannot ask for carts in
            // any other status.
            cartEncryptedApiService.fetchCart(
                FetchCartRequest(
                    cartId,
                    "Active",
                    siId,
                    accountId,
                    product,
                    sequenceNumber
                )
            )
        }

    /**
     * Delegates to fetchFreeAddonData with the request id.
     */
    override suspend fun getFreeAddonResult(requestId: String): ResponseResult<FreeAddonResult> = fetchData {
        fetchFreeAddonData(requestId)
    }

    /**
     * Serializes a ValidateCombinedRequest inside fetchData, so a failed cast here, unlike in
     * getBoosters, arises inside the fetchData block.
     */
    override suspend fun getCombinedJourney(
        b2bMsisdn: String,
        query: String
    ): ResponseResult<ButterflyResponse<CombinedJourneyResponse>> = fetchData {
        val data = gson.toJsonTree(ValidateCombinedRequest(b2bMsisdn, query)) as JsonObject
        // Like getBoosters, this uses boosterApi. The result type is ResponseWrapper, not
        // ApiResponse.
        boosterApi.validateCombinedJourney(data)
    }

    /**
     * The query string is wrapped in a CartRequestModel, the same wrapper that createCart uses.
     */
    override suspend fun getSlotBookingProducts(
        query: String
    ): ResponseResult<ApiResponse<SlotBookingProductListData>> = fetchData {
        cartEncryptedApiService.getSlotProducts(CartRequestModel(query))
    }

    /**
     * Passes the slot request unchanged to fetchSlots.
     */
    override suspend fun fetchSlots(request: SlotFetchingRequest): ResponseResult<ApiResponse<FetchSlotData>> =
        fetchData {
            cartEncryptedApiService.fetchSlots(request)
        }

    /**
     * The msisdn goes into the OtpRequest and is also passed to toOtpInfo, so the resulting
     * OTPInfo can carry the number it was sent to.
     */
    override suspend fun getOtpInfo(msisdn: String): ResponseResult<OTPInfo> = fetchData {
        cartEncryptedApiService.sendHomesOtp(OtpRequest(msisdn)).toOtpInfo(msisdn)
    }

    /**
     * Validates a Homes order from a raw JSON body. validateHome, by contrast, delegates to
     * validateCart with a CartSubItem.
     */
    override suspend fun validateHomeJson(body: JsonObject): ResponseResult<ApiResponse<ValidateHomeResponse>> =
        fetchData {
            cartEncryptedApiService.validateHomesOrder(body)
        }

}
