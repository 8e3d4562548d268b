/*
 * Dagger factory that builds a SimswapViewModel from three injected providers: the repository,
 * SimswapData and WaterMarker. get resolves each provider on every call and passes the results to
 * newInstance, the one place the constructor is called. create and the public constructor both
 * produce the factory and only store the providers, so nothing is resolved until get runs.
 */
package com.zalmevex.agilelabs.simswap.viewmodel;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.remote.repo.SimswapRepositoryImpl;

import unnamed.WaterMarker;
import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SimswapViewModel_Factory implements Factory<SimswapViewModel> {
  private final Provider<SimswapRepositoryImpl> simswapRepositoryImplProvider;

  private final Provider<SimswapData> simswapDataProvider;

  private final Provider<WaterMarker> waterMarkUseCaseProvider;

  public SimswapViewModel_Factory(
      Provider<SimswapRepositoryImpl> simswapRepositoryImplProvider,
      Provider<SimswapData> simswapDataProvider,
      Provider<WaterMarker> waterMarkUseCaseProvider) {
    this.simswapRepositoryImplProvider = simswapRepositoryImplProvider;
    this.simswapDataProvider = simswapDataProvider;
    this.waterMarkUseCaseProvider = waterMarkUseCaseProvider;
  }

  @Override
  public SimswapViewModel get() {
    // The providers are asked for their values here rather than at construction, so whether a
    // dependency is shared or new on each call depends on each provider's own scoping.
    return newInstance(simswapRepositoryImplProvider.get(), simswapDataProvider.get(), waterMarkUseCaseProvider.get());
  }

  public static SimswapViewModel_Factory create(
      Provider<SimswapRepositoryImpl> simswapRepositoryImplProvider,
      Provider<SimswapData> simswapDataProvider,
      Provider<WaterMarker> waterMarkUseCaseProvider) {
    return new SimswapViewModel_Factory(simswapRepositoryImplProvider, simswapDataProvider, waterMarkUseCaseProvider);
  }

  // Lets a caller that already holds resolved dependencies build the view model directly, without
  // any providers.
  public static SimswapViewModel newInstance(SimswapRepositoryImpl simswapRepositoryImpl,
      SimswapData simswapData, WaterMarker waterMarkUseCase) {
    return new SimswapViewModel(simswapRepositoryImpl, simswapData, waterMarkUseCase);
  }
}
