/*
 * Fills a SimswapDKYCCustomerAndPosDeclarationFragment with its dependencies after the fragment
 * already exists. The view model factory, AppRouter and DispatchingAndroidInjector are set through
 * the shared BaseViewModelInjector and BaseFragmentInjector helpers. SimswapData then goes in
 * through the fragment's own setter. Providers are stored when the injector is built and read only
 * inside injectMembers, once per injected fragment.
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

/**
 * Implements Dagger's MembersInjector, so a caller holding an already created fragment hands it to
 * injectMembers instead of building the fragment itself.
 */
public final class SimswapDKYCCustomerAndPosDeclarationFragment_MembersInjector implements MembersInjector<SimswapDKYCCustomerAndPosDeclarationFragment> {
  private final ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final ValueProvider<AppRouter> appRouterProvider;

  private final ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final ValueProvider<SimswapData> simswapDataProvider;

  public SimswapDKYCCustomerAndPosDeclarationFragment_MembersInjector(
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider, ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  public static MembersInjector<SimswapDKYCCustomerAndPosDeclarationFragment> create(
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider, ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapDKYCCustomerAndPosDeclarationFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, androidInjectorProvider, simswapDataProvider);
  }

  @Override
  public void injectMembers(SimswapDKYCCustomerAndPosDeclarationFragment instance) {
    // The base class members are set before the fragment's own SimswapData, so the helper calls
    // come first and the setter comes last.
    BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentInjector.injectAppRouter(instance, appRouterProvider.get());
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each injection reads a fresh value from the provider, so two fragments get the same
    // SimswapData only if that provider returns the same one.
    injectSetSimswapData(instance, simswapDataProvider.get());
  }

  /**
   * Static, so the setter can be driven with a chosen SimswapData without building an injector,
   * for example from code that sets up a fragment by hand.
   */
  public static void injectSetSimswapData(SimswapDKYCCustomerAndPosDeclarationFragment instance,
      SimswapData simswapData) {
    instance.setSimswapData(simswapData);
  }
}
