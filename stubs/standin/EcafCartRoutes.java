/*
 * Stand-in for the operator's eCAF cart service (ecaf/cart at api.example:9443, the host that the
 * number picker's EcafApiService names), not that service. It keeps the sub-items of the agents'
 * carts and answers a sub-item fetch (the number picker opens on its cart item's sub-item: plan,
 * service and the NUMBER_SELECTION task with its clob) from them, and a task update (PUT task: the
 * task's clob as the screen filled it, which closes the task).
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class EcafCartRoutes {

    private static final String HOST = "api.example";
    private static final String CART = "/ecaf/cart/";

    /** Sub-items, by cart id and sub-item id ("cartId/cartSubItemId"). */
    private static final Map<String, JsonObject> SUB_ITEMS = new ConcurrentHashMap<>();

    private EcafCartRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, CART + "subitem/v1", EcafCartRoutes::subItem);
        // a task done (the number picker's reserved number, the DTH installation address): as at cart.example
        server.route("PUT", HOST, CART + "task", request -> CartServiceRoutes.updateTask(request, SUB_ITEMS));
    }

    /** A sub-item (its cartSubItemId, plan, service and tasks) in an agent's cart. */
    public static void subItemSaved(String cartId, JsonObject subItem) {
        SUB_ITEMS.put(cartId + "/" + subItem.get("cartSubItemId").getAsString(), subItem);
    }

    /** The sub-item that the request names, with its cart id, in the cart service's data envelope. */
    private static Response subItem(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = body(request);
        String cartId = text(params, "cartId");
        JsonObject subItem = SUB_ITEMS.get(cartId + "/" + text(params, "cartSubItemId"));
        if (subItem == null) {
            JsonObject missing = new JsonObject();
            missing.addProperty("status", 404);
            missing.addProperty("message", "Cart item not found");
            return Response.json(404, missing);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cartId", cartId);
        // the cart's alternate number goes with the sub-item, where the app reads it (SubItemWrapper)
        data.add("alternatePhoneNo", subItem.get("alternatePhoneNo"));
        data.add("cartSubItem", subItem);
        data.addProperty("orderId", "");
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        return Response.json(200, answer);
    }

    private static JsonObject body(Request request) {
        String text = new String(request.body, StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
