/*
 * Supplies ReOpenTaskUseCase instances. The repository provider is kept from construction and read
 * on each get(), and newInstance wraps that value in the use case. create is a static form of the
 * constructor.
 */
package unnamed;

/**
 * Builds a new ReOpenTaskUseCase over the commercial repository on every get().
 */
public final class CommercialUseCaseFactory implements Factory<ReOpenTaskUseCase> {
    private final ValueProvider<ReOpenTaskRepository> repositoryProvider;

    public CommercialUseCaseFactory(ValueProvider<ReOpenTaskRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CommercialUseCaseFactory create(ValueProvider<ReOpenTaskRepository> repositoryProvider) {
        return new CommercialUseCaseFactory(repositoryProvider);
    }

    public static ReOpenTaskUseCase newInstance(ReOpenTaskRepository repository) {
        return new ReOpenTaskUseCase(repository);
    }

    @Override
    public ReOpenTaskUseCase get() {
        // Nothing is cached, so two calls give two use cases.
        return newInstance(repositoryProvider.get());
    }
}
