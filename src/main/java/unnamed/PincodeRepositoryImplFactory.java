/*
 * get() pulls a PinCodeDataStore and a Gson from their two providers and passes both to
 * newInstance, which builds the repository; create and the constructor take the providers in that
 * same order.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Builds a new PincodeRepositoryImpl on every get().
 */
public final class PincodeRepositoryImplFactory implements Factory<PincodeRepositoryImpl> {
    private final ValueProvider<PinCodeDataStore> pincodeDetailStoreProvider;
    private final ValueProvider<Gson> gsonProvider;

    public PincodeRepositoryImplFactory(ValueProvider<PinCodeDataStore> pincodeDetailStoreProvider, ValueProvider<Gson> gsonProvider) {
        this.pincodeDetailStoreProvider = pincodeDetailStoreProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PincodeRepositoryImplFactory create(ValueProvider<PinCodeDataStore> pincodeDetailStoreProvider, ValueProvider<Gson> gsonProvider) {
        return new PincodeRepositoryImplFactory(pincodeDetailStoreProvider, gsonProvider);
    }

    public static PincodeRepositoryImpl newInstance(PinCodeDataStore pincodeDetailStore, Gson gson) {
        return new PincodeRepositoryImpl(pincodeDetailStore, gson);
    }

    @Override
    public PincodeRepositoryImpl get() {
        // The store provider is asked before the Gson provider, and both are asked again on every
        // call, so nothing is cached here.
        return newInstance(pincodeDetailStoreProvider.get(), gsonProvider.get());
    }
}
