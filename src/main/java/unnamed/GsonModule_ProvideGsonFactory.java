/*
 * Holds the AppModule and asks it for Gson on each get(), with no null check, so the module
 * decides whether one instance is shared.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the Gson of an AppModule.
 */
public final class GsonModule_ProvideGsonFactory implements Factory<Gson> {

    private final AppModule module;

    public GsonModule_ProvideGsonFactory(AppModule module) {
        this.module = module;
    }

    public static GsonModule_ProvideGsonFactory create(AppModule module) {
        return new GsonModule_ProvideGsonFactory(module);
    }

    @Override
    public Gson get() {
        return module.provideGson();
    }
}
