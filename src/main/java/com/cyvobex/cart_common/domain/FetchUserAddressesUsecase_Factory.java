/*
 * Dependency-injection factory for FetchUserAddressesUsecase. The constructor and create only keep
 * the UserAddressRepo provider and call nothing on it. Each get asks the provider for a repo and
 * passes it to newInstance, so every call builds a separate use case instance.
 */
package com.cyvobex.cart_common.domain;

import com.cyvobex.cart_common.domain.repository.UserAddressRepo;

import unnamed.ValueProvider;
import unnamed.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchUserAddressesUsecase_Factory implements Factory<FetchUserAddressesUsecase> {
  private final ValueProvider<UserAddressRepo> userAddressRepoProvider;

  public FetchUserAddressesUsecase_Factory(ValueProvider<UserAddressRepo> userAddressRepoProvider) {
    this.userAddressRepoProvider = userAddressRepoProvider;
  }

  @Override
  public FetchUserAddressesUsecase get() {
    return newInstance(userAddressRepoProvider.get());
  }

  public static FetchUserAddressesUsecase_Factory create(
      ValueProvider<UserAddressRepo> userAddressRepoProvider) {
    return new FetchUserAddressesUsecase_Factory(userAddressRepoProvider);
  }

  // A null repo fails inside the use case constructor's null check.
  public static FetchUserAddressesUsecase newInstance(UserAddressRepo userAddressRepo) {
    return new FetchUserAddressesUsecase(userAddressRepo);
  }
}
