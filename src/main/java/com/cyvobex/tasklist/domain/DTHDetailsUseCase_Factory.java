package com.cyvobex.tasklist.domain;

import unnamed.Factory;
import unnamed.TaskListRepository;
import unnamed.ValueProvider;

/**
 * Each get() builds a new DTHDetailsUseCase from whatever repository the provider returns at that
 * call.
 */
public final class DTHDetailsUseCase_Factory implements Factory<DTHDetailsUseCase> {
  private final ValueProvider<TaskListRepository> taskListRepoProvider;

  public DTHDetailsUseCase_Factory(ValueProvider<TaskListRepository> taskListRepoProvider) {
    this.taskListRepoProvider = taskListRepoProvider;
  }

  @Override
  public DTHDetailsUseCase get() {
    return newInstance(taskListRepoProvider.get());
  }

  public static DTHDetailsUseCase_Factory create(
      ValueProvider<TaskListRepository> taskListRepoProvider) {
    return new DTHDetailsUseCase_Factory(taskListRepoProvider);
  }

  public static DTHDetailsUseCase newInstance(TaskListRepository taskListRepo) {
    return new DTHDetailsUseCase(taskListRepo);
  }
}
