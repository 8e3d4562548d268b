/*
 * Forwards a plan summary request to the injected DthApi and returns its result unchanged. It adds
 * no logic of its own.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryRequest;
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryResponse;
import com.cyvobex.networking.helpers.ResponseResult;

public final class DthPlanSummaryFetcher {
    private final DthApi repository;

    public DthPlanSummaryFetcher(DthApi dthRepo) {
        Intrinsics.g(dthRepo, "dthRepo");
        this.repository = dthRepo;
    }

    /**
     * This is the compiled form of a Kotlin suspend call: the Continuation argument and the Object
     * result go straight through to getDthPlanSummary.
     */
    public final Object fetchPlanSummary(DthPlanSummaryRequest dthPlanSummaryRequest, Continuation<? super ResponseResult<DthPlanSummaryResponse>> continuation) {
        return repository.getDthPlanSummary(dthPlanSummaryRequest, continuation);
    }
}
