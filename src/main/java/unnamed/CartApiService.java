/*
 * Declares the remote operations the cart flow calls: plan catalogs and recommendations, cart
 * creation, fetch, save, offer validation and checkout, OTP and slot booking, DTH boxes, packs,
 * channels and offers, free add-ons, and customer profiles. The interface holds no state and
 * imposes no order between calls, so any sequencing is up to the caller. Inputs come as typed
 * request models, raw Gson JsonObject bodies, HashMap argument maps or plain strings. The generic
 * return type shows whether the caller must unwrap an ApiResponse envelope before reaching the
 * payload.
 */
package unnamed;

import com.cyvobex.cart.data.models.AlreadyConsumedFreeAddonsResponse;
import com.cyvobex.cart.data.models.BoosterResponse;
import com.cyvobex.cart.data.models.CartCheckoutRequest;
import com.cyvobex.cart.data.models.CartCreationRequestModel;
import com.cyvobex.cart.data.models.CartSaveData;
import com.cyvobex.cart.data.models.CatalogPlanResponse;
import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult;
import com.cyvobex.cart.data.models.CombinedJourneyResponse;
import com.cyvobex.cart.data.models.ConfigData;
import com.cyvobex.cart.data.models.FetchCartResponse;
import com.cyvobex.cart.data.models.FreeAddonInfoResponse;
import com.cyvobex.cart.data.models.FreeAddonResult;
import com.cyvobex.cart.data.models.HomesProfileResponse;
import com.cyvobex.cart.data.models.PlanUpdateRequest;
import com.cyvobex.cart.data.models.RecommendationPlanResponse;
import com.cyvobex.cart.data.models.RecommendationRequest;
import com.cyvobex.cart.data.models.RecommendationResponse;
import com.cyvobex.cart.data.models.SlotBookingOtpRequest;
import com.cyvobex.cart.data.models.TariffDetails;
import com.cyvobex.cart.data.models.TocDetailData;
import com.cyvobex.cart.data.models.UpgradeBundleReq;
import com.cyvobex.cart.data.models.ValidateOfferRequest;
import com.cyvobex.cart.data.models.createlead.CreateLeadRequest;
import com.cyvobex.cart.data.models.createlead.CreateLeadResponse;
import com.cyvobex.cart.data.models.dth_models.DthStbDetails;
import com.cyvobex.cart.data.models.dth_models.HomeDthUpgradeEligibleBoxResponse;
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsResponse;
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonData;
import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse;
import com.cyvobex.cart.data.models.dth_models_new.DTHLangPrefDataResponse;
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksDataResponse;
import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse;
import com.cyvobex.cart.data.models.home.ValidateHomeResponse;
import com.cyvobex.cart.domain.model.CatalogService;
import com.cyvobex.cart.domain.model.CreateCartData;
import com.cyvobex.cart.domain.model.HomesExistingOrder;
import com.cyvobex.cart.domain.model.OTPInfo;
import com.cyvobex.cart.domain.model.OtpCommonsRequest;
import com.cyvobex.cart.domain.model.OtpResult;
import com.cyvobex.cart.domain.model.OutPayUiModel;
import com.cyvobex.cart.domain.model.homeplan.BundledPlan;
import com.cyvobex.cart.domain.model.slot_booking.BookSlotsRequest;
import com.cyvobex.cart.domain.model.slot_booking.FetchSlotData;
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData;
import com.cyvobex.cart.domain.model.slot_booking.SlotFetchingRequest;
import com.cyvobex.cart_common.domain.repository.SubItemRepository;
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData;
import com.cyvobex.cart_common.domain.sharedmodels.DTHReplicaOffersResponse;
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan;
import com.cyvobex.cart_common.domain.sharedmodels.Profile;
import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.utility.BaseResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Java view of Kotlin suspend functions. Each method takes a Continuation and returns Object,
 * which is either the result or the coroutine-suspended marker. Kotlin callers just suspend. Java
 * callers must handle both outcomes. Every result is wrapped in ResponseResult, and most also
 * carry an ApiResponse envelope inside it.
 */
public interface CartApiService extends SubItemRepository {
    /**
     * The result is the bare list of postpaid plan data with no ApiResponse envelope, and the
     * wildcard lets the implementation return any ArrayList subtype.
     */
    Object getPostpaidPlans(JsonObject jsonObject, Continuation<? super ResponseResult<? extends ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData>>> continuation);

    /**
     * Yields FetchCartResponse directly, the same type fetchCartWithAddons and validateOffer
     * produce, so one handler can process all three results.
     */
    Object fetchCart(String cartId, Continuation<? super ResponseResult<FetchCartResponse>> continuation);

    Object getRecommendations(RecommendationRequest recommendationRequest, Continuation<? super ResponseResult<RecommendationResponse>> continuation);

    /**
     * Gives the same result type as validateHomeJson; this variant takes a typed CartSubItem,
     * while that one takes a prebuilt JSON body.
     */
    Object validateHome(CartSubItem cartSubItem, Continuation<? super ResponseResult<ApiResponse<ValidateHomeResponse>>> continuation);

