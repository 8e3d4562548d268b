/*
 * Stand-in for the operator's cart inbox (inbox/cart at ecaf.example:9443/ecaf/cart/, the base URL
 * CartServiceFactory2 names), not that service. It keeps the carts that a test puts in an agent's
 * inbox and answers the agent's inbox (job 31) from them, one page at a time (page 0 first).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CartInboxRoutes {

    private static final String HOST = "ecaf.example";
    private static final String CART = "/ecaf/cart/";

    /** The carts in each agent's inbox, by the agent's (OLM) id, as the inbox lists them. */
    private static final Map<String, List<JsonObject>> CARTS = new ConcurrentHashMap<>();

    private CartInboxRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, CART + "inbox/cart", CartInboxRoutes::inbox);
    }

    /** A cart in the agent's inbox (cartId, name, status, subStatus, paymentStatus, cartItems ...). */
    public static void cart(String agentId, JsonObject cart) {
        CARTS.computeIfAbsent(agentId, key -> new CopyOnWriteArrayList<>()).add(cart);
    }

    /** Empties every agent's inbox. */
    public static void clear() {
        CARTS.clear();
    }

    /** One page of the inbox of the agent that the request names (page 0 and a page of 5 when not given). */
    private static Response inbox(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = request.json();
        String agentId = params != null && params.has("agentId") && !params.get("agentId").isJsonNull()
                ? params.get("agentId").getAsString() : "";
        int page = params != null && params.has("page") ? params.get("page").getAsInt() : 0;
        int size = params != null && params.has("size") && params.get("size").getAsInt() > 0
                ? params.get("size").getAsInt() : 5;
        List<JsonObject> carts = CARTS.getOrDefault(agentId, new CopyOnWriteArrayList<>());
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(carts.size(), (page + 1) * size); i++) {
            content.add(carts.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.addProperty("number", page);
        data.addProperty("size", size);
        data.addProperty("numberOfElements", content.size());
        data.addProperty("totalElements", carts.size());
        data.addProperty("totalPages", (carts.size() + size - 1) / size);
        data.addProperty("first", page == 0);
        data.addProperty("last", (page + 1) * size >= carts.size());
        data.addProperty("empty", content.size() == 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }
}
