/*
 * Dagger factory that produces a Geocoder on each get by handing the context from its provider to
 * the module's provideGeocoder.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;
import android.location.Geocoder;

public final class GeocoderFactory implements Factory<Geocoder> {
    private final AppProvidersModule factoryModule;
    private final ValueProvider<Context> contextProvider;

    public GeocoderFactory(AppProvidersModule module, ValueProvider<Context> contextProvider) {
        this.factoryModule = module;
        this.contextProvider = contextProvider;
    }

    public static GeocoderFactory create(AppProvidersModule module, ValueProvider<Context> contextProvider) {
        return new GeocoderFactory(module, contextProvider);
    }

    public static Geocoder provideGeocoder(AppProvidersModule module, Context context) {
        // Dagger's checkNotNull rejects a null from the module, so callers never receive null.
        return dagger.internal.Preconditions.checkNotNull(module.provideGeocoder(context));
    }

    @Override
    /**
     * {@inheritDoc}
     *
     * @return the Geocoder, which will not be null.
     */
    public Geocoder get() {
        // The context provider is read again on every call and nothing is cached, so each get asks
        // the module anew.
        return provideGeocoder(factoryModule, contextProvider.get());
    }
}
