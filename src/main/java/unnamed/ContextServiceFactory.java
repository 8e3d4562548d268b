/*
 * Supplies a FusedLocationProviderClient by passing the current Context from its provider to the
 * module's factory method. The static provideService holds the logic, so it can be used without an
 * instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * Provider for FusedLocationProviderClient. Each get() asks the module again; nothing is cached here.
 */
public final class ContextServiceFactory implements Factory<FusedLocationProviderClient> {
    private final AppProvidersModule module;
    private final ValueProvider<Context> contextProvider;

    public ContextServiceFactory(AppProvidersModule module, ValueProvider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static ContextServiceFactory create(AppProvidersModule module, ValueProvider<Context> contextProvider) {
        return new ContextServiceFactory(module, contextProvider);
    }

    public static FusedLocationProviderClient provideService(AppProvidersModule instance, Context context) {
        // A null result from the module fails here instead of being handed to the caller.
        return dagger.internal.Preconditions.checkNotNull(instance.provideFusedLocationClient(context));
    }

    @Override
    public FusedLocationProviderClient get() {
        // The context is looked up again on each call, not captured at construction.
        return provideService(module, this.contextProvider.get());
    }
}
