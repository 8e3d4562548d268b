/*
 * Stand-in for the operator's cart service at cart.example:9443/service/cart/ (the URLs that
 * CartApi4 names, which the feasibility screens' sub-item repository calls), not that service. It
 * keeps the sub-items of the carts that the test laid out and answers a sub-item fetch (subitem/v1:
 * the item's attributes, plan details and tasks) from them, and a task update (PUT task: the task's
 * clob as the screen filled it, which closes the task; a number reserved in it is taken). It also
 * answers the city of a DTH pin code (ecaf/cart/dth/city/details) from the DTH service's records.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CartServiceRoutes {

    private static final String HOST = "cart.example";
    private static final String CART = "/service/cart/";

    /** Sub-items, by cart id and sub-item id ("cartId/cartSubItemId"). */
    private static final Map<String, JsonObject> SUB_ITEMS = new ConcurrentHashMap<>();

    private CartServiceRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, CART + "subitem/v1", CartServiceRoutes::subItem);
        server.route("PUT", HOST, CART + "task", request -> updateTask(request, SUB_ITEMS));
        server.route("POST", HOST, "/ecaf/cart/dth/city/details", CartServiceRoutes::cityDetails);
    }

    /**
     * The city and state of the request's pin code (DthCityService: the DTH installation address),
     * from the DTH service's records of the pin codes it serves; another pin code is an error.
     */
    private static Response cityDetails(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String pinCode = text(request.json(), "pinCode");
        JsonObject place = MbossDthRoutes.pinCode(pinCode);
        JsonObject answer = new JsonObject();
        if (place == null) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "DTH is not serviceable at pincode " + pinCode + ".");
            return Response.json(200, answer);
        }
        JsonObject city = new JsonObject();
        for (String field : new String[] {"cityCode", "cityName", "stateCode", "stateName"}) {
            city.add(field, place.get(field));
        }
        city.addProperty("pinCode", pinCode);
        com.google.gson.JsonArray cities = new com.google.gson.JsonArray();
        cities.add(city);
        JsonObject data = new JsonObject();
        data.add("cityDetails", cities);
        answer.add("data", data);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        return Response.json(200, answer);
    }

    /** A sub-item (its cartSubItemId, service, attributes, plan details and tasks) in an agent's cart. */
    public static void subItemSaved(String cartId, JsonObject subItem) {
        SUB_ITEMS.put(cartId + "/" + subItem.get("cartSubItemId").getAsString(), subItem);
    }

    /** The sub-item of that id in any cart, or null. */
    public static JsonObject subItem(String cartSubItemId) {
        for (Map.Entry<String, JsonObject> entry : SUB_ITEMS.entrySet()) {
            if (entry.getKey().endsWith("/" + cartSubItemId)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** The sub-item that the request names, with its cart id, in the cart service's data envelope. */
    private static Response subItem(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = request.json();
        String cartId = text(params, "cartId");
        JsonObject subItem = SUB_ITEMS.get(cartId + "/" + text(params, "cartSubItemId"));
        JsonObject answer = new JsonObject();
        if (subItem == null) {
            answer.addProperty("status", 404);
            answer.addProperty("message", "Cart item not found");
            return Response.json(200, answer);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cartId", cartId);
        // the cart's alternate number goes with the sub-item, where the app reads it (SubItemWrapper)
        data.add("alternatePhoneNo", subItem.get("alternatePhoneNo"));
        data.add("cartSubItem", subItem);
        data.addProperty("orderId", "");
        answer.add("data", data);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        return Response.json(200, answer);
    }

    /** The task of the cart's sub-items that the request names, as the last update left it. */
    public static JsonObject task(String cartId, String taskId) {
        return task(SUB_ITEMS, cartId, taskId);
    }

    private static JsonObject task(Map<String, JsonObject> subItems, String cartId, String taskId) {
        for (Map.Entry<String, JsonObject> entry : subItems.entrySet()) {
            if (entry.getKey().startsWith(cartId + "/") && entry.getValue().has("tasks")) {
                for (JsonElement task : entry.getValue().getAsJsonArray("tasks")) {
                    if (taskId.equals(text(task.getAsJsonObject(), "taskId"))) {
                        return task.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** Stores the clob of the task named (cartId, taskId) among the sub-items and closes the task. */
    static Response updateTask(Request request, Map<String, JsonObject> subItems) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = request.json();
        String cartId = text(params, "cartId");
        String taskId = text(params, "taskId");
        JsonObject task = cartId == null || taskId == null ? null : task(subItems, cartId, taskId);
        JsonObject answer = new JsonObject();
        if (task == null || !params.has("clob") || !params.get("clob").isJsonObject()) {
            answer.addProperty("status", 404);
            answer.addProperty("message", "Task not found");
            return Response.json(200, answer);
        }
        synchronized (task) {
            task.add("clob", params.getAsJsonObject("clob"));
            task.addProperty("status", "Closed");
        }
        // a number reserved for the connection (the number picker's clob) is no longer open to others
        JsonElement numberInfo = params.getAsJsonObject("clob").get("numberInfo");
        if (numberInfo != null && numberInfo.isJsonObject() && numberInfo.getAsJsonObject().has("number")) {
            EcafPostpaidRoutes.RESERVED.add(numberInfo.getAsJsonObject().get("number").getAsString());
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", "Task updated");
        return Response.json(200, answer);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
