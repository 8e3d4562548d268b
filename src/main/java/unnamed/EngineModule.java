package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the cart's combined-journey client (CombinedJourneyApi): its relative ecafPostpaid paths
 * resolve against the eCAF postpaid service, with the cart's headers (token, app name, version,
 * cart tracking id).
 */
public final class EngineModule {

    public final CombinedJourneyApi createEngine(Context context, AgentCartData cartData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cartData, "cartData");
        return CartRetrofitClients.createCartClientBuilder(context, "https://api.example:9443/ecaf-postpaid/", cartData)
                .build().createService(CombinedJourneyApi.class);
    }
}
