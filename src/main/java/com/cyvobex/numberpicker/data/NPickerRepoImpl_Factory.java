/*
 * Builds NPickerRepoImpl from five providers: get() resolves every provider once per call, in
 * field order, and newInstance passes the values to the constructor unchanged. The CartSession
 * provider is stored as numberPickerDataProvider and reaches the repository as its
 * numberPickerData argument. So the repository's cart data comes from whatever session object that
 * provider supplies.
 */
package com.cyvobex.numberpicker.data;

import com.google.gson.Gson;

import unnamed.CartSession;
import unnamed.ValueProvider;
import unnamed.Factory;

public final class NPickerRepoImpl_Factory implements Factory<NPickerRepoImpl> {
  private final ValueProvider<EcafApiService> ecafApiServiceProvider;

  private final ValueProvider<OrionNonencryptedApi> orionNonencryptedApiProvider;

  private final ValueProvider<CartSession> numberPickerDataProvider;

  private final ValueProvider<OrionEncryptedApi> orionEncryptedApiProvider;

  private final ValueProvider<Gson> gsonProvider;

  public NPickerRepoImpl_Factory(ValueProvider<EcafApiService> ecafApiServiceProvider,
      ValueProvider<OrionNonencryptedApi> orionNonencryptedApiProvider,
      ValueProvider<CartSession> numberPickerDataProvider,
      ValueProvider<OrionEncryptedApi> orionEncryptedApiProvider, ValueProvider<Gson> gsonProvider) {
    this.ecafApiServiceProvider = ecafApiServiceProvider;
    this.orionNonencryptedApiProvider = orionNonencryptedApiProvider;
    this.numberPickerDataProvider = numberPickerDataProvider;
    this.orionEncryptedApiProvider = orionEncryptedApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NPickerRepoImpl get() {
    // The argument order must match newInstance: ecaf service, non-encrypted Orion API, session,
    // encrypted Orion API, Gson. Each has a distinct type, so a swap fails to compile.
    return newInstance(ecafApiServiceProvider.get(), orionNonencryptedApiProvider.get(), numberPickerDataProvider.get(), orionEncryptedApiProvider.get(), gsonProvider.get());
  }

  public static NPickerRepoImpl_Factory create(ValueProvider<EcafApiService> ecafApiServiceProvider,
      ValueProvider<OrionNonencryptedApi> orionNonencryptedApiProvider,
      ValueProvider<CartSession> numberPickerDataProvider,
      ValueProvider<OrionEncryptedApi> orionEncryptedApiProvider, ValueProvider<Gson> gsonProvider) {
    return new NPickerRepoImpl_Factory(ecafApiServiceProvider, orionNonencryptedApiProvider, numberPickerDataProvider, orionEncryptedApiProvider, gsonProvider);
  }

  /**
   * Static, so callers that already hold resolved values can build a repository without a factory.
   */
  public static NPickerRepoImpl newInstance(EcafApiService ecafApiService,
      OrionNonencryptedApi orionNonencryptedApi, CartSession numberPickerData,
      OrionEncryptedApi orionEncryptedApi, Gson gson) {
    return new NPickerRepoImpl(ecafApiService, orionNonencryptedApi, numberPickerData, orionEncryptedApi, gson);
  }
}
