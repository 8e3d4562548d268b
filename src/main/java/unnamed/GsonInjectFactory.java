/*
 * Provider-backed factory for PincodeRepositoryImpl. On each call, get() reads a PinCodeDataStore
 * and a Gson from their providers and hands both to newInstance, so each call yields a new
 * repository. The static create wraps the constructor.
 */
package unnamed;

import com.google.gson.Gson;

public final class GsonInjectFactory implements DependencyFactory<PincodeRepositoryImpl> {
    private final ValueProvider<PinCodeDataStore> repositoryProvider;
    private final ValueProvider<Gson> gsonProvider;

    public GsonInjectFactory(ValueProvider<PinCodeDataStore> repositoryProvider, ValueProvider<Gson> gsonProvider) {
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PincodeRepositoryImpl get() {
        return newInstance(repositoryProvider.get(), gsonProvider.get());
    }

    public static GsonInjectFactory create(ValueProvider<PinCodeDataStore> repositoryProvider, ValueProvider<Gson> gsonProvider) {
        return new GsonInjectFactory(repositoryProvider, gsonProvider);
    }

    public static PincodeRepositoryImpl newInstance(PinCodeDataStore pinCodeDataStore, Gson gson) {
        return new PincodeRepositoryImpl(pinCodeDataStore, gson);
    }
}
