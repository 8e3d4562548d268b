/*
 * Fills a SimswapInboxDetailActivity with the same three members used by SimswapActivity, drawn
 * from providers stored at construction. Each injectMembers call fetches one value from each
 * provider and applies them in order. The Android injector goes through the
 * DaggerAppCompatActivity helper, the view-model factory is written directly to the field, and
 * SimswapData goes through setSimswapData. create is a static shortcut to the constructor, and the
 * two static inject methods each apply a single member.
 */
package com.zalmevex.agilelabs.simswap;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import unnamed.GenericMarker;
import unnamed.ValueProvider;

public final class SimswapInboxDetailActivity_MembersInjector implements GenericMarker<SimswapInboxDetailActivity> {
  private final ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final ValueProvider<SimswapData> simswapDataProvider;
  public SimswapInboxDetailActivity_MembersInjector(
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  public void injectMembers(SimswapInboxDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSetSimswapData(instance, simswapDataProvider.get());
  }

  public static GenericMarker<SimswapInboxDetailActivity> create(
      ValueProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider,
      ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapInboxDetailActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, simswapDataProvider);
  }

  /**
   * Goes through the setter rather than the field, so any logic inside the activity's
   * setSimswapData also runs during injection.
   */
  public static void injectSetSimswapData(SimswapInboxDetailActivity instance,
      SimswapData simswapData) {
    instance.setSimswapData(simswapData);
  }

  public static void injectViewModelFactory(SimswapInboxDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, which requires viewModelFactory to stay accessible from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
