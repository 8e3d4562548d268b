/*
 * Creates KycGroupUseCase objects for a Factory consumer: get pulls a TaskRepository from the
 * stored provider on each call and builds the use case through newInstance, and create is a static
 * alternative to the constructor.
 */
package com.cyvobex.tasklist.domain;

import unnamed.Factory;
import unnamed.TaskRepository;
import unnamed.ValueProvider;

public final class KycGroupUseCase_Factory implements Factory<KycGroupUseCase> {
  private final ValueProvider<TaskRepository> repoProvider;

  public KycGroupUseCase_Factory(ValueProvider<TaskRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public KycGroupUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static KycGroupUseCase_Factory create(ValueProvider<TaskRepository> repoProvider) {
    return new KycGroupUseCase_Factory(repoProvider);
  }

  public static KycGroupUseCase newInstance(TaskRepository repo) {
    return new KycGroupUseCase(repo);
  }
}
