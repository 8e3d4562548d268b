/*
 * Builds ViewModelFactory instances for dependency injection: get() asks the held provider for the
 * map from ViewModel class to provider and hands it to newInstance, while create() wraps a
 * provider in a new factory.
 */
package com.cyvobex.utility.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import unnamed.Factory;
import unnamed.ValueProvider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The provider is queried on every call, and each call builds a new ViewModelFactory.
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
