/*
 * Wires the dependency graph for the feasibility screens in the style of a Dagger component.
 * builder() returns a builder that needs a Context and an Application; build() then creates fresh
 * modules and a FeasibilityComponentImpl. Its initialize method assembles providers in dependency
 * order: APIs, then data stores, repositories and use cases, up to five view models. The view
 * models go into a class-keyed map behind one ViewModelProvider.Factory. Each inject method gives
 * that factory to the activity or fragment it receives, and most targets also get the shared
 * AgentCartData2.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.app.Application;
import android.content.Context;
import android.location.Geocoder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyvobex.cart_common.data.repository.SubItemRepo;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase_Factory;
import com.cyvobex.cart_common.domain.repository.GSTRepository;
import com.cyvobex.cart_common.domain.repository.SubItemRepository;
import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment;
import com.cyvobex.cart_common.presentation.views.SlotBookingAddressActivity;
import com.cyvobex.feasibility.data.datastores.AutoCompleteCloudDataStore;
import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse;
import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse;
import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse;
import com.cyvobex.feasibility.presentation.view.CommercialTaskActivity;
import com.cyvobex.feasibility.presentation.view.FeasibilityByAddressActivity;
import com.cyvobex.feasibility.presentation.view.FeasibilityByRSUActivity;
import com.cyvobex.feasibility.presentation.view.FeasibilityPlansActivity;
import com.cyvobex.feasibility.presentation.view.XsafeFeasibilityActivity;
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByRsuViewModel;
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityPlansViewModel;
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByAddressViewModel;
import com.cyvobex.feasibility.data.api.FeasibilityApi;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.cyvobex.networking.helpers.DataStore;
import com.cyvobex.utility.di.ViewModelFactory;
import com.cyvobex.utility.di.ViewModelFactory_Factory;
import com.google.gson.Gson;

import java.util.Map;

public final class FeasibilityComponent {
    /**
     * Each call starts a new builder, and each build creates a new FeasibilityComponentImpl with
     * its own providers.
     */
    public static ActivityComponent.Builder builder() {
        return new FeasibilityComponentBuilder();
    }

    /**
     * Collects the two bound instances. The setters return the builder for chaining and can be
     * called in either order before build.
     */
    private static final class FeasibilityComponentBuilder implements ActivityComponent.Builder {
        private Context context;
        private Application application;

        @Override
        public FeasibilityComponentBuilder context(Context context) {
            // A null context is rejected immediately, instead of surfacing later when a provider
            // first needs it.
            this.context = dagger.internal.Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public FeasibilityComponentBuilder application(Application application) {
            // Same immediate null rejection as the context setter.
            this.application = dagger.internal.Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // build throws if either setter was never called, so initialize never receives a
            // missing context or application.
            dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
            dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
            // The three modules are new for each component, and initialize passes the same module
            // instances to every factory that takes one.
            return new FeasibilityComponentImpl(new AppProvidersModule(), new DataModule(), new GstModule(), context, application);
        }
    }


    /**
     * Holds one provider field per binding. All are assigned once in initialize; after that, the
     * inject methods read only viewModelFactoryProvider and agentCartDataProvider.
     */
    private static final class FeasibilityComponentImpl implements ActivityComponent {
        /**
         * The builder's Context and Application, wrapped as providers so factories can take them
         * like any other dependency.
         */
        private ValueProvider<Context> contextProvider;
        private ValueProvider<Application> applicationProvider;
        /**
         * Built from the Application and widely shared. The feasibility, cart, auto-complete,
         * catalog, eligibility and GST APIs take it at construction, the RSU and address view
         * models take it directly, and six inject helpers hand it to their targets.
         */
        private ValueProvider<AgentCartData2> agentCartDataProvider;
        /**
         * Feeds the nearest-RSU, network element, building and pincode data stores, and the
         * recommended plan repository.
         */
        private ValueProvider<FeasibilityApi> feasibilityApiProvider;
        private ValueProvider<NearestRsuDataStore> nearestRsuCloudDataStoreProvider;
        private ValueProvider<DataStore<DataStoreResult<NearestRSUResponse>>> nearestRsuDataStoreProvider;
        /**
         * Passed to every repository factory here except the recommended plan one.
         */
        private ValueProvider<Gson> gsonProvider;
        private ValueProvider<NearestRsuRepository> nearestRsuRepositoryImplProvider;
        private ValueProvider<NearestRSURepo> nearestRsuRepositoryProvider;
        private ValueProvider<NetworkElementCloudDataStore> networkElementCloudDataStoreProvider;
        private ValueProvider<DataStore<DataStoreResult<NetworkElementResponse>>> networkElementDataStoreProvider;
        private ValueProvider<NetworkElementRepository> networkElementRepositoryImplProvider;
        private ValueProvider<NetworkElementRepo> networkElementRepositoryProvider;
        private ValueProvider<FeasibilityDataStore> buildingAndNeCloudDataStoreProvider;
        private ValueProvider<DataStore<DataStoreResult<BuildingAndNEResponse>>> buildingAndNeDataStoreProvider;
        private ValueProvider<BuildingsAndNERepository> buildingAndNeRepositoryImplProvider;
        private ValueProvider<BuildingsAndNERepo> buildingAndNeRepositoryProvider;
        private ValueProvider<FeasibilityByRSUUseCase> feasibilityUseCaseProvider;
        private ValueProvider<FusedLocationProviderClient> fusedLocationClientProvider;
        private ValueProvider<LocationCloudDataStore> locationDataSourceProvider;
        private ValueProvider<LocationRepositoryImpl> locationRepositoryImplProvider;
        private ValueProvider<LocationProvider> locationRepositoryProvider;
        private ValueProvider<LocationUseCase> locationUseCaseProvider;
        private ValueProvider<PinCodeDataStore> pincodeCloudDataStoreProvider;
        private ValueProvider<PincodeRepositoryImpl> pincodeRepositoryImplProvider;
        private ValueProvider<PinCodeApi> pincodeRepositoryProvider;
        private ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider;
        private ValueProvider<RecommendedPlanRepository> recommendedPlanRepositoryProvider;
        private ValueProvider<RecommendedPlanUseCase> recommendedPlanUseCaseProvider;
        private ValueProvider<CartApi2> cartApiServiceProvider;
        private ValueProvider<CommercialRepositoryImpl> commercialRepositoryImplProvider;
        private ValueProvider<ReOpenTaskRepository> commercialRepositoryProvider;
        private ValueProvider<ReOpenTaskUseCase> commercialUseCaseProvider;
        private ValueProvider<SubItemRepo> subItemRepoProvider;
        private ValueProvider<SubItemRepository> subItemRepositoryProvider;
        private ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;
        private ValueProvider<Geocoder> geocoderProvider;
        private ValueProvider<FeasibilityByRsuViewModel> feasibilityByRsuViewModelProvider;
        /**
         * Each view model has two fields: the plain factory and a DoubleCheck-wrapped version.
         * Only the wrapped ones go into the view model map.
         */
        private ValueProvider<ViewModel> boundFeasibilityByRsuViewModelProvider;
        /**
         * Same type as feasibilityApiProvider but built by AutoCompleteApiFactory, so the address
         * suggestion chain uses its own API binding.
         */
        private ValueProvider<FeasibilityApi> autoCompleteApiProvider;
        private ValueProvider<AutoCompleteCloudDataStore> autoCompleteCloudDataStoreProvider;
        private ValueProvider<AutoCompleteAddressRepositoryImpl> autoCompleteRepositoryImplProvider;
        private ValueProvider<AutoCompleteRepository> autoCompleteRepositoryProvider;
        private ValueProvider<AddressSuggestionsUseCase> autoCompleteUseCaseProvider;
        private ValueProvider<FeasibilityByAddressUseCase> feasibilityByAddressUseCaseProvider;
        private ValueProvider<FeasibilityByAddressViewModel> feasibilityViewModelProvider;
        private ValueProvider<ViewModel> boundFeasibilityViewModelProvider;
        private ValueProvider<GstinApi> gstinApiProvider;
        private ValueProvider<GSTRepositoryImpl> gstRepositoryImplProvider;
        private ValueProvider<GSTRepository> gstRepositoryProvider;
        private ValueProvider<CommercialUseCase> commercialTaskUseCaseProvider;
        private ValueProvider<CommercialViewModel> commercialViewModelProvider;
        private ValueProvider<ViewModel> boundCommercialViewModelProvider;
        private ValueProvider<CatalogApi> plansApiProvider;
        private ValueProvider<CatalogRepositoryImpl> plansRepositoryImplProvider;
        private ValueProvider<FeasibilityService> plansRepositoryProvider;
        private ValueProvider<FeasibilityUseCase> plansUseCaseProvider;
        private ValueProvider<FeasibilityPlansViewModel> feasibilityPlansViewModelProvider;
        private ValueProvider<ViewModel> boundFeasibilityPlansViewModelProvider;
        private ValueProvider<EligibilityApi> xsafeApiProvider;
        private ValueProvider<XsafeEligibilityDataStore> xsafeCloudDataStoreProvider;
        private ValueProvider<XsafeEligibilityRepository> xsafeRepositoryImplProvider;
        private ValueProvider<XsafeRepository> xsafeRepositoryProvider;
        private ValueProvider<XsafeEligibilityUseCase> xsafeUseCaseProvider;
        private ValueProvider<XsafeFeasibilityViewModel> xsafeFeasibilityViewModelProvider;
        private ValueProvider<ViewModel> boundXsafeFeasibilityViewModelProvider;
        /**
         * Maps each of the five view model classes to its wrapped provider, and is the only input
         * of the view model factory.
         */
        private ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> viewModelMapProvider;
        private ValueProvider<ViewModelFactory> viewModelFactoryImplProvider;
        /**
         * The factory handed to every activity and fragment by the inject helpers.
         */
        private ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider;
        private final FeasibilityComponentImpl comp = this;

        private FeasibilityComponentImpl(AppProvidersModule appProvidersModule, DataModule dataModule, GstModule gstModule,
                                         Context context, Application application) {
            // All wiring happens in initialize, inside the constructor, so a component is fully
            // built before any inject call.
            initialize(appProvidersModule, dataModule, gstModule, context, application);

        }

        /**
         * The assignments must stay in this order. Each factory call reads the fields it is given
         * at that moment, so moving a line above the assignment of a provider it uses would pass
         * null into the factory. Shared bindings are wrapped with DoubleCheck.provider; the others
         * are passed on exactly as their factories return them.
         */
        private void initialize(AppProvidersModule appProvidersModule, DataModule dataModule, GstModule gstModule,
                                Context context, Application application) {
            // InstanceFactory.create turns the builder's context into a provider form that
            // factories can take.
            this.contextProvider = InstanceFactory.create(context);
            this.applicationProvider = InstanceFactory.create(application);
            // Needs applicationProvider, so it must follow it. Almost every API binding below
            // depends on this cart data.
            this.agentCartDataProvider = DoubleCheck.provider(
                    AgentCartDataFactory.create(appProvidersModule, this.applicationProvider));
            // Uses the data module together with context and cart data, so it must come after
            // both.
            this.feasibilityApiProvider = DoubleCheck.provider(
                    FeasibilityApiFactory.create(dataModule, this.contextProvider, this.agentCartDataProvider));
            // The RSU, network element and building chains share one shape: a cloud data store
            // from the feasibility API; a DoubleCheck wrapper exposing it as a DataStore of
            // DataStoreResult; a repository built from that store and Gson; and a wrapper exposing
            // the repository interface.
            this.nearestRsuCloudDataStoreProvider = NearestRsuDataStoreFactory.create(this.feasibilityApiProvider);
            this.nearestRsuDataStoreProvider = DoubleCheck.provider(this.nearestRsuCloudDataStoreProvider);
            // Gson is assigned here, right before the first repository factory that takes it.
            this.gsonProvider = DoubleCheck.provider(GsonProviderFactory.create(appProvidersModule));
            this.nearestRsuRepositoryImplProvider = NearestRsuFactory.create(
                    this.nearestRsuDataStoreProvider, this.gsonProvider);
            this.nearestRsuRepositoryProvider = DoubleCheck.provider(this.nearestRsuRepositoryImplProvider);
            this.networkElementCloudDataStoreProvider = NetworkElementCloudDataStoreFactory.create(
                    this.feasibilityApiProvider);
            this.networkElementDataStoreProvider = DoubleCheck.provider(this.networkElementCloudDataStoreProvider);
            this.networkElementRepositoryImplProvider = NetworkElementFactory.create(
                    this.networkElementDataStoreProvider, this.gsonProvider);
            this.networkElementRepositoryProvider = DoubleCheck.provider(this.networkElementRepositoryImplProvider);
            this.buildingAndNeCloudDataStoreProvider = FeasibilityDataStoreFactory.create(
                    this.feasibilityApiProvider);
            this.buildingAndNeDataStoreProvider = DoubleCheck.provider(this.buildingAndNeCloudDataStoreProvider);
            this.buildingAndNeRepositoryImplProvider = BuildingsAndNERepositoryFactory.create(
                    this.buildingAndNeDataStoreProvider, this.gsonProvider);
            this.buildingAndNeRepositoryProvider = DoubleCheck.provider(this.buildingAndNeRepositoryImplProvider);
            // The RSU feasibility use case combines the three repositories built just above, and
            // is left unwrapped.
            this.feasibilityUseCaseProvider = ProviderFactory5.create(this.nearestRsuRepositoryProvider,
                    this.networkElementRepositoryProvider, this.buildingAndNeRepositoryProvider);

            // The location chain starts from a fused location client created from the context by
            // the app providers module, then builds a data store, a repository with Gson, and a
            // use case.
            this.fusedLocationClientProvider = DoubleCheck.provider(
                    ContextServiceFactory.create(appProvidersModule, this.contextProvider));
            this.locationDataSourceProvider = LocationCloudDataStoreFactory.create(this.fusedLocationClientProvider);
            this.locationRepositoryImplProvider = LocationRepositoryImplFactory.create(
                    this.locationDataSourceProvider, this.gsonProvider);
            this.locationRepositoryProvider = DoubleCheck.provider(this.locationRepositoryImplProvider);
            this.locationUseCaseProvider = LocationUseCaseFactory.create(this.locationRepositoryProvider);

            // The pincode chain reuses the feasibility API. Its use case feeds the RSU view model,
            // the plans view model and the commercial task use case.
            this.pincodeCloudDataStoreProvider = PinCodeDataStoreFactory.create(this.feasibilityApiProvider);
            this.pincodeRepositoryImplProvider = PincodeRepositoryImplFactory.create(
                    this.pincodeCloudDataStoreProvider, this.gsonProvider);
            this.pincodeRepositoryProvider = DoubleCheck.provider(this.pincodeRepositoryImplProvider);
            this.pincodeDetailsUseCaseProvider = PincodeDetailsUseCaseFactory.create(this.pincodeRepositoryProvider);

            // Built straight from the feasibility API provider, with no data store or Gson step,
            // unlike the other chains. Its use case reaches four of the five view models: RSU,
            // address, plans and xsafe.
            this.recommendedPlanRepositoryProvider = SharedDataFactory.of((ValueProvider) this.feasibilityApiProvider);
            this.recommendedPlanUseCaseProvider = ViewModelFactoryProvider.create(
                    this.recommendedPlanRepositoryProvider);

            // CartApi2 is scoped and shared by the commercial repository and SubItemRepo.
            this.cartApiServiceProvider = DoubleCheck.provider(
                    CartApiServiceFactory.create(dataModule, this.contextProvider, this.agentCartDataProvider));
            // The commercial repository comes from the shared cart API and Gson. Its use case
            // feeds both the RSU view model and the commercial task use case.
            this.commercialRepositoryImplProvider = ConfigFactory.create(
                    this.cartApiServiceProvider, this.gsonProvider);
            this.commercialRepositoryProvider = DoubleCheck.provider(this.commercialRepositoryImplProvider);
            this.commercialUseCaseProvider = CommercialUseCaseFactory.create(this.commercialRepositoryProvider);

            // SubItemRepo takes Gson, the shared cart API and the context. The fetch-sub-item use
            // case built from it is passed to all five view models.
            this.subItemRepoProvider = DoubleCheck.provider(SubItemRepoFactory.create(
                    this.gsonProvider, (ValueProvider) this.cartApiServiceProvider, this.contextProvider));
            // A second wrapper exposes the same SubItemRepo binding under the SubItemRepository
            // type that the use case factory takes.
            this.subItemRepositoryProvider = DoubleCheck.provider(this.subItemRepoProvider);
            this.fetchSubItemUseCaseProvider = FetchSubItemUseCase_Factory.create(this.subItemRepositoryProvider);

            // The geocoder is shared by the RSU and plans view models.
            this.geocoderProvider = DoubleCheck.provider(GeocoderFactory.create(appProvidersModule, this.contextProvider));
            // The RSU view model needs eight providers: RSU feasibility, location, pincode,
            // recommended plan, cart data, commercial, sub item and geocoder. All of them must
            // already be assigned.
            this.feasibilityByRsuViewModelProvider = FeasibilityViewModelFactory.create(
                    this.feasibilityUseCaseProvider, this.locationUseCaseProvider, this.pincodeDetailsUseCaseProvider,
                    this.recommendedPlanUseCaseProvider, this.agentCartDataProvider, this.commercialUseCaseProvider,
                    this.fetchSubItemUseCaseProvider, this.geocoderProvider);
            this.boundFeasibilityByRsuViewModelProvider = DoubleCheck.provider(this.feasibilityByRsuViewModelProvider);

            this.autoCompleteApiProvider = DoubleCheck.provider(
                    AutoCompleteApiFactory.create(dataModule, this.contextProvider, this.agentCartDataProvider));
            this.autoCompleteCloudDataStoreProvider = AutoCompleteCloudDataStoreFactory.create(
                    this.autoCompleteApiProvider);
            this.autoCompleteRepositoryImplProvider = AutoCompleteRepositoryFactory.create(
                    this.autoCompleteCloudDataStoreProvider, this.gsonProvider);
            this.autoCompleteRepositoryProvider = DoubleCheck.provider(this.autoCompleteRepositoryImplProvider);
            this.autoCompleteUseCaseProvider = AutoCompleteUseCaseFactory.create(this.autoCompleteRepositoryProvider);
            // The address flow reuses the network element repository from the RSU chain, so both
            // flows draw on the same binding.
            this.feasibilityByAddressUseCaseProvider = FeasibilityByAddressUseCaseFactory.create(
                    this.autoCompleteUseCaseProvider, this.networkElementRepositoryProvider);
            this.feasibilityViewModelProvider = FeasibilityByAddressViewModelFactory.create(
                    this.feasibilityByAddressUseCaseProvider, this.fetchSubItemUseCaseProvider,
                    (ValueProvider) this.agentCartDataProvider, this.recommendedPlanUseCaseProvider);
            this.boundFeasibilityViewModelProvider = DoubleCheck.provider(this.feasibilityViewModelProvider);

            // The GST API comes from the GST module rather than the data module, but still takes
            // context and cart data.
            this.gstinApiProvider = DoubleCheck.provider(
                    GstinApiFactory.create(gstModule, this.contextProvider, (ValueProvider) this.agentCartDataProvider));
            this.gstRepositoryImplProvider = GSTRepositoryImplFactory.create(this.gstinApiProvider, this.gsonProvider);
            this.gstRepositoryProvider = DoubleCheck.provider(this.gstRepositoryImplProvider);
            // Combines the GST repository with the pincode and commercial use cases built earlier,
            // which is why this step comes after them.
            this.commercialTaskUseCaseProvider = CommercialTaskUseCaseFactory.create(this.gstRepositoryProvider,
                    this.pincodeDetailsUseCaseProvider, this.commercialUseCaseProvider);
            this.commercialViewModelProvider = CommercialViewModelFactory.create(this.commercialTaskUseCaseProvider,
                    this.fetchSubItemUseCaseProvider);
            this.boundCommercialViewModelProvider = DoubleCheck.provider(this.commercialViewModelProvider);

            // The catalog chain ends in a plans use case that both the plans view model and the
            // xsafe view model take.
            this.plansApiProvider = DoubleCheck.provider(
                    CatalogApiFactory.create(dataModule, this.contextProvider, this.agentCartDataProvider));
            this.plansRepositoryImplProvider = CatalogRepositoryImplFactory.create(this.plansApiProvider, this.gsonProvider);
            this.plansRepositoryProvider = DoubleCheck.provider(this.plansRepositoryImplProvider);
            this.plansUseCaseProvider = FeasibilityUseCaseFactory.create(this.plansRepositoryProvider);
            this.feasibilityPlansViewModelProvider = FeasibilityPlansViewModelFactory.create(
                    this.locationUseCaseProvider, this.pincodeDetailsUseCaseProvider,
                    this.recommendedPlanUseCaseProvider, this.fetchSubItemUseCaseProvider,
                    this.plansUseCaseProvider, this.geocoderProvider);
            this.boundFeasibilityPlansViewModelProvider = DoubleCheck.provider(this.feasibilityPlansViewModelProvider);

            // In the xsafe chain the repository receives the eligibility API directly as well as
            // the data store built from it.
            this.xsafeApiProvider = DoubleCheck.provider(
                    EligibilityApiFactory.create(dataModule, this.contextProvider, this.agentCartDataProvider));
            this.xsafeCloudDataStoreProvider = XsafeEligibilityDataStoreFactory.create(this.xsafeApiProvider);
            this.xsafeRepositoryImplProvider = XsafeEligibilityRepositoryFactory.create(this.xsafeCloudDataStoreProvider,
                    this.xsafeApiProvider, this.gsonProvider);
            this.xsafeRepositoryProvider = DoubleCheck.provider(this.xsafeRepositoryImplProvider);
            this.xsafeUseCaseProvider = XsafeEligibilityUseCaseFactory.create(this.xsafeRepositoryProvider);
            // The xsafe view model is assembled from the recommended plan, sub item, plans and
            // eligibility use cases.
            this.xsafeFeasibilityViewModelProvider = SubItemViewModelFactory.create(
                    this.recommendedPlanUseCaseProvider, this.fetchSubItemUseCaseProvider,
                    this.plansUseCaseProvider, this.xsafeUseCaseProvider);
            this.boundXsafeFeasibilityViewModelProvider = DoubleCheck.provider(this.xsafeFeasibilityViewModelProvider);

            // The 5 matches the five put calls. Adding a view model means adding a put here and a
            // wrapped provider for it.
            this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
                    .put(FeasibilityByRsuViewModel.class, this.boundFeasibilityByRsuViewModelProvider)
                    .put(FeasibilityByAddressViewModel.class, this.boundFeasibilityViewModelProvider)
                    .put(CommercialViewModel.class, this.boundCommercialViewModelProvider)
                    .put(FeasibilityPlansViewModel.class, this.boundFeasibilityPlansViewModelProvider)
                    .put(XsafeFeasibilityViewModel.class, this.boundXsafeFeasibilityViewModelProvider)
                    .build();
            // Built from the map alone, so the five classes above are the view models this
            // component supplies through the factory.
            this.viewModelFactoryImplProvider = ViewModelFactory_Factory.create(this.viewModelMapProvider);
            this.viewModelFactoryProvider = DoubleCheck.provider(this.viewModelFactoryImplProvider);
        }

        @Override
        public void inject(BaseMvvmFragment fragment) { injectBaseMvvmActivity(fragment); }

        @Override
        public void inject(XsafeFeasibilityActivity activity) { injectXsafeFeasibilityActivity(activity); }

        @Override
        public void inject(CommercialTaskActivity activity) { injectCommercialTaskActivity(activity); }

        /**
         * The interface names this entry injectDependencies; the address activity entry below is
         * injectInto.
         */
        @Override
        public void injectDependencies(FeasibilityByRsuFragment fragment) { injectFeasibilityByRsuFragment(fragment); }

        @Override
        public void inject(FeasibilityByRSUActivity activity) { injectFeasibilityByRsuActivity(activity); }

        @Override
        public void injectInto(FeasibilityByAddressActivity activity) { injectFeasibilityByAddressActivity(activity); }

        @Override
        public void inject(FeasibilityPlansActivity activity) { injectFeasibilityPlansActivity(activity); }

        @Override
        public void inject(SlotBookingAddressActivity activity) { injectSlotBookingAddressActivity(activity); }


        /**
         * The slot booking activity and BaseMvvmFragment receive only the view model factory.
         * Every other target also receives agent cart data.
         */
        private SlotBookingAddressActivity injectSlotBookingAddressActivity(SlotBookingAddressActivity instance) {
            BaseActivityMembersInjector.injectViewModelFactory(
                    instance, this.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Takes a fragment and uses BaseViewModelInjector, the same injector used for
         * FeasibilityByRsuFragment; the activity helpers use BaseActivityMembersInjector instead.
         */
        private BaseMvvmFragment injectBaseMvvmActivity(BaseMvvmFragment instance) {
            BaseViewModelInjector.injectViewModelFactory(
                    instance, this.viewModelFactoryProvider.get());
            return instance;
        }

        private XsafeFeasibilityActivity injectXsafeFeasibilityActivity(XsafeFeasibilityActivity instance) {
            BaseActivityMembersInjector.injectViewModelFactory(
                    instance, this.viewModelFactoryProvider.get());
            XsafeFeasibilityActivityInjector.injectAgentCartData(instance, this.agentCartDataProvider.get());
            return instance;
        }

        private CommercialTaskActivity injectCommercialTaskActivity(CommercialTaskActivity instance) {
            BaseActivityMembersInjector.injectViewModelFactory(
                    instance, this.viewModelFactoryProvider.get());
            CommercialTaskActivityInjector.injectAgentCartData(instance, this.agentCartDataProvider.get());
            return instance;
        }

        private FeasibilityByRsuFragment injectFeasibilityByRsuFragment(FeasibilityByRsuFragment instance) {
            BaseViewModelInjector.injectViewModelFactory(
                    instance, this.viewModelFactoryProvider.get());
            FeasibilityByRsuFragmentInjector.injectAgentCartData(instance, this.agentCartDataProvider.get());
            return instance;
        }

        private FeasibilityByAddressActivity injectFeasibilityByAddressActivity(FeasibilityByAddressActivity instance) {
            BaseActivityMembersInjector.injectViewModelFactory(
                    instance, this.viewModelFactoryProvider.get());
            // The address and RSU activities share FeasibilityActivityInjector to set their cart
            // data field.
            FeasibilityActivityInjector.injectAgentCartData(instance, this.agentCartDataProvider.get());
            return instance;
        }

        private FeasibilityByRSUActivity injectFeasibilityByRsuActivity(FeasibilityByRSUActivity instance) {
            BaseActivityMembersInjector.injectViewModelFactory(
                    instance, this.viewModelFactoryProvider.get());
            FeasibilityActivityInjector.injectAgentCartData(instance, this.agentCartDataProvider.get());
            return instance;
        }

        private FeasibilityPlansActivity injectFeasibilityPlansActivity(FeasibilityPlansActivity instance) {
            BaseActivityMembersInjector.injectViewModelFactory(
                    instance, this.viewModelFactoryProvider.get());
            FeasibilityPlansActivityInjector.injectAgentCartData(instance, this.agentCartDataProvider.get());
            return instance;
        }
    }
}
