/*
 * Supplies Gson by calling the module's provideGson on every get, and Dagger's checkNotNull throws
 * a NullPointerException if the module returns null.
 */
package unnamed;

import com.google.gson.Gson;

public final class GsonProvider2 implements Factory<Gson> {
    private final CartApiModule module;

    public GsonProvider2(CartApiModule module) {
        this.module = module;
    }

    public static GsonProvider2 create(CartApiModule module) {
        return new GsonProvider2(module);
    }

    @Override
    public Gson get() {
        return provideGson(this.module);
    }

    public static Gson provideGson(CartApiModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideGson());
    }
}
