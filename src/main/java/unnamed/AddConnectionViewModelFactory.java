/*
 * Supplies AddConnectionViewModel objects to a dependency-injection graph. The factory holds
 * thirteen providers, one for each view-model constructor argument. Each get() call pulls one
 * value from every provider and hands them, in a fixed order, to newInstance, which calls the
 * view-model constructor. create is a static route to the constructor, and newInstance builds the
 * view model directly from values a caller already holds. The provider fields are set once at
 * construction and never reassigned, so the factory keeps no other state.
 */
package unnamed;

import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel;
import com.google.gson.Gson;

/**
 * Creates {@link AddConnectionViewModel} instances from the providers of its dependencies.
 */
public final class AddConnectionViewModelFactory implements Factory<AddConnectionViewModel> {
  /**
   * Source of the first view-model argument; it is read only inside get(), never at construction.
   */
  private final ValueProvider<AddConnectionUseCase> addConnectionUseCaseProvider;

  private final ValueProvider<AddonCoipCheckFeasibilityUseCase> addonCoipCheckFeasibilityUseCaseProvider;

  private final ValueProvider<HomesCancellationUseCase> homesCancellationUseCaseProvider;

  private final ValueProvider<FreeAddonUseCase> freeAddonUseCaseProvider;

  private final ValueProvider<HomeDthUpgradeEligibleBoxesUseCase> homeDthUpgradeEligibleBoxesUseCaseProvider;

  private final ValueProvider<ChangePlanPreviewBuilder> changePlanPreviewBuilderProvider;

  private final ValueProvider<OtpRequestService> otpRequestServiceProvider;

  private final ValueProvider<AgentCartData> agentCartDataProvider;

  /**
   * Yields a FeasibilityUseCases value, which get() passes as the ninth view-model argument,
   * between the agent cart data and the Gson instance.
   */
  private final ValueProvider<FeasibilityUseCases> pincodeUseCaseProvider;

  /**
   * The Gson handed to the view model comes from this provider; the factory never builds one
   * itself.
   */
  private final ValueProvider<Gson> gsonProvider;

  private final ValueProvider<DTHGTMLiveStatusUseCase> dthGtmLiveStatusUseCaseProvider;

  private final ValueProvider<DTHRemoveExistingHomePlanUseCase> dthRemoveExistingHomePlanUseCaseProvider;

  /**
   * Last of the thirteen providers; its value is also the last constructor argument, so adding a
   * dependency means extending the fields, both constructors' parameter lists and both argument
   * lists in the same position.
   */
  private final ValueProvider<CreateLeadUseCase> createLeadUseCaseProvider;


  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency. No argument is checked, so a null provider is only noticed when get() calls it and
   * a NullPointerException is thrown.
   */
  public AddConnectionViewModelFactory(ValueProvider<AddConnectionUseCase> addConnectionUseCaseProvider,
      ValueProvider<AddonCoipCheckFeasibilityUseCase> addonCoipCheckFeasibilityUseCaseProvider,
      ValueProvider<HomesCancellationUseCase> homesCancellationUseCaseProvider, ValueProvider<FreeAddonUseCase> freeAddonUseCaseProvider,
      ValueProvider<HomeDthUpgradeEligibleBoxesUseCase> homeDthUpgradeEligibleBoxesUseCaseProvider,
      ValueProvider<ChangePlanPreviewBuilder> changePlanPreviewBuilderProvider,
      ValueProvider<OtpRequestService> otpRequestServiceProvider,
      ValueProvider<AgentCartData> agentCartDataProvider,
      ValueProvider<FeasibilityUseCases> pincodeUseCaseProvider,
      ValueProvider<Gson> gsonProvider,
      ValueProvider<DTHGTMLiveStatusUseCase> dthGtmLiveStatusUseCaseProvider,
      ValueProvider<DTHRemoveExistingHomePlanUseCase> dthRemoveExistingHomePlanUseCaseProvider,
      ValueProvider<CreateLeadUseCase> createLeadUseCaseProvider) {
    this.addConnectionUseCaseProvider = addConnectionUseCaseProvider;
    this.addonCoipCheckFeasibilityUseCaseProvider = addonCoipCheckFeasibilityUseCaseProvider;
    this.homesCancellationUseCaseProvider = homesCancellationUseCaseProvider;
    this.freeAddonUseCaseProvider = freeAddonUseCaseProvider;
    this.homeDthUpgradeEligibleBoxesUseCaseProvider = homeDthUpgradeEligibleBoxesUseCaseProvider;
    this.changePlanPreviewBuilderProvider = changePlanPreviewBuilderProvider;
    this.otpRequestServiceProvider = otpRequestServiceProvider;
    this.agentCartDataProvider = agentCartDataProvider;
    this.pincodeUseCaseProvider = pincodeUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.dthGtmLiveStatusUseCaseProvider = dthGtmLiveStatusUseCaseProvider;
    this.dthRemoveExistingHomePlanUseCaseProvider = dthRemoveExistingHomePlanUseCaseProvider;
    this.createLeadUseCaseProvider = createLeadUseCaseProvider;
  }

