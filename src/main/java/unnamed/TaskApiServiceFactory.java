/*
 * Creates the task-list TaskApiService. It holds the CartServiceFactory3 module and two providers.
 * Each get() asks the module to create a service from the Context and CartItemData the providers
 * return at that moment, with no caching.
 */
package unnamed;

import android.content.Context;

/**
 * Each get() has the module build the task-list API service for the context and the cart data
 * the providers hand out then.
 */
public final class TaskApiServiceFactory implements Factory<TaskApiService> {
    private final CartServiceFactory3 module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<CartItemData> cartDataProvider;

    public TaskApiServiceFactory(CartServiceFactory3 module, ValueProvider<Context> contextProvider,
                                 ValueProvider<CartItemData> cartDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cartDataProvider = cartDataProvider;
    }

    public static TaskApiServiceFactory create(CartServiceFactory3 module, ValueProvider<Context> contextProvider,
                                               ValueProvider<CartItemData> cartDataProvider) {
        return new TaskApiServiceFactory(module, contextProvider, cartDataProvider);
    }

    @Override
    public TaskApiService get() {
        // checkNotNull makes a null result from createCartService fail here with a
        // NullPointerException instead of later, in a caller.
        return dagger.internal.Preconditions.checkNotNull(
                module.createCartService(contextProvider.get(), cartDataProvider.get()));
    }
}
