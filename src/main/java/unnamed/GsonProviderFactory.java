package unnamed;

import com.google.gson.Gson;

public final class GsonProviderFactory implements Factory<Gson> {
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

    /**
     * The number picker's component holds its Gson in AppModule3: a factory that asks that module
     * on every get().
     */
    public static Factory<Gson> create(AppModule3 module) {
        return () -> dagger.internal.Preconditions.checkNotNull(module.provideGson());
    }

    public static Gson provideGson(AppProvidersModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideGson());
    }
}
