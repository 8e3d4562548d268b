/*
 * Creates TaskListViewModel objects from five providers. Each get() pulls one value from every
 * provider and passes them to newInstance, which calls the view-model constructor. The static
 * create and newInstance methods let callers build the factory, or a view model directly, without
 * an existing factory.
 */
package unnamed;

import com.cyvobex.tasklist.domain.EligibleItemUseCase;
import com.cyvobex.tasklist.domain.TasksUseCase;
import com.google.gson.Gson;

public final class TasksViewModelFactory implements Factory<TaskListViewModel> {
    private final ValueProvider<TasksUseCase> tasksUseCaseProvider;
    private final ValueProvider<EligibleItemUseCase> eligibleItemUseCaseProvider;
    private final ValueProvider<String> stringProvider;
    private final ValueProvider<Gson> gsonProvider;
    /**
     * Despite its name, this provider supplies the CartItemData that is passed as the task
     * configuration argument.
     */
    private final ValueProvider<CartItemData> taskConfigProvider2;

    public TasksViewModelFactory(ValueProvider<TasksUseCase> tasksUseCaseProvider, ValueProvider<EligibleItemUseCase> eligibleItemUseCaseProvider, ValueProvider<String> stringProvider, ValueProvider<Gson> gsonProvider, ValueProvider<CartItemData> taskConfigProvider) {
        this.tasksUseCaseProvider = tasksUseCaseProvider;
        this.eligibleItemUseCaseProvider = eligibleItemUseCaseProvider;
        this.stringProvider = stringProvider;
        this.gsonProvider = gsonProvider;
        this.taskConfigProvider2 = taskConfigProvider;
    }

    public static TasksViewModelFactory create(ValueProvider<TasksUseCase> tasksUseCaseProvider, ValueProvider<EligibleItemUseCase> eligibleItemUseCaseProvider, ValueProvider<String> stringProvider, ValueProvider<Gson> gsonProvider, ValueProvider<CartItemData> taskConfigProvider){
        return new TasksViewModelFactory(tasksUseCaseProvider, eligibleItemUseCaseProvider, stringProvider, gsonProvider, taskConfigProvider);
    }

    /**
     * The String argument lands in the bpmJourneyId parameter, so the string provider must yield
     * that value.
     */
    public static TaskListViewModel newInstance(TasksUseCase tasksUseCase, EligibleItemUseCase eligibleItemUseCase, String bpmJourneyId, Gson gson, CartItemData taskConfigData) {
        return new TaskListViewModel(tasksUseCase, eligibleItemUseCase, bpmJourneyId, gson, taskConfigData);
    }

    @Override
    public TaskListViewModel get() {
        // No instance is kept: each call builds a new view model and calls get() on all five
        // providers again, in constructor order.
        return newInstance(tasksUseCaseProvider.get(), eligibleItemUseCaseProvider.get(),stringProvider.get(), gsonProvider.get(), taskConfigProvider2.get());
    }
}
