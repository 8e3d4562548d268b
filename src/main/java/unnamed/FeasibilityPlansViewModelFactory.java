/*
 * Assembles the plans feasibility view model from six providers: location, pincode-details and
 * recommended-plan use cases, a FetchSubItemUseCase, a FeasibilityUseCase and an Android Geocoder.
 * create() and the public constructor only store the providers, so no dependency is built until
 * get(). get() resolves each provider once per call and passes the values through newInstance() to
 * the view model's constructor.
 */
package unnamed;

import android.location.Geocoder;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityPlansViewModel;

/**
 * Builds a new FeasibilityPlansViewModel on every get(); the providers are read in constructor order.
 */
public final class FeasibilityPlansViewModelFactory implements Factory<FeasibilityPlansViewModel> {
    private final ValueProvider<LocationUseCase> locationUseCaseProvider;
    private final ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider;
    private final ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider;
    private final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;
    /**
     * It is passed as the fifth constructor argument of the view model. newInstance() and get()
     * rely on that position, not on the field's name, so any reordering must be made in all three
     * places.
     */
    private final ValueProvider<FeasibilityUseCase> catalogCartUseCaseProvider;
    /**
     * The framework builds a Geocoder with a context, and optionally a locale, so the provider
     * that supplies it fixes the context the view model's lookups run with.
     */
    private final ValueProvider<Geocoder> geocoderProvider;

    public FeasibilityPlansViewModelFactory(ValueProvider<LocationUseCase> locationUseCaseProvider, ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider, ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider, ValueProvider<FeasibilityUseCase> catalogCartUseCaseProvider, ValueProvider<Geocoder> geocoderProvider) {
        this.locationUseCaseProvider = locationUseCaseProvider;
        this.pincodeDetailsUseCaseProvider = pincodeDetailsUseCaseProvider;
        this.recommendedPlanUseCaseProvider = recommendedPlanUseCaseProvider;
        this.fetchSubItemUseCaseProvider = fetchSubItemUseCaseProvider;
        this.catalogCartUseCaseProvider = catalogCartUseCaseProvider;
        this.geocoderProvider = geocoderProvider;
    }

    public static FeasibilityPlansViewModelFactory create(ValueProvider<LocationUseCase> locationUseCaseProvider, ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider, ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider, ValueProvider<FeasibilityUseCase> catalogCartUseCaseProvider, ValueProvider<Geocoder> geocoderProvider) {
        return new FeasibilityPlansViewModelFactory(locationUseCaseProvider, pincodeDetailsUseCaseProvider, recommendedPlanUseCaseProvider, fetchSubItemUseCaseProvider, catalogCartUseCaseProvider, geocoderProvider);
    }

    /**
     * It is static so that callers holding ready-built dependencies can skip the providers. It
     * adds no checks, so a null argument reaches the view model's constructor as it is.
     */
    public static FeasibilityPlansViewModel newInstance(LocationUseCase locationUseCase, PincodeDetailsUseCase pincodeDetailsUseCase, RecommendedPlanUseCase recommendedPlanUseCase, FetchSubItemUseCase fetchSubItemUseCase, FeasibilityUseCase catalogCartUseCase, Geocoder geocoder) {
        return new FeasibilityPlansViewModel(locationUseCase, pincodeDetailsUseCase, recommendedPlanUseCase, fetchSubItemUseCase, catalogCartUseCase, geocoder);
    }

    @Override
    public FeasibilityPlansViewModel get() {
        return newInstance(locationUseCaseProvider.get(), pincodeDetailsUseCaseProvider.get(), recommendedPlanUseCaseProvider.get(), fetchSubItemUseCaseProvider.get(), catalogCartUseCaseProvider.get(), geocoderProvider.get());
    }
}
