package com.cyvobex.numberpicker.data;

import com.google.gson.Gson;

import unnamed.CartSession;
import unnamed.rk5;
import unnamed.rl2;

/**
 * Each get() reads all five providers again and returns a new NPickerRepoImpl. No instance is
 * cached here.
 */
public final class NPickerRepoImpl_Factory implements rl2<NPickerRepoImpl> {
  private final rk5<EcafApiService> ecafApiServiceProvider;

  private final rk5<OrionNonencryptedApi> orionNonencryptedApiProvider;

  /**
   * Supplies the CartSession that the repository constructor receives as numberPickerData.
   */
  private final rk5<CartSession> numberPickerDataProvider;

  private final rk5<OrionEncryptedApi> orionEncryptedApiProvider;

  private final rk5<Gson> gsonProvider;

  public NPickerRepoImpl_Factory(rk5<EcafApiService> ecafApiServiceProvider,
      rk5<OrionNonencryptedApi> orionNonencryptedApiProvider,
      rk5<CartSession> numberPickerDataProvider,
      rk5<OrionEncryptedApi> orionEncryptedApiProvider, rk5<Gson> gsonProvider) {
    this.ecafApiServiceProvider = ecafApiServiceProvider;
    this.orionNonencryptedApiProvider = orionNonencryptedApiProvider;
    this.numberPickerDataProvider = numberPickerDataProvider;
    this.orionEncryptedApiProvider = orionEncryptedApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NPickerRepoImpl get() {
    // Arguments go in constructor order: ECAF service, non-encrypted Orion API, session, encrypted
    // Orion API, Gson.
    return newInstance(ecafApiServiceProvider.get(), orionNonencryptedApiProvider.get(), numberPickerDataProvider.get(), orionEncryptedApiProvider.get(), gsonProvider.get());
  }

  public static NPickerRepoImpl_Factory create(rk5<EcafApiService> ecafApiServiceProvider,
      rk5<OrionNonencryptedApi> orionNonencryptedApiProvider,
      rk5<CartSession> numberPickerDataProvider,
      rk5<OrionEncryptedApi> orionEncryptedApiProvider, rk5<Gson> gsonProvider) {
    return new NPickerRepoImpl_Factory(ecafApiServiceProvider, orionNonencryptedApiProvider, numberPickerDataProvider, orionEncryptedApiProvider, gsonProvider);
  }

  public static NPickerRepoImpl newInstance(EcafApiService ecafApiService,
      OrionNonencryptedApi orionNonencryptedApi, CartSession numberPickerData,
      OrionEncryptedApi orionEncryptedApi, Gson gson) {
    return new NPickerRepoImpl(ecafApiService, orionNonencryptedApi, numberPickerData, orionEncryptedApi, gson);
  }
}
