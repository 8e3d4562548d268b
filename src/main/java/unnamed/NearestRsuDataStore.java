/*
 * DataStore that fetches a nearest-RSU response by forwarding the caller's JSON body to the
 * recommendation API's fetchNearestRsu.
 */
package unnamed;

import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class NearestRsuDataStore implements DataStore<DataStoreResult<NearestRSUResponse>> {

    private final RecommendationApi feasibilityApi;

    public NearestRsuDataStore(RecommendationApi recommendationApi) {
        Intrinsics.checkNotNullParameter(recommendationApi, "feasibilityApi");
        this.feasibilityApi = recommendationApi;
    }

    @Override
    public Object getDataFromSource(JsonObject data, Continuation<? super DataStoreResult<NearestRSUResponse>> continuation) {
        // The continuation is passed straight through, so the call suspends and resumes exactly as
        // fetchNearestRsu does, with nothing wrapped or cached here.
        return this.feasibilityApi.fetchNearestRsu(data, continuation);
    }
}