    /**
     * Returns the same CartSaveData as saveCart, so a bundle upgrade is handled like a normal
     * save.
     */
    Object upgradeBundle(UpgradeBundleReq upgradeBundleReq, Continuation<? super ResponseResult<CartSaveData>> continuation);

    /**
     * sendOtp and verifySlotBookingOtp share OtpResult, so one result handler can serve both
     * sending and verifying.
     */
    Object sendOtp(OtpCommonsRequest otpCommonsRequest, Continuation<? super ResponseResult<OtpResult>> continuation);

    Object verifySlotBookingOtp(SlotBookingOtpRequest slotBookingOtpRequest, Continuation<? super ResponseResult<OtpResult>> continuation);

    Object createLead(CreateLeadRequest createLeadRequest, Continuation<? super ResponseResult<ApiResponse<CreateLeadResponse>>> continuation);

    Object getDthStbDetails(String customerId, String accountId, List<String> list, Continuation<? super ResponseResult<ApiResponse<DthStbDetails>>> continuation);

    Object getDthUpgradeEligibleBoxes(String customerId, String accountId, Continuation<? super ResponseResult<ApiResponse<HomeDthUpgradeEligibleBoxResponse>>> continuation);

    Object fetchSlots(SlotFetchingRequest slotFetchingRequest, Continuation<? super ResponseResult<ApiResponse<FetchSlotData>>> continuation);

    /**
     * Adds customer and account ids, a source tag and a string list to the single cart id that
     * plain fetchCart takes; the result type is unchanged.
     */
    Object fetchCartWithAddons(String customerId, String accountId, String cartId, String source, ArrayList<String> arrayList, Continuation<? super ResponseResult<FetchCartResponse>> continuation);

    Object getHomesExistingOrder(String id, Continuation<? super ResponseResult<ApiResponse< HomesExistingOrder>>> continuation);

    Object getFreeAddonResult(String id, Continuation<? super ResponseResult<FreeAddonResult>> continuation);

    Object getConfigData(String key, String type, String source, Continuation<? super ResponseResult<ApiResponse<ConfigData>>> continuation);

    Object saveCart(CartCreationRequestModel cartCreationRequestModel, Continuation<? super ResponseResult<CartSaveData>> continuation);

    Object getChangeInBenefit(JsonObject jsonObject, Continuation<? super ResponseResult<ApiResponse<ChangeInBenefitResponse>>> continuation);

    /**
     * Unlike most lookups here, the free add-on info comes back without an ApiResponse envelope,
     * and so does getConsumedFreeAddons.
     */
    Object getFreeAddonInfo(String customerId, String accountId, String planId, String type, String source, Continuation<? super ResponseResult< FreeAddonInfoResponse>> continuation);

    Object getConsumedFreeAddons(String customerId, String accountId, Continuation<? super ResponseResult<AlreadyConsumedFreeAddonsResponse>> continuation);

    /**
     * Takes a raw JsonObject body, so nothing at compile time checks which fields the caller puts
     * in.
     */
    Object checkCoipAddOnFeasibility(JsonObject jsonObject, Continuation<? super ResponseResult<CoipAddOnFeasibilityResult>> continuation);

    Object validateHomeJson(JsonObject jsonObject, Continuation<? super ResponseResult<ApiResponse<ValidateHomeResponse>>> continuation);

    Object getDthBoxPlan(String id, boolean flag, Continuation<? super ResponseResult<ApiResponse<CatalogPlanResponse.DthResponse.DthBoxPlan>>> continuation);

    Object getSlotBookingProducts(String id, Continuation<? super ResponseResult<ApiResponse<SlotBookingProductListData>>> continuation);

    Object getDthGtm(String id, Continuation<? super ResponseResult<ApiResponse<DTHGTMResponse>>> continuation);

    /**
     * getDthChannels, getDthPacks, getDthReplicaOffers and getDthComparison all take a HashMap of
     * String to Object, so key names and value types are not checked by the compiler and must
     * match what the implementation reads.
     */
    Object getDthChannels(HashMap<String, Object> hashMap, Continuation<? super ResponseResult<ApiResponse<DTHChannelsResponse>>> continuation);

    Object getDthPacks(HashMap<String, Object> hashMap, Continuation<? super ResponseResult<ApiResponse<DTHPacksDataResponse>>> continuation);

    Object getDthLangPrefs(String id, Continuation<? super ResponseResult<ApiResponse<DTHLangPrefDataResponse>>> continuation);

    Object getDthReplicaOffers(HashMap<String, Object> hashMap, Continuation<? super ResponseResult<ApiResponse<DTHReplicaOffersResponse>>> continuation);

    Object getDthRemovePlan(String id, Continuation<? super ResponseResult<ApiResponse<DTHRemovePlanData>>> continuation);

    Object getDthComparison(HashMap<String, Object> hashMap, Continuation<? super ResponseResult<ApiResponse<DTHComparisonData>>> continuation);

