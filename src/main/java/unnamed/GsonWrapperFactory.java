/*
 * Provider-style factory that builds a GsonWrapper around a Gson taken from the given
 * ValueProvider.
 */
package unnamed;

import com.google.gson.Gson;

public final class GsonWrapperFactory implements Factory<GsonWrapper> {
    private final ValueProvider<Gson> gsonProvider;

    public GsonWrapperFactory(ValueProvider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static GsonWrapperFactory create(ValueProvider<Gson> gsonProvider) {
        return new GsonWrapperFactory(gsonProvider);
    }

    public static GsonWrapper newInstance(Gson gson) {
        return new GsonWrapper(gson);
    }

    @Override
    public GsonWrapper get() {
        // Each call reads the provider again and returns a new GsonWrapper; no instance is cached.
        return newInstance(this.gsonProvider.get());
    }
}
