/*
 * Adapts the recommendation API to the DataStore contract. getDataFromSource hands the JSON
 * request and the coroutine continuation straight to fetchBuildingAndNe. As with any Kotlin
 * suspend call, the Object it returns is either the result or the suspension marker.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.JsonObject;

public final class FeasibilityDataStore implements DataStore<DataStoreResult<BuildingAndNEResponse>> {
    private final RecommendationApi api;

    public FeasibilityDataStore(RecommendationApi feasibilityApi) {
        Intrinsics.checkNotNullParameter(feasibilityApi, "feasibilityApi");
        this.api = feasibilityApi;
    }

    @Override
    public Object getDataFromSource(JsonObject jsonObject, Continuation<? super DataStoreResult<BuildingAndNEResponse>> continuation) {
        return this.api.fetchBuildingAndNe(jsonObject, continuation);
    }
}
