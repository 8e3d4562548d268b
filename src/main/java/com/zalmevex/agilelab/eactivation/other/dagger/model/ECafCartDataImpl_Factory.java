/*
 * Creates ECafCartDataImpl objects from two injected providers, one for LocationPreferences and
 * one for the DynamicLobResponse. Each get() call asks both providers for a value and passes them
 * to newInstance, so it makes a fresh object every time.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.model;

import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;

import unnamed.Factory;
import unnamed.LocationPreferences;
import unnamed.ValueProvider;

public final class ECafCartDataImpl_Factory implements Factory<ECafCartDataImpl> {
  private final ValueProvider<LocationPreferences> mySharedPrefsProvider;

  private final ValueProvider<DynamicLobResponse> dynamicLobResponseProvider;

  public ECafCartDataImpl_Factory(
      ValueProvider<LocationPreferences> mySharedPrefsProvider,
      ValueProvider<DynamicLobResponse> dynamicLobResponseProvider) {
    this.mySharedPrefsProvider = mySharedPrefsProvider;
    this.dynamicLobResponseProvider = dynamicLobResponseProvider;
  }

  @Override
  public ECafCartDataImpl get() {
    // Providers are read in constructor-argument order, preferences first, then the response.
    return newInstance(mySharedPrefsProvider.get(), dynamicLobResponseProvider.get());
  }

  public static ECafCartDataImpl_Factory create(
      ValueProvider<LocationPreferences> mySharedPrefsProvider,
      ValueProvider<DynamicLobResponse> dynamicLobResponseProvider) {
    return new ECafCartDataImpl_Factory(mySharedPrefsProvider, dynamicLobResponseProvider);
  }

  /**
   * Static entry that builds the object straight from values, skipping the providers.
   */
  public static ECafCartDataImpl newInstance(
      LocationPreferences sharedPrefs, DynamicLobResponse dynamicLobResponse) {
    return new ECafCartDataImpl(sharedPrefs, dynamicLobResponse);
  }
}
