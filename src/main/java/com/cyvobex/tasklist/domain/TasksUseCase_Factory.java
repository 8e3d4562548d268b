/*
 * Provides TasksUseCase through the Factory interface; the provider is held once and queried on
 * each get, and newInstance lets callers build the use case from a TaskRepository they already
 * have.
 */
package com.cyvobex.tasklist.domain;

import unnamed.Factory;
import unnamed.TaskRepository;
import unnamed.ValueProvider;

public final class TasksUseCase_Factory implements Factory<TasksUseCase> {
  private final ValueProvider<TaskRepository> taskListRepoProvider;

  public TasksUseCase_Factory(ValueProvider<TaskRepository> taskListRepoProvider) {
    this.taskListRepoProvider = taskListRepoProvider;
  }

  @Override
  public TasksUseCase get() {
    return newInstance(taskListRepoProvider.get());
  }

  public static TasksUseCase_Factory create(
      ValueProvider<TaskRepository> taskListRepoProvider) {
    return new TasksUseCase_Factory(taskListRepoProvider);
  }

  public static TasksUseCase newInstance(TaskRepository taskListRepo) {
    return new TasksUseCase(taskListRepo);
  }
}
