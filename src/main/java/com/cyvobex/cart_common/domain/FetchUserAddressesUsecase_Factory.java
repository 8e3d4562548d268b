package com.cyvobex.cart_common.domain;

import com.cyvobex.cart_common.domain.repository.UserAddressRepo;

import unnamed.Provider2;
import unnamed.Provider3;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchUserAddressesUsecase_Factory implements Provider3<FetchUserAddressesUsecase> {
  private final Provider2<UserAddressRepo> userAddressRepoProvider;

  public FetchUserAddressesUsecase_Factory(Provider2<UserAddressRepo> userAddressRepoProvider) {
    this.userAddressRepoProvider = userAddressRepoProvider;
  }

  @Override
  public FetchUserAddressesUsecase get() {
    // Every get() asks the provider for a repository and builds a new FetchUserAddressesUsecase,
    // so no instance is cached between calls.
    return newInstance(userAddressRepoProvider.get());
  }

  public static FetchUserAddressesUsecase_Factory create(
      Provider2<UserAddressRepo> userAddressRepoProvider) {
    return new FetchUserAddressesUsecase_Factory(userAddressRepoProvider);
  }

  // Static, so the use case can be built without a factory instance.
  public static FetchUserAddressesUsecase newInstance(UserAddressRepo userAddressRepo) {
    return new FetchUserAddressesUsecase(userAddressRepo);
  }
}
