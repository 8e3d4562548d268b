/*
 * Factory that exposes the application object as Application. On each get it takes a MyApplication
 * from its provider, runs it through ApplicationModule, which returns it unchanged, and checks
 * that the result is not null.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.app.Application;

import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;

import unnamed.Factory;
import dagger.internal.Preconditions;
import unnamed.ValueProvider;

public final class ApplicationModule_ProvideApplication$app_prodReleaseFactory implements Factory<Application> {
  private final ApplicationModule module;

  private final ValueProvider<MyApplication> applicationProvider;

  public ApplicationModule_ProvideApplication$app_prodReleaseFactory(ApplicationModule module,
      ValueProvider<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    // The provider is queried on every get, and no result is cached in this factory.
    return provideApplication$app_prodRelease(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplication$app_prodReleaseFactory create(
      ApplicationModule module, ValueProvider<MyApplication> applicationProvider) {
    return new ApplicationModule_ProvideApplication$app_prodReleaseFactory(module, applicationProvider);
  }

  public static Application provideApplication$app_prodRelease(ApplicationModule instance,
      MyApplication application) {
    // checkNotNull makes a null application fail here instead of being injected.
    return Preconditions.checkNotNull(instance.provideApplication$app_prodRelease(application));
  }

}
