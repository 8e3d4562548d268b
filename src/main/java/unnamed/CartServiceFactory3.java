/*
 * Produces cart API services for a fixed base URL. Each method checks its arguments for null, gets
 * a client builder from CartRetrofitClients for that URL and the given item data, builds it, and
 * creates a service for its interface type.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CartServiceFactory3 {
    public final TaskApiService createCartService(Context context, CartItemData taskListData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(taskListData, "taskListData");
        // A new client is built on every call, and nothing is cached between calls.
        return CartRetrofitClients.createCartClientBuilder(context, "https://cart.example:9443/api/cart/", taskListData).build().createService(TaskApiService.class);
    }

    public final CartApi4 createCartApi(Context context, CartItemData taskListData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(taskListData, "taskListData");
        return CartRetrofitClients.createCartClientBuilder(context, "https://cart.example:9443/api/cart/", taskListData).build().createService(CartApi4.class);
    }
}
