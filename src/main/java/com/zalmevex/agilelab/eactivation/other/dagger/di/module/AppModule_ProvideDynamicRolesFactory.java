/*
 * Factory that produces DynamicLobResponse by fetching a Context and a Gson from their providers
 * and passing them to AppModule.provideDynamicRoles. Because of this, each get re-reads and
 * re-parses the stored roles.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.content.Context;

import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;
import com.google.gson.Gson;

import unnamed.Factory;
import dagger.internal.Preconditions;
import unnamed.ValueProvider;

public final class AppModule_ProvideDynamicRolesFactory implements Factory<DynamicLobResponse> {
  private final AppModule module;

  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<Gson> gsonProvider;

  public AppModule_ProvideDynamicRolesFactory(AppModule module,
      ValueProvider<Context> contextProvider, ValueProvider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DynamicLobResponse get() {
    // Both providers are queried again on each get; nothing is cached here.
    return provideDynamicRoles(module, contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideDynamicRolesFactory create(AppModule module,
      ValueProvider<Context> contextProvider, ValueProvider<Gson> gsonProvider) {
    return new AppModule_ProvideDynamicRolesFactory(module, contextProvider, gsonProvider);
  }

  public static DynamicLobResponse provideDynamicRoles(AppModule instance, Context context,
      Gson gson) {
    // A null parse result, for example from an empty stored string, makes checkNotNull throw
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideDynamicRoles(context, gson));
  }

}
