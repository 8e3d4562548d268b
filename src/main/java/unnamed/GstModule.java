package unnamed;

import android.content.Context;

/**
 * The commercial task's GSTIN lookup API, on a cart client with the agent's headers.
 * GstinApi names an absolute URL, so the base URL only satisfies Retrofit.
 */
public final class GstModule {
    public final GstinApi createGstinApi(Context context, AgentCartData agentCartData) {
        return CartRetrofitClients.createCartClientBuilder(context, "https://gst.example:9443/ecaf-commons/", agentCartData).build().createService(GstinApi.class);
    }
}
