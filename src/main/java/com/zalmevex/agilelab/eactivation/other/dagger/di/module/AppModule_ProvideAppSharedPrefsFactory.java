/*
 * Factory that builds LocationPreferences on each get. It pulls a Context from its provider,
 * passes it to AppModule.provideAppSharedPrefs, and fails the null check if the result is null.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.content.Context;

import unnamed.Factory;
import unnamed.LocationPreferences;
import dagger.internal.Preconditions;
import unnamed.ValueProvider;

public final class AppModule_ProvideAppSharedPrefsFactory implements Factory<LocationPreferences> {
  private final AppModule module;

  private final ValueProvider<Context> contextProvider;

  public AppModule_ProvideAppSharedPrefsFactory(AppModule module,
      ValueProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPreferences get() {
    // The context provider is queried on every call, so the context is not fixed when the factory
    // is created.
    return provideAppSharedPrefs(module, contextProvider.get());
  }

  public static AppModule_ProvideAppSharedPrefsFactory create(AppModule module,
      ValueProvider<Context> contextProvider) {
    return new AppModule_ProvideAppSharedPrefsFactory(module, contextProvider);
  }

  public static LocationPreferences provideAppSharedPrefs(AppModule instance, Context context) {
    // The static form lets callers that already hold a Context skip the provider.
    return Preconditions.checkNotNull(instance.provideAppSharedPrefs(context));
  }

}
