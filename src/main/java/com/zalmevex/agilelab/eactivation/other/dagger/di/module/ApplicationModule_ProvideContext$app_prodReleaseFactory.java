/*
 * Factory that exposes the application as Context. On each get it takes a MyApplication from
 * contextProvider, passes it through ApplicationModule unchanged, and rejects a null result.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.content.Context;

import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;

import unnamed.Factory;
import dagger.internal.Preconditions;
import unnamed.ValueProvider;

public final class ApplicationModule_ProvideContext$app_prodReleaseFactory implements Factory<Context> {
  private final ApplicationModule module;

  /**
   * Despite its name, this provider yields a MyApplication, which the module widens to Context.
   */
  private final ValueProvider<MyApplication> contextProvider;

  public ApplicationModule_ProvideContext$app_prodReleaseFactory(ApplicationModule module,
      ValueProvider<MyApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The provider is re-queried on every get, with no caching in this factory.
    return provideContext$app_prodRelease(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideContext$app_prodReleaseFactory create(
      ApplicationModule module, ValueProvider<MyApplication> contextProvider) {
    return new ApplicationModule_ProvideContext$app_prodReleaseFactory(module, contextProvider);
  }

  public static Context provideContext$app_prodRelease(ApplicationModule instance,
      MyApplication context) {
    return Preconditions.checkNotNull(instance.provideContext$app_prodRelease(context));
  }

}
