/*
 * Hand-written dependency wiring for PaymentActivity. The builder collects a Context and an
 * Application; build checks both and creates PaymentComponentImpl. Its initialize chains providers
 * in dependency order: instance providers, cart common data, the payment API, Gson, the
 * repository, the use case, the view model, a class-keyed view model map and finally a
 * ViewModelFactory. inject fills the activity's view model factory and router from that chain.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyvobex.cart.payment.presentation.view.PaymentActivity;
import com.cyvobex.cart_common.domain.CartCommonData;
import com.cyvobex.utility.LogoutManager;
import com.cyvobex.utility.di.ViewModelFactory;
import com.cyvobex.utility.di.ViewModelFactory_Factory;
import com.google.gson.Gson;

import java.util.Map;

public final class PaymentComponentFactory {
  /**
   * Returns a new builder on each call, so separate components share no state.
   */
  public static PaymentComponent.Builder builder() {
    return new PaymentComponentBuilder();
  }

  private static final class PaymentComponentBuilder implements PaymentComponent.Builder {
    private Context context;

    private Application application;

    @Override
    public PaymentComponent build() {
      // Both context and application must be set before build.
      UtilityModule.requireNonNull(context, Context.class);
      UtilityModule.requireNonNull(application, Application.class);
      return new PaymentComponentImpl(new CoreModule(), new CartModule(), context, application);
    }

    @Override
    public PaymentComponentBuilder context(Context buildContext) {
      // Null is rejected when the value is set, not only when build runs.
      this.context = UtilityModule.checkNotNull(buildContext);
      return this;
    }

    @Override
    public PaymentComponentBuilder application(Application buildApplication) {
      this.application = UtilityModule.checkNotNull(buildApplication);
      return this;
    }
  }

  private static final class PaymentComponentImpl implements PaymentComponent {
    private final PaymentComponentImpl paymentComponentImpl = this;

    private final Application application;

    private ValueProvider<Context> contextProvider;

    private ValueProvider<Application> applicationProvider;

    private ValueProvider<CartCommonData> providesCartCommonDataProvider;

    private ValueProvider<PaymentApi> cartApiProvider;

    private ValueProvider<Gson> providesGsonProvider;

    private ValueProvider<PaymentRepositoryImpl> cartRepositoryImplProvider;

    private ValueProvider<PaymentRepository> cartOtherApiProvider;

    private ValueProvider<PaymentUseCase> paymentUseCaseProvider;

    private ValueProvider<PaymentViewModel> paymentViewModelProvider;

    private ValueProvider<ViewModel> cartViewModelProvider;

    private ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private ValueProvider<ViewModelFactory> viewModelFactoryProvider;

    private ValueProvider<ViewModelProvider.Factory> ViewModelFactoryBuilder_vmfProvider;

    private PaymentComponentImpl(CoreModule coreModuleParam, CartModule cartModuleParam,
        Context contextParam, Application applicationParam) {
      this.application = applicationParam;
      // initialize must run in the constructor; each provider it assigns is built from providers
      // assigned before it.
      initialize(coreModuleParam, cartModuleParam, contextParam, applicationParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreModule coreModuleParam, final CartModule cartModuleParam,
        final Context contextParam, final Application applicationParam) {
      // Wraps the fixed context and application so later providers can take them as dependencies.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.providesCartCommonDataProvider = DoubleCheck.provider(CartCommonDataModule.provideCartCommonData(coreModuleParam, applicationProvider));
      this.cartApiProvider = DoubleCheck.provider(CartManagerFactory.create(cartModuleParam, contextProvider, providesCartCommonDataProvider));
      this.providesGsonProvider = DoubleCheck.provider(GsonModule.provideGson(coreModuleParam));
      // The repository depends on both the API provider and the Gson provider, so both must be
      // assigned first.
      this.cartRepositoryImplProvider = DoubleCheck.provider(PaymentRepositoryFactory.create(cartApiProvider, providesGsonProvider));
      // The repository provider is reused as the PaymentRepository source, so the use case talks to the
      // same repository implementation.
      this.cartOtherApiProvider = DoubleCheck.provider(cartRepositoryImplProvider);
      this.paymentUseCaseProvider = PaymentUseCaseFactory.create(cartOtherApiProvider);
      this.paymentViewModelProvider = PaymentViewModelFactory.create(paymentUseCaseProvider);
      this.cartViewModelProvider = DoubleCheck.provider((ValueProvider) paymentViewModelProvider);
      // The map has a single entry, PaymentViewModel.class mapped to cartViewModelProvider. A new
      // view model type needs its own put here.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(PaymentViewModel.class, cartViewModelProvider).build();
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
      this.ViewModelFactoryBuilder_vmfProvider = DoubleCheck.provider(viewModelFactoryProvider);
    }

    private LogoutManager logoutManager() {
      // Creates a fresh LogoutManager on every call, so each injection gets its own.
      return LogoutManagerFactory.create(application);
    }

    private PaymentActivity injectCartActivity(PaymentActivity instance) {
      // The view model factory goes in first, then a router built on a new LogoutManager.
      BaseActivityMembersInjector.injectViewModelFactory(instance, ViewModelFactoryBuilder_vmfProvider.get());
      AppRouterInjector.injectRouter(instance, cartImplHelper());
      return instance;
    }

    private AppRouterImpl cartImplHelper() {
      return new AppRouterImpl(logoutManager());
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectCartActivity(activity);
    }
  }
}
