/*
 * Dependency-injection factory for CityDetailsUseCase. The constructor and create only store the
 * UserAddressRepo provider. Each get asks that provider for a repo and passes it to newInstance,
 * so every call builds a new use case. Whether the repo is shared between calls depends on the
 * provider.
 */
package com.cyvobex.cart_common.domain;

import com.cyvobex.cart_common.domain.repository.UserAddressRepo;

import unnamed.ValueProvider;
import unnamed.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CityDetailsUseCase_Factory implements Factory<CityDetailsUseCase> {
  private final ValueProvider<UserAddressRepo> userAddressRepoProvider;

  public CityDetailsUseCase_Factory(ValueProvider<UserAddressRepo> userAddressRepoProvider) {
    this.userAddressRepoProvider = userAddressRepoProvider;
  }

  @Override
  public CityDetailsUseCase get() {
    return newInstance(userAddressRepoProvider.get());
  }

  public static CityDetailsUseCase_Factory create(
      ValueProvider<UserAddressRepo> userAddressRepoProvider) {
    return new CityDetailsUseCase_Factory(userAddressRepoProvider);
  }

  // Builds a use case straight from a repo, with no provider involved.
  public static CityDetailsUseCase newInstance(UserAddressRepo userAddressRepo) {
    return new CityDetailsUseCase(userAddressRepo);
  }
}
