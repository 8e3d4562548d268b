package unnamed;

import com.google.gson.Gson;

public final class GsonProviderFactory implements ProviderFactory<Gson> {
    private final AppProvidersModule module;

    public GsonProviderFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static GsonProviderFactory create(AppProvidersModule module) {
        return new GsonProviderFactory(module);
    }

    public static Gson provideGson(AppProvidersModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideGson());
    }
}
