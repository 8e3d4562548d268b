/*
 * Use case that forwards camera-detail, plan-id and recommended-plan lookups to the
 * FeasibilityService and adds no logic of its own. Each method takes the caller's coroutine
 * Continuation and returns whatever the service returns. Under Kotlin coroutine rules that is
 * either the ResponseResult or the suspension marker.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.cart_common.domain.BaseCartUseCase;
import com.cyvobex.cart_common.domain.sharedmodels.PlanIdResponse;
import com.cyvobex.feasibility.domain.datamodel.response.CameraDetailResponse;
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType;
import com.cyvobex.networking.helpers.ResponseResult;

public final class FeasibilityUseCase extends BaseCartUseCase {

  private final FeasibilityService catalogRepository;

  public FeasibilityUseCase(FeasibilityService catalogRepository) {
    // Rejects a null service at construction, so the forwarding methods never see one.
    Intrinsics.checkNotNullParameter(catalogRepository, "catalogRepository");
    this.catalogRepository = catalogRepository;
  }

  public final Object fetchCameraDetail(String circle, String location,
      String from, String floorNumber,
      Continuation<? super ResponseResult<CameraDetailResponse>> continuation) {
    // The arguments pass through unchanged and in the order they were received.
    return this.catalogRepository.getCameraDetail(circle, location, from, floorNumber, continuation);
  }

  public final Object fetchPlanId(String siteId, String locationType,
      String sessionId, String agentId,
      Continuation<? super ResponseResult<PlanIdResponse>> continuation) {
    return this.catalogRepository.getPlanId(siteId, locationType, sessionId, agentId, continuation);
  }

  public final Object fetchRecommendedPlans(String siteId,
      Continuation<? super ResponseResult<RecommendedPlanResponseWithType>> continuation) {
    return this.catalogRepository.getRecommendedPlans(siteId, continuation);
  }
}
