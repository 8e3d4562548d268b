package unnamed;

/** Makes the payment use case over the payment repository (PaymentComponentFactory). */
public final class PaymentUseCaseFactory {

    private PaymentUseCaseFactory() {
    }

    public static Factory<PaymentUseCase> create(ValueProvider<PaymentRepository> repositoryProvider) {
        return () -> new PaymentUseCase(repositoryProvider.get());
    }
}
