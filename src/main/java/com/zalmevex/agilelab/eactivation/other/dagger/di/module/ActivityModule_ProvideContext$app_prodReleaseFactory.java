/*
 * Factory that supplies an ActivityModule's Activity typed as Context. Both get and the static
 * method go through the module, and checkNotNull throws if the result is null.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.content.Context;

import unnamed.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideContext$app_prodReleaseFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideContext$app_prodReleaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$app_prodRelease(module);
  }

  public static ActivityModule_ProvideContext$app_prodReleaseFactory create(ActivityModule module) {
    return new ActivityModule_ProvideContext$app_prodReleaseFactory(module);
  }

  public static Context provideContext$app_prodRelease(ActivityModule instance) {
    // No caching; the module's final field means every call returns the same object.
    return Preconditions.checkNotNull(instance.provideContext$app_prodRelease());
  }

}
