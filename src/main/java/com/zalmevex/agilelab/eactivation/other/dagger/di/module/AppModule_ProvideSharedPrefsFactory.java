/*
 * Factory that builds MySharedPrefs on each get by taking a Context from its provider and calling
 * AppModule.provideSharedPrefs. A null result is rejected by checkNotNull.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.content.Context;

import com.android.postpaid_jk.other.MySharedPrefs;

import unnamed.Factory;
import dagger.internal.Preconditions;
import unnamed.ValueProvider;

public final class AppModule_ProvideSharedPrefsFactory implements Factory<MySharedPrefs> {
  private final AppModule module;

  private final ValueProvider<Context> contextProvider;

  public AppModule_ProvideSharedPrefsFactory(AppModule module,
      ValueProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MySharedPrefs get() {
    // The context is fetched at call time, not when the factory is created.
    return provideSharedPrefs(module, contextProvider.get());
  }

  public static AppModule_ProvideSharedPrefsFactory create(AppModule module,
      ValueProvider<Context> contextProvider) {
    return new AppModule_ProvideSharedPrefsFactory(module, contextProvider);
  }

  public static MySharedPrefs provideSharedPrefs(AppModule instance, Context context) {
    // The static form takes the Context directly, bypassing the provider.
    return Preconditions.checkNotNull(instance.provideSharedPrefs(context));
  }

}
