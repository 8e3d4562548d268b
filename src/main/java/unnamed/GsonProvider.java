/*
 * Supplies the Gson built by the module's provideGson each time get is called; the static form
 * allows the same lookup without a provider instance.
 */
package unnamed;

import com.google.gson.Gson;

public final class GsonProvider implements Provider3<Gson> {
    private final KycNetworkModule module;

    public GsonProvider(KycNetworkModule module) {
        this.module = module;
    }

    public static GsonProvider create(KycNetworkModule module) {
        return new GsonProvider(module);
    }

    public static Gson provideGson(KycNetworkModule instance) {
        return Preconditions4.checkNotNull(instance.provideGson());
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}
