/*
 * Forwards pin code and DTH catalog requests to the DthApi given at construction and adds no logic
 * of its own. Each method is a Kotlin suspend function in continuation-passing form, so it returns
 * either the result or a suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.CatalogPlanResponse;
import com.cyvobex.cart.data.models.dth_models.PinCodeDetailsResponse;
import com.cyvobex.networking.helpers.ResponseResult;

public final class DthRepositoryFacade {
    private final DthApi repository;

    public DthRepositoryFacade(DthApi dthApi) {
        Intrinsics.checkNotNullParameter(dthApi, "dthRepo");
        this.repository = dthApi;
    }

    public final Object fetchPinCodeDetails(String serviceType, Continuation<? super ResponseResult<PinCodeDetailsResponse>> continuation) {
        return this.repository.getPinCodeDetails(serviceType, continuation);
    }

    public final Object fetchDthCatalog(String id, Continuation<? super ResponseResult<CatalogPlanResponse.DthResponse>> continuation) {
        return this.repository.getDthCatalogPlan(id, continuation);
    }
}
