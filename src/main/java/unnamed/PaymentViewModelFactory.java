package unnamed;

/** Makes the payment screen's view model over the payment use case (PaymentComponentFactory). */
public final class PaymentViewModelFactory {

    private PaymentViewModelFactory() {
    }

    public static Factory<PaymentViewModel> create(ValueProvider<PaymentUseCase> useCaseProvider) {
        return () -> new PaymentViewModel(useCaseProvider.get());
    }
}
