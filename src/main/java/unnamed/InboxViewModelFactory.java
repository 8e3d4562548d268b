/*
 * Builds a new InboxViewModel on each get call from an InboxUseCase and an AgentCartData, each
 * taken from its own provider at that moment; create only wraps the two providers.
 */
package unnamed;

public final class InboxViewModelFactory implements Factory<InboxViewModel> {
    private final ValueProvider<InboxUseCase> firstProvider;
    private final ValueProvider<AgentCartData> secondProvider;

    public InboxViewModelFactory(ValueProvider<InboxUseCase> firstProvider, ValueProvider<AgentCartData> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static InboxViewModelFactory create(ValueProvider<InboxUseCase> firstProvider, ValueProvider<AgentCartData> secondProvider) {
        return new InboxViewModelFactory(firstProvider, secondProvider);
    }

    public static InboxViewModel newInstance(InboxUseCase inboxUseCase, AgentCartData agentCartData) {
        return new InboxViewModel(inboxUseCase, agentCartData);
    }

    @Override
    public InboxViewModel get() {
        // The providers are asked in argument order: the use case first, then the cart data.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
