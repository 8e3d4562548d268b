/*
 * Factory that supplies the Activity held by an ActivityModule. Both get and the static provider
 * delegate to the module, and Preconditions.checkNotNull throws if the result is null.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.app.Activity;

import unnamed.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivity$app_prodReleaseFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivity$app_prodReleaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity$app_prodRelease(module);
  }

  public static ActivityModule_ProvideActivity$app_prodReleaseFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivity$app_prodReleaseFactory(module);
  }

  public static Activity provideActivity$app_prodRelease(ActivityModule instance) {
    // Nothing is cached here, but because the module's field is final, repeated calls return the
    // same Activity.
    return Preconditions.checkNotNull(instance.provideActivity$app_prodRelease());
  }

}
