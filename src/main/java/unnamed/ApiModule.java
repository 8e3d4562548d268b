package unnamed;

import android.content.Context;

import com.cyvobex.numberpicker.data.EcafApiService;
import com.cyvobex.numberpicker.data.OrionEncryptedApi;
import com.cyvobex.numberpicker.data.OrionNonencryptedApi;

/**
 * The number picker's network module: the eCAF service and the two orion-prepaid APIs, each on a
 * cart client that carries the session's token, app name, version and cart tracking id.
 * EcafApiService names absolute URLs, so its base URL only satisfies Retrofit.
 */
public final class ApiModule {
    public final EcafApiService createEcafApi(Context context, CartSession cartSession) {
        return CartRetrofitClients.createCartClientBuilder(context, "https://api.example:9443/ecaf-postpaid/", cartSession).build().createService(EcafApiService.class);
    }

    public final OrionNonencryptedApi createApi(Context context, CartSession cartSession) {
        return CartRetrofitClients.createCartClientBuilder(context, "https://api.example:9443/orion-prepaid/", cartSession).build().createService(OrionNonencryptedApi.class);
    }

    public final OrionEncryptedApi createEncryptedApi(Context context, CartSession cartSession) {
        return CartRetrofitClients.createCartClientBuilder(context, "https://api.example:9443/orion-prepaid/", cartSession).build().createService(OrionEncryptedApi.class);
    }
}
