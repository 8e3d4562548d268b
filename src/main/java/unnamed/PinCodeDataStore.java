/*
 * Data store that answers a pin-code request by passing the JSON body to the API's
 * validatePincode. The continuation is forwarded, so the returned Object is either the result or
 * Kotlin's coroutine suspension marker.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.cyvobex.feasibility.domain.datamodel.response.PinCodeResponse;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

public final class PinCodeDataStore implements DataStore<DataStoreResult<PinCodeResponse>> {

    private final RecommendationApi feasibilityApi;

    public PinCodeDataStore(RecommendationApi feasibilityApi) {
        Intrinsics.checkNotNullParameter(feasibilityApi, "feasibilityApi");
        this.feasibilityApi = feasibilityApi;
    }

    @Override
    public Object getDataFromSource(JsonObject jsonRequest, Continuation<? super DataStoreResult<PinCodeResponse>> continuation) {
        return feasibilityApi.validatePincode(jsonRequest,continuation);
    }
}
