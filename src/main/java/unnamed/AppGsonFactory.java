package unnamed;

import com.google.gson.Gson;

/**
 * Each get() asks the module for a Gson (provideGson, a new instance each time).
 */
public final class AppGsonFactory implements Factory<Gson> {
    private final AppModule4 module;

    public AppGsonFactory(AppModule4 module) {
        this.module = module;
    }

    public static AppGsonFactory create(AppModule4 module) {
        return new AppGsonFactory(module);
    }

    @Override
    public Gson get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideGson());
    }
}
