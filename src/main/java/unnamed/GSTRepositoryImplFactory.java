/*
 * Combines a GstinApi provider and a Gson provider into GSTRepositoryImpl. get() reads the API
 * first, then Gson, and hands both to newInstance(), which only forwards them to the repository's
 * constructor. create() and the constructor store the providers and resolve nothing.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Builds a new GSTRepositoryImpl on every get().
 */
public final class GSTRepositoryImplFactory implements Factory<GSTRepositoryImpl> {
    private final ValueProvider<GstinApi> gstinApiProvider;
    private final ValueProvider<Gson> gsonProvider;

    public GSTRepositoryImplFactory(ValueProvider<GstinApi> gstinApiProvider, ValueProvider<Gson> gsonProvider) {
        this.gstinApiProvider = gstinApiProvider;
        this.gsonProvider = gsonProvider;
    }

    public static GSTRepositoryImplFactory create(ValueProvider<GstinApi> gstinApiProvider, ValueProvider<Gson> gsonProvider) {
        return new GSTRepositoryImplFactory(gstinApiProvider, gsonProvider);
    }

    public static GSTRepositoryImpl newInstance(GstinApi gstinApi, Gson gson) {
        return new GSTRepositoryImpl(gstinApi, gson);
    }

    @Override
    public GSTRepositoryImpl get() {
        return newInstance(gstinApiProvider.get(), gsonProvider.get());
    }
}
