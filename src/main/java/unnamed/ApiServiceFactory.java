/*
 * Builds network service objects for two backends, plus a default Gson, and holds no state between
 * calls, so each call makes a new client. createCartService hands a fixed base URL and the cart
 * data to CartRetrofitClients and asks the built client for a CartApi3. createMbossService sets up
 * a RetrofitFactory builder itself and asks the result for a DthService.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.cart_common.domain.CartCommonData;
import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;

public final class ApiServiceFactory {

    /**
     * Returns a new default Gson on every call; nothing is cached or configured.
     */
    public final Gson createGson() {
        return new Gson();
    }

    public final CartApi3 createCartService(Context context, CartCommonData cartData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cartData, "cartData");
        return CartRetrofitClients.createCartClientBuilder(
                context,
                "https://ecaf.carrier.example:9443/ecaf/cart/",
                cartData
        ).build().createService(CartApi3.class);
    }

    public final DthService createMbossService(Context context, CartCommonData cartData, MbossEncryptionInterceptor mbossEncryptionInterceptor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cartData, "cartData");
        Intrinsics.checkNotNullParameter(mbossEncryptionInterceptor, "mbossEncryptionInterceptor");
        // Logging, the custom interceptor and Chucker are all switched off, and the given
        // encryption interceptor is the only interceptor passed.
        return new RetrofitFactory.Builder(context)
                .withBaseUrl("https://mboss.carrier.example/mboss/")
                .setAppName(cartData.getAppName())
                .setLoggingEnabled(false)
                .setHeaders(MapsKt.<String, String>mapOf(new Pair[]{
                        new Pair("x-access-token", cartData.getJwtToken()),
                        new Pair("appName", cartData.getAppName()),
                        new Pair("appVersion", cartData.getAppVersion()),
                        new Pair("APPLICATION_NAME", cartData.getAppName() + "-UI"),
                        new Pair("AUTH_TOKEN", cartData.getJwtToken()),
                        new Pair("APP_VERSION", cartData.getAppVersion()),
                        new Pair("APPLICATION-NAME", cartData.getAppName() + "-UI"),
                        new Pair("AUTH-TOKEN", cartData.getJwtToken()),
                        new Pair("APP-VERSION", cartData.getAppVersion())
                }))
                .setInterceptors(new Interceptor[]{mbossEncryptionInterceptor})
                .setCustomInterceptorEnabled(false)
                .setChuckerEnabled(false)
                .build()
                .createService(DthService.class);
    }
}
