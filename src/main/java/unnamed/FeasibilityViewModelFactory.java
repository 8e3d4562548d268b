/*
 * Builds a FeasibilityByRsuViewModel from eight value providers. The constructor or the static
 * create method stores the providers. get asks each provider for a value and passes the eight
 * values to newInstance, which calls the view model constructor. Each get call builds a new view
 * model; the providers decide whether the dependencies it receives are new or shared.
 */
package unnamed;

import android.location.Geocoder;

import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByRsuViewModel;

public final class FeasibilityViewModelFactory implements Factory<FeasibilityByRsuViewModel> {
    /**
     * Fields, constructor and newInstance use the same order. Each provider type is distinct, so a
     * swapped argument fails to compile rather than wiring the wrong dependency.
     */
    private final ValueProvider<FeasibilityByRSUUseCase> feasibilityByRsuUseCaseProvider;
    private final ValueProvider<LocationUseCase> locationUseCaseProvider;
    private final ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider;
    private final ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider;
    private final ValueProvider<AgentCartData2> agentCartDataProvider;
    private final ValueProvider<ReOpenTaskUseCase> locationTrackerProvider;
    private final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;
    private final ValueProvider<Geocoder> geocoderProvider;

    public FeasibilityViewModelFactory(ValueProvider<FeasibilityByRSUUseCase> feasibilityByRsuUseCaseProvider, ValueProvider<LocationUseCase> locationUseCaseProvider, ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider, ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider, ValueProvider<AgentCartData2> agentCartDataProvider, ValueProvider<ReOpenTaskUseCase> locationTrackerProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider, ValueProvider<Geocoder> geocoderProvider) {
        this.feasibilityByRsuUseCaseProvider = feasibilityByRsuUseCaseProvider;
        this.locationUseCaseProvider = locationUseCaseProvider;
        this.pincodeDetailsUseCaseProvider = pincodeDetailsUseCaseProvider;
        this.recommendedPlanUseCaseProvider = recommendedPlanUseCaseProvider;
        this.agentCartDataProvider = agentCartDataProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.fetchSubItemUseCaseProvider = fetchSubItemUseCaseProvider;
        this.geocoderProvider = geocoderProvider;
    }

    /**
     * Static equivalent of the constructor; it takes the same providers in the same order and
     * keeps no state of its own.
     */
    public static FeasibilityViewModelFactory create(ValueProvider<FeasibilityByRSUUseCase> feasibilityByRsuUseCaseProvider, ValueProvider<LocationUseCase> locationUseCaseProvider, ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider, ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider, ValueProvider<AgentCartData2> agentCartDataProvider, ValueProvider<ReOpenTaskUseCase> locationTrackerProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider, ValueProvider<Geocoder> geocoderProvider) {
        return new FeasibilityViewModelFactory(feasibilityByRsuUseCaseProvider, locationUseCaseProvider, pincodeDetailsUseCaseProvider, recommendedPlanUseCaseProvider, agentCartDataProvider, locationTrackerProvider, fetchSubItemUseCaseProvider, geocoderProvider);
    }

    /**
     * Needs no factory instance, so callers that already hold the eight dependencies can use it;
     * it passes them straight through in the view model constructor's order.
     */
    public static FeasibilityByRsuViewModel newInstance(FeasibilityByRSUUseCase feasibilityByRsuUseCase, LocationUseCase locationUseCase, PincodeDetailsUseCase pincodeDetailsUseCase, RecommendedPlanUseCase recommendedPlanUseCase, AgentCartData2 agentCartData, ReOpenTaskUseCase locationTracker, FetchSubItemUseCase fetchSubItemUseCase, Geocoder geocoder) {
        return new FeasibilityByRsuViewModel(feasibilityByRsuUseCase, locationUseCase, pincodeDetailsUseCase, recommendedPlanUseCase, agentCartData, locationTracker, fetchSubItemUseCase, geocoder);
    }

    @Override
    public FeasibilityByRsuViewModel get() {
        return newInstance(this.feasibilityByRsuUseCaseProvider.get(), this.locationUseCaseProvider.get(), this.pincodeDetailsUseCaseProvider.get(), this.recommendedPlanUseCaseProvider.get(), this.agentCartDataProvider.get(), this.locationTrackerProvider.get(), this.fetchSubItemUseCaseProvider.get(), this.geocoderProvider.get());
    }
}
