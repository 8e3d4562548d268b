/*
 * Fills a SimswapDkycFragment's dependencies in two stages. First the view model factory,
 * AppRouter and DispatchingAndroidInjector are set through BaseViewModelInjector and
 * BaseFragmentInjector. Then the fragment's own ImageHelper and SimswapData are set. It differs
 * from the sibling injectors only in the extra ImageHelper, which is written straight to a field,
 * while SimswapData goes through a setter. Every value is pulled from its ValueProvider at
 * injection time, not when the injector is created.
 */
package com.zalmevex.agilelabs.simswap.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.helper.ImageHelper;
import com.cyvobex.utility.AppRouter;

import dagger.android.DispatchingAndroidInjector;

import unnamed.BaseFragmentInjector;
import unnamed.BaseViewModelInjector;
import dagger.MembersInjector;
import unnamed.ValueProvider;

public final class SimswapDkycFragment_MembersInjector implements MembersInjector<SimswapDkycFragment> {
  private final ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final ValueProvider<AppRouter> appRouterProvider;

  private final ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final ValueProvider<ImageHelper> imageHelperProvider;

  private final ValueProvider<SimswapData> simswapDataProvider;

  public SimswapDkycFragment_MembersInjector(ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider,
      ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<ImageHelper> imageHelperProvider, ValueProvider<SimswapData> simswapDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  public static MembersInjector<SimswapDkycFragment> create(
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider, ValueProvider<AppRouter> appRouterProvider,
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<ImageHelper> imageHelperProvider, ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapDkycFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, androidInjectorProvider, imageHelperProvider, simswapDataProvider);
  }

  /**
   * The five values are read in the same order in which they are applied, so a provider that fails
   * stops injection after the earlier members are already set.
   */
  @Override
  public void injectMembers(SimswapDkycFragment instance) {
    BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentInjector.injectAppRouter(instance, appRouterProvider.get());
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The direct assignment needs the imageHelper field to be visible from this package; making it
    // private would stop this line from compiling.
    injectImageHelper(instance, imageHelperProvider.get());
    // SimswapData is applied after ImageHelper, so by the time the setter runs the fragment
    // already holds its ImageHelper.
    injectSetSimswapData(instance, simswapDataProvider.get());
  }

  public static void injectImageHelper(SimswapDkycFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Routing through setSimswapData rather than a field write lets the fragment run its own logic
   * when the value arrives.
   */
  public static void injectSetSimswapData(SimswapDkycFragment instance, SimswapData simswapData) {
    instance.setSimswapData(simswapData);
  }
}
