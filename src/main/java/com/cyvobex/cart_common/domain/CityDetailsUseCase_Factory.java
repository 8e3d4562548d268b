package com.cyvobex.cart_common.domain;

import com.cyvobex.cart_common.domain.repository.UserAddressRepo;

import unnamed.Provider2;
import unnamed.Provider3;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CityDetailsUseCase_Factory implements Provider3<CityDetailsUseCase> {
  private final Provider2<UserAddressRepo> userAddressRepoProvider;

  public CityDetailsUseCase_Factory(Provider2<UserAddressRepo> userAddressRepoProvider) {
    this.userAddressRepoProvider = userAddressRepoProvider;
  }

  @Override
  public CityDetailsUseCase get() {
    // Every get() asks the provider for a repository and builds a new CityDetailsUseCase, so
    // nothing is cached between calls.
    return newInstance(userAddressRepoProvider.get());
  }

  public static CityDetailsUseCase_Factory create(
      Provider2<UserAddressRepo> userAddressRepoProvider) {
    return new CityDetailsUseCase_Factory(userAddressRepoProvider);
  }

  // Static, so the use case can be built without a factory.
  public static CityDetailsUseCase newInstance(UserAddressRepo userAddressRepo) {
    return new CityDetailsUseCase(userAddressRepo);
  }
}
