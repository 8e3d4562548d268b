/*
 * Declares Retrofit HTTP calls for cart, order, plan, slot booking, OTP, homes and DTH requests.
 * Each one is a Kotlin suspend function whose trailing Continuation receives the decoded response.
 * Paths without a scheme resolve against the base URL set on the Retrofit instance, while full
 * URLs in the annotations go to their own host whatever that base is. Bodies and responses pass
 * through the converter that instance is built with. Most responses come wrapped in ApiResponse,
 * and the rest decode straight into their own type.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.AlreadyConsumedFreeAddonsResponse;
import com.cyvobex.cart.data.models.CartCheckoutRequest;
import com.cyvobex.cart.data.models.CartCreationRequestModel;
import com.cyvobex.cart.data.models.CartSaveResponse;
import com.cyvobex.cart.data.models.CatalogPlanResponse;
import com.cyvobex.cart.data.models.CheckExistingResponse;
import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResponse;
import com.cyvobex.cart.data.models.ConfigData;
import com.cyvobex.cart.data.models.DTHServicableRequest;
import com.cyvobex.cart.data.models.DTHStbRequest;
import com.cyvobex.cart.data.models.FetchCartRequest;
import com.cyvobex.cart.data.models.FetchCartRequestById;
import com.cyvobex.cart.data.models.FetchCartResponse;
import com.cyvobex.cart.data.models.FreeAddonInfoResponse;
import com.cyvobex.cart.data.models.FreeAddonResponse;
import com.cyvobex.cart.data.models.HomesProfileResponse;
import com.cyvobex.cart.data.models.OtpRequest;
import com.cyvobex.cart.data.models.OutstandingPaymentResponse;
import com.cyvobex.cart.data.models.PlanUpdateRequest;
import com.cyvobex.cart.data.models.PlanUpdateResponse;
import com.cyvobex.cart.data.models.PostpaidPlansResponse;
import com.cyvobex.cart.data.models.RecommendationPlanResponse;
import com.cyvobex.cart.data.models.RecommendationRequest;
import com.cyvobex.cart.data.models.RecommendationResponse;
import com.cyvobex.cart.data.models.SlotBookingOtpRequest;
import com.cyvobex.cart.data.models.TariffDetailResponse;
import com.cyvobex.cart.data.models.TocEligibilityResponse;
import com.cyvobex.cart.data.models.UpgradeBundleReq;
import com.cyvobex.cart.data.models.ValidateOfferRequest;
import com.cyvobex.cart.data.models.VerifyOtpRequest;
import com.cyvobex.cart.data.models.XsafeSlotBookingOtpResponse;
import com.cyvobex.cart.data.models.createlead.CreateLeadRequest;
import com.cyvobex.cart.data.models.createlead.CreateLeadResponse;
import com.cyvobex.cart.data.models.dth_models.DthStbDetails;
import com.cyvobex.cart.data.models.dth_models.HomeDthUpgradeEligibleBoxResponse;
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsResponse;
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonData;
import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse;
import com.cyvobex.cart.data.models.dth_models_new.DTHLangPrefDataResponse;
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksDataResponse;
import com.cyvobex.cart.data.models.dth_models_new.PincodeRequest;
import com.cyvobex.cart.data.models.home.BundlePlanResponse;
import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse;
import com.cyvobex.cart.data.models.home.ValidateHomeResponse;
import com.cyvobex.cart.domain.model.CartRequestModel;
import com.cyvobex.cart.domain.model.CreateCartData;
import com.cyvobex.cart.domain.model.HomesExistingOrder;
import com.cyvobex.cart.domain.model.OtpCommonsRequest;
import com.cyvobex.cart.domain.model.OtpResponse;
import com.cyvobex.cart.domain.model.slot_booking.BookSlotsRequest;
import com.cyvobex.cart.domain.model.slot_booking.FetchSlotData;
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData;
import com.cyvobex.cart.domain.model.slot_booking.SlotFetchingRequest;
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData;
import com.cyvobex.cart_common.domain.sharedmodels.DTHReplicaOffersResponse;
import com.cyvobex.cart_common.domain.sharedmodels.Profile;
import com.cyvobex.utility.BaseResponse;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartApi3 extends CartApi4 {
    /**
     * This path is relative to the Retrofit base URL, unlike the full-URL calls further down.
     * Changing the base URL moves this call and the other scheme-less ones, but not those.
     */
    @POST("order/create")
    Object createOrder(@Body CartRequestModel body, Continuation<? super ApiResponse<CreateCartData>> continuation);

    @POST("cartsubitem/config")
    Object getCartSubItemConfig(@Body JsonObject body, Continuation<? super ApiResponse<ConfigData>> continuation);

    /**
     * Sends the same PincodeRequest body as fetchDthLanguages, though the two decode different
     * payload types.
     */
    @POST("dth/checkgtmstatus")
    Object checkDthGtmStatus(@Body PincodeRequest body, Continuation<? super ApiResponse<DTHGTMResponse>> continuation);

    /**
     * A full URL in the annotation overrides the base URL, so this call reaches a fixed host and
     * port. The response decodes into FreeAddonResponse itself, not an ApiResponse.
     */
    @POST("https://api.carrier.example:9443/ecaf-postpaid/ecafPostpaid/myPlan/getFreeAddon/v1")
    Object getFreeAddons(@Body JsonObject body, Continuation<? super FreeAddonResponse> continuation);

    /**
     * Shares ValidateHomeResponse with validateHomesOrder, so a change to that model affects how
     * both calls decode.
     */
    @POST("https://api.carrier.example:9443/ecaf/cart/api/cartsubitem/validate/order")
    Object validateCartSubItemOrder(@Body JsonObject body, Continuation<? super ApiResponse<ValidateHomeResponse>> continuation);

    /**
     * The wrapper's payload decodes into the nested CatalogPlanResponse.DthResponse.DthBoxPlan
     * type rather than a whole CatalogPlanResponse.
     */
    @POST("dth/stb/details")
    Object getDthStbPlans(@Body DTHStbRequest body, Continuation<? super ApiResponse<CatalogPlanResponse.DthResponse.DthBoxPlan>> continuation);

    /**
     * Unlike most calls here, the response decodes straight into its own type rather than an
     * ApiResponse wrapper, so callers read it without unwrapping.
     */
    @POST("https://api.carrier.example:9443/ecaf-postpaid/ecafPostpaid/plan/tariffdetails/v1")
    Object getTariffDetails(@Body JsonObject body, Continuation<? super TariffDetailResponse> continuation);

    /**
     * Retrofit URL-encodes lobList and pinCode and appends them as query parameters. A null value
     * leaves that parameter out of the request.
     */
    @GET("https://api.carrier.example:9443/ecaf/catalog/plans/v1")
    Object getCatalogPlans(@Query("lobList") String lobList, @Query("pinCode") String pinCode, Continuation<? super CatalogPlanResponse> continuation);

    /**
     * Decodes into BaseResponse, the same type checkout returns.
     */
    @POST("https://api.carrier.example:9443/ecaf/cart/payment/sendChangePlanLink")
    Object sendChangePlanLink(@Body JsonObject body, Continuation<? super BaseResponse> continuation);

    /**
     * The rtn value is URL-encoded into the path segment and must not be null, because Retrofit
     * rejects a null path value. A null planCode only drops that query parameter.
     */
    @GET("https://api.carrier.example:9443/ecaf/cart/postpaid/{rtn}/details")
    Object getAlreadyConsumedFreeAddons(@Path("rtn") String rtn, @Query("planCode") String planCode, Continuation<? super AlreadyConsumedFreeAddonsResponse> continuation);

    @POST("https://api.carrier.example:9443/ecaf/homes/dth/fetch/upgradeOptions")
    Object fetchDthUpgradeOptions(@Body JsonObject body, Continuation<? super ApiResponse<HomeDthUpgradeEligibleBoxResponse>> continuation);

    /**
     * checkOutStanding is a primitive, so it is always sent as "true" or "false". A null journey,
     * type or id is omitted instead.
     */
    @GET("https://api.carrier.example:9443/ecaf/cart/journey/check/eligibility")
    Object checkTocEligibility(@Query("journey") String journey, @Query("type") String type, @Query("id") String id, @Query("checkOutStanding") boolean checkOutStanding, Continuation<? super TocEligibilityResponse> continuation);

    /**
     * saveCart and saveHardbundle send different request models but both decode into
     * CartSaveResponse.
     */
    @POST("https://api.carrier.example:9443/ecaf/cart/save")
    Object saveCart(@Body CartCreationRequestModel body, Continuation<? super CartSaveResponse> continuation);

    @POST("https://api.carrier.example:9443/ecaf/homes/validate/pending/order")
    Object validatePendingHomesOrder(@Body JsonObject body, Continuation<? super ApiResponse<HomesExistingOrder>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/hardbundle/save")
    Object saveHardbundle(@Body UpgradeBundleReq body, Continuation<? super CartSaveResponse> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/getEligibleHardbundle/plan")
    Object getEligibleHardbundlePlan(@Body JsonObject body, Continuation<? super ApiResponse<CatalogPlanResponse.HomeResponse>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/cartsubitem/plan")
    Object updateCartSubItemPlan(@Body PlanUpdateRequest body, Continuation<? super PlanUpdateResponse> continuation);

    /**
     * The cart-id placeholder takes cartId. selectedPlanPrice is converted with its toString, so
     * 499 goes out as "499.0". A null isUserOptedForUpsell omits that parameter, while false sends
     * "false".
     */
    @GET("https://api.carrier.example:9443/ecaf/cart/get-recommendations/{cart-id}")
    Object getCartRecommendations(@Path("cart-id") String cartId, @Query("lob") String lob, @Query("selectedPlanPrice") double selectedPlanPrice, @Query("cartSubItemIds") String cartSubItemIds, @Query("isUserOptedForUpsell") Boolean isUserOptedForUpsell, Continuation<? super ApiResponse<RecommendationPlanResponse>> continuation);

    /**
     * Every one of the five filters is optional on the wire: any null argument is left out rather
     * than sent empty.
     */
    @GET("https://api.carrier.example:9443/ecaf/catalog/plans/addon")
    Object getFreeAddonInfo(@Query("category") String category, @Query("lob") String lob, @Query("customerType") String customerType, @Query("flowType") String flowType, @Query("productOfferingId") String productOfferingId, Continuation<? super FreeAddonInfoResponse> continuation);

    /**
     * The wrapper's payload is read as a flat map of string keys to string values.
     */
    @POST("https://api.carrier.example:9443/ecaf/homes/plans/delta/v1")
    Object getHomesPlanDelta(@Body JsonObject body, Continuation<? super ApiResponse<Map<String, String>>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/getrecommendation")
    Object getPlanRecommendations(@Body RecommendationRequest body, Continuation<? super RecommendationResponse> continuation);

    /**
     * Keeps the payload as a raw Gson JsonObject, so field access is left to the caller.
     */
    @GET("https://api.carrier.example:9443/ecaf/homes/order/profile")
    Object getHomesOrderProfile(@Query("homesId") String homesId, Continuation<? super ApiResponse<JsonObject>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/homes/fetch/verified/profile")
    Object fetchVerifiedHomesProfile(@Body VerifyOtpRequest body, Continuation<? super ApiResponse<Profile>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/getHomesOutstanding")
    Object getHomesOutstandingPayment(@Body JsonObject body, Continuation<? super ApiResponse<OutstandingPaymentResponse>> continuation);

    /**
     * ApiResponse<Object> leaves the payload untyped; addCheckoutItem and bookSlots do the same.
     */
    @POST("https://api.carrier.example:9443/ecaf/homes/order/cancel")
    Object cancelHomesOrder(@Body JsonObject body, Continuation<? super ApiResponse<Object>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/homes/plans/prospective/v1")
    Object getProspectiveHomesPlans(@Body JsonObject body, Continuation<? super ApiResponse<BundlePlanResponse>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/homes/validate/getChangeInBenefits")
    Object getChangeInBenefits(@Body JsonObject body, Continuation<? super ApiResponse<ChangeInBenefitResponse>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/create-lead")
    Object createLead(@Body CreateLeadRequest body, Continuation<? super ApiResponse<CreateLeadResponse>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/homes/validate/order")
    Object validateHomesOrder(@Body JsonObject body, Continuation<? super ApiResponse<ValidateHomeResponse>> continuation);

    /**
     * Returns a FetchCartResponse, the same type as fetchCart and fetchCartById, so callers read
     * its result with the model of a fetched cart.
     */
    @POST("https://api.carrier.example:9443/ecaf/cart/homes/offer/validate")
    Object validateHomesOffer(@Body ValidateOfferRequest body, Continuation<? super FetchCartResponse> continuation);

    @POST("dth/serviceabilityandstbdetails")
    Object getDthStbDetails(@Body DTHServicableRequest body, Continuation<? super ApiResponse<DthStbDetails>> continuation);

    @POST("dth/accountdetails")
    Object getDthAccountDetails(@Body JsonObject body, Continuation<? super ApiResponse<DTHRemovePlanData>> continuation);

    /**
     * The body is a HashMap whose entries the converter serializes, so the field names are set by
     * callers rather than by a model class. getDthOffers, getDthReplicaOffers and compareDthPacks
     * take the same open-ended body.
     */
    @POST("dth/offers/channels")
    Object getDthChannels(@Body HashMap<String, Object> body, Continuation<? super ApiResponse<DTHChannelsResponse>> continuation);

    @POST("dth/getoffers")
    Object getDthOffers(@Body HashMap<String, Object> body, Continuation<? super ApiResponse<DTHPacksDataResponse>> continuation);

    @POST("dth/fetch/languages")
    Object fetchDthLanguages(@Body PincodeRequest body, Continuation<? super ApiResponse<DTHLangPrefDataResponse>> continuation);

    @POST("dth/fetch/replicaoffers")
    Object getDthReplicaOffers(@Body HashMap<String, Object> body, Continuation<? super ApiResponse<DTHReplicaOffersResponse>> continuation);

    @POST("dth/pack/compare")
    Object compareDthPacks(@Body HashMap<String, Object> body, Continuation<? super ApiResponse<DTHComparisonData>> continuation);

    @POST("https://api.carrier.example:9443/ecaf-postpaid/ecafPostpaid/myPlan/getBillPlans/v1")
    Object getPostpaidBillPlans(@Body JsonObject body, Continuation<? super PostpaidPlansResponse> continuation);

    /**
     * fetchCart and fetchCartById call different endpoints with different request models, but both
     * decode the same FetchCartResponse.
     */
    @POST("https://api.carrier.example:9443/ecaf/cart/fetchCart")
    Object fetchCart(@Body FetchCartRequest body, Continuation<? super FetchCartResponse> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/fetch/cart/v1")
    Object fetchCartById(@Body FetchCartRequestById body, Continuation<? super FetchCartResponse> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/common/otp/sendAndValidate")
    Object validateSlotBookingOtp(@Body SlotBookingOtpRequest body, Continuation<? super XsafeSlotBookingOtpResponse> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/checkout/item")
    Object addCheckoutItem(@Body JsonObject body, Continuation<? super ApiResponse<Object>> continuation);

    @POST("https://api.carrier.example:9443/ecaf/cart/checkout")
    Object checkout(@Body CartCheckoutRequest body, Continuation<? super BaseResponse> continuation);

    /**
     * Reuses CartRequestModel, the same body type createOrder sends, on a path relative to the
     * base URL.
     */
    @POST("slots/products/v3")
    Object getSlotProducts(@Body CartRequestModel body, Continuation<? super ApiResponse<SlotBookingProductListData>> continuation);

    @POST("slots/fetch/v3")
    Object fetchSlots(@Body SlotFetchingRequest body, Continuation<? super ApiResponse<FetchSlotData>> continuation);

    /**
     * The fixed version=2 query is part of the path, so every booking request carries it without a
     * method parameter.
     */
    @POST("slots/book?version=2")
    Object bookSlots(@Body BookSlotsRequest body, Continuation<? super ApiResponse<Object>> continuation);

    @POST("https://api.carrier.example:9443/ecaf-commons/api/v2/otp/operations")
    Object performOtpOperation(@Body OtpCommonsRequest body, Continuation<? super OtpResponse> continuation);

    /**
     * Sends an OtpRequest but decodes the reply as CheckExistingResponse.
     */
    @POST("https://api.carrier.example:9443/ecaf/homes/otp/send")
    Object sendHomesOtp(@Body OtpRequest body, Continuation<? super CheckExistingResponse> continuation);

    @POST("https://api.carrier.example:9443/ecaf/homes/fetch/homesFeasibility")
    Object checkHomesFeasibility(@Body JsonObject body, Continuation<? super HomesProfileResponse> continuation);

    @POST("https://api.carrier.example:9443/ecaf-postpaid/ecafPostpaid/parent/checkParent/v1")
    Object checkParentEligibility(@Body JsonObject body, Continuation<? super CoipAddOnFeasibilityResponse> continuation);
}
