package com.cyvobex.tasklist.domain;

import unnamed.Factory;
import unnamed.TaskListRepository;
import unnamed.ValueProvider;

/**
 * Each get() builds a new TasksUseCase from whatever repository the provider returns at that call.
 */
public final class TasksUseCase_Factory implements Factory<TasksUseCase> {
  private final ValueProvider<TaskListRepository> taskListRepoProvider;

  public TasksUseCase_Factory(ValueProvider<TaskListRepository> taskListRepoProvider) {
    this.taskListRepoProvider = taskListRepoProvider;
  }

  @Override
  public TasksUseCase get() {
    return newInstance(taskListRepoProvider.get());
  }

  public static TasksUseCase_Factory create(
      ValueProvider<TaskListRepository> taskListRepoProvider) {
    return new TasksUseCase_Factory(taskListRepoProvider);
  }

  public static TasksUseCase newInstance(TaskListRepository taskListRepo) {
    return new TasksUseCase(taskListRepo);
  }
}
