/*
 * Sets up a SimswapEKYCPosDeclarationFragment once it has been created. The shared
 * BaseViewModelInjector and BaseFragmentInjector helpers receive the view model factory, AppRouter
 * and DispatchingAndroidInjector, and the fragment's setSimswapData receives SimswapData. The four
 * ValueProviders are held from construction onward, and each is read only when injectMembers runs
 * for a given fragment.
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
 * Holds only providers, no injected values, so one injector can serve any number of fragments.
 */
public final class SimswapEKYCPosDeclarationFragment_MembersInjector implements MembersInjector<SimswapEKYCPosDeclarationFragment> {
  private final ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final ValueProvider<AppRouter> appRouterProvider;

  private final ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final ValueProvider<SimswapData> simswapDataProvider;

  public SimswapEKYCPosDeclarationFragment_MembersInjector(
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider, ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  public static MembersInjector<SimswapEKYCPosDeclarationFragment> create(
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider, ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapEKYCPosDeclarationFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, androidInjectorProvider, simswapDataProvider);
  }

  @Override
  public void injectMembers(SimswapEKYCPosDeclarationFragment instance) {
    // The three base class members must be in place before the fragment's own data is set, which
    // is why these helper calls precede the setter.
    BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentInjector.injectAppRouter(instance, appRouterProvider.get());
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A value is pulled per call, so two fragments share SimswapData only if the provider hands
    // back the same object.
    injectSetSimswapData(instance, simswapDataProvider.get());
  }

  /**
   * Static, so other code can set SimswapData on a fragment through the same setter without an
   * injector instance.
   */
  public static void injectSetSimswapData(SimswapEKYCPosDeclarationFragment instance,
      SimswapData simswapData) {
    instance.setSimswapData(simswapData);
  }
}
