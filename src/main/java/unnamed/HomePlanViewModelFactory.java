/*
 * Builds a HomePlanViewModel by pulling one dependency from each of four providers on every get()
 * call and passing them to the static provide(). Callers that already hold the instances can call
 * provide() directly, and create() is a static wrapper around the constructor.
 */
package unnamed;

public final class HomePlanViewModelFactory implements Factory<HomePlanViewModel> {
    /**
     * Despite its name, this holds the RequestOtpUseCase provider; the next three fields hold the
     * verify, plan-change and cart providers, in constructor order.
     */
    private final ValueProvider<RequestOtpUseCase> configProvider;
    private final ValueProvider<VerifyUseCase> clientProvider;
    private final ValueProvider<HomePlanChangeUseCase> storeProvider;
    private final ValueProvider<AgentCartData> executorProvider;

    public HomePlanViewModelFactory(ValueProvider<RequestOtpUseCase> requestOtp, ValueProvider<VerifyUseCase> verifyOtp, ValueProvider<HomePlanChangeUseCase> planChange, ValueProvider<AgentCartData> cart) {
        this.configProvider = requestOtp;
        this.clientProvider = verifyOtp;
        this.storeProvider = planChange;
        this.executorProvider = cart;
    }

    public static HomePlanViewModelFactory create(ValueProvider<RequestOtpUseCase> requestOtp, ValueProvider<VerifyUseCase> verifyOtp, ValueProvider<HomePlanChangeUseCase> planChange, ValueProvider<AgentCartData> cart) {
        return new HomePlanViewModelFactory(requestOtp, verifyOtp, planChange, cart);
    }

    public static HomePlanViewModel provide(RequestOtpUseCase requestOtp, VerifyUseCase verifyOtp, HomePlanChangeUseCase planChange, AgentCartData cart) {
        return new HomePlanViewModel(requestOtp, verifyOtp, planChange, cart);
    }

    @Override
    public HomePlanViewModel get() {
        return provide(configProvider.get(), clientProvider.get(), storeProvider.get(), executorProvider.get());
    }
}
