/*
 * Dependency-injection component in Dagger's generated form that wires the number picker screens.
 * A builder collects the Context, Application and base-URL string, and the component turns them
 * into a graph of providers. initialize creates every provider once, each factory taking providers
 * built before it, from the CartSession through the API services, repositories and use cases up to
 * the view models. The five view-model providers are gathered into a class-keyed map that backs a
 * single ViewModelProvider.Factory, which each inject overload hands, sometimes with the
 * CartSession, to an activity or fragment.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyvobex.cart_common.data.repository.SubItemRepo;
import com.cyvobex.cart_common.domain.CityDetailsUseCase;
import com.cyvobex.cart_common.domain.CityDetailsUseCase_Factory;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase_Factory;
import com.cyvobex.cart_common.domain.repository.SubItemRepository;
import com.cyvobex.cart_common.domain.repository.UserAddressRepo;
import com.cyvobex.cart_common.presentation.views.SlotBookingAddressActivity;
import com.cyvobex.numberpicker.data.EcafApiService;
import com.cyvobex.numberpicker.data.MNPRepoImpl;
import com.cyvobex.numberpicker.data.MNPRepoImpl_Factory;
import com.cyvobex.numberpicker.data.NPickerRepoImpl;
import com.cyvobex.numberpicker.data.NPickerRepoImpl_Factory;
import com.cyvobex.numberpicker.data.OrionEncryptedApi;
import com.cyvobex.numberpicker.data.OrionNonencryptedApi;
import com.cyvobex.numberpicker.presentation.view.DTHSelectActivity;
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivity;
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivityV2;
import com.cyvobex.utility.di.ViewModelFactory;
import com.cyvobex.utility.di.ViewModelFactory_Factory;
import com.google.gson.Gson;

import java.util.Map;

public final class DaggerNumberPickerComponent {

  /**
   * Entry point; returns a fresh Builder whose three setters must all be called before build().
   */
  public static ActivityComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three inputs until build(); each setter passes its argument through
   * UtilityModule.nonNull and returns the builder for chaining.
   */
  private static final class Builder implements ActivityComponent2.Builder {
    private Context context;

    private Application application;

    private String stringValue;

    @Override
    public ActivityComponent2 build() {
      // Each of the three inputs goes through checkBuilderRequirement before the component or its
      // modules are created.
      UtilityModule.checkBuilderRequirement(context, Context.class);
      UtilityModule.checkBuilderRequirement(application, Application.class);
      UtilityModule.checkBuilderRequirement(stringValue, String.class);
      // Each build() call creates its own AppModule3, ApiModule and CartServiceModule, so
      // separately built components share no module objects.
      return new NumberPickerComponentImpl(new AppModule3(), new ApiModule(), new CartServiceModule(), context, application, stringValue);
    }

    @Override
    public Builder baseUrl(String stringValue) {
      this.stringValue = UtilityModule.nonNull(stringValue);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = UtilityModule.nonNull(context);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = UtilityModule.nonNull(application);
      return this;
    }
  }

  /**
   * Owns every provider of the graph as fields; they are assigned once in initialize and read by
   * the inject methods through get().
   */
  private static final class NumberPickerComponentImpl implements ActivityComponent2 {
    private final NumberPickerComponentImpl numberPickerComponentImpl = this;

    private ValueProvider<Context> contextProvider;

    private ValueProvider<Application> applicationProvider;

    /**
     * CartSession binding built from the Application; many later providers and several inject
     * methods take it.
     */
    private ValueProvider<CartSession> repositoryProvider;

    private ValueProvider<EcafApiService> ecafApiServiceProvider;

    private ValueProvider<OrionNonencryptedApi> orionNonencryptedApiProvider;

    private ValueProvider<OrionEncryptedApi> orionEncryptedApiProvider;

    private ValueProvider<Gson> gsonProvider;

    private ValueProvider<NPickerRepoImpl> nPickerRepoImplProvider;

    private ValueProvider<NumberPickerRepository> nPickerRepositoryProvider;

    private ValueProvider<NumberSelectorUseCase> nPickerUseCaseProvider;

    private ValueProvider<MNPRepoImpl> mnpRepoImplProvider;

    private ValueProvider<MnpApi> mnpRepositoryProvider;

    private ValueProvider<MNPUseCase> mnpUseCaseProvider;

    private ValueProvider<SubItemRepo> subItemRepoProvider;

    private ValueProvider<SubItemRepository> subItemRepositoryProvider;

    private ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;

    private ValueProvider<NumberPickerViewModel> tariffViewModelProvider;

    private ValueProvider<ViewModel> planViewModelProvider;

    private ValueProvider<DthCityService> addressApiProvider;

    private ValueProvider<UserAddressRepositoryImpl> addressRepoImplProvider;

    private ValueProvider<UserAddressRepo> userAddressRepoProvider;

    private ValueProvider<CityDetailsUseCase> cityDetailsUseCaseProvider;

    private ValueProvider<DthSelectViewModel> addressSelectionProvider;

    private ValueProvider<ViewModel> addressViewModelProvider;

    private ValueProvider<ImageUploader> bookingHelperProvider;

    private ValueProvider<MnpViewModel> planSelectionProvider;

    private ValueProvider<P2pUseCase> nprRateProvider;

    private ValueProvider<P2pViewModel> rateCardProvider;

    private ValueProvider<EsimUseCase> networkProvider;

    private ValueProvider<EsimViewModel> faqProvider;

    /**
     * Maps each of the five view-model classes to the provider that builds it; feeds
     * ViewModelFactory.
     */
    private ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> viewModelProvidersMap;

    private ValueProvider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The ViewModelProvider.Factory handed to every activity and fragment injected here.
     */
    private ValueProvider<ViewModelProvider.Factory> viewModelProviderFactory;

    private NumberPickerComponentImpl(AppModule3 appModule2, ApiModule apiModule, CartServiceModule cartServiceModule, Context contextParam, Application applicationParam, String stringValueParam) {

      initialize(appModule2, apiModule, cartServiceModule, contextParam, applicationParam, stringValueParam);

    }

    /**
     * Field order matters: each factory receives the provider fields as they stand at call time,
     * so a provider must be assigned before any line that passes it on, or the later factory
     * captures null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule3 appModule2, final ApiModule apiModule, final CartServiceModule cartServiceModule, final Context contextParam, final Application applicationParam, final String stringValueParam) {
      this.contextProvider = InstanceFactory.create(contextParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck.provider wraps the bindings meant to be shared; in Dagger's pattern it creates
      // the value on the first get() and returns that same object afterwards, while unwrapped
      // factories build a new one per get().
      this.repositoryProvider = DoubleCheck.provider(RepositoryFactory2.create(appModule2, applicationProvider));
      // The three API services all depend on the Context and the CartSession and are shared by the
      // repositories below.
      this.ecafApiServiceProvider = DoubleCheck.provider(EcafApiFactory.create(apiModule, contextProvider, repositoryProvider));
      this.orionNonencryptedApiProvider = DoubleCheck.provider(OrionApiFactory.create(apiModule, contextProvider, repositoryProvider));
      this.orionEncryptedApiProvider = DoubleCheck.provider(OrionEncryptedApiFactory.create(apiModule, contextProvider, repositoryProvider));
      this.gsonProvider = DoubleCheck.provider(GsonProviderFactory.create(appModule2));
      this.nPickerRepoImplProvider = NPickerRepoImpl_Factory.create(ecafApiServiceProvider, orionNonencryptedApiProvider, repositoryProvider, orionEncryptedApiProvider, gsonProvider);
      // The raw cast lets the concrete NPickerRepoImpl provider serve the NumberPickerRepository
      // binding; the same pattern binds MnpApi, SubItemRepository, UserAddressRepo and the view
      // models to their implementation providers.
      this.nPickerRepositoryProvider = DoubleCheck.provider((ValueProvider) nPickerRepoImplProvider);
      this.nPickerUseCaseProvider = NumberSelectorFactory.create(nPickerRepositoryProvider);
      this.mnpRepoImplProvider = MNPRepoImpl_Factory.create(ecafApiServiceProvider, gsonProvider, orionNonencryptedApiProvider);
      this.mnpRepositoryProvider = DoubleCheck.provider((ValueProvider) mnpRepoImplProvider);
      this.mnpUseCaseProvider = MnpUseCaseFactory.create(mnpRepositoryProvider, repositoryProvider);
      this.subItemRepoProvider = SubItemRepoFactory.create(gsonProvider, ecafApiServiceProvider, contextProvider);
      this.subItemRepositoryProvider = DoubleCheck.provider((ValueProvider) subItemRepoProvider);
      this.fetchSubItemUseCaseProvider = FetchSubItemUseCase_Factory.create(subItemRepositoryProvider);
      // The tariff view model combines three use cases, number selection, MNP and sub-item
      // fetching; no other view model here takes all three.
      this.tariffViewModelProvider = TariffViewModelFactory.create(nPickerUseCaseProvider, mnpUseCaseProvider, fetchSubItemUseCaseProvider);
      this.planViewModelProvider = DoubleCheck.provider((ValueProvider) tariffViewModelProvider);
      // The address API is built from CartServiceModule rather than ApiModule, yet also takes the
      // Context and the CartSession.
      this.addressApiProvider = DoubleCheck.provider(CartDataProviderFactory.create(cartServiceModule, contextProvider, repositoryProvider));
      this.addressRepoImplProvider = UserAddressRepositoryImplFactory.create(addressApiProvider, gsonProvider);
      this.userAddressRepoProvider = DoubleCheck.provider((ValueProvider) addressRepoImplProvider);
      this.cityDetailsUseCaseProvider = CityDetailsUseCase_Factory.create(userAddressRepoProvider);
      this.addressSelectionProvider = DthSelectViewModelFactory.create(cityDetailsUseCaseProvider, fetchSubItemUseCaseProvider);
      this.addressViewModelProvider = DoubleCheck.provider((ValueProvider) addressSelectionProvider);
      // nPickerRepositoryProvider also feeds ImageUploader, P2pUseCase and EsimUseCase, so all of
      // them use the same repository binding.
      this.bookingHelperProvider = ImageUploaderFactory.create(nPickerRepositoryProvider);
      this.planSelectionProvider = MnpViewModelFactory.create(mnpUseCaseProvider, bookingHelperProvider);
      this.nprRateProvider = PairedProviderFactory.create(nPickerRepositoryProvider, repositoryProvider);
      this.rateCardProvider = DependencyFactory.create(nprRateProvider);
      this.networkProvider = EsimUseCaseFactory.create(nPickerRepositoryProvider, repositoryProvider);
      this.faqProvider = EsimViewModelFactory.create(networkProvider);
      // The size hint of 5 matches the five put calls. NumberPickerViewModel and
      // DthSelectViewModel map to DoubleCheck-wrapped providers, while MnpViewModel, P2pViewModel
      // and EsimViewModel map to bare factories; the raw casts fit each typed provider to
      // ValueProvider<ViewModel>.
      this.viewModelProvidersMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
          .put(NumberPickerViewModel.class, planViewModelProvider)
          .put(DthSelectViewModel.class, addressViewModelProvider)
          .put(MnpViewModel.class, (ValueProvider) planSelectionProvider)
          .put(P2pViewModel.class, (ValueProvider) rateCardProvider)
          .put(EsimViewModel.class, (ValueProvider) faqProvider)
          .build();

      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(viewModelProvidersMap);
      // The factory itself is wrapped, so under the DoubleCheck behaviour above every injected
      // screen receives the same ViewModelProvider.Factory instance.
      this.viewModelProviderFactory = DoubleCheck.provider((ValueProvider) viewModelFactoryProvider);
    }

    /**
     * Each public inject overload forwards to a private helper that sets fields through a static
     * injector class and returns the instance.
     */
    @Override
    public void inject(NumberPickerActivity numberPickerActivity) {
      injectNumberPickerActivity(numberPickerActivity);
    }

    @Override
    public void inject(NumberPickerActivityV2 numberPickerActivityV2) {
      injectNumberPickerActivityV2(numberPickerActivityV2);
    }

    @Override
    public void inject(DTHSelectActivity dTHSelectActivity) {
      injectDthSelectActivity(dTHSelectActivity);
    }

    @Override
    public void injectBase(SlotBookingAddressActivity slotBookingAddressActivity) {
      injectSlotBookingAddressActivity(slotBookingAddressActivity);
    }

    @Override
    public void inject(P2pTransferFragment p2pTransferFragment) {
      injectP2pTransferFragment(p2pTransferFragment);
    }

    @Override
    public void inject(MnpFragment mnpFragment) {
      injectMnpFragment(mnpFragment);
    }

    @Override
    public void inject(P2pTransferFragment2 p2pTransferFragment2) {
      injectP2pTransferFragment2(p2pTransferFragment2);
    }

    @Override
    public void inject(MnpFragment2 mnpFragment2) {
      injectMnpFragment2(mnpFragment2);
    }

    /**
     * Both number picker activities receive the view-model factory and the shared CartSession;
     * DTHSelectActivity and SlotBookingAddressActivity get only the factory.
     */
    private NumberPickerActivity injectNumberPickerActivity(NumberPickerActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      NumberPickerActivityInjector.injectCartSession(instance, repositoryProvider.get());
      return instance;
    }

    private NumberPickerActivityV2 injectNumberPickerActivityV2(NumberPickerActivityV2 instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      NumberPickerActivityV2Injector.injectCartSession(instance, repositoryProvider.get());
      return instance;
    }

    private DTHSelectActivity injectDthSelectActivity(DTHSelectActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      return instance;
    }

    private SlotBookingAddressActivity injectSlotBookingAddressActivity(SlotBookingAddressActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      return instance;
    }

    /**
     * Fragments use their own injector classes; P2pTransferFragment and MnpFragment also receive
     * the CartSession, the latter through LifecycleInjector.injectSavedStateRegistryOwner.
     */
    private P2pTransferFragment injectP2pTransferFragment(P2pTransferFragment instance) {
      ViewModelInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      ViewModelInjector.injectProvider(instance, repositoryProvider.get());
      return instance;
    }

    private MnpFragment injectMnpFragment(MnpFragment instance) {
      LifecycleInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      LifecycleInjector.injectSavedStateRegistryOwner(instance, repositoryProvider.get());
      return instance;
    }

    /**
     * The second-version fragments receive only the view-model factory.
     */
    private P2pTransferFragment2 injectP2pTransferFragment2(P2pTransferFragment2 instance) {
      ViewModelFactoryInjector.setFactory(instance, viewModelProviderFactory.get());
      return instance;
    }

    private MnpFragment2 injectMnpFragment2(MnpFragment2 instance) {
      MnpFragment2Injector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      return instance;
    }
  }
}
