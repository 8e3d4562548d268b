/*
 * Populates a SimswapInboxDetailFragment once it has been created. The view model factory,
 * AppRouter and DispatchingAndroidInjector are passed to the shared base injector helpers, and
 * SimswapData is passed through the fragment's setSimswapData. The providers given to the
 * constructor or to create are stored unchanged and read only when injectMembers is called.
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

public final class SimswapInboxDetailFragment_MembersInjector implements MembersInjector<SimswapInboxDetailFragment> {
  private final ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final ValueProvider<AppRouter> appRouterProvider;

  private final ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final ValueProvider<SimswapData> simswapDataProvider;

  /**
   * Storing the providers instead of their values defers each lookup to injection, so a value that
   * is not yet available at construction causes no failure here.
   */
  public SimswapInboxDetailFragment_MembersInjector(ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider,
      ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  public static MembersInjector<SimswapInboxDetailFragment> create(
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider, ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapInboxDetailFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, androidInjectorProvider, simswapDataProvider);
  }

  @Override
  public void injectMembers(SimswapInboxDetailFragment instance) {
    // Base class helpers run before the fragment's own setter, so the fragment's inherited members
    // are set when its SimswapData arrives.
    BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentInjector.injectAppRouter(instance, appRouterProvider.get());
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider is read anew for each fragment, so sharing one SimswapData across fragments
    // depends on that provider returning one object.
    injectSetSimswapData(instance, simswapDataProvider.get());
  }

  /**
   * Exposed as a static method so the setter can be driven with a chosen SimswapData without
   * building an injector.
   */
  public static void injectSetSimswapData(SimswapInboxDetailFragment instance,
      SimswapData simswapData) {
    instance.setSimswapData(simswapData);
  }
}
