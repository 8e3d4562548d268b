package unnamed;

import com.google.gson.Gson;

/**
 * Builds a new task-list repository on every get() from the API service and Gson the providers
 * hand out then.
 */
public final class TaskRepositoryImplFactory implements Factory<TaskRepoImpl> {
    private final ValueProvider<TaskApiService> apiServiceProvider;
    private final ValueProvider<Gson> gsonProvider;

    public TaskRepositoryImplFactory(ValueProvider<TaskApiService> apiServiceProvider, ValueProvider<Gson> gsonProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.gsonProvider = gsonProvider;
    }

    public static TaskRepositoryImplFactory create(ValueProvider<TaskApiService> apiServiceProvider, ValueProvider<Gson> gsonProvider) {
        return new TaskRepositoryImplFactory(apiServiceProvider, gsonProvider);
    }

    @Override
    public TaskRepoImpl get() {
        return new TaskRepoImpl(apiServiceProvider.get(), gsonProvider.get());
    }
}
