/*
 * Assembles the address-based feasibility view model from four providers: the address feasibility
 * use case, a FetchSubItemUseCase, the agent's cart data and a recommended-plan use case. create()
 * is what wiring code calls with the providers. get() then resolves all four and forwards them
 * through newInstance(), which can also be called directly with values that are already built.
 */
package unnamed;

import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByAddressViewModel;

/**
 * Builds a new FeasibilityByAddressViewModel on every get(); the providers are read in constructor order.
 */
public final class FeasibilityByAddressViewModelFactory implements Factory<FeasibilityByAddressViewModel> {
    /**
     * The providers are only held here; nothing is requested from any of them until get() runs, so
     * constructing the factory builds none of its dependencies.
     */
    private final ValueProvider<FeasibilityByAddressUseCase> feasibilityByAddressUseCaseProvider;
    private final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;
    private final ValueProvider<AgentCartData> agentCartDataProvider;
    private final ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider;

    public FeasibilityByAddressViewModelFactory(ValueProvider<FeasibilityByAddressUseCase> feasibilityByAddressUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider, ValueProvider<AgentCartData> agentCartDataProvider, ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider) {
        this.feasibilityByAddressUseCaseProvider = feasibilityByAddressUseCaseProvider;
        this.fetchSubItemUseCaseProvider = fetchSubItemUseCaseProvider;
        this.agentCartDataProvider = agentCartDataProvider;
        this.recommendedPlanUseCaseProvider = recommendedPlanUseCaseProvider;
    }

    public static FeasibilityByAddressViewModelFactory create(ValueProvider<FeasibilityByAddressUseCase> feasibilityByAddressUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider, ValueProvider<AgentCartData> agentCartDataProvider, ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider) {
        return new FeasibilityByAddressViewModelFactory(feasibilityByAddressUseCaseProvider, fetchSubItemUseCaseProvider, agentCartDataProvider, recommendedPlanUseCaseProvider);
    }

    /**
     * The argument order must match the view model's constructor. All four values are passed
     * through unchanged, nulls included, because no check is made here.
     */
    public static FeasibilityByAddressViewModel newInstance(FeasibilityByAddressUseCase feasibilityByAddressUseCase, FetchSubItemUseCase fetchSubItemUseCase, AgentCartData agentCartData, RecommendedPlanUseCase recommendedPlanUseCase) {
        return new FeasibilityByAddressViewModel(feasibilityByAddressUseCase, fetchSubItemUseCase, agentCartData, recommendedPlanUseCase);
    }

    @Override
    public FeasibilityByAddressViewModel get() {
        // Each provider is asked for one value per call.
        return newInstance(feasibilityByAddressUseCaseProvider.get(), fetchSubItemUseCaseProvider.get(), agentCartDataProvider.get(), recommendedPlanUseCaseProvider.get());
    }
}
