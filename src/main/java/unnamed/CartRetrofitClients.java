/*
 * Builds Retrofit client builders for cart and SIM swap calls through
 * UtilsKt.getRetrofitClientBuilder, each passing a fixed header map taken from CartCommonData.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.cart_common.domain.CartCommonData;
import com.cyvobex.networking.helpers.UtilsKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CartRetrofitClients {

    /**
     * Sends token, app name, version and tracking id headers; a null tracking id becomes an empty
     * string, so the map holds no null value. The fourth argument compares two different literals
     * and is therefore always false.
     */
    public static final RetrofitFactory.Builder createCartClientBuilder(Context context, String baseUrl, CartCommonData cartCommonData) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(cartCommonData, "cartCommonData");
        String cartTrackingId;
        return UtilsKt.getRetrofitClientBuilder(context, baseUrl, cartCommonData.getAppName(), Intrinsics.areEqual("prod", "sit"), MapsKt.<String, String>mapOf(new Pair[]{new Pair("x-access-token", cartCommonData.getJwtToken()), new Pair("appName", cartCommonData.getAppName()), new Pair("appVersion", cartCommonData.getAppVersion()), new Pair("x-ecaf-cart-tracking-id", (cartTrackingId = cartCommonData.getCartTrackingId()) == null ? "" : cartTrackingId)}), true, true);
    }

    /**
     * Differs from the cart builder in three ways: the appName header is the literal SIM SWAP
     * while the third argument still uses cartCommonData.getAppName(), circleCode and storeId
     * headers are added, and both trailing flags are false.
     */
    public static final RetrofitFactory.Builder createSimSwapClientBuilder(Context context, String baseUrl, CartCommonData cartCommonData) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(cartCommonData, "cartCommonData");
        String cartTrackingId;
        return UtilsKt.getRetrofitClientBuilder(context, baseUrl, cartCommonData.getAppName(), Intrinsics.areEqual("prod", "sit"), MapsKt.<String, String>mapOf(new Pair[]{new Pair("x-access-token", cartCommonData.getJwtToken()), new Pair("appName", "SIM SWAP"), new Pair("appVersion", cartCommonData.getAppVersion()), new Pair("x-ecaf-cart-tracking-id", (cartTrackingId = cartCommonData.getCartTrackingId()) == null ? "" : cartTrackingId), new Pair("circleCode", cartCommonData.circleCode()), new Pair("storeId", cartCommonData.storeId())}), false, false);
    }


}
