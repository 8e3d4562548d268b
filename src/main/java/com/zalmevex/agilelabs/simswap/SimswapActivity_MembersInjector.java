/*
 * Fills the injected members of a SimswapActivity from three providers held since construction.
 * injectMembers fetches one value from each provider and applies them in a fixed order. The
 * Android injector goes through the shared DaggerAppCompatActivity helper, the view-model factory
 * is assigned straight to the field, and SimswapData is passed through the activity's setter. The
 * static helpers set one member each, and create is a plain factory for the same object.
 */
package com.zalmevex.agilelabs.simswap;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import unnamed.GenericMarker;
import unnamed.ValueProvider;

public final class SimswapActivity_MembersInjector implements GenericMarker<SimswapActivity> {
  private final ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final ValueProvider<SimswapData> simswapDataProvider;
  public SimswapActivity_MembersInjector(
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  /**
   * get is called on each provider once per injection, so each call uses whatever that provider
   * returns at that moment.
   */
  public void injectMembers(SimswapActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSetSimswapData(instance, simswapDataProvider.get());
  }

  public static GenericMarker<SimswapActivity> create(
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, simswapDataProvider);
  }

  public static void injectSetSimswapData(SimswapActivity instance, SimswapData simswapData) {
    instance.setSimswapData(simswapData);
  }

  public static void injectViewModelFactory(SimswapActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so viewModelFactory must stay visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