    /**
     * The outcome arrives as a single Boolean straight inside ResponseResult, with no envelope.
     */
    Object updatePlan(PlanUpdateRequest planUpdateRequest, Continuation<? super ResponseResult<Boolean>> continuation);

    /**
     * Takes six plain strings in a fixed order; swapping customerId and accountId, or circle and
     * lob, still compiles, so argument order must be checked by hand.
     */
    Object getProfile(String customerId, String accountId, String circle, String lob, String type, String source, Continuation<? super ResponseResult<ApiResponse<Profile>>> continuation);

    /**
     * Here circle comes before lob, while getTocDetails takes lob before circle; both still
     * compile if the two strings are swapped.
     */
    Object getCatalogServices(String circle, String lob, boolean flag, Continuation<? super ResponseResult<? extends ArrayList<CatalogService>>> continuation);

    Object getTocDetails(String lob, String circle, String type, boolean flag, Continuation<? super ResponseResult<TocDetailData>> continuation);

    /**
     * The result is a bare TariffDetails list with no envelope, like getPostpaidPlans.
     */
    Object getTariffDetails(JsonObject jsonObject, Continuation<? super ResponseResult<? extends ArrayList<TariffDetails>>> continuation);

    Object getOtpInfo(String id, Continuation<? super ResponseResult<OTPInfo>> continuation);

    /**
     * Takes both a JsonObject and a separate JsonElement, and the payload is a plain
     * string-to-string map inside the ApiResponse envelope.
     */
    Object getPlanDetailsMap(JsonObject jsonObject, JsonElement jsonElement, Continuation<? super ResponseResult<ApiResponse<Map<String, String>>>> continuation);

    Object getOutPayUi(String customerId, String accountId, String source, Continuation<? super ResponseResult<ApiResponse<OutPayUiModel>>> continuation);

    /**
     * The payload is typed as Object, so callers must cast or inspect it; the same holds for
     * getCartDetails and getSubItemDetails.
     */
    Object bookSlots(BookSlotsRequest bookSlotsRequest, Continuation<? super ResponseResult<ApiResponse<Object>>> continuation);

    Object getBundledPlans(String id, Continuation<? super ResponseResult<ApiResponse<List<BundledPlan>>>> continuation);

    /**
     * With the wildcard over BaseResponse, the implementation picks the concrete subtype, and
     * checkoutCart returns the same shape.
     */
    Object getBaseResponse(String id, Continuation<? super ResponseResult<? extends BaseResponse>> continuation);

    Object getHomeCatalogPlans(String id, List<String> list, Continuation<? super ResponseResult<ApiResponse<CatalogPlanResponse.HomeResponse>>> continuation);

    /**
     * The payload is wrapped in ButterflyResponse rather than ApiResponse, so envelope handling
     * differs from the other calls.
     */
    Object getCombinedJourney(String customerId, String accountId, Continuation<? super ResponseResult<ButterflyResponse<CombinedJourneyResponse>>> continuation);

    Object getExistingPlan(String id, Continuation<? super ResponseResult<ApiResponse<ExistingPlan>>> continuation);

    /**
     * amount is a primitive double and cannot be null, while the trailing flag is a boxed Boolean
     * and, unlike the primitive boolean flags elsewhere, can be passed as null.
     */
    Object getRecommendedPlans(String customerId, String accountId, double amount, String lob, Boolean flag, Continuation<? super ResponseResult<ApiResponse<RecommendationPlanResponse>>> continuation);

    /**
     * The list comes first, ahead of customerId and accountId, unlike the other calls, which lead
     * with the ids.
     */
    Object getCartDetails(List<String> list, String customerId, String accountId, String lob, String source, Continuation<? super ResponseResult<ApiResponse<Object>>> continuation);

    Object getSubItemDetails(CartSubItem subItem, String id, Continuation<? super ResponseResult<ApiResponse<Object>>> continuation);

    Object validateOffer(ValidateOfferRequest validateOfferRequest, Continuation<? super ResponseResult<FetchCartResponse>> continuation);

    Object checkoutCart(CartCheckoutRequest cartCheckoutRequest, Continuation<? super ResponseResult<? extends BaseResponse>> continuation);

    /**
     * createCart takes a single id and returns CreateCartData inside ApiResponse, while saveCart
     * takes a full CartCreationRequestModel and returns CartSaveData directly.
     */
    Object createCart(String id, Continuation<? super ResponseResult<ApiResponse<CreateCartData>>> continuation);

    /**
     * Takes seven string parameters; customerId, accountId, circle, lob, planId, type and source
     * must stay in this exact order, since any swap still compiles.
     */
    Object getBoosters(String customerId, String accountId, String circle, String lob, String planId, String type, String source, Continuation<? super ResponseResult<BoosterResponse>> continuation);

    /**
     * HomesProfileResponse arrives without the ApiResponse envelope, unlike the Profile returned
     * by getProfile.
     */
    Object getHomesProfile(String customerId, String accountId, String source, Continuation<? super ResponseResult<HomesProfileResponse>> continuation);
}
