/*
 * Supplies EncryptedRequestBuilder instances for a provider-based dependency setup. On each call,
 * get reads a Gson, a CipherHelper and a KeyGenerator from the three stored providers and passes
 * them to newInstance, which builds a new builder every time. The static create and newInstance
 * methods allow construction without an existing factory.
 */
package unnamed;

import com.google.gson.Gson;

public final class ServiceFactory4 implements Factory<EncryptedRequestBuilder> {

    private final ValueProvider<Gson> gsonProvider;
    private final ValueProvider<CipherHelper> serviceProvider;
    private final ValueProvider<KeyGenerator> clientProvider;

    public ServiceFactory4(ValueProvider<Gson> gsonProvider, ValueProvider<CipherHelper> serviceProvider, ValueProvider<KeyGenerator> clientProvider) {
        this.gsonProvider = gsonProvider;
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceFactory4 create(ValueProvider<Gson> gsonProvider, ValueProvider<CipherHelper> serviceProvider, ValueProvider<KeyGenerator> clientProvider) {
        return new ServiceFactory4(gsonProvider, serviceProvider, clientProvider);
    }

    public static EncryptedRequestBuilder newInstance(Gson gson, CipherHelper cipherHelper, KeyGenerator keyGenerator) {
        return new EncryptedRequestBuilder(gson, cipherHelper, keyGenerator);
    }

    /**
     * The providers are read when get is called, not when the factory is built, so each call uses
     * the values they supply at that moment.
     */
    @Override
    public EncryptedRequestBuilder get() {
        return newInstance(this.gsonProvider.get(), this.serviceProvider.get(), this.clientProvider.get());
    }
}
