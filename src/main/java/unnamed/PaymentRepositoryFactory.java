package unnamed;

import com.google.gson.Gson;

/** Makes the payment repository over PaymentApi and Gson (PaymentComponentFactory). */
public final class PaymentRepositoryFactory {

    private PaymentRepositoryFactory() {
    }

    public static Factory<PaymentRepositoryImpl> create(ValueProvider<PaymentApi> apiProvider, ValueProvider<Gson> gsonProvider) {
        return () -> new PaymentRepositoryImpl(apiProvider.get(), gsonProvider.get());
    }
}
