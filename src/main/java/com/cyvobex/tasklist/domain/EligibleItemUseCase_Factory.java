/*
 * Supplies EligibleItemUseCase instances; the repository is fetched from the provider on every get
 * rather than at construction, so each use case receives whatever the provider returns at that
 * moment, while newInstance skips the provider entirely.
 */
package com.cyvobex.tasklist.domain;

import unnamed.Factory;
import unnamed.TaskRepository;
import unnamed.ValueProvider;

public final class EligibleItemUseCase_Factory implements Factory<EligibleItemUseCase> {
  private final ValueProvider<TaskRepository> taskListRepoProvider;

  public EligibleItemUseCase_Factory(ValueProvider<TaskRepository> taskListRepoProvider) {
    this.taskListRepoProvider = taskListRepoProvider;
  }

  @Override
  public EligibleItemUseCase get() {
    return newInstance(taskListRepoProvider.get());
  }

  public static EligibleItemUseCase_Factory create(
      ValueProvider<TaskRepository> taskListRepoProvider) {
    return new EligibleItemUseCase_Factory(taskListRepoProvider);
  }

  public static EligibleItemUseCase newInstance(TaskRepository taskListRepo) {
    return new EligibleItemUseCase(taskListRepo);
  }
}
