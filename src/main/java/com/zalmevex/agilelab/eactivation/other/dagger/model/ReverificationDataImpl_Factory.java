/*
 * Supplies ReverificationDataImpl objects on demand from two stored providers, one giving
 * LocationPreferences and one giving the DynamicLobResponse. The providers are held unchanged;
 * nothing is read until get() runs, which pulls one value from each and hands both to newInstance.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.model;

import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;

import unnamed.Factory;
import unnamed.LocationPreferences;
import unnamed.ValueProvider;

public final class ReverificationDataImpl_Factory implements Factory<ReverificationDataImpl> {
  private final ValueProvider<LocationPreferences> mySharedPrefsProvider;

  private final ValueProvider<DynamicLobResponse> dynamicLobResponseProvider;

  public ReverificationDataImpl_Factory(
      ValueProvider<LocationPreferences> mySharedPrefsProvider,
      ValueProvider<DynamicLobResponse> dynamicLobResponseProvider) {
    this.mySharedPrefsProvider = mySharedPrefsProvider;
    this.dynamicLobResponseProvider = dynamicLobResponseProvider;
  }

  @Override
  public ReverificationDataImpl get() {
    // Each call builds a new object; no instance is cached between calls.
    return newInstance(mySharedPrefsProvider.get(), dynamicLobResponseProvider.get());
  }

  public static ReverificationDataImpl_Factory create(
      ValueProvider<LocationPreferences> mySharedPrefsProvider,
      ValueProvider<DynamicLobResponse> dynamicLobResponseProvider) {
    return new ReverificationDataImpl_Factory(mySharedPrefsProvider, dynamicLobResponseProvider);
  }

  /**
   * Use this when both values are already at hand and no providers are needed.
   */
  public static ReverificationDataImpl newInstance(
      LocationPreferences sharedPrefs, DynamicLobResponse dynamicLobResponse) {
    return new ReverificationDataImpl(sharedPrefs, dynamicLobResponse);
  }
}
