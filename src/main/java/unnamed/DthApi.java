package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.CatalogPlanResponse;
import com.cyvobex.cart.data.models.dth_models.AccountDetailsResponse;
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryRequest;
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryResponse;
import com.cyvobex.cart.data.models.dth_models.DthPlansResponse;
import com.cyvobex.cart.data.models.dth_models.DthUpgradePricingDetailsResponse;
import com.cyvobex.cart.data.models.dth_models.PinCodeDetailsResponse;
import com.cyvobex.cart.domain.model.dth.Channels;
import com.cyvobex.networking.helpers.ResponseResult;

import java.util.ArrayList;

/**
 * Remote data source for DTH plans, plan summaries, channels, catalog plans, account details,
 * upgrade pricing and pincode details. Each method takes a Continuation as its last parameter and
 * returns Object, which is how a Kotlin suspend function appears from Java: the result or a
 * suspension marker. Every result is wrapped in ResponseResult.
 */
public interface DthApi {

  /**
   * Every argument is a String, including lat, and arguments are passed in this order, so a swap
   * will not be caught by the compiler.
   */
  Object getDthPlans(
      String connectionType,
      String lat,
      String pincode,
      String homeId,
      String siNumber,
      String token,
      Continuation<? super ResponseResult<DthPlansResponse>> $completion);

  /**
   * The only method here that takes a request object instead of separate strings.
   */
  Object getDthPlanSummary(
      DthPlanSummaryRequest body,
      Continuation<? super ResponseResult<DthPlanSummaryResponse>> $completion);

  /**
   * The wildcard lets the result be an ArrayList of Channels or any subclass of it.
   */
  Object getDthChannels(
      String pincode, Continuation<? super ResponseResult<? extends ArrayList<Channels>>> $completion);

  /**
   * Fetches a single catalog entry by id; the plural form below selects by token and tab instead.
   * Both return CatalogPlanResponse.DthResponse.
   */
  Object getDthCatalogPlan(
      String id, Continuation<? super ResponseResult<CatalogPlanResponse.DthResponse>> $completion);

  Object getDthCatalogPlans(
    String token, 
    String tabId,
    Continuation<? super ResponseResult<CatalogPlanResponse.DthResponse>> $completion);

  Object getAccountDetails(
      String householdNo, 
      String siNumber,
      Continuation<? super ResponseResult<AccountDetailsResponse>> $completion);

  /**
   * Five string inputs; action and upgradePlanId choose the priced change for the given account.
   */
  Object getDthUpgradePricing(
      String pincode, 
      String dthHID, 
      String accountID, 
      String action, 
      String upgradePlanId, 
      Continuation<? super ResponseResult<DthUpgradePricingDetailsResponse>> $completion);

  /**
   * Keyed only by service type, unlike the other methods that take a pincode.
   */
  Object getPinCodeDetails(
      String serviceType, 
      Continuation<? super ResponseResult<PinCodeDetailsResponse>> $completion);
}
