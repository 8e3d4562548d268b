/*
 * Builds a CommercialRepositoryImpl from a CartApi2 and a Gson, each drawn from its own
 * ValueProvider. get() asks both providers on every call and returns a fresh repository rather
 * than a cached one. The static create and provideConfig let callers build the factory, or the
 * repository itself, directly.
 */
package unnamed;

import com.google.gson.Gson;

public final class ConfigFactory implements Factory<CommercialRepositoryImpl> {
    private final ValueProvider<Gson> gsonProvider;
    private final ValueProvider<CartApi2> sourceProvider;

    public ConfigFactory(ValueProvider<CartApi2> sourceProvider, ValueProvider<Gson> gsonProvider) {
        this.sourceProvider = sourceProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ConfigFactory create(ValueProvider<CartApi2> sourceProvider, ValueProvider<Gson> gsonProvider) {
        return new ConfigFactory(sourceProvider, gsonProvider);
    }

    public static CommercialRepositoryImpl provideConfig(CartApi2 source, Gson gson) {
        return new CommercialRepositoryImpl(source, gson);
    }

    @Override
    public CommercialRepositoryImpl get() {
        // The source provider is queried before the Gson provider, matching the argument order.
        return provideConfig(this.sourceProvider.get(), this.gsonProvider.get());
    }
}
