/*
 * Stand-in for the operator's cart service's task list (task/fetch at cart.example:9443/api/cart/,
 * the base URL CartServiceFactory3 names), not that service. It keeps the task lists of the carts
 * that the test opened or the agent saved and answers a cart's task list from them, and a
 * cart's KYC groups (kyc/group) from the cart service's carts.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CartTaskRoutes {

    private static final String HOST = "cart.example";
    private static final String CART = "/api/cart/";

    /** The task list of each cart, by cart id: the data part of the task/fetch answer. */
    private static final Map<String, JsonObject> TASKS = new ConcurrentHashMap<>();

    private CartTaskRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, CART + "task/fetch", CartTaskRoutes::fetchTasks);
        server.route("POST", HOST, CART + "kyc/group", CartTaskRoutes::kycGroups);
    }

    /** The cart's task list as the cart service keeps it (cartId, productItems, convertToBlack ...). */
    public static void cartTasks(String cartId, JsonObject data) {
        TASKS.put(cartId, data);
    }

    /** The task list of a cart (an empty one for a cart that has none yet), as the cart service keeps it. */
    public static JsonObject tasks(String cartId) {
        return TASKS.computeIfAbsent(cartId, id -> {
            JsonObject data = new JsonObject();
            data.addProperty("cartId", id);
            data.addProperty("isCrossSellVisited", false);
            JsonObject black = new JsonObject();
            black.addProperty("showUpgradeToBlack", false);
            data.add("convertToBlack", black);
            data.add("productItems", new com.google.gson.JsonArray());
            return data;
        });
    }

    /**
     * The KYC groups of the cart that the request names, from the cart service's cart: one
     * KYC for the connections of each line of business, with the cart's alternate number; a cart
     * that the cart service doesn't keep is an error.
     */
    private static Response kycGroups(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject cart = CartCatalogRoutes.savedCart(StandInServer.text(request.json(), "cartId"));
        JsonObject answer = new JsonObject();
        if (cart == null) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "Cart not found");
            return Response.json(200, answer);
        }
        String number = StandInServer.text(cart, "alternatePhoneNo");
        Map<String, com.google.gson.JsonArray> byLine = new java.util.LinkedHashMap<>();
        for (com.google.gson.JsonElement item : cart.getAsJsonArray("cartItems")) {
            for (com.google.gson.JsonElement element : item.getAsJsonObject().getAsJsonArray("cartSubItems")) {
                JsonObject subItem = element.getAsJsonObject();
                JsonObject kycItem = new JsonObject();
                kycItem.addProperty("lob", StandInServer.text(subItem, "serviceName"));
                kycItem.addProperty("cartSubItemId", StandInServer.text(subItem, "cartSubItemId"));
                kycItem.addProperty("description", StandInServer.text(subItem, "planDescription"));
                byLine.computeIfAbsent(StandInServer.text(subItem, "serviceName"), line -> new com.google.gson.JsonArray()).add(kycItem);
            }
        }
        com.google.gson.JsonArray groups = new com.google.gson.JsonArray();
        for (Map.Entry<String, com.google.gson.JsonArray> line : byLine.entrySet()) {
            JsonObject option = new JsonObject();
            option.addProperty("altNum", number);
            option.addProperty("lobPriority", line.getKey());
            option.add("subItems", line.getValue());
            option.addProperty("enabled", true);
            option.addProperty("isSimplified", false);
            com.google.gson.JsonArray group = new com.google.gson.JsonArray();
            group.add(option);
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        data.addProperty("alternateNumber", number);
        data.add("kycGroupList", groups);
        data.add("submittedKycList", new com.google.gson.JsonArray());
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    /** The task list of the cart that the request names; a cart that no one opened is an error. */
    private static Response fetchTasks(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = request.json();
        String cartId = params != null && params.has("cartId") && !params.get("cartId").isJsonNull()
                ? params.get("cartId").getAsString() : "";
        JsonObject data = TASKS.get(cartId);
        if (data == null) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 400);
            error.addProperty("message", "Cart not found");
            return Response.json(200, error);
        }
        // a group whose tasks are all closed is closed
        for (com.google.gson.JsonElement product : data.getAsJsonArray("productItems")) {
            JsonObject item = product.getAsJsonObject();
            for (com.google.gson.JsonElement group : item.has("taskGroups") ? item.getAsJsonArray("taskGroups") : new com.google.gson.JsonArray()) {
                com.google.gson.JsonArray groupTasks = group.getAsJsonObject().getAsJsonArray("tasks");
                boolean open = false;
                for (com.google.gson.JsonElement task : groupTasks) {
                    open |= !"Closed".equalsIgnoreCase(StandInServer.text(task.getAsJsonObject(), "status"));
                }
                if (groupTasks.size() > 0) {
                    group.getAsJsonObject().addProperty("status", open ? "Open" : "Closed");
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("data", data);
        return Response.json(200, answer);
    }
}