  /**
   * Same parameters in the same order as the constructor, to which it forwards them unchanged;
   * keep the two lists aligned when editing either one.
   */
  public static AddConnectionViewModelFactory create(ValueProvider<AddConnectionUseCase> addConnectionUseCaseProvider,
      ValueProvider<AddonCoipCheckFeasibilityUseCase> addonCoipCheckFeasibilityUseCaseProvider,
      ValueProvider<HomesCancellationUseCase> homesCancellationUseCaseProvider,
      ValueProvider<FreeAddonUseCase> freeAddonUseCaseProvider,
      ValueProvider<HomeDthUpgradeEligibleBoxesUseCase> homeDthUpgradeEligibleBoxesUseCaseProvider,
      ValueProvider<ChangePlanPreviewBuilder> changePlanPreviewBuilderProvider,
      ValueProvider<OtpRequestService> otpRequestServiceProvider,
      ValueProvider<AgentCartData> agentCartDataProvider,
      ValueProvider<FeasibilityUseCases> pincodeUseCaseProvider,
      ValueProvider<Gson> gsonProvider,
      ValueProvider<DTHGTMLiveStatusUseCase> dthGtmLiveStatusUseCaseProvider,
      ValueProvider<DTHRemoveExistingHomePlanUseCase> dthRemoveExistingHomePlanUseCaseProvider,
      ValueProvider<CreateLeadUseCase> createLeadUseCaseProvider) {
    return new AddConnectionViewModelFactory(
        addConnectionUseCaseProvider,
        addonCoipCheckFeasibilityUseCaseProvider,
        homesCancellationUseCaseProvider,
        freeAddonUseCaseProvider,
        homeDthUpgradeEligibleBoxesUseCaseProvider,
        changePlanPreviewBuilderProvider,
        otpRequestServiceProvider,
        agentCartDataProvider,
        pincodeUseCaseProvider,
        gsonProvider,
        dthGtmLiveStatusUseCaseProvider,
        dthRemoveExistingHomePlanUseCaseProvider,
        createLeadUseCaseProvider);
  }

  /**
   * Builds a view model without any provider, for callers that already hold every dependency; the
   * argument order here is the order the view-model constructor receives.
   */
  public static AddConnectionViewModel newInstance(AddConnectionUseCase addConnectionUseCase,
      AddonCoipCheckFeasibilityUseCase addonCoipCheckFeasibilityUseCase,
      HomesCancellationUseCase homesCancellationUseCase, FreeAddonUseCase freeAddonUseCase,
      HomeDthUpgradeEligibleBoxesUseCase homeDthUpgradeEligibleBoxesUseCase,
      ChangePlanPreviewBuilder changePlanPreviewBuilder, OtpRequestService otpRequestService,
      AgentCartData agentCartData,
      FeasibilityUseCases pincodeUseCase,
      Gson gson,
      DTHGTMLiveStatusUseCase dthGtmLiveStatusUseCase,
      DTHRemoveExistingHomePlanUseCase dthRemoveExistingHomePlanUseCase,
      CreateLeadUseCase createLeadUseCase) {
    // A new view model is created on every call; nothing is reused between calls.
    return new AddConnectionViewModel(
        addConnectionUseCase,
        addonCoipCheckFeasibilityUseCase,
        homesCancellationUseCase,
        freeAddonUseCase,
        homeDthUpgradeEligibleBoxesUseCase,
        changePlanPreviewBuilder,
        otpRequestService,
        agentCartData,
        pincodeUseCase,
        gson,
        dthGtmLiveStatusUseCase,
        dthRemoveExistingHomePlanUseCase,
        createLeadUseCase);
  }

  /**
   * Asks each provider exactly once, in field order, per call. Whether two calls share a
   * dependency instance depends only on what each provider returns, since this class caches
   * nothing.
   */
  @Override
  public AddConnectionViewModel get() {
    return newInstance(
        addConnectionUseCaseProvider.get(),
        addonCoipCheckFeasibilityUseCaseProvider.get(),
        homesCancellationUseCaseProvider.get(),
        freeAddonUseCaseProvider.get(),
        homeDthUpgradeEligibleBoxesUseCaseProvider.get(),
        changePlanPreviewBuilderProvider.get(),
        otpRequestServiceProvider.get(),
        agentCartDataProvider.get(),
        pincodeUseCaseProvider.get(),
        gsonProvider.get(),
        dthGtmLiveStatusUseCaseProvider.get(),
        dthRemoveExistingHomePlanUseCaseProvider.get(),
        createLeadUseCaseProvider.get());
  }
}
