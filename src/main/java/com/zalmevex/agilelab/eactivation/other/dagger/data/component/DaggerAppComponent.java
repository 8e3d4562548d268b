/*
 * Builds the app's dependency graph by hand. The constructor fills one class-keyed map with an
 * injector factory for each activity and fragment class, and dispatchingAndroidInjector() wraps
 * that map so Android components can ask for their members. Injectors do their work only when a
 * screen is injected, so settings, clients and repositories are made fresh each time and are never
 * held as singletons. View models come from viewModelFactory(), whose creators build their
 * repositories and Retrofit services only when a view model is asked for. Factory.create is the
 * only way in, and inject(MyApplication) hands the application its dispatching injector.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.data.component;

import androidx.lifecycle.ViewModel;

import com.cyvobex.cart.view.simswap.SimSwapInboxActivity;
import com.cyvobex.cart.view.inbox.InboxActivity;
import com.cyvobex.cart.data.remote.repo.InboxRepoImpl;
import com.cyvobex.cart.view.topup.TopUpActivity;
import com.cyvobex.cart.view.catalog.AddOnPlansActivity;
import com.cyvobex.cart.view.catalog.AddOnPlansActivityV2;
import com.cyvobex.cart.view.booster.BoosterActivity;
import com.cyvobex.cart.view.booster.BoosterActivityV2;
import com.cyvobex.cart.view.addconnection.softbundle.view.SBOffersActivity;
import com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SBOffersViewModel;
import com.cyvobex.cart.view.dth_plans.DthPlansActivity;
import com.cyvobex.cart.view.dth_plans.DthKycActivity;
import com.cyvobex.cart.view.slot_booking.InstallationSlotBookingActivity;
import com.cyvobex.utility.Utility;
import unnamed.SlotBookingViewModel;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.ecaf_cart.data.FetchLeadRepositoryImpl;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.utility.AppRouter;
import com.cyvobex.utility.di.ViewModelFactory;
import com.cyvobex.utility.di.ViewModelFactory_Factory;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplicationMembersInjector;
import com.zalmevex.agilelab.eactivation.other.dagger.di.module.AppModule;
import com.zalmevex.agilelab.eactivation.other.dagger.model.CocpDataImpl;
import com.zalmevex.agilelab.eactivation.other.dagger.model.ECafCartDataImpl;
import com.zalmevex.agilelab.eactivation.other.dagger.model.ReverificationDataImpl;
import com.zalmevex.agilelab.eactivation.other.dagger.model.ReverificationDataImpl_Factory;
import unnamed.CartMainActivityInjector;
import com.zalmevex.agilelab.eactivation.other.dagger.model.SimswapDataImpl;
import com.zalmevex.agilelabs.simswap.SimswapActivity;
import com.zalmevex.agilelabs.simswap.SimswapInboxDetailActivity;
import com.zalmevex.agilelabs.simswap.SimswapInboxDetailActivity_MembersInjector;
import com.google.android.gms.location.LocationServices;
import unnamed.LocationCloudDataStore;
import unnamed.LocationRepositoryImpl;
import com.zalmevex.agilelabs.simswap.SimswapActivity_MembersInjector;
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.di.SimswapModule;
import com.zalmevex.agilelabs.simswap.fragment.SimswapBillingSummaryFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapDKYCCustomerAndPosDeclarationFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapDKYCCustomerAndPosDeclarationFragment_MembersInjector;
import com.zalmevex.agilelabs.simswap.fragment.SimswapDkycFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapDkycFragment_MembersInjector;
import com.zalmevex.agilelabs.simswap.fragment.SimswapEKYCFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapEKYCPosDeclarationFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapEKYCPosDeclarationFragment_MembersInjector;
import com.zalmevex.agilelabs.simswap.fragment.SimswapInboxDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapInboxDetailFragment_MembersInjector;
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentDetailFragment_MembersInjector;
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentInstrumentFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentInstrumentFragment_MembersInjector;
import com.zalmevex.agilelabs.simswap.fragment.SimswapRetryPaymentInstrumentFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapSimDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapSimDetailFragment_MembersInjector;
import com.zalmevex.agilelabs.simswap.fragment.SimswapTypeSelectionFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapTypeSelectionFragment_MembersInjector;
import com.zalmevex.agilelabs.simswap.helper.ImageHelper_Factory;
import com.zalmevex.agilelabs.simswap.remote.repo.SimswapRepositoryImpl;
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel;
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel_Factory;
import com.cyvobex.utility.watermark.WaterMarkUtil;
import com.google.gson.Gson;

import com.zalmevex.cocp.view.declaration.DeclarationCocpFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import unnamed.AppRouterImpl;
import unnamed.AddNumberFragment;
import unnamed.BaseFragment6;
import unnamed.BulkUplodCocpViewModel;
import unnamed.BulkUploadRepoImpl;
import unnamed.BusinessAccountFragment;
import unnamed.BusinessAccountRepoImpl;
import unnamed.BusinessAccountViewModel;
import unnamed.CAViewModel;
import unnamed.CaRequestFragment;
import unnamed.CocpResponseValidator;
import unnamed.CompanyAccountCOCRepoImpl;
import unnamed.CompanyPremisesFragment;
import unnamed.CompanyPremisesRepoImpl;
import unnamed.CompanyPremisesViewModel;
import unnamed.DeclarationCocpRepoImpl;
import unnamed.DeclarationCocpViewModel;
import unnamed.DeclarationUseCase;
import unnamed.DkycDocumentValidator;
import unnamed.ExcelRequestReader;
import unnamed.KYCDocumentCOCPViewModel;
import unnamed.KycDocumentHelper;
import unnamed.KycDocumentRepoImpl;
import unnamed.OcrResponseValidator;
import unnamed.PoiCocpViewModel;
import unnamed.PoiRepoImpl;
import unnamed.AppModule2;
import unnamed.BaseFragment3;
import unnamed.BillingFragment;
import unnamed.BulkUploadFragment;
import unnamed.CocpApiService2;
import unnamed.CocpFeedbackFragment;
import unnamed.CocpRepoImpl;
import unnamed.ConnectionDetailsFragment;
import unnamed.CustomerInfoCocpViewModel;
import unnamed.CustomerInfoFragment;
import unnamed.CustomerInfoUseCase;
import unnamed.GsonInjector;
import unnamed.OrderDetailsCocpViewModel;
import unnamed.OrderInfoCocpUseCase;
import unnamed.ReserveNumberCocpViewModel;
import unnamed.ReserveNumberImpl;
import unnamed.ReservedNumberDetailFragment;
import unnamed.SoftBlockManager;
import unnamed.ThanksFeedbackFragment;
import unnamed.BaseFragment2;
import unnamed.BaseFragment2MembersInjector;
import unnamed.BaseFragmentInjector;
import unnamed.BaseViewModelInjector;
import unnamed.CartApi3;
import unnamed.CartApiModule;
import unnamed.CartRepoImpl;
import unnamed.CartUseCase;
import unnamed.CartSlotBookingUseCase;
import unnamed.CartViewModel;
import unnamed.CartViewModelFactory;
import unnamed.CatalogFragment;
import unnamed.HomePlanChangeUseCase;
import unnamed.HomePlanFragment;
import unnamed.HomePlanViewModel;
import unnamed.VerifyUseCase;
import unnamed.CatalogPresenter_Factory;
import unnamed.AddonCoipCheckFeasibilityUseCase;
import unnamed.CreateFlowPartner;
import unnamed.CreateOrderUseCase;
import unnamed.CreateSubscriptionUseCase;
import unnamed.DispatcherProvider;
import unnamed.DthRepoImpl;
import unnamed.DthRepositoryFacade;
import unnamed.DthService;
import unnamed.EngineModule;
import unnamed.FreeAddonUseCase;
import unnamed.HomesCancellationUseCase;
import unnamed.InboxFilterFragment;
import unnamed.AbpPlansFragment;
import unnamed.DthBbpFragment;
import unnamed.DthPlansViewModel;
import unnamed.OttPlansFragment;
import unnamed.OtpRequestService;
import unnamed.OtpViewModel;
import unnamed.OutstandingPaymentUseCase;
import unnamed.ProviderFactory4;
import unnamed.RequestOtpUseCase;
import unnamed.RetrofitFactory;
import unnamed.TariffRepository;
import unnamed.CartRetrofitClients;
import unnamed.DiActivityInjector;
import unnamed.InboxUseCase2;
import unnamed.CartApi5;
import unnamed.BoosterRepoImpl;
import unnamed.BoosterUseCase;
import unnamed.BoosterViewModel;
import unnamed.CombinedJourneyApi;
import unnamed.InboxActivityInjector;
import unnamed.InboxUseCase;
import unnamed.InboxViewModel;
import unnamed.InstanceFactory2;
import unnamed.FetchLeadUseCase;
import unnamed.LogoutManagerFactory;
import unnamed.MainViewModel;
import unnamed.SimSwapInboxApi;
import unnamed.SimSwapInboxInjector;
import unnamed.SimSwapInboxRepository;
import unnamed.SimSwapViewModel;
import unnamed.TopUpsViewModel;
import unnamed.ValueProvider;
import unnamed.WaterMarker;
import com.cyvobex.kyc.view.customer_reverification.CustomerReverificationActivity;
import com.cyvobex.kyc.viewmodels.ReverificationViewModel;
import unnamed.ActivityMembersInjector;
import unnamed.BaseInjectableFragment;
import unnamed.CustomerReverificationFragment;
import unnamed.CustomerReverificationRepoImpl;
import unnamed.EcafCartAdapter;
import unnamed.EdslApi;
import unnamed.ImageUploadUseCase;
import unnamed.KycApi;
import unnamed.KycImageApiService;
import unnamed.KycImageRepoImpl;
import unnamed.KycRepositoryImpl;
import com.cyvobex.kyc.view.KycActivity;
import unnamed.CustomerKycFragment;
import unnamed.DocumentResultHandler;
import unnamed.DslPhotoKycFragment;
import unnamed.DslPhotoKycFragmentMembersInjector;
import unnamed.GSTRepositoryImpl;
import unnamed.GstModule;
import unnamed.GstUseCase;
import unnamed.HandlerInjector;
import unnamed.KycFormFragment;
import unnamed.KycFormFragment2;
import unnamed.KycImageRelatedUseCases;
import unnamed.KycPrerequisiteUseCase;
import unnamed.KycSubmitOrderBuilder;
import unnamed.KycSummaryFragment;
import unnamed.KycSummaryFragment2;
import unnamed.KycViewModel;
import unnamed.OcrKycFragment;
import unnamed.OcrUseCase;
import unnamed.OtpService;
import unnamed.PinCodeUseCase;
import unnamed.SafoKycUseCase;
import unnamed.ServiceInstance;
import unnamed.SimplifiedKycFragment;
import unnamed.TariffDetailsUseCase;
import unnamed.MemberInjector;
import unnamed.MockData;
import unnamed.ReverificationFragment;
import unnamed.VerifyMsisdnService;
import unnamed.VerifyNumberFragment;

/**
 * The app's component (AppComponent): injects MyApplication with the dispatching injector, which
 * holds the injector factory of each activity and fragment class bound in the map below.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The application given to Factory.create, which is never null here. The graph passes this one
     * object wherever a constructor or setter needs a context, the cart settings or the agent
     * data, so every screen and view model works with the same application instance.
     */
    private final MyApplication application;
    /**
     * Keyed by the exact class that dagger-android looks up when a component asks to be injected,
     * so a subclass needs its own entry even when its members match its parent's. The map is
     * filled only by the constructor and the two helpers it calls. A second put of the same class
     * would replace the first binding.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories;

    /**
     * Reached only through Factory.create, which rejects a null application. Every binding is in
     * the map when this returns, which is before MyApplication calls inject on the new component.
     */
    private DaggerAppComponent(MyApplication application) {
        this.application = application;
        this.injectorFactories = new LinkedHashMap<>();
        // The constructor reference makes a new TopUpActivityInjectorFactory, the inner class
        // further down, each time the provider's get() is called.
        injectorFactories.put(TopUpActivity.class, TopUpActivityInjectorFactory::new);
        // The add-on plan screens that the add-connection screens start for a result.
        injectorFactories.put(AddOnPlansActivity.class, () -> (AndroidInjector.Factory<AddOnPlansActivity>) instance ->
                activity -> {
                    // dispatchingAndroidInjector() runs when the activity is injected, not when
                    // this binding is put. The injector it builds therefore sees every entry the
                    // constructor adds after this line, including those from putCartScreens and
                    // putDthNewScreens.
                    DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                    // Each injected screen gets its own ViewModelFactory over its own newly built
                    // creator map, so no factory is shared between screens.
                    activity.viewModelFactory = viewModelFactory();
                });
        injectorFactories.put(AddOnPlansActivityV2.class, () -> (AndroidInjector.Factory<AddOnPlansActivityV2>) instance ->
                activity -> {
                    DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                    activity.viewModelFactory = viewModelFactory();
                });
        // The booster screens that the add-connection screens start for a plan's boosters.
        injectorFactories.put(BoosterActivity.class, () -> (AndroidInjector.Factory<BoosterActivity>) instance ->
                activity -> {
                    DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                    activity.viewModelFactory = viewModelFactory();
                });
        injectorFactories.put(BoosterActivityV2.class, () -> (AndroidInjector.Factory<BoosterActivityV2>) instance ->
                activity -> {
                    DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                    activity.viewModelFactory = viewModelFactory();
                });
        // Both inbox activities are bound to the named inner factory classes below rather than to
        // lambdas. The effect is the same: a factory whose injector sets the dispatching injector
        // and a view model factory.
        injectorFactories.put(SimSwapInboxActivity.class, SimSwapInboxActivityInjectorFactory::new);
        injectorFactories.put(InboxActivity.class, InboxActivityInjectorFactory::new);
        injectorFactories.put(CartMainActivity.class, () -> (AndroidInjector.Factory<CartMainActivity>) instance ->
                activity -> {
                    // The dispatching injector goes in through the DaggerAppCompatActivity helper,
                    // not DiActivityInjector, because that helper's signature takes this
                    // activity's base type.
                    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
                    activity.setViewModelFactory(viewModelFactory());
                    activity.setAppRouter(appRouter());
                    // posSettings() reads "eCaf_prefs" and the stored roles at the moment of
                    // injection, so an activity created after a new login gets that login's
                    // settings.
                    activity.setECafCartData(posSettings());
                    // The presenter slot is given the reverification data. It is made from the
                    // same settings and roles as posSettings, but through
                    // ReverificationDataImpl_Factory.
                    CartMainActivityInjector.injectPresenter(activity, reverificationData());
                });
        // The SIM swap journey (SimswapActivityModule): the activity and each fragment it shows.
        injectorFactories.put(SimswapActivity.class, () -> (AndroidInjector.Factory<SimswapActivity>) instance ->
                activity -> new SimswapActivity_MembersInjector(this::dispatchingAndroidInjector,
                        this::viewModelFactory, this::simswapData).injectMembers(activity));
        // The SIM swap inbox's detail (started by class name from SimSwapInboxActivity): the SIM swap
        // members and the device's location, read through the fused location client.
        injectorFactories.put(SimswapInboxDetailActivity.class, () -> (AndroidInjector.Factory<SimswapInboxDetailActivity>) instance ->
                activity -> {
                    // The members injector is handed method references, so the dispatching
                    // injector, the view model factory and the SIM swap settings are each built
                    // when it injects, not here.
                    new SimswapInboxDetailActivity_MembersInjector(this::dispatchingAndroidInjector,
                            this::viewModelFactory, this::simswapData).injectMembers(activity);
                    // Set after the SIM swap members. The fused location client is created from
                    // this activity, so each detail activity gets its own location service, data
                    // store and Gson.
                    activity.setLocationService(new LocationRepositoryImpl(new LocationCloudDataStore(
                            LocationServices.getFusedLocationProviderClient(activity)), new Gson()));
                });
        // The generated SIM swap fragment injectors take the same four providers. Each provider is
        // a method reference, so every injection builds fresh members, with settings read at that
        // moment.
        putFragment(SimswapTypeSelectionFragment.class, SimswapTypeSelectionFragment_MembersInjector.create(
                this::viewModelFactory, this::appRouter, this::dispatchingAndroidInjector, this::simswapData));
        putFragment(SimswapSimDetailFragment.class, SimswapSimDetailFragment_MembersInjector.create(
                this::viewModelFactory, this::appRouter, this::dispatchingAndroidInjector, this::simswapData));
        putFragment(SimswapPaymentInstrumentFragment.class, SimswapPaymentInstrumentFragment_MembersInjector.create(
                this::viewModelFactory, this::appRouter, this::dispatchingAndroidInjector, this::simswapData));
        // The retry screen is filled by the payment instrument screen's members injector, so it
        // receives exactly that screen's members.
        putFragment(SimswapRetryPaymentInstrumentFragment.class, SimswapPaymentInstrumentFragment_MembersInjector.create(
                this::viewModelFactory, this::appRouter, this::dispatchingAndroidInjector, this::simswapData));
        putFragment(SimswapPaymentDetailFragment.class, SimswapPaymentDetailFragment_MembersInjector.create(
                this::viewModelFactory, this::appRouter, this::dispatchingAndroidInjector, this::simswapData));
        putFragment(SimswapInboxDetailFragment.class, SimswapInboxDetailFragment_MembersInjector.create(
                this::viewModelFactory, this::appRouter, this::dispatchingAndroidInjector, this::simswapData));
        putFragment(SimswapEKYCPosDeclarationFragment.class, SimswapEKYCPosDeclarationFragment_MembersInjector.create(
                this::viewModelFactory, this::appRouter, this::dispatchingAndroidInjector, this::simswapData));
        putFragment(SimswapDKYCCustomerAndPosDeclarationFragment.class,
                SimswapDKYCCustomerAndPosDeclarationFragment_MembersInjector.create(
                        this::viewModelFactory, this::appRouter, this::dispatchingAndroidInjector, this::simswapData));
        // ImageHelper_Factory::newInstance serves as the image helper's provider, so an injection
        // asks it for a new helper rather than reusing one.
        putFragment(SimswapDkycFragment.class, SimswapDkycFragment_MembersInjector.create(this::viewModelFactory,
                this::appRouter, this::dispatchingAndroidInjector, ImageHelper_Factory::newInstance, this::simswapData));
        // The EKYC screen is filled by the DKYC screen's injector, image helper included.
        putFragment(SimswapEKYCFragment.class, SimswapDkycFragment_MembersInjector.create(this::viewModelFactory,
                this::appRouter, this::dispatchingAndroidInjector, ImageHelper_Factory::newInstance, this::simswapData));
        // The billing summary has no members of its own: only its base's (BaseFragment5).
        putFragment(SimswapBillingSummaryFragment.class, fragment -> {
            // The three helpers set the members of the shared base, in the same order the
            // home-plan screen uses below.
            BaseViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
            BaseFragmentInjector.injectAppRouter(fragment, appRouter());
            BaseFragmentInjector.injectAndroidInjector(fragment, dispatchingAndroidInjector());
        });
        // The cart home's catalog (CartMainActivity, CatalogActivity): its base's members
        // (BaseFragment2) and the cart settings and Gson that it reads itself.
        putFragment(CatalogFragment.class, fragment -> {
            // The BaseFragment2 members go in first; the catalog's own setters follow them.
            BaseFragment2MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            BaseFragment2MembersInjector.injectAppRouter(fragment, appRouter());
            // The application itself is the cart common data. Its cart-data methods build a new
            // EcafCartAdapter on every call (cartData() in MyApplication), so each read sees the
            // current settings.
            fragment.setCartCommonData(application);
            fragment.setGson(new Gson());
            // updatePosInfo is called here, during injection, with POS data read from the settings
            // and roles at that moment.
            fragment.updatePosInfo(reverificationData());
        });
        // The catalog's home-plan change (HomePlanFragment, a child of CatalogFragment): its base's
        // members (BaseFragment5).
        putFragment(HomePlanFragment.class, fragment -> {
            BaseViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
            BaseFragmentInjector.injectAppRouter(fragment, appRouter());
            BaseFragmentInjector.injectAndroidInjector(fragment, dispatchingAndroidInjector());
        });
        // The cart inbox's filter screen has only its base's members.
        putFragment(InboxFilterFragment.class, fragment -> {
            BaseFragment2MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            BaseFragment2MembersInjector.injectAppRouter(fragment, appRouter());
        });
        // The DTH plans screen (DiActivity: its dispatching injector, view model factory and Gson) and
        // its pack fragments, which have only their base's members (BaseFragment2).
        injectorFactories.put(DthPlansActivity.class, () -> (AndroidInjector.Factory<DthPlansActivity>) instance ->
                activity -> {
                    DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                    activity.viewModelFactory = viewModelFactory();
                    // Each injection creates its own Gson; none is shared between activities.
                    activity.gson = new Gson();
                });
        // The DTH installation-address KYC screen (task DTH_KYC_INSTALLATION_ADDRESS): its dispatching
        // injector, Gson and its base's view model factory (BaseActivity).
        injectorFactories.put(DthKycActivity.class, () -> (AndroidInjector.Factory<DthKycActivity>) instance ->
                activity -> {
                    // DthKycActivity and SBOffersActivity have their fields assigned directly from
                    // this package, with no injector helper. This compiles only while those fields
                    // stay public.
                    activity.androidInjector = dispatchingAndroidInjector();
                    activity.gson = new Gson();
                    activity.viewModelFactory = viewModelFactory();
                });
        // The soft bundle's offers (task SOFT_BUNDLE_OFFERS): its dispatching injector and its base's
        // view model factory (BaseActivity).
        injectorFactories.put(SBOffersActivity.class, () -> (AndroidInjector.Factory<SBOffersActivity>) instance ->
                activity -> {
                    activity.androidInjector = dispatchingAndroidInjector();
                    activity.viewModelFactory = viewModelFactory();
                });
        // The installation slot booking screen (AppRouterImpl "navigateToSlotBooking"): its dispatching
        // injector (DiActivity), view model factory, router and date helper.
        injectorFactories.put(InstallationSlotBookingActivity.class, () -> (AndroidInjector.Factory<InstallationSlotBookingActivity>) instance ->
                activity -> {
                    DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                    activity.setViewModelFactory(viewModelFactory());
                    activity.setAppRouter(appRouter());
                    // A new Utility per screen, the same helper type that the slot booking view
                    // model gets from viewModelCreators.
                    activity.setUtility(new Utility());
                });
        // The catalog screen (AppRouterImpl updatePlan, addMoreServicesTask ...): its dispatching
        // injector (DiActivity); its CatalogFragment is bound above.
        injectorFactories.put(com.cyvobex.cart.view.change_upgrade_plan.CatalogActivity.class,
                () -> (AndroidInjector.Factory<com.cyvobex.cart.view.change_upgrade_plan.CatalogActivity>) instance ->
                        activity -> DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector()));
        // The recommendation screen (AppRouterImpl "recommendationTask"): its dispatching injector
        // (DiActivity) and its view model factory.
        injectorFactories.put(com.cyvobex.cart.view.recommendation.RecommendationActivity.class,
                () -> (AndroidInjector.Factory<com.cyvobex.cart.view.recommendation.RecommendationActivity>) instance ->
                        activity -> {
                            DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                            // The view model factory goes in through the recommendation activity's
                            // own injector helper, after the dispatching injector.
                            unnamed.RecommendationActivityMembersInjector.injectFactory(activity, viewModelFactory());
                        });
        // The upgrade-to-black screens (AppRouterImpl "UpgradeToBlack" and "Recommendation"): their
        // dispatching injector (DiActivity), view model factory and router.
        injectorFactories.put(com.cyvobex.cart.view.catalog.UpgradeToBlackActivity.class,
                () -> (AndroidInjector.Factory<com.cyvobex.cart.view.catalog.UpgradeToBlackActivity>) instance ->
                        activity -> {
                            DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                            activity.viewModelFactory = viewModelFactory();
                            // This activity takes its router by direct field assignment. The
                            // recommendation variant below takes its router through an injector
                            // helper instead.
                            activity.appRouter = appRouter();
                        });
        injectorFactories.put(com.cyvobex.cart.view.catalog.RecommendationUpgradeToBlackActivity.class,
                () -> (AndroidInjector.Factory<com.cyvobex.cart.view.catalog.RecommendationUpgradeToBlackActivity>) instance ->
                        activity -> {
                            DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                            unnamed.RecommendationUpgradeToBlackActivityInjector.injectViewModelFactory(activity, viewModelFactory());
                            unnamed.RecommendationUpgradeToBlackActivityInjector.injectRouter(activity, appRouter());
                        });
        // The three plan fragments share one binding body. Each class still gets its own map
        // entry, because lookup is by exact class.
        for (Class<? extends BaseFragment2> screen : Arrays.asList(AbpPlansFragment.class,
                DthBbpFragment.class, OttPlansFragment.class)) {
            putFragment(screen, fragment -> {
                BaseFragment2MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
                BaseFragment2MembersInjector.injectAppRouter(fragment, appRouter());
            });
        }
        // The customer re-verification (CartMainActivity's "View Logs", the limited-KYC task): the
        // activity and its screens (BaseInjectableFragment); the logs screen also reads the POS data.
        injectorFactories.put(CustomerReverificationActivity.class, () -> (AndroidInjector.Factory<CustomerReverificationActivity>) instance ->
                activity -> {
                    // The activity gets the DaggerAppCompatActivity injector, a view model factory
                    // and a router, but none of the POS settings that its screens below take.
                    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
                    activity.setViewModelFactory(viewModelFactory());
                    activity.setAppRouter(appRouter());
                });
        // One injector body is shared by the re-verification and KYC screens. It sets the
        // dispatching injector and the router through ActivityMembersInjector and the view model
        // factory through BaseViewModelInjector. Screens that need more run it first, then add
        // their own members.
        MembersInjector<BaseInjectableFragment> reverificationScreenInjector = fragment -> {
            ActivityMembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjector());
            ActivityMembersInjector.injectAppRouter(fragment, appRouter());
            BaseViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
        };
        putFragment(VerifyNumberFragment.class, reverificationScreenInjector);
        putFragment(CustomerReverificationFragment.class, reverificationScreenInjector);
        putFragment(ReverificationFragment.class, fragment -> {
            reverificationScreenInjector.injectMembers(fragment);
            // The POS settings are wrapped in a new EcafCartAdapter, as MyApplication's cartData()
            // does, and are read at injection time.
            MemberInjector.injectKycData(fragment, new EcafCartAdapter(posSettings()));
        });
        // The cart's KYC capture (AppRouterImpl "cart", KycGroupActivity): the activity and the KYC
        // screens it shows (BaseInjectableFragment); the form screens also get their document
        // result handler.
        injectorFactories.put(KycActivity.class, () -> (AndroidInjector.Factory<KycActivity>) instance ->
                activity -> {
                    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
                    activity.setViewModelFactory(viewModelFactory());
                    activity.setAppRouter(appRouter());
                    // The same KYC data that ReverificationFragment gets: a new adapter over
                    // posSettings().
                    activity.setKycData(new EcafCartAdapter(posSettings()));
                });
        // The base form class is listed with its subclasses, so a plain KycFormFragment2 can be
        // injected too. Each entry sets the shared members and then gives the screen a new
        // DocumentResultHandler.
        for (Class<? extends KycFormFragment2> screen : Arrays.asList(KycFormFragment2.class, KycFormFragment.class,
                OcrKycFragment.class, CustomerKycFragment.class)) {
            putFragment(screen, fragment -> {
                reverificationScreenInjector.injectMembers(fragment);
                HandlerInjector.injectHandler(fragment, new DocumentResultHandler());
            });
        }
        putFragment(SimplifiedKycFragment.class, fragment -> {
            reverificationScreenInjector.injectMembers(fragment);
            // This screen takes the handler through setKycHelper rather than HandlerInjector.
            // DslPhotoKycFragment below takes it through its own generated helper.
            fragment.setKycHelper(new DocumentResultHandler());
        });
        putFragment(DslPhotoKycFragment.class, fragment -> {
            reverificationScreenInjector.injectMembers(fragment);
            DslPhotoKycFragmentMembersInjector.injectKycHelper(fragment, new DocumentResultHandler());
        });
        // Both summary screens have only the shared members.
        putFragment(KycSummaryFragment.class, reverificationScreenInjector);
        putFragment(KycSummaryFragment2.class, reverificationScreenInjector);
        // The COCP journey's screens (CustomerCOCP) have only their base's members (BaseFragment3):
        // the COCP settings and the view model factory.
        MembersInjector<BaseFragment3> cocpScreenInjector = fragment -> {
            // Each injection makes a new CocpDataImpl over "eCaf_prefs", so the screen reads the
            // settings that are current when it is injected.
            fragment.appConfig = cocpData();
            fragment.setViewModelFactory(viewModelFactory());
        };
        // Eleven COCP screens share one body. A screen added to the journey needs its class in
        // this list, or dagger-android throws when it asks to be injected, because no factory is
        // bound for it.
        for (Class<? extends BaseFragment3> screen : Arrays.asList(CustomerInfoFragment.class,
                ConnectionDetailsFragment.class, ReservedNumberDetailFragment.class, AddNumberFragment.class,
                BulkUploadFragment.class, BillingFragment.class, DeclarationCocpFragment.class,
                CocpFeedbackFragment.class, ThanksFeedbackFragment.class, unnamed.DKYCCocpFragment.class,
                unnamed.CartListFragment.class)) {
            putFragment(screen, cocpScreenInjector);
        }
        // The COCP business-account screens (BaseFragment6): the same members.
        MembersInjector<BaseFragment6> cocpAccountScreenInjector = fragment -> {
            fragment.appConfig = cocpData();
            // The business-account base takes its factory through viewModelFactoryValue rather
            // than setViewModelFactory. The settings go into the same appConfig field as above.
            fragment.viewModelFactoryValue(viewModelFactory());
        };
        // Five account screens, each bound separately to the same body.
        for (Class<? extends BaseFragment6> screen : Arrays.asList(CompanyPremisesFragment.class,
                CaRequestFragment.class, BusinessAccountFragment.class, unnamed.CompanyAccountFragment.class,
                unnamed.AccountDetailFragment.class)) {
            putFragment(screen, cocpAccountScreenInjector);
        }
        // Called last, so their entries join the same map before the constructor returns. Where an
        // entry sits in the map has no effect on lookup.
        putCartScreens();
        putDthNewScreens();
    }

    /**
     * The cart's add-connection screen (CartActivity: AppRouterImpl DISCOVERY, DISCOVERY_V2,
     * MESH_DISCOVERY, UPS_DISCOVERY, cartBillSummary) and the screens it shows: the activity's
     * dispatching injector (DiActivity), cart settings and router (BaseActivity); each screen its
     * base's members (BaseFragment2, BaseInjectableFragment) and what it reads itself (the cart
     * settings, Gson).
     */
    private void putCartScreens() {
        injectorFactories.put(com.cyvobex.cart.view.CartActivity.class,
                () -> (AndroidInjector.Factory<com.cyvobex.cart.view.CartActivity>) instance -> activity -> {
                    DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                    // The application is the activity's cart data, read live through its cart-data
                    // methods.
                    activity.setCartData(application);
                    activity.setAppRouter(appRouter());
                });
        // The base members shared by the cart screens (BaseFragment2). Each screen below sets
        // these first and then adds its own.
        MembersInjector<BaseFragment2> cartScreen = fragment -> {
            BaseFragment2MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            BaseFragment2MembersInjector.injectAppRouter(fragment, appRouter());
        };
        // Each of the two add-connection bases gets its own loop typed by that base, so the lambda
        // can call setCartData on every screen in the list.
        for (Class<? extends com.cyvobex.cart.view.addconnection.AddConnectionBaseFragment> screen : Arrays.asList(
                com.cyvobex.cart.view.addconnection.AddConnectionFragment.class,
                com.cyvobex.cart.view.addconnection.softbundle.SoftBundleFragment.class)) {
            putFragment(screen, fragment -> {
                cartScreen.injectMembers(fragment);
                fragment.setCartData(application);
            });
        }
        for (Class<? extends com.cyvobex.cart.view.addconnection.AddConnectionBaseFragment2> screen : Arrays.asList(
                com.cyvobex.cart.view.addconnection.AddConnectionFragmentV2.class,
                com.cyvobex.cart.view.addconnection.softbundle.SoftBundleFragmentV2.class)) {
            putFragment(screen, fragment -> {
                cartScreen.injectMembers(fragment);
                fragment.setCartData(application);
            });
        }
        // The DTH discovery, mesh/UPS and UPS screens each add a new Gson to the base members.
        putFragment(com.cyvobex.cart.view.addconnection.DthDiscoveryFragment.class, fragment -> {
            cartScreen.injectMembers(fragment);
            fragment.setGson(new Gson());
        });
        putFragment(unnamed.MeshUpsFragment.class, fragment -> {
            cartScreen.injectMembers(fragment);
            fragment.setGson(new Gson());
        });
        putFragment(unnamed.UpsFragment.class, fragment -> {
            cartScreen.injectMembers(fragment);
            fragment.setGson(new Gson());
        });
        // The order summary takes the BaseInjectableFragment members, not BaseFragment2's, then a
        // Gson and the application as its cart data.
        putFragment(unnamed.OrderSummaryFragment.class, fragment -> {
            ActivityMembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjector());
            ActivityMembersInjector.injectAppRouter(fragment, appRouter());
            BaseViewModelInjector.injectViewModelFactory(fragment, viewModelFactory());
            fragment.setGson(new Gson());
            fragment.setECafCartData(application);
        });
    }

    /**
     * The add-connection view models (AddConnectionViewModel, the soft bundle's and the mesh/UPS
     * one): every use case over the one cart repository, the pin code check over the eDSL service,
     * the application as the cart settings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> addConnectionViewModels() {
        // Merged into viewModelCreators by putAll. None of its three keys is put there elsewhere,
        // so nothing is overwritten.
        Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> creators = new LinkedHashMap<>();
        creators.put(com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel.class, () -> {
            // One repository per view model, shared by its use cases and its OTP service.
            // feasibilityUseCases() builds its own separate client.
            CartRepoImpl r = cartRepository();
            return new com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel(addConnectionUseCase(r),
                    new AddonCoipCheckFeasibilityUseCase(r), new HomesCancellationUseCase(r), new FreeAddonUseCase(r),
                    new unnamed.HomeDthUpgradeEligibleBoxesUseCase(r), new unnamed.ChangePlanPreviewBuilder(),
                    new OtpRequestService(r), application, feasibilityUseCases(), new Gson(),
                    new unnamed.DTHGTMLiveStatusUseCase(r), new unnamed.DTHRemoveExistingHomePlanUseCase(r),
                    new unnamed.CreateLeadUseCase(r));
        });
        creators.put(com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SoftBundleViewModel.class, () -> {
            CartRepoImpl r = cartRepository();
            // Beyond the add-connection parts, the soft bundle view model gets the catalog cart
            // use case and a DTH facade over a new MBOSS repository, and it has no lead use case.
            return new com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SoftBundleViewModel(addConnectionUseCase(r),
                    new AddonCoipCheckFeasibilityUseCase(r), new HomesCancellationUseCase(r),
                    new unnamed.HomeDthUpgradeEligibleBoxesUseCase(r), new unnamed.ChangePlanPreviewBuilder(),
                    new OtpRequestService(r), new unnamed.CatalogCartUseCase(r), new DthRepositoryFacade(dthRepository()),
                    new FreeAddonUseCase(r), application, feasibilityUseCases(), new Gson(),
                    new unnamed.DTHGTMLiveStatusUseCase(r), new unnamed.DTHRemoveExistingHomePlanUseCase(r));
        });
        creators.put(com.cyvobex.cart.viewmodel.MeshUpsViewModel.class, () -> {
            CartRepoImpl r = cartRepository();
            // The same parts as the add-connection view model except the lead use case, with the
            // free-addon use case in a different argument position.
            return new com.cyvobex.cart.viewmodel.MeshUpsViewModel(addConnectionUseCase(r),
                    new AddonCoipCheckFeasibilityUseCase(r), new HomesCancellationUseCase(r),
                    new unnamed.HomeDthUpgradeEligibleBoxesUseCase(r), new unnamed.ChangePlanPreviewBuilder(),
                    new OtpRequestService(r), new FreeAddonUseCase(r), application, feasibilityUseCases(), new Gson(),
                    new unnamed.DTHGTMLiveStatusUseCase(r), new unnamed.DTHRemoveExistingHomePlanUseCase(r));
        });
        return creators;
    }

    private unnamed.AddConnectionUseCase addConnectionUseCase(CartRepoImpl repository) {
        // All four parts share the repository passed in, so a view model's OTP, sub-item and
        // verify calls go through one client.
        return new unnamed.AddConnectionUseCase(new RequestOtpUseCase(repository), new FetchSubItemUseCase(repository),
                new unnamed.VerifyUseCase(repository), repository);
    }

    /** The pin code check (eDSL validatePincode; its URL is absolute) with the cart's headers. */
    private unnamed.FeasibilityUseCases feasibilityUseCases() {
        // Every call builds a new Retrofit client and PinCodeService. Each add-connection creator
        // calls this once per view model it makes.
        return new unnamed.FeasibilityUseCases(new unnamed.FeasibilityRepoImpl(CartRetrofitClients.createCartClientBuilder(
                application, "https://ecaf.carrier.example:9443/ecaf/cart/", application).build()
                .createService(unnamed.PinCodeService.class), new Gson()));
    }

    /**
     * The new DTH plans screen (AddConnectionBaseFragment(2) start it: DTHPlansActivityNew, a
     * DiActivity with its view model factory and Gson) and its steps, which have only their base's
     * members (BaseFragment2).
     */
    private void putDthNewScreens() {
        injectorFactories.put(com.cyvobex.cart.view.dth_plans_new.DTHPlansActivityNew.class,
                () -> (AndroidInjector.Factory<com.cyvobex.cart.view.dth_plans_new.DTHPlansActivityNew>) instance ->
                        activity -> {
                            // The view model factory and Gson go in through the screen's own
                            // injector helper, after the dispatching injector.
                            DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                            unnamed.DthPlansActivityInjector.injectViewModelFactory(activity, viewModelFactory());
                            unnamed.DthPlansActivityInjector.injectGson(activity, new Gson());
                        });
        // Six step fragments, each bound separately to the same BaseFragment2 members.
        for (Class<? extends BaseFragment2> screen : Arrays.asList(unnamed.DthRootFragment.class,
                unnamed.DthChoosePlanFragment.class, unnamed.DthPacksFragment.class, unnamed.DthFilterFragment.class,
                unnamed.OttChooserFragment.class, unnamed.AddOnPacksFragment.class)) {
            putFragment(screen, fragment -> {
                BaseFragment2MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
                BaseFragment2MembersInjector.injectAppRouter(fragment, appRouter());
            });
        }
    }

    /** The new DTH plans screen's view model: the DTH offer, channel, language and account use cases over the cart repository. */
    private unnamed.DthPacksViewModel dthPacksViewModel() {
        // One repository serves the five remote use cases; DthFilterUseCase takes none.
        CartRepoImpl repository = cartRepository();
        return new unnamed.DthPacksViewModel(new unnamed.DTHOffersUseCase(repository),
                new unnamed.DthChannelsUseCase(repository), new unnamed.DthComparisonUseCase(repository),
                new unnamed.DTHLangPrefUseCase(repository), new unnamed.DthFilterUseCase(),
                new unnamed.DTHRemoveExistingHomePlanUseCase(repository));
    }

    /**
     * The only way to get a component. MyApplication calls create(this) and then inject(this) on
     * the result.
     */
    public static AppComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Builds a new dispatching injector on each call, over the class-keyed map and an empty
     * class-name map, so only classes bound in the constructor can be injected. Injectors call
     * this at injection time, by which point the map is full.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The view models that the ViewModelFactory of the screens can make, each by its own factory.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> viewModelCreators() {
        // Rebuilt on each viewModelFactory() call. The values are creators, so no view model,
        // repository or client exists until the factory is asked for one.
        Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> creators = new LinkedHashMap<>();
        // Uses the provider that InstanceFactory2.getInstance() returns, cast raw to the creator
        // type. The suppressed warnings cover this cast.
        creators.put(TopUpsViewModel.class, (ValueProvider) InstanceFactory2.getInstance());
        creators.put(SimSwapViewModel.class, this::simSwapViewModel);
        creators.put(InboxViewModel.class, this::inboxViewModel);
        creators.put(BoosterViewModel.class, this::boosterViewModel);
        // The soft bundle offers view model reads sub items through a new cart repository.
        creators.put(SBOffersViewModel.class, () -> new SBOffersViewModel(new FetchSubItemUseCase(cartRepository())));
        creators.put(HomePlanViewModel.class, () -> {
            // Three use cases share one repository; the application is passed as well.
            CartRepoImpl r = cartRepository();
            return new HomePlanViewModel(new RequestOtpUseCase(r), new VerifyUseCase(r), new HomePlanChangeUseCase(r),
                    application);
        });
        creators.put(SimswapViewModel.class, this::simswapViewModel);
        creators.put(MainViewModel.class, this::mainViewModel);
        // The COCP customer and order view models each get a new repository, and so a new COCP
        // service.
        creators.put(CustomerInfoCocpViewModel.class, () -> new CustomerInfoCocpViewModel(new CustomerInfoUseCase(), cocpRepository()));
        creators.put(OrderDetailsCocpViewModel.class, () -> new OrderDetailsCocpViewModel(new OrderInfoCocpUseCase(), cocpRepository()));
        creators.put(ReserveNumberCocpViewModel.class, () -> new ReserveNumberCocpViewModel(new SoftBlockManager(), reserveNumberRepository()));
        creators.put(KYCDocumentCOCPViewModel.class, () -> new KYCDocumentCOCPViewModel(kycDocumentRepository(), poiRepository(), new KycDocumentHelper()));
        creators.put(DeclarationCocpViewModel.class, () -> new DeclarationCocpViewModel(new DeclarationUseCase(),
                new WaterMarker(new WaterMarkUtil.Builder(application)), declarationRepository()));
        creators.put(PoiCocpViewModel.class, this::poiCocpViewModel);
        creators.put(CompanyPremisesViewModel.class, this::companyPremisesViewModel);
        creators.put(BulkUplodCocpViewModel.class, () -> new BulkUplodCocpViewModel(new ExcelRequestReader(), bulkUploadRepository()));
        creators.put(CAViewModel.class, this::caViewModel);
        creators.put(unnamed.CompanyAccountCOCPViewModel.class, () -> new unnamed.CompanyAccountCOCPViewModel(
                companyAccountRepository(), new CocpResponseValidator()));
        creators.put(unnamed.AccountDetailViewModel.class, () -> new unnamed.AccountDetailViewModel(
                companyAccountRepository(), reserveNumberRepository(), new CocpResponseValidator()));
        creators.put(BusinessAccountViewModel.class, () -> new BusinessAccountViewModel(businessAccountRepository(),
                new OcrResponseValidator(), reserveNumberRepository()));
        creators.put(CartViewModel.class, this::cartViewModel);
        creators.put(DthPlansViewModel.class, this::dthPlansViewModel);
        creators.put(unnamed.RecommendationViewModel.class, () -> new unnamed.RecommendationViewModel(
                new unnamed.RecommendationUseCase(new Gson(), cartRepository()), new Gson()));
        creators.put(SlotBookingViewModel.class, () -> {
            CartRepoImpl repository = cartRepository();
            // The order and slot-booking use cases and the OTP service share one repository; the
            // Utility and the application come next.
            return new SlotBookingViewModel(new CreateOrderUseCase(repository), new CartSlotBookingUseCase(repository),
                    new OtpRequestService(repository), new Utility(), application);
        });
        // The OTP view model is made by ProviderFactory4.newInstance over an OTP service on a new
        // cart repository.
        creators.put(OtpViewModel.class, () -> ProviderFactory4.newInstance(new OtpRequestService(cartRepository())));
        creators.put(ReverificationViewModel.class, this::reverificationViewModel);
        creators.put(KycViewModel.class, this::kycViewModel);
        // Merged after every entry above. A duplicate key would take the add-connection creator,
        // because putAll overwrites.
        creators.putAll(addConnectionViewModels());
        // Put after putAll, so this creator stands even if the add-connection map ever held the
        // same key.
        creators.put(unnamed.DthPacksViewModel.class, this::dthPacksViewModel);
        return creators;
    }

    /**
     * The booster screens' view model: a plan's boosters from the combined-journey client's
     * getBoosters (EngineModule, the cart repository's booster service); BoosterRepoImpl reads no
     * other store than its cloud one.
     */
    private BoosterViewModel boosterViewModel() {
        // A new combined-journey client per booster view model, with the application given as both
        // arguments of createEngine.
        CombinedJourneyApi api = new EngineModule().createEngine(application, application);
        // Both source slots of BoosterRepoImpl get the same api::getBoosters reference.
        return new BoosterViewModel(new BoosterUseCase(new BoosterRepoImpl(api::getBoosters, api::getBoosters, new Gson())));
    }

    /**
     * The cart inbox's view model: the inbox use case over the cart inbox service (ecaf.example,
     * the base URL CartServiceFactory2 names, with the cart's headers); its list and payment-link
     * stores are the service's own calls.
     */
    private InboxViewModel inboxViewModel() {
        // A new client per inbox view model; the application is both the builder's first argument
        // and its last.
        CartApi5 api = CartRetrofitClients.createCartClientBuilder(application,
                "https://ecaf.example:9443/ecaf/cart/", application).build().createService(CartApi5.class);
        // The repository gets the list and resend calls as method references, and the service
        // itself as well.
        return new InboxViewModel(new InboxUseCase(new InboxRepoImpl(api::fetchInbox, api::resendLink, api,
                application, new Gson())), application);
    }

    /**
     * The SIM swap inbox's view model: the agent's cart data (the application) and the inbox use
     * case over the SIM swap client (SIM SWAP app name, circle and store headers).
     */
    private SimSwapViewModel simSwapViewModel() {
        SimSwapInboxApi api = CartRetrofitClients.createSimSwapClientBuilder(application,
                "https://service.example:9443/simswap-new-app/", application).build()
                .createService(SimSwapInboxApi.class);
        // The application serves both the repository's view model and the inbox screen as agent
        // data.
        return new SimSwapViewModel(new InboxUseCase2(new SimSwapInboxRepository(api)), application);
    }

    /** The COCP settings: the eCAF settings ("eCaf_prefs") as MySharedPrefs (AppModule). */
    private CocpDataImpl cocpData() {
        // A new settings object on each call, reading "eCaf_prefs" through AppModule's
        // MySharedPrefs.
        return new CocpDataImpl(new AppModule().provideSharedPrefs(application));
    }

    /** The COCP service (AppModule2), in both the encrypted and the plain slot of the repositories. */
    private CocpApiService2 cocpService() {
        // A new COCP service on each call, built with its own CocpDataImpl. Each repository method
        // below calls this once.
        return new AppModule2().provideCocpApiService(application, cocpData());
    }

    /** The COCP customer repository over the COCP service, with its Gson and COCP settings. */
    private CocpRepoImpl cocpRepository() {
        CocpApiService2 service = cocpService();
        // The same service instance fills both constructor slots.
        CocpRepoImpl repository = new CocpRepoImpl(service, service);
        // Gson goes in through GsonInjector after construction, then the settings through
        // setCocpData. The repository has all its members only after both calls.
        GsonInjector.injectGson(repository, new Gson());
        repository.setCocpData(cocpData());
        return repository;
    }

    /** The COCP number reservation repository (as ServiceProviderFactory makes it). */
    private ReserveNumberImpl reserveNumberRepository() {
        CocpApiService2 service = cocpService();
        // Built the same way as the customer repository: one service in both slots, then Gson,
        // then the settings.
        ReserveNumberImpl repository = new ReserveNumberImpl(service, service);
        GsonInjector.injectGson(repository, new Gson());
        repository.setCocpData(cocpData());
        return repository;
    }

    /** The COCP proof (POI/POA) view model, with the COCP settings. */
    private PoiCocpViewModel poiCocpViewModel() {
        // The proof view model gets its own proof and declaration repositories, each with its own
        // COCP service.
        PoiCocpViewModel viewModel = new PoiCocpViewModel(poiRepository(), new DkycDocumentValidator(), declarationRepository());
        viewModel.setCocpData(cocpData());
        return viewModel;
    }

    /** The COCP company premises view model, with the COCP settings. */
    private CompanyPremisesViewModel companyPremisesViewModel() {
        CompanyPremisesViewModel viewModel = new CompanyPremisesViewModel(companyPremisesRepository(), poiRepository(),
                declarationRepository());
        // setRepository receives the COCP settings object here.
        viewModel.setRepository(cocpData());
        return viewModel;
    }

    /** The COCP company account (CA) view model, with the COCP settings. */
    private CAViewModel caViewModel() {
        // The account view model gets its own account repository, a response validator, then the
        // settings.
        CAViewModel viewModel = new CAViewModel(companyAccountRepository(), new CocpResponseValidator());
        viewModel.setCocpData(cocpData());
        return viewModel;
    }

    /** Each COCP repository is made over the COCP service and gets its Gson and the COCP settings. */
    private PoiRepoImpl poiRepository() {
        CocpApiService2 service = cocpService();
        PoiRepoImpl repository = new PoiRepoImpl(service, service);
        GsonInjector.injectGson(repository, new Gson());
        // This is a second CocpDataImpl, separate from the one that cocpService() gave the
        // service, though both read the same preferences. Every COCP repository method below
        // repeats this shape.
        repository.setCocpData(cocpData());
        return repository;
    }

    private DeclarationCocpRepoImpl declarationRepository() {
        CocpApiService2 service = cocpService();
        DeclarationCocpRepoImpl repository = new DeclarationCocpRepoImpl(service, service);
        GsonInjector.injectGson(repository, new Gson());
        repository.setCocpData(cocpData());
        return repository;
    }

    private CompanyPremisesRepoImpl companyPremisesRepository() {
        CocpApiService2 service = cocpService();
        CompanyPremisesRepoImpl repository = new CompanyPremisesRepoImpl(service, service);
        GsonInjector.injectGson(repository, new Gson());
        repository.setCocpData(cocpData());
        return repository;
    }

    private KycDocumentRepoImpl kycDocumentRepository() {
        CocpApiService2 service = cocpService();
        KycDocumentRepoImpl repository = new KycDocumentRepoImpl(service, service);
        GsonInjector.injectGson(repository, new Gson());
        repository.setCocpData(cocpData());
        return repository;
    }

    private BulkUploadRepoImpl bulkUploadRepository() {
        CocpApiService2 service = cocpService();
        BulkUploadRepoImpl repository = new BulkUploadRepoImpl(service, service);
        GsonInjector.injectGson(repository, new Gson());
        repository.setCocpData(cocpData());
        return repository;
    }

    private CompanyAccountCOCRepoImpl companyAccountRepository() {
        CocpApiService2 service = cocpService();
        CompanyAccountCOCRepoImpl repository = new CompanyAccountCOCRepoImpl(service, service);
        GsonInjector.injectGson(repository, new Gson());
        repository.setCocpData(cocpData());
        return repository;
    }

    private BusinessAccountRepoImpl businessAccountRepository() {
        CocpApiService2 service = cocpService();
        BusinessAccountRepoImpl repository = new BusinessAccountRepoImpl(service, service);
        GsonInjector.injectGson(repository, new Gson());
        repository.setCocpData(cocpData());
        return repository;
    }

    /** Binds a fragment class to an injector that fills its members (the fragments' injector factory). */
    private <T> void putFragment(Class<T> fragmentClass, MembersInjector<? super T> membersInjector) {
        // The provider's factory ignores the instance it is given and returns the members
        // injector's injectMembers as the AndroidInjector. dagger-android then calls that on the
        // same instance it passed to create. The cast is unchecked; the class key and the
        // injector's type parameter keep it consistent.
        injectorFactories.put(fragmentClass,
                () -> (AndroidInjector.Factory<T>) instance -> membersInjector::injectMembers);
    }

    /** The SIM swap settings: the eCAF settings ("eCaf_prefs") and the agent's roles, as AppModule reads them. */
    private SimswapData simswapData() {
        // The same preferences and roles as posSettings, but as SimswapDataImpl. A new one is made
        // per call, so the next injection sees a change of roles after login.
        AppModule appModule = new AppModule();
        return new SimswapDataImpl(appModule.provideAppSharedPrefs(application),
                appModule.provideDynamicRoles(application, new Gson()));
    }

    /** The cart's POS settings: the eCAF settings ("eCaf_prefs") and the agent's roles, as MyApplication's cart data reads them. */
    private ECafCartDataImpl posSettings() {
        AppModule appModule = new AppModule();
        return new ECafCartDataImpl(appModule.provideAppSharedPrefs(application),
                appModule.provideDynamicRoles(application, new Gson()));
    }

    /** The agent's POS details for the re-verification and COCP sessions (ReverificationDataProviderModule). */
    private ReverificationDataImpl reverificationData() {
        AppModule appModule = new AppModule();
        return ReverificationDataImpl_Factory.newInstance(appModule.provideAppSharedPrefs(application),
                appModule.provideDynamicRoles(application, new Gson()));
    }

    /** The cart home's view model: the lead use case over the cart service (CartApiModule) and the POS settings. */
    private MainViewModel mainViewModel() {
        CartApiModule module = new CartApiModule();
        // The Gson and the cart service both come from one CartApiModule. The POS settings are
        // read when the view model is made.
        return new MainViewModel(new FetchLeadUseCase(new FetchLeadRepositoryImpl(module.provideGson(),
                module.createCartApi(application, application))), posSettings());
    }

    /**
     * The cart repository: the encrypted cart service (ecaf.carrier.example, as ApiServiceFactory
     * makes it) and the combined-journey client (EngineModule), with the application as the agent's
     * cart data.
     */
    private CartRepoImpl cartRepository() {
        // A new cart client per call. Each view-model creator calls this once and shares the
        // result among its use cases.
        CartApi3 cartApi = CartRetrofitClients.createCartClientBuilder(application,
                "https://ecaf.carrier.example:9443/ecaf/cart/", application).build().createService(CartApi3.class);
        // The application fills the first and fourth arguments, and both arguments of
        // createEngine.
        return new CartRepoImpl(application, cartApi, new EngineModule().createEngine(application, application),
                application, new Gson());
    }

    /**
     * The DTH repository over the MBOSS service with the cart's headers, as ApiServiceFactory
     * makes it, but without its request-encryption interceptor (MbossEncryptionInterceptor and
     * the RSA encryptor it needs exist nowhere in the tree): its requests go out as plain JSON.
     */
    private DthRepoImpl dthRepository() {
        // The same token, app name and version go out under three spellings of each key: plain or
        // camel, underscore and hyphen. The application-name headers add "-UI", so an app name "X"
        // is sent as "X-UI".
        Map<String, String> headers = new LinkedHashMap<>();
        // The values are read once, here, when the repository is made. A token that changes later
        // reaches only repositories made after the change.
        headers.put("x-access-token", application.getJwtToken());
        headers.put("appName", application.getAppName());
        headers.put("appVersion", application.getAppVersion());
        headers.put("APPLICATION_NAME", application.getAppName() + "-UI");
        headers.put("AUTH_TOKEN", application.getJwtToken());
        headers.put("APP_VERSION", application.getAppVersion());
        headers.put("APPLICATION-NAME", application.getAppName() + "-UI");
        headers.put("AUTH-TOKEN", application.getJwtToken());
        headers.put("APP-VERSION", application.getAppVersion());
        // Logging, the custom interceptor and Chucker are all switched off for this client.
        DthService service = new RetrofitFactory.Builder(application)
                .withBaseUrl("https://mboss.carrier.example/mboss/")
                .setAppName(application.getAppName())
                .setLoggingEnabled(false)
                .setHeaders(headers)
                .setCustomInterceptorEnabled(false)
                .setChuckerEnabled(false)
                .build()
                .createService(DthService.class);
        // The application is the repository's first argument, with the MBOSS service and a new
        // Gson.
        return new DthRepoImpl(application, service, new Gson());
    }

    /**
     * The old DTH journey's view model (DthPlansActivity, DthKycActivity, the DTH discovery): the
     * cart sub item over the cart repository, the DTH repository and the application as the
     * agent's cart data.
     */
    private DthPlansViewModel dthPlansViewModel() {
        // The old DTH view model reads sub items through a new cart repository and DTH data
        // through a new MBOSS repository.
        return new DthPlansViewModel(new FetchSubItemUseCase(cartRepository()), dthRepository(), application,
                new Gson());
    }

    /** The cart's view model (catalog, cart, OTP and DTH steps), every use case over the one cart repository. */
    private CartViewModel cartViewModel() {
        CartRepoImpl repository = cartRepository();
        // Seventeen arguments in the order CartViewModelFactory.provide takes them. Twelve of them
        // are built over the one repository; the DTH facade has its own MBOSS repository.
        return CartViewModelFactory.provide(new DispatcherProvider(), CatalogPresenter_Factory.newInstance(repository),
                new FetchSubItemUseCase(repository), new CartUseCase(repository),
                new CreateSubscriptionUseCase(repository), new AddonCoipCheckFeasibilityUseCase(repository),
                new TariffRepository(repository), new RequestOtpUseCase(repository),
                new HomesCancellationUseCase(repository), new DthRepositoryFacade(dthRepository()),
                new CreateOrderUseCase(repository), new FreeAddonUseCase(repository),
                new OutstandingPaymentUseCase(repository), new CreateFlowPartner(), application, new Gson(),
                new CartSlotBookingUseCase(repository));
    }

    /** The screens' router, over the application as LogoutManager (as TaskListComponent makes it). */
    private AppRouter appRouter() {
        // A new router per injection. LogoutManagerFactory.create is given the application, which
        // implements LogoutManager.
        return new AppRouterImpl(LogoutManagerFactory.create(application));
    }

    /**
     * The SIM swap journey's view model: the repository over SimswapModule's services (encrypted and
     * plain simswap-new-app, orion-prepaid, ecaf-commons upload and encrypted commons) and the
     * watermark use case.
     */
    private SimswapViewModel simswapViewModel() {
        // One SimswapData is shared by every client builder and by the view model.
        // provideRetrofitClientBuilder is called twice, so the encrypted service and the plain
        // service each get their own builder.
        SimswapModule module = new SimswapModule();
        SimswapData data = simswapData();
        SimswapRepositoryImpl repository = new SimswapRepositoryImpl(new Gson(),
                module.provideEncyptedRequestResponseApiService(
                        module.provideRetrofitClientBuilder(application, data), application, data),
                module.provideApiService(module.provideRetrofitClientBuilder(application, data), application, data),
                module.providePlaneRequestApiServiceWithEcaf(module.provideRetrofitClientBuilderWithEcaf(application, data)),
                module.provideUploadImageAPIServiceCommons(module.provideRetrofitUploadImageBuilder(application, data)),
                module.providePEncryptedRequestApiServiceWithCommons(
                        module.provideRetrofitClientBuilderWithCommons(application, data), application, data));
        // The view model takes the repository, the same SIM swap settings and a watermarker over
        // the application.
        return SimswapViewModel_Factory.newInstance(repository, data,
                new WaterMarker(new WaterMarkUtil.Builder(application)));
    }

    /**
     * The customer re-verification's view model: the number check (verifyMsisdn), the KYC image
     * uploads, the KYC remote source (the dedupe check) and the agent's POS data.
     */
    private ReverificationViewModel reverificationViewModel() {
        Gson gson = new Gson();
        // One Gson serves both repositories. The number check and the image uploads each get their
        // own encrypted KYC client.
        return new ReverificationViewModel(
                new CustomerReverificationRepoImpl(gson, kycClient(true).build().createService(VerifyMsisdnService.class)),
                new ImageUploadUseCase(new KycImageRepoImpl(gson, kycClient(true).build().createService(KycImageApiService.class))),
                kycRemoteSource(), new EcafCartAdapter(posSettings()));
    }

    /**
     * The cart's KYC view model: every KYC use case over the one KYC remote source, the KYC image
     * uploads, the watermark, the GSTIN lookup (GstModule's client) and the POS settings.
     */
    private KycViewModel kycViewModel() {
        Gson gson = new Gson();
        // One remote source is shared by every KYC use case. The image uploads have their own
        // encrypted client, and the GST lookup adds GstModule's client and a MockData table.
        KycRepositoryImpl source = kycRemoteSource();
        return new KycViewModel(new KycPrerequisiteUseCase(source), new PinCodeUseCase(source),
                new ImageUploadUseCase(new KycImageRepoImpl(gson, kycClient(true).build().createService(KycImageApiService.class))),
                new WaterMarker(new WaterMarkUtil.Builder(application)),
                new GstUseCase(source, new GSTRepositoryImpl(new GstModule().createGstinApi(application, application), gson), new MockData()),
                new OtpService(source), new KycSubmitOrderBuilder(source), new ServiceInstance(source), new OcrUseCase(source),
                new TariffDetailsUseCase(source), new KycImageRelatedUseCases(source), new SafoKycUseCase(source), posSettings());
    }

    /**
     * The KYC remote source: the plain and the encrypted KYC service (prepaid CAF and pin code
     * checks go through the plain one), the encrypted eDSL service and the GST state table.
     */
    private KycRepositoryImpl kycRemoteSource() {
        // Three builders are made: a plain one for KycApi, then two encrypted ones for KycApi and
        // EdslApi.
        return new KycRepositoryImpl(new Gson(), kycClient(false).build().createService(KycApi.class),
                kycClient(true).build().createService(KycApi.class), kycClient(true).build().createService(EdslApi.class),
                new MockData());
    }

    /**
     * A client for the KYC services (their URLs are absolute) with the cart's headers: the encrypted
     * one adds the authentication headers and decrypts the answers, as the cart's client does.
     */
    private RetrofitFactory.Builder kycClient(boolean encrypted) {
        // A new builder per call, with the same cart headers as the cart's own client.
        RetrofitFactory.Builder builder = CartRetrofitClients.createCartClientBuilder(application,
                "https://kyc-api.example:9443/", application);
        // With encrypted true, the cart builder is returned unchanged. With false, its custom
        // interceptor and Chucker are switched off, and that switch is the only difference between
        // the plain and the encrypted client.
        return encrypted ? builder : builder.setCustomInterceptorEnabled(false).setChuckerEnabled(false);
    }

    private ViewModelFactory viewModelFactory() {
        // A new factory over a newly built creator map on each call.
        return ViewModelFactory_Factory.newInstance(viewModelCreators());
    }

    /** Injects a TopUpActivity: its dispatching injector (DiActivity) and its view model factory. */
    private final class TopUpActivityInjectorFactory implements AndroidInjector.Factory<TopUpActivity> {
        /**
         * An inner, non-static class, so it can call the component's methods. create ignores its
         * parameter, because dagger-android injects the same instance it passed in.
         */
        @Override
        public AndroidInjector<TopUpActivity> create(TopUpActivity instance) {
            return activity -> {
                DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                // A view model factory of its own, as every other screen gets.
                activity.viewModelFactory = viewModelFactory();
            };
        }
    }

    /** Injects the cart's InboxActivity: its dispatching injector (DiActivity) and its view model factory. */
    private final class InboxActivityInjectorFactory implements AndroidInjector.Factory<InboxActivity> {
        @Override
        public AndroidInjector<InboxActivity> create(InboxActivity instance) {
            return activity -> {
                DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                // The view model factory goes in through InboxActivityInjector.injectId.
                InboxActivityInjector.injectId(activity, viewModelFactory());
            };
        }
    }

    /** Injects a SimSwapInboxActivity: its dispatching injector (DiActivity) and its view model factory. */
    private final class SimSwapInboxActivityInjectorFactory implements AndroidInjector.Factory<SimSwapInboxActivity> {
        @Override
        public AndroidInjector<SimSwapInboxActivity> create(SimSwapInboxActivity instance) {
            return activity -> {
                DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                // The view model factory goes in through the SIM swap inbox's own helper.
                SimSwapInboxInjector.injectViewModelFactory(activity, viewModelFactory());
            };
        }
    }

    @Override
    public void inject(MyApplication application) {
        // The dispatching injector is set before initApplication runs, so the field that
        // MyApplication.androidInjector() returns is already filled by then.
        MyApplicationMembersInjector.injectDispatchingAndroidInjector(application, dispatchingAndroidInjector());
        MyApplicationMembersInjector.initApplication(application);
    }

    /**
     * A private static class; this is the only AppComponent.Factory implementation in the code.
     */
    private static final class Factory extends AppComponent.Factory {
        @Override
        public AppComponent create(MyApplication application) {
            // A null application throws NullPointerException with the message "application" before
            // any binding is put.
            if (application == null) {
                throw new NullPointerException("application");
            }
            return new DaggerAppComponent(application);
        }
    }
}
