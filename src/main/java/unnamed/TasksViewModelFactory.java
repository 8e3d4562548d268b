package unnamed;

import com.cyvobex.tasklist.domain.EligibleItemUseCase;
import com.cyvobex.tasklist.domain.TasksUseCase;
import com.google.gson.Gson;

/**
 * Builds a new TaskListViewModel on every get(). Nothing is cached, and each call pulls fresh
 * values from all five providers.
 */
public final class TasksViewModelFactory implements Provider3<TaskListViewModel> {
    private final Provider2<TasksUseCase> tasksUseCaseProvider;
    private final Provider2<EligibleItemUseCase> eligibleItemUseCaseProvider;
    private final Provider2<String> stringProvider;
    private final Provider2<Gson> gsonProvider;
    private final Provider2<CartItemData> taskConfigProvider2;

    /**
     * Providers are only stored here, so dependencies are resolved when get() runs, not at
     * construction.
     */
    public TasksViewModelFactory(Provider2<TasksUseCase> tasksUseCaseProvider, Provider2<EligibleItemUseCase> eligibleItemUseCaseProvider, Provider2<String> stringProvider, Provider2<Gson> gsonProvider, Provider2<CartItemData> taskConfigProvider) {
        this.tasksUseCaseProvider = tasksUseCaseProvider;
        this.eligibleItemUseCaseProvider = eligibleItemUseCaseProvider;
        this.stringProvider = stringProvider;
        this.gsonProvider = gsonProvider;
        this.taskConfigProvider2 = taskConfigProvider;
    }

    public static TasksViewModelFactory create(Provider2<TasksUseCase> tasksUseCaseProvider, Provider2<EligibleItemUseCase> eligibleItemUseCaseProvider, Provider2<String> stringProvider, Provider2<Gson> gsonProvider, Provider2<CartItemData> taskConfigProvider){
        return new TasksViewModelFactory(tasksUseCaseProvider, eligibleItemUseCaseProvider, stringProvider, gsonProvider, taskConfigProvider);
    }

    /**
     * Argument order must match the TaskListViewModel constructor, and the String provider
     * supplies bpmJourneyId.
     */
    public static TaskListViewModel newInstance(TasksUseCase tasksUseCase, EligibleItemUseCase eligibleItemUseCase, String bpmJourneyId, Gson gson, CartItemData taskConfigData) {
        return new TaskListViewModel(tasksUseCase, eligibleItemUseCase, bpmJourneyId, gson, taskConfigData);
    }

    @Override
    public TaskListViewModel get() {
        return newInstance(tasksUseCaseProvider.get(), eligibleItemUseCaseProvider.get(),stringProvider.get(), gsonProvider.get(), taskConfigProvider2.get());
    }
}
