/*
 * Asynchronous contract for feasibility lookups: recommended plans for a plan code, a plan id from
 * plan details, and camera details from a city code and three further strings.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.cart_common.domain.sharedmodels.PlanIdResponse;
import com.cyvobex.feasibility.domain.datamodel.response.CameraDetailResponse;
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType;
import com.cyvobex.networking.helpers.ResponseResult;

public interface FeasibilityService {
  /**
   * Each method follows the Kotlin suspend convention. The caller passes a Continuation, and the
   * returned Object is either the ResponseResult or the coroutine-suspended marker; in the second
   * case the result is delivered later through the continuation.
   */
  Object getRecommendedPlans(String planCode, Continuation<? super ResponseResult<RecommendedPlanResponseWithType>> continuation);

  Object getPlanId(String planName, String planId, String planPrice, String planDuration, Continuation<? super ResponseResult<PlanIdResponse>> continuation);

  Object getCameraDetail(String cityCode, String confAdd, String cniCorpId, String nonCorpId, Continuation<? super ResponseResult<CameraDetailResponse>> continuation);
}
