/*
 * Builds SimswapRepositoryImpl instances from six ValueProvider sources: a Gson, two
 * SimswapApiService handles, one SimswapEcafApiService and two CommonsApiService handles. create
 * wraps the providers in a factory. get pulls one value from each provider in field order and
 * passes them to newInstance. newInstance calls the repository constructor directly, so code that
 * already holds the services can skip the providers.
 */
package com.zalmevex.agilelabs.simswap.remote.repo;

import com.zalmevex.agilelabs.simswap.remote.CommonsApiService;
import com.zalmevex.agilelabs.simswap.remote.SimswapApiService;
import com.zalmevex.agilelabs.simswap.remote.SimswapEcafApiService;
import com.google.gson.Gson;

import unnamed.Factory;
import unnamed.ValueProvider;

public final class SimswapRepositoryImpl_Factory implements Factory<SimswapRepositoryImpl> {
  private final ValueProvider<Gson> simswapGsonProvider;

  /**
   * Both SimswapApiService providers have the same type, so only their position in the
   * constructor, create and newInstance tells them apart. Swapping the second and third arguments
   * still compiles but gives the repository the wrong service.
   */
  private final ValueProvider<SimswapApiService> encryptedSimswapApiServiceProvider;

  private final ValueProvider<SimswapApiService> plainRequestSimswapApiServiceProvider;

  private final ValueProvider<SimswapEcafApiService> simswapEcafApiServiceProvider;

  /**
   * The same rule holds for the two CommonsApiService providers: the upload-image one is always
   * fifth and the encrypted one sixth.
   */
  private final ValueProvider<CommonsApiService> commonsApiServiceUploadImageProvider;

  private final ValueProvider<CommonsApiService> encryptedCommonsApiServiceProvider;

  public SimswapRepositoryImpl_Factory(ValueProvider<Gson> simswapGsonProvider,
      ValueProvider<SimswapApiService> encryptedSimswapApiServiceProvider,
      ValueProvider<SimswapApiService> plainRequestSimswapApiServiceProvider,
      ValueProvider<SimswapEcafApiService> simswapEcafApiServiceProvider,
      ValueProvider<CommonsApiService> commonsApiServiceUploadImageProvider,
      ValueProvider<CommonsApiService> encryptedCommonsApiServiceProvider) {
    this.simswapGsonProvider = simswapGsonProvider;
    this.encryptedSimswapApiServiceProvider = encryptedSimswapApiServiceProvider;
    this.plainRequestSimswapApiServiceProvider = plainRequestSimswapApiServiceProvider;
    this.simswapEcafApiServiceProvider = simswapEcafApiServiceProvider;
    this.commonsApiServiceUploadImageProvider = commonsApiServiceUploadImageProvider;
    this.encryptedCommonsApiServiceProvider = encryptedCommonsApiServiceProvider;
  }

  @Override
  public SimswapRepositoryImpl get() {
    return newInstance(simswapGsonProvider.get(), encryptedSimswapApiServiceProvider.get(), plainRequestSimswapApiServiceProvider.get(), simswapEcafApiServiceProvider.get(), commonsApiServiceUploadImageProvider.get(), encryptedCommonsApiServiceProvider.get());
  }

  public static SimswapRepositoryImpl_Factory create(
      ValueProvider<Gson> simswapGsonProvider,
      ValueProvider<SimswapApiService> encryptedSimswapApiServiceProvider,
      ValueProvider<SimswapApiService> plainRequestSimswapApiServiceProvider,
      ValueProvider<SimswapEcafApiService> simswapEcafApiServiceProvider,
      ValueProvider<CommonsApiService> commonsApiServiceUploadImageProvider,
      ValueProvider<CommonsApiService> encryptedCommonsApiServiceProvider) {
    return new SimswapRepositoryImpl_Factory(simswapGsonProvider, encryptedSimswapApiServiceProvider, plainRequestSimswapApiServiceProvider, simswapEcafApiServiceProvider, commonsApiServiceUploadImageProvider, encryptedCommonsApiServiceProvider);
  }

  /**
   * Passes its arguments to the SimswapRepositoryImpl constructor in the same order without
   * checking them, so a null service reaches the repository as null.
   */
  public static SimswapRepositoryImpl newInstance(Gson simswapGson,
      SimswapApiService encryptedSimswapApiService, SimswapApiService plainRequestSimswapApiService,
      SimswapEcafApiService simswapEcafApiService, CommonsApiService commonsApiServiceUploadImage,
      CommonsApiService encryptedCommonsApiService) {
    return new SimswapRepositoryImpl(simswapGson, encryptedSimswapApiService, plainRequestSimswapApiService, simswapEcafApiService, commonsApiServiceUploadImage, encryptedCommonsApiService);
  }
}
