package com.cyvobex.cart_common.domain;

import com.cyvobex.cart_common.domain.repository.SubItemRepository;

import unnamed.Provider2;
import unnamed.Provider3;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchSubItemUseCase_Factory implements Provider3<FetchSubItemUseCase> {
  private final Provider2<SubItemRepository> subItemRepoProvider;

  public FetchSubItemUseCase_Factory(Provider2<SubItemRepository> subItemRepoProvider) {
    this.subItemRepoProvider = subItemRepoProvider;
  }

  @Override
  public FetchSubItemUseCase get() {
    // Every get() asks the provider for a repository and builds a new FetchSubItemUseCase, so
    // nothing is cached between calls.
    return newInstance(subItemRepoProvider.get());
  }

  public static FetchSubItemUseCase_Factory create(
      Provider2<SubItemRepository> subItemRepoProvider) {
    return new FetchSubItemUseCase_Factory(subItemRepoProvider);
  }

  // Static, so the use case can be built without a factory.
  public static FetchSubItemUseCase newInstance(SubItemRepository subItemRepository) {
    return new FetchSubItemUseCase(subItemRepository);
  }
}
