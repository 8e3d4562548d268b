package com.cyvobex.tasklist.domain;

import unnamed.Factory;
import unnamed.TaskListRepository;
import unnamed.ValueProvider;

/**
 * Each get() builds a new EligibleItemUseCase from whatever repository the provider returns at
 * that call.
 */
public final class EligibleItemUseCase_Factory implements Factory<EligibleItemUseCase> {
  private final ValueProvider<TaskListRepository> taskListRepoProvider;

  public EligibleItemUseCase_Factory(ValueProvider<TaskListRepository> taskListRepoProvider) {
    this.taskListRepoProvider = taskListRepoProvider;
  }

  @Override
  public EligibleItemUseCase get() {
    return newInstance(taskListRepoProvider.get());
  }

  public static EligibleItemUseCase_Factory create(
      ValueProvider<TaskListRepository> taskListRepoProvider) {
    return new EligibleItemUseCase_Factory(taskListRepoProvider);
  }

  public static EligibleItemUseCase newInstance(TaskListRepository taskListRepo) {
    return new EligibleItemUseCase(taskListRepo);
  }
}
