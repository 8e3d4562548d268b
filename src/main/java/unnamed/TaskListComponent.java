/*
 * Dagger-generated dependency graph for the task-list screens. A builder collects a Context, an
 * Application and a base URL, all required and non-null, and build() creates the component with
 * fresh AppModule4 and CartServiceFactory3 modules. The constructor wires a chain of providers
 * once, from network configuration through API services, repositories and use cases up to four
 * view models and a ViewModelProvider.Factory keyed by view-model class. The inject methods then
 * hand that factory, and for some activities a router and CartItemData, to five activity types.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.app.Application;
import android.content.Context;

import com.cyvobex.cart_common.data.repository.SubItemRepo;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase_Factory;
import com.cyvobex.cart_common.domain.repository.SubItemRepository;
import com.cyvobex.tasklist.domain.DTHDetailsUseCase;
import com.cyvobex.tasklist.domain.DTHDetailsUseCase_Factory;
import com.cyvobex.tasklist.domain.EligibleItemUseCase;
import com.cyvobex.tasklist.domain.EligibleItemUseCase_Factory;
import com.cyvobex.tasklist.domain.KycGroupUseCase;
import com.cyvobex.tasklist.domain.KycGroupUseCase_Factory;
import com.cyvobex.tasklist.domain.TasksUseCase;
import com.cyvobex.tasklist.domain.TasksUseCase_Factory;
import com.cyvobex.tasklist.presentation.view.CrossellActivity;
import com.cyvobex.tasklist.presentation.view.EmailActivity;
import com.cyvobex.tasklist.presentation.view.KycGroupActivity;
import com.cyvobex.tasklist.presentation.view.SoftBundleConsentActivity;
import com.cyvobex.tasklist.presentation.view.tasks.TasksActivity;
import com.cyvobex.utility.LogoutManager;
import com.cyvobex.utility.di.ViewModelFactory;
import com.cyvobex.utility.di.ViewModelFactory_Factory;
import com.google.gson.Gson;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class TaskListComponent {
  /**
   * Callers set all three builder values and then call build().
   */
  public static TaskListComponent2.Builder createBuilder() {
    return new TaskListComponentBuilder();
  }

  private static final class TaskListComponentImpl implements TaskListComponent2 {
    private final TaskListComponentImpl selfComponent = this;

    /**
     * Providers from InstanceFactory return the given instance; those wrapped in DoubleCheck
     * compute their value once and return that same object for the life of this component; the
     * rest create a new object on every get().
     */
    private ValueProvider<Application> applicationProvider;

    private ValueProvider<Context> appContext;

    private ValueProvider<CartItemData> networkConfigProvider;

    private ValueProvider<String> baseUrlProvider;

    private ValueProvider<TaskApiService> sessionManagerProvider;

    private ValueProvider<Gson> gsonProvider;

    private ValueProvider<TaskRepoImpl> repositoryProvider;

    private ValueProvider<TaskRepository> repositoryImpl;

    private ValueProvider<TasksUseCase> tasksUseCase;

    private ValueProvider<EligibleItemUseCase> eligibleItemUseCase;

    private ValueProvider<TaskListViewModel> taskListRepositoryProvider;

    private ValueProvider<ViewModel> taskViewModelProvider;

    private ValueProvider<DTHDetailsUseCase> dthDetailsUseCase;

    private ValueProvider<CartApi4> apiServiceProvider;

    private ValueProvider<Gson> retrofitGsonProvider;

    private ValueProvider<SubItemRepo> subItemRepoImpl;

    private ValueProvider<SubItemRepository> subItemRepositoryProvider;

    private ValueProvider<FetchSubItemUseCase> fetchSubItemUseCase;

    private ValueProvider<CrossellViewModel> planUseCaseProvider;

    private ValueProvider<ViewModel> planViewModelProvider;

    private ValueProvider<CartContactViewModel> freebiesProvider;

    private ValueProvider<ViewModel> freebiesViewModelProvider;

    private ValueProvider<KycGroupUseCase> kycGroupUseCase;

    private ValueProvider<KycGroupViewModel> kycHelperProvider;

    private ValueProvider<ViewModel> kycGroupViewModelProvider;

    /**
     * Maps each of the four view-model classes to its cached provider and is passed to
     * ViewModelFactory_Factory to build the shared factory.
     */
    private ValueProvider<Map<
        Class<? extends ViewModel>,
        ValueProvider<ViewModel>>> viewModelCreatorsMap;

    private ValueProvider<ViewModelFactory> viewModelFactory;

    private ValueProvider<ViewModelProvider.Factory> viewModelProviderFactory;

    /**
     * Returned by getBaseUrl; the same value also reaches the task view model through
     * baseUrlProvider.
     */
    private final String baseUrl;

    /**
     * Used to create the LogoutManager for each router.
     */
    private final Application application;

    /**
     * Order matters: each provider is built from fields assigned earlier in this method, so
     * reading a field before its own assignment would capture null. Network configuration comes
     * from the application, the task API service from the context plus that configuration, and the
     * cached repository then feeds the task, eligibility, DTH-details and KYC use cases.
     */
    private void initialize(final AppModule4 appModuleParam,
        final CartServiceFactory3 cartServiceFactoryParam, final Context contextParam,
        final Application applicationParam, final String baseUrlParam) {

      this.appContext = InstanceFactory.create(contextParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.networkConfigProvider = DoubleCheck.provider(ModuleFactory.create(appModuleParam, this.applicationProvider));
      this.sessionManagerProvider = DoubleCheck.provider(TaskApiServiceFactory.create(cartServiceFactoryParam, this.appContext, this.networkConfigProvider));
      this.gsonProvider = DoubleCheck.provider(AppGsonFactory.create(appModuleParam));
      this.repositoryProvider = TaskRepositoryImplFactory.create(this.sessionManagerProvider, this.gsonProvider);
      // The raw ValueProvider cast lets the TaskRepoImpl provider serve as a TaskRepository
      // provider; DoubleCheck makes one repository instance shared by all four use cases that take
      // it.
      this.repositoryImpl = DoubleCheck.provider((ValueProvider) this.repositoryProvider);
      this.tasksUseCase = TasksUseCase_Factory.create(this.repositoryImpl);
      this.eligibleItemUseCase = EligibleItemUseCase_Factory.create(this.repositoryImpl);
      this.baseUrlProvider = InstanceFactory.create(baseUrlParam);
      // The task view model takes both use cases, the base URL, the shared Gson and the network
      // configuration.
      this.taskListRepositoryProvider = TasksViewModelFactory.create(this.tasksUseCase, this.eligibleItemUseCase, this.baseUrlProvider, this.gsonProvider, this.networkConfigProvider);
      // With DoubleCheck, every request for TaskListViewModel from this component returns the same
      // instance, and likewise for the other three view models below.
      this.taskViewModelProvider = DoubleCheck.provider((ValueProvider) this.taskListRepositoryProvider);
      this.dthDetailsUseCase = DTHDetailsUseCase_Factory.create(this.repositoryImpl);
      // A second cached Gson, separate from gsonProvider, used only by the sub-item repository.
      this.retrofitGsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
      // The cart API service is cached and built from the same context and network configuration
      // as the task API service.
      this.apiServiceProvider = DoubleCheck.provider(CartApiModuleFactory.create(cartServiceFactoryParam, this.appContext, this.networkConfigProvider));
      this.subItemRepoImpl = SubItemRepoFactory.create(this.retrofitGsonProvider, this.apiServiceProvider, this.appContext);
      this.subItemRepositoryProvider = DoubleCheck.provider((ValueProvider) this.subItemRepoImpl);
      this.fetchSubItemUseCase = FetchSubItemUseCase_Factory.create(this.subItemRepositoryProvider);
      // The crossell view model combines the DTH-details use case, the shared Gson and the
      // sub-item use case; the contact view model below uses only the sub-item use case.
      this.planUseCaseProvider = DthDetailsFactory.create(this.dthDetailsUseCase, this.gsonProvider, this.fetchSubItemUseCase);
      this.planViewModelProvider = DoubleCheck.provider((ValueProvider) this.planUseCaseProvider);
      this.freebiesProvider = FetchSubItemUseCaseFactory.create(this.fetchSubItemUseCase);
      this.freebiesViewModelProvider = DoubleCheck.provider((ValueProvider) this.freebiesProvider);
      this.kycGroupUseCase = KycGroupUseCase_Factory.create(this.repositoryImpl);
      this.kycHelperProvider = KycGroupViewModelFactory.create(this.kycGroupUseCase);
      this.kycGroupViewModelProvider = DoubleCheck.provider((ValueProvider) this.kycHelperProvider);
      // Four entries, mapping TaskListViewModel, CrossellViewModel, CartContactViewModel and
      // KycGroupViewModel to their cached providers.
      this.viewModelCreatorsMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(TaskListViewModel.class, this.taskViewModelProvider).put(CrossellViewModel.class, this.planViewModelProvider).put(CartContactViewModel.class, this.freebiesViewModelProvider).put(KycGroupViewModel.class, this.kycGroupViewModelProvider).build();
      this.viewModelFactory = ViewModelFactory_Factory.create(this.viewModelCreatorsMap);
      // The factory is cached, so every injected activity receives the same
      // ViewModelProvider.Factory.
      this.viewModelProviderFactory = DoubleCheck.provider((ValueProvider) this.viewModelFactory);
    }

    /**
     * The KYC activity gets the shared view-model factory through the base-activity injector, the
     * cached CartItemData and a new router.
     */
    private KycGroupActivity injectKycGroupActivity(KycGroupActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      KycGroupActivityMembersInjector.injectCartItemData(instance, networkConfigProvider.get());
      KycGroupActivityMembersInjector.injectRouter(instance, createPreferenceHelper());
      return instance;
    }

    /**
     * The tasks activity receives the factory through its own injector plus a new router.
     */
    private TasksActivity injectTasksActivity(TasksActivity instance) {
      TasksActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      TasksActivityMembersInjector.injectRouter(instance, createPreferenceHelper());
      return instance;
    }

    private TaskListComponentImpl(final AppModule4 appModuleParam,
        final CartServiceFactory3 cartServiceFactoryParam, final Context contextParam,
        final Application applicationParam, final String baseUrlParam) {

      // Both fields are set before initialize runs, which itself reads only its parameters.
      this.application = applicationParam;
      this.baseUrl = baseUrlParam;
      initialize(appModuleParam, cartServiceFactoryParam, contextParam, applicationParam, baseUrlParam);
    }

    /**
     * Each call builds a new AppRouterImpl around a LogoutManager created from the application, so
     * activities do not share a router.
     */
    private AppRouterImpl createPreferenceHelper( ) {
      return new AppRouterImpl(provideLogoutManager());
    }

    /**
     * Crossell, email and soft-bundle-consent activities receive only the shared view-model
     * factory.
     */
    private CrossellActivity injectCrossellActivity(CrossellActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      return instance;
    }

    private EmailActivity injectEmailActivity(EmailActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      return instance;
    }

    private SoftBundleConsentActivity injectSoftBundleConsentActivity(
        SoftBundleConsentActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory.get());
      return instance;
    }

    private LogoutManager provideLogoutManager( ) {
      return LogoutManagerFactory.create(application);
    }

    @Override
    public String getBaseUrl() {
      return baseUrl;
    }

    @Override
    public void injectCrossell(CrossellActivity crossellActivity) {
      injectCrossellActivity(crossellActivity);
    }

    @Override
    public void injectTasks(TasksActivity tasksActivity) {
      injectTasksActivity(tasksActivity);
    }

    @Override
    public void injectSoftBundleConsent(SoftBundleConsentActivity softBundleConsentActivity) {
      injectSoftBundleConsentActivity(softBundleConsentActivity);
    }

    @Override
    public void injectEmail(EmailActivity emailActivity) {
      injectEmailActivity(emailActivity);
    }

    @Override
    public void injectKycGroup(KycGroupActivity kycGroupActivity) {
      injectKycGroupActivity(kycGroupActivity);
    }
  }

  /**
   * Each setter rejects null through checkNotNull, and build() throws if any of the three values
   * was never set.
   */
  private static final class TaskListComponentBuilder implements TaskListComponent2.Builder {
    private Context context;

    private Application application;

    private String baseUrl;

    @Override
    public TaskListComponentBuilder setContext(Context context) {
      this.context = dagger.internal.Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public TaskListComponentBuilder setBaseUrl(String baseUrl) {
      this.baseUrl = dagger.internal.Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public TaskListComponentBuilder setApplication(Application application) {
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public TaskListComponent2 build() {
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
      dagger.internal.Preconditions.checkBuilderRequirement(baseUrl, String.class);
      // Modules are created for each build, so two built components share no cached providers.
      return new TaskListComponentImpl(new AppModule4(), new CartServiceFactory3(), context, application, baseUrl);
    }
  }
}
