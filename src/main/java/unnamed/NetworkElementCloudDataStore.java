/*
 * Holds one API object, which is rejected at construction if null. It answers each
 * getDataFromSource call by forwarding the JSON and the coroutine continuation to
 * fetchNetworkElements.
 */
package unnamed;

import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts the feasibility API's network element search to the DataStore contract: the request JSON
 * goes unchanged to fetchNetworkElements.
 */
public final class NetworkElementCloudDataStore implements DataStore<DataStoreResult<NetworkElementResponse>> {

    private final RecommendationApi feasibilityApi;

    public NetworkElementCloudDataStore(RecommendationApi feasibilityApi) {
        Intrinsics.checkNotNullParameter(feasibilityApi, "feasibilityApi");
        this.feasibilityApi = feasibilityApi;
    }

    @Override
    public Object getDataFromSource(JsonObject data, Continuation<? super DataStoreResult<NetworkElementResponse>> continuation) {
        // Returns whatever that call returns. As is usual for a suspend function seen from Java,
        // this may be a suspension marker rather than the result.
        return this.feasibilityApi.fetchNetworkElements(data, continuation);
    }
}
