/*
 * Adapts EligibilityApi to the DataStore contract. getDataFromSource passes the JSON payload and
 * the coroutine continuation straight to checkEligibility and returns whatever it returns, without
 * mapping.
 */
package unnamed;

import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

public final class XsafeEligibilityDataStore implements DataStore<ApiResponse<XsafeEligibilityCheckResponse>> {

    private final EligibilityApi api;

    public XsafeEligibilityDataStore(EligibilityApi xSafeApi) {
        this.api = xSafeApi;
    }

    @Override
    public Object getDataFromSource(JsonObject payload, Continuation<? super ApiResponse<XsafeEligibilityCheckResponse>> continuation) {
        return api.checkEligibility(payload, continuation);
    }
}
