/*
 * Stand-in for the operator's catalog service (catalog/plans/v1 at api.carrier.example:9443/ecaf/,
 * the URL that the cart service CartApi3 names), not that service. It keeps the plans that the
 * test puts on sale, per line of business (POSTPAID, HOME, DTH ...), and answers the catalog of
 * the cart home (job 24) from them: the lines that the request's lobList names, or all of them.
 * It also keeps the carts that the test laid out and answers the cart fetch of the order summary
 * (job 34: ecaf/cart/fetch/cart/v1, the cart that the request's cartId names).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CartCatalogRoutes {

    private static final String HOST = "api.carrier.example";
    private static final String CATALOG = "/ecaf/catalog/";
    private static final String CART = "/ecaf/cart/";

    /** The plans on sale, by line of business (the catalog's block names). */
    private static final Map<String, JsonArray> PLANS = new ConcurrentHashMap<>();
    /** The carts (cartItems with their sub-items, status, source), by cart id. */
    private static final Map<String, JsonObject> CARTS = new ConcurrentHashMap<>();

    private CartCatalogRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, CATALOG + "plans/v1", CartCatalogRoutes::plans);
        server.route("POST", HOST, CART + "fetch/cart/v1", CartCatalogRoutes::fetchCart);
    }

    /** Lays out a cart: its cartItems (each with its cartSubItems), cartStatus and source. */
    public static void cart(String cartId, JsonObject cart) {
        CARTS.put(cartId, cart);
    }

    /** The cart that the request's cartId names, with that id, in the cart service's envelope. */
    private static Response fetchCart(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = request.json();
        String cartId = params != null && params.has("cartId") && !params.get("cartId").isJsonNull()
                ? params.get("cartId").getAsString() : "";
        JsonObject cart = CARTS.get(cartId);
        JsonObject answer = new JsonObject();
        if (cart == null) {
            answer.addProperty("status", 404);
            answer.addProperty("message", "Cart not found");
            return Response.json(200, answer);
        }
        JsonObject data = cart.deepCopy();
        data.addProperty("cartId", cartId);
        answer.add("data", data);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        return Response.json(200, answer);
    }

    /** Puts a plan on sale in a line of business (its block in the catalog answer, e.g. POSTPAID). */
    public static void plan(String lineOfBusiness, JsonObject plan) {
        PLANS.computeIfAbsent(lineOfBusiness.toUpperCase(Locale.ROOT), lob -> new JsonArray()).add(plan);
    }

    /** Takes every plan off sale. */
    public static void clear() {
        PLANS.clear();
    }

    /**
     * The catalog: a block {"data": [plans]} for each line of business on sale that the lobList
     * query (comma separated, any case) names; without a lobList, every line on sale.
     */
    private static Response plans(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String lobList = request.query.get("lobList");
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonArray> line : PLANS.entrySet()) {
            if (lobList == null || lobList.trim().isEmpty() || named(lobList, line.getKey())) {
                JsonObject block = new JsonObject();
                block.addProperty("status", 200);
                block.add("data", line.getValue().deepCopy());
                answer.add(line.getKey(), block);
            }
        }
        return Response.json(200, answer);
    }

    private static boolean named(String lobList, String lineOfBusiness) {
        for (String lob : lobList.split(",")) {
            if (lob.trim().equalsIgnoreCase(lineOfBusiness)) {
                return true;
            }
        }
        return false;
    }
}
