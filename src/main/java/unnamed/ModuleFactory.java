/*
 * Injection factory that produces CartItemData by passing the Application from its provider to
 * AppModule4.provideAppInstance, with the result checked through
 * UtilityModule.checkNotNullFromProvides. The static methods let callers build the factory, or
 * produce the value directly, without an instance.
 */
package unnamed;

import android.app.Application;

public final class ModuleFactory implements Factory<CartItemData>
{
    private final AppModule4 module;
    private final ValueProvider<Application> applicationProvider;
    
    public ModuleFactory(final AppModule4 module, final ValueProvider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
    
    public static ModuleFactory create(final AppModule4 appModule, final ValueProvider<Application> provider2) {
        return new ModuleFactory(appModule, provider2);
    }
    
    public static CartItemData provideFromApplication(final AppModule4 appModule, final Application application) {
        return UtilityModule.checkNotNullFromProvides(appModule.provideAppInstance(application));
    }
    
    @Override
    public CartItemData get() {
        // The application is fetched from the provider on every get, and nothing is cached here.
        return provideFromApplication(this.module, this.applicationProvider.get());
    }
}
