/*
 * Supplies a SimswapPaymentDetailFragment with its dependencies. Three inherited members, the view
 * model factory, AppRouter and DispatchingAndroidInjector, are set through BaseViewModelInjector
 * and BaseFragmentInjector. The fragment's SimswapData is set last through its setter. Each value
 * is taken from a ValueProvider during injectMembers, so the injector itself keeps only provider
 * references.
 */
package com.zalmevex.agilelabs.simswap.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.cyvobex.utility.AppRouter;

import dagger.android.DispatchingAndroidInjector;

import unnamed.BaseFragmentInjector;
import unnamed.BaseViewModelInjector;
import dagger.MembersInjector;
import unnamed.ValueProvider;

public final class SimswapPaymentDetailFragment_MembersInjector implements MembersInjector<SimswapPaymentDetailFragment> {
  private final ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final ValueProvider<AppRouter> appRouterProvider;

  private final ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final ValueProvider<SimswapData> simswapDataProvider;

  /**
   * Providers are kept rather than resolved here, so no dependency is looked up until a fragment
   * is injected.
   */
  public SimswapPaymentDetailFragment_MembersInjector(ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider,
      ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  public static MembersInjector<SimswapPaymentDetailFragment> create(
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider, ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapPaymentDetailFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, androidInjectorProvider, simswapDataProvider);
  }

  @Override
  public void injectMembers(SimswapPaymentDetailFragment instance) {
    // Inherited members are filled first, then the fragment's own data, so anything the setter
    // relies on from the base class is already set.
    BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentInjector.injectAppRouter(instance, appRouterProvider.get());
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Calling get() here means each injected fragment receives whatever SimswapData the provider
    // yields at that moment.
    injectSetSimswapData(instance, simswapDataProvider.get());
  }

  /**
   * A static entry point that lets code set SimswapData through the same setter without creating
   * an injector.
   */
  public static void injectSetSimswapData(SimswapPaymentDetailFragment instance,
      SimswapData simswapData) {
    instance.setSimswapData(simswapData);
  }
}
