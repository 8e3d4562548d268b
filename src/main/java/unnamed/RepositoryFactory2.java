/*
 * Supplies a CartSession by calling the module's provideAppComponent with the Application taken
 * from the provider on each get call; the static methods let callers build or use it without a
 * factory instance.
 */
package unnamed;

import android.app.Application;

public final class RepositoryFactory2 implements Factory<CartSession> {
    private final AppModule3 module;
    private final ValueProvider<Application> application;

    public RepositoryFactory2(AppModule3 module, ValueProvider<Application> application) {
        this.module = module;
        this.application = application;
    }

    @Override
    public CartSession get() {
        return provideRepository(this.module, this.application.get());
    }

    public static RepositoryFactory2 create(AppModule3 module, ValueProvider<Application> application) {
        return new RepositoryFactory2(module, application);
    }

    public static CartSession provideRepository(AppModule3 module, Application context) {
        // checkNotNull throws NullPointerException if the module returns null, so get never
        // returns null.
        return dagger.internal.Preconditions.checkNotNull(module.provideAppComponent(context));
    }
}
