/*
 * Hands out a new DeclarationUseCase on each get or newInstance call. The factory itself is one
 * shared instance, reached through getInstance.
 */
package unnamed;

public final class DeclarationUseCaseFactory implements Factory<DeclarationUseCase> {
    @Override
    public DeclarationUseCase get() {
        return newInstance();
    }

    public static DeclarationUseCaseFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DeclarationUseCase newInstance() {
        return new DeclarationUseCase();
    }

    /**
     * The holder class is initialised on first use, so INSTANCE is created the first time
     * getInstance runs.
     */
    private static final class InstanceHolder {
        private static final DeclarationUseCaseFactory INSTANCE = new DeclarationUseCaseFactory();
    }
}
