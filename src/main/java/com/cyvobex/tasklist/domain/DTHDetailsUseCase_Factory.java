/*
 * Builds DTHDetailsUseCase from a TaskRepository provider: create wraps the provider, and each get
 * call asks it for a repository and passes that to newInstance, which calls the constructor
 * directly.
 */
package com.cyvobex.tasklist.domain;

import unnamed.Factory;
import unnamed.TaskRepository;
import unnamed.ValueProvider;

public final class DTHDetailsUseCase_Factory implements Factory<DTHDetailsUseCase> {
  private final ValueProvider<TaskRepository> taskListRepoProvider;

  public DTHDetailsUseCase_Factory(ValueProvider<TaskRepository> taskListRepoProvider) {
    this.taskListRepoProvider = taskListRepoProvider;
  }

  @Override
  public DTHDetailsUseCase get() {
    return newInstance(taskListRepoProvider.get());
  }

  public static DTHDetailsUseCase_Factory create(
      ValueProvider<TaskRepository> taskListRepoProvider) {
    return new DTHDetailsUseCase_Factory(taskListRepoProvider);
  }

  public static DTHDetailsUseCase newInstance(TaskRepository taskListRepo) {
    return new DTHDetailsUseCase(taskListRepo);
  }
}
