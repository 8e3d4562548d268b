/*
 * Makes SimswapDataImpl objects by pairing the current LocationPreferences value with the current
 * DynamicLobResponse, both drawn from providers given at construction. create and the constructor
 * only store the providers; get() is where values are fetched and the object is built.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.model;

import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;

import unnamed.Factory;
import unnamed.LocationPreferences;
import unnamed.ValueProvider;

public final class SimswapDataImpl_Factory implements Factory<SimswapDataImpl> {
  private final ValueProvider<LocationPreferences> mySharedPrefsProvider;

  private final ValueProvider<DynamicLobResponse> dynamicLobResponseProvider;

  public SimswapDataImpl_Factory(
      ValueProvider<LocationPreferences> mySharedPrefsProvider,
      ValueProvider<DynamicLobResponse> dynamicLobResponseProvider) {
    this.mySharedPrefsProvider = mySharedPrefsProvider;
    this.dynamicLobResponseProvider = dynamicLobResponseProvider;
  }

  @Override
  public SimswapDataImpl get() {
    // Both providers are queried again on every call, so later calls see any new values they
    // return.
    return newInstance(mySharedPrefsProvider.get(), dynamicLobResponseProvider.get());
  }

  public static SimswapDataImpl_Factory create(
      ValueProvider<LocationPreferences> mySharedPrefsProvider,
      ValueProvider<DynamicLobResponse> dynamicLobResponseProvider) {
    return new SimswapDataImpl_Factory(mySharedPrefsProvider, dynamicLobResponseProvider);
  }

  public static SimswapDataImpl newInstance(
      LocationPreferences sharedPrefs, DynamicLobResponse dynamicLobResponse) {
    return new SimswapDataImpl(sharedPrefs, dynamicLobResponse);
  }
}
