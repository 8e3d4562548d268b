package com.cyvobex.numberpicker.data;

import com.google.gson.Gson;

import unnamed.rk5;
import unnamed.rl2;

/**
 * Each get() reads every provider again and builds a new MNPRepoImpl. The argument order must
 * match the MNPRepoImpl constructor.
 */
public final class MNPRepoImpl_Factory implements rl2<MNPRepoImpl> {
  private final rk5<EcafApiService> ecafApiServiceProvider;

  private final rk5<Gson> gsonProvider;

  private final rk5<OrionNonencryptedApi> orionNonencryptedApiProvider;

  public MNPRepoImpl_Factory(rk5<EcafApiService> ecafApiServiceProvider,
      rk5<Gson> gsonProvider, rk5<OrionNonencryptedApi> orionNonencryptedApiProvider) {
    this.ecafApiServiceProvider = ecafApiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.orionNonencryptedApiProvider = orionNonencryptedApiProvider;
  }

  @Override
  public MNPRepoImpl get() {
    return newInstance(ecafApiServiceProvider.get(), gsonProvider.get(), orionNonencryptedApiProvider.get());
  }

  public static MNPRepoImpl_Factory create(rk5<EcafApiService> ecafApiServiceProvider,
      rk5<Gson> gsonProvider, rk5<OrionNonencryptedApi> orionNonencryptedApiProvider) {
    return new MNPRepoImpl_Factory(ecafApiServiceProvider, gsonProvider, orionNonencryptedApiProvider);
  }

  /**
   * Builds the repository straight from dependencies the caller already holds, without going
   * through providers.
   */
  public static MNPRepoImpl newInstance(EcafApiService ecafApiService, Gson gson,
      OrionNonencryptedApi orionNonencryptedApi) {
    return new MNPRepoImpl(ecafApiService, gson, orionNonencryptedApi);
  }
}
