/*
 * Builds MNPRepoImpl instances from three providers. On every call, get() asks each provider for a
 * value and hands the values to newInstance, which calls the constructor in its parameter order.
 * create is a static shortcut for the factory's own constructor.
 */
package com.cyvobex.numberpicker.data;

import com.google.gson.Gson;

import unnamed.ValueProvider;
import unnamed.Factory;

public final class MNPRepoImpl_Factory implements Factory<MNPRepoImpl> {
  private final ValueProvider<EcafApiService> ecafApiServiceProvider;

  private final ValueProvider<Gson> gsonProvider;

  private final ValueProvider<OrionNonencryptedApi> orionNonencryptedApiProvider;

  public MNPRepoImpl_Factory(ValueProvider<EcafApiService> ecafApiServiceProvider,
      ValueProvider<Gson> gsonProvider, ValueProvider<OrionNonencryptedApi> orionNonencryptedApiProvider) {
    this.ecafApiServiceProvider = ecafApiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.orionNonencryptedApiProvider = orionNonencryptedApiProvider;
  }

  @Override
  public MNPRepoImpl get() {
    // Whether repeated get() calls share the service, the Gson or the API objects depends on how
    // the providers are scoped, not on this class.
    return newInstance(ecafApiServiceProvider.get(), gsonProvider.get(), orionNonencryptedApiProvider.get());
  }

  public static MNPRepoImpl_Factory create(ValueProvider<EcafApiService> ecafApiServiceProvider,
      ValueProvider<Gson> gsonProvider, ValueProvider<OrionNonencryptedApi> orionNonencryptedApiProvider) {
    return new MNPRepoImpl_Factory(ecafApiServiceProvider, gsonProvider, orionNonencryptedApiProvider);
  }

  public static MNPRepoImpl newInstance(EcafApiService ecafApiService, Gson gson,
      OrionNonencryptedApi orionNonencryptedApi) {
    return new MNPRepoImpl(ecafApiService, gson, orionNonencryptedApi);
  }
}
