/*
 * Hand-built dependency graph. A builder gathers the Context and Application, and the component
 * wires providers from Gson and cart data through the image repository and use case up to
 * ProfileViewModel. That view model is placed in a map behind a single ViewModelFactory, which
 * both inject methods hand to a fragment through BaseViewModelInjector. The builder must receive
 * both inputs before build, and the providers are created once in the constructor, so every
 * injection reads the same graph.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyvobex.cart_common.domain.CartCommonData;
import com.cyvobex.utility.di.ViewModelFactory;
import com.cyvobex.utility.di.ViewModelFactory_Factory;
import com.google.gson.Gson;

import java.util.Map;

public final class DaggerAppComponent2 {
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  private static final class AppComponentBuilder implements AppComponent.Builder {
    private Context context;

    private Application application;

    @Override
    public AppComponent build() {
      // Both requirements are checked before anything is created, so a missing context or
      // application fails here rather than during injection.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new AppModule(), new CartApiFactory2(), context, application);
    }

    @Override
    public AppComponentBuilder context(Context context) {
      // Null is rejected when it is set; a second call simply replaces the stored value.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponentBuilder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl self = this;

    private ValueProvider<Gson> gsonProvider;

    private ValueProvider<Context> contextProvider;

    private ValueProvider<Application> applicationProvider;

    private ValueProvider<CartCommonData> cartCommonDataProvider;

    private ValueProvider<ImageListApi> repositoryProvider;

    private ValueProvider<FetchImageRepositoryImpl> fetchImageRepositoryImplProvider;

    private ValueProvider<ResponseResultSource> responseResultSourceProvider;

    private ValueProvider<FetchImageUseCase> fetchImageUseCaseProvider;

    private ValueProvider<ProfileViewModel> profileViewModelProvider;

    private ValueProvider<ViewModel> lifecycleOwnerProvider;

    private ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> viewModelCreatorsProvider;

    private ValueProvider<ViewModelFactory> viewModelFactoryProvider;

    private ValueProvider<ViewModelProvider.Factory> viewModelFactoryBindProvider;

    private AppComponentImpl(AppModule appModule, CartApiFactory2 cartApiFactory2, Context contextParam, Application applicationParam) {
      initialize(appModule, cartApiFactory2, contextParam, applicationParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule, final CartApiFactory2 cartApiFactory2,
        final Context contextParam, final Application applicationParam) {
      // Order matters: each provider reads fields assigned on earlier lines, so moving a line
      // above the ones it depends on would hand a null provider to its factory.
      this.gsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(appModule));
      this.contextProvider = InstanceFactory.create(contextParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.cartCommonDataProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(appModule, applicationProvider));
      // The repository is built from the cart API factory, the context and the cart common data,
      // and that data in turn comes from the Application provider.
      this.repositoryProvider = DoubleCheck.provider(CartServiceFactory.create(cartApiFactory2, contextProvider, cartCommonDataProvider));
      this.fetchImageRepositoryImplProvider = CartFactory2.create(gsonProvider, repositoryProvider);
      // The DoubleCheck wrapper sits over the repository implementation provider, so the
      // ResponseResultSource handed on is the one built from Gson and the repository;
      // fetchImageRepositoryImplProvider is not read again after this line.
      this.responseResultSourceProvider = DoubleCheck.provider(fetchImageRepositoryImplProvider);
      this.fetchImageUseCaseProvider = FetchImageUseCaseModule_ProvideFetchImageUseCaseFactory.create(responseResultSourceProvider);
      this.profileViewModelProvider = CartFactory.create(fetchImageUseCaseProvider);
      // The raw ValueProvider cast lets a ProfileViewModel provider stand where the map below
      // expects a ViewModel provider.
      this.lifecycleOwnerProvider = DoubleCheck.provider((ValueProvider) profileViewModelProvider);
      // The map holds exactly one entry, keyed by ProfileViewModel.class, which matches the
      // capacity of 1 given to the builder; a ViewModel class without an entry here has no creator
      // in the factory.
      this.viewModelCreatorsProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(ProfileViewModel.class, lifecycleOwnerProvider).build();
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(viewModelCreatorsProvider);
      this.viewModelFactoryBindProvider = DoubleCheck.provider((ValueProvider) viewModelFactoryProvider);
    }

    private ProfileFragment2 injectCartFragment(ProfileFragment2 instance) {
      // get is called on each injection, and the same wrapped provider serves both fragment types.
      BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryBindProvider.get());
      return instance;
    }

    private ProfileFragment injectViewModelHost(ProfileFragment instance) {
      BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryBindProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectViewModelHost(profileFragment);
    }

    @Override
    public void inject(ProfileFragment2 fragment) {
      injectCartFragment(fragment);
    }
  }
}
