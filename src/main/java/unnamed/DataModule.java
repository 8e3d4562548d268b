package unnamed;

import android.content.Context;

import com.cyvobex.feasibility.data.api.FeasibilityApi;

/**
 * The feasibility screens' network module: the eDSL feasibility API (nearest RSU, network elements,
 * buildings, pincode, recommended plans, address suggestions), the cart API, the Xsafe catalog and
 * the Xsafe eligibility API, each on a cart client that carries the agent's token, app name,
 * version and cart tracking id. APIs that name absolute URLs get a base URL only to satisfy Retrofit.
 */
public final class DataModule {
    public final FeasibilityApi createFeasibilityApi(Context context, AgentCartData2 agentCartData) {
        return CartRetrofitClients.createCartClientBuilder(context, "http://services.example:8083/eDSL/", agentCartData).build().createService(FeasibilityApi.class);
    }

    public final FeasibilityApi createAutoCompleteApi(Context context, AgentCartData2 agentCartData) {
        return CartRetrofitClients.createCartClientBuilder(context, "http://services.example:8083/eDSL/", agentCartData).build().createService(FeasibilityApi.class);
    }

    public final CartApi2 createCartApiService(Context context, AgentCartData2 agentCartData) {
        return CartRetrofitClients.createCartClientBuilder(context, "https://cart.service.example:9443/ecaf/cart/", agentCartData).build().createService(CartApi2.class);
    }

    public final CatalogApi createCatalogApi(Context context, AgentCartData2 agentCartData) {
        return CartRetrofitClients.createCartClientBuilder(context, "https://api.carrier.example:9443/ecaf/", agentCartData).build().createService(CatalogApi.class);
    }

    public final EligibilityApi createEligibilityApi(Context context, AgentCartData2 agentCartData) {
        return CartRetrofitClients.createCartClientBuilder(context, "https://api.carrier.example:9443/ecaf/", agentCartData).build().createService(EligibilityApi.class);
    }
}
