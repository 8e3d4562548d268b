/*
 * Static setters that write an AgentCartData into a fragment's eCafCartData field and a Gson into
 * its gson field.
 */
package unnamed;

import com.google.gson.Gson;

public final class HandlerGsonInjector implements GenericMarker<OrderSummaryFragment> {
    public static void setHandler(OrderSummaryFragment instance, AgentCartData agentCartData) {
        instance.eCafCartData = agentCartData;
    }

    public static void setGson(OrderSummaryFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
