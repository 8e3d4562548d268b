/*
 * On each get call, pulls a Context and a CartSession from their providers and asks the ApiModule
 * to create an OrionNonencryptedApi from them. provideApi performs the same creation directly and
 * passes the result through Dagger's checkNotNullFromProvides, so a null from createApi is
 * rejected instead of being handed out. Nothing is cached, so every get calls createApi again.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.numberpicker.data.OrionNonencryptedApi;

public final class OrionApiFactory implements Factory<OrionNonencryptedApi> {
    private final ApiModule module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<CartSession> apiConfigProvider;

    public OrionApiFactory(
            ApiModule module,
            ValueProvider<Context> contextProvider,
            ValueProvider<CartSession> apiConfigProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiConfigProvider = apiConfigProvider;
    }


    public static OrionApiFactory create(
            ApiModule module,
            ValueProvider<Context> contextProvider,
            ValueProvider<CartSession> apiConfigProvider
    ) {
        return new OrionApiFactory(module, contextProvider, apiConfigProvider);
    }

    public static OrionNonencryptedApi provideApi(
            ApiModule module,
            Context context,
            CartSession apiConfig
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createApi(context, apiConfig));
    }


    @Override
    public OrionNonencryptedApi get() {
        return provideApi(module, contextProvider.get(), apiConfigProvider.get());
    }
}
