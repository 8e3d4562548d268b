/*
 * get() resolves the Context and CartSession providers on each call and hands them to the module's
 * createEncryptedApi. The static create and provideEncryptedApi let callers build the factory or
 * an API without an instance.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.numberpicker.data.OrionEncryptedApi;

/**
 * Builds a new OrionEncryptedApi from the module on every get(); the component memoizes it.
 */
public final class OrionEncryptedApiFactory implements Factory<OrionEncryptedApi> {
    private final ApiModule module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<CartSession> cartSessionProvider;

    public OrionEncryptedApiFactory(ApiModule module, ValueProvider<Context> contextProvider, ValueProvider<CartSession> cartSessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cartSessionProvider = cartSessionProvider;
    }

    public static OrionEncryptedApiFactory create(ApiModule module, ValueProvider<Context> contextProvider, ValueProvider<CartSession> cartSessionProvider) {
        return new OrionEncryptedApiFactory(module, contextProvider, cartSessionProvider);
    }

    public static OrionEncryptedApi provideEncryptedApi(ApiModule module, Context context, CartSession cartSession) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns
        // null, so get() never returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createEncryptedApi(context, cartSession));
    }

    @Override
    public OrionEncryptedApi get() {
        return provideEncryptedApi(module, contextProvider.get(), cartSessionProvider.get());
    }
}
