package unnamed;

import android.app.Application;

import com.cyvobex.cart_common.domain.CartCommonData;

/**
 * Provides the cart's common data from the application, through an AppModule.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<CartCommonData> {

    private final AppModule module;
    private final ValueProvider<Application> applicationProvider;

    public ApplicationModule_ProvideApplicationFactory(AppModule module, ValueProvider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideApplicationFactory create(AppModule module, ValueProvider<Application> applicationProvider) {
        return new ApplicationModule_ProvideApplicationFactory(module, applicationProvider);
    }

    @Override
    public CartCommonData get() {
        return module.provideApplication(applicationProvider.get());
    }
}
