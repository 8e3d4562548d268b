/*
 * Dependency-injection factory for FetchSubItemUseCase. The constructor and create only store the
 * SubItemRepository provider. Each get pulls a repository from it and passes it to newInstance, so
 * every call returns a fresh use case. Whether the repository is reused depends on the provider.
 */
package com.cyvobex.cart_common.domain;

import com.cyvobex.cart_common.domain.repository.SubItemRepository;

import unnamed.ValueProvider;
import unnamed.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchSubItemUseCase_Factory implements Factory<FetchSubItemUseCase> {
  private final ValueProvider<SubItemRepository> subItemRepoProvider;

  public FetchSubItemUseCase_Factory(ValueProvider<SubItemRepository> subItemRepoProvider) {
    this.subItemRepoProvider = subItemRepoProvider;
  }

  @Override
  public FetchSubItemUseCase get() {
    return newInstance(subItemRepoProvider.get());
  }

  public static FetchSubItemUseCase_Factory create(
      ValueProvider<SubItemRepository> subItemRepoProvider) {
    return new FetchSubItemUseCase_Factory(subItemRepoProvider);
  }

  // Lets callers that already hold a repository skip the provider.
  public static FetchSubItemUseCase newInstance(SubItemRepository subItemRepository) {
    return new FetchSubItemUseCase(subItemRepository);
  }
}
