/*
 * Stand-in for the operator's cart inbox (inbox/cart at ecaf.example:9443/ecaf/cart/, the base URL
 * CartServiceFactory2 names), not that service. It keeps the agents' carts of the starting records
 * (stubs/standin/records/carts.json) and those that the app saves (CartCatalogRoutes), and answers
 * the agent's inbox from them, one page at a time (page 0 first), the carts whose id or
 * alternate number the request's search names; it hands each cart's record to the cart services
 * that keep its cart, sub-items, task list and payment; a cart ordered or paid (CarrierCartRoutes)
 * is listed in the state that its order or payment gave it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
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

    static void register(StandInServer server) throws IOException {
        server.route("POST", HOST, CART + "inbox/cart", CartInboxRoutes::inbox);
        load();
    }

    /**
     * The starting records, as each run starts: every cart in its agent's inbox (its inbox entry:
     * cartId, name, status, cartItems ...) and, where the record has them, its cart with the
     * sub-items (each with its tasks) in the cart services, its task list (a group's task is the
     * sub-item's task of its taskId, one object in both views) and what it costs (payable, else the
     * inbox entry's; kycDone).
     */
    static void load() throws IOException {
        CARTS.clear();
        for (JsonElement element : StandInServer.records("carts").getAsJsonArray("carts")) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            JsonObject entry = record.getAsJsonObject("inbox");
            String cartId = entry.get("cartId").getAsString();
            CARTS.computeIfAbsent(record.get("agentId").getAsString(), key -> new CopyOnWriteArrayList<>()).add(entry);
            Map<String, JsonObject> tasks = new HashMap<>();
            if (record.has("cart")) {
                for (JsonElement item : record.getAsJsonObject("cart").getAsJsonArray("cartItems")) {
                    for (JsonElement line : item.getAsJsonObject().getAsJsonArray("cartSubItems")) {
                        JsonObject subItem = line.getAsJsonObject();
                        EcafCartRoutes.subItemSaved(cartId, subItem);
                        CartServiceRoutes.subItemSaved(cartId, subItem);
                        for (JsonElement task : subItem.has("tasks") ? subItem.getAsJsonArray("tasks") : new JsonArray()) {
                            tasks.put(StandInServer.text(task.getAsJsonObject(), "taskId"), task.getAsJsonObject());
                        }
                    }
                }
                CartCatalogRoutes.cart(cartId, record.getAsJsonObject("cart"));
            }
            if (record.has("taskList")) {
                for (JsonElement product : record.getAsJsonObject("taskList").getAsJsonArray("productItems")) {
                    JsonObject item = product.getAsJsonObject();
                    for (JsonElement group : item.has("taskGroups") ? item.getAsJsonArray("taskGroups") : new JsonArray()) {
                        JsonArray named = new JsonArray();
                        for (JsonElement task : group.getAsJsonObject().getAsJsonArray("tasks")) {
                            named.add(tasks.getOrDefault(StandInServer.text(task.getAsJsonObject(), "taskId"), task.getAsJsonObject()));
                        }
                        group.getAsJsonObject().add("tasks", named);
                    }
                }
                CartTaskRoutes.cartTasks(cartId, record.getAsJsonObject("taskList"));
            }
            // a cart is ordered and paid for at what it costs: the record's payable, else its inbox entry's
            JsonObject costs = record.has("payable") ? record : entry;
            if (costs.has("payable")) {
                CarrierCartRoutes.cartOpened(cartId, costs.get("payable").getAsDouble(),
                        record.has("kycDone") && record.get("kycDone").getAsBoolean());
            }
        }
    }

    /**
     * A cart that the app saved (CartCatalogRoutes) is listed first in the inbox of the agent who saved it
     * (none: not listed), in progress, as the records' carts are; saved again, its entry takes what it
     * holds: its customer and number, its items with their lines and prices, what its lines cost a month
     * (cartTotal) and what is payable upfront.
     */
    static void saved(String agentId, String cartId, JsonObject cart, double payable) {
        JsonObject entry = entry(cartId);
        if (entry == null && agentId != null) {
            entry = new JsonObject();
            entry.addProperty("cartId", cartId);
            entry.addProperty("status", "InProgress");
            entry.addProperty("subStatus", "InProgress");
            entry.addProperty("ecafTrackingId", "ECAF-" + cartId);
            entry.addProperty("orderEntry", false);
            CARTS.computeIfAbsent(agentId, key -> new CopyOnWriteArrayList<>()).add(0, entry);
        }
        if (entry == null) {
            return;
        }
        entry.addProperty("name", StandInServer.text(cart, "customerName"));
        entry.addProperty("alternateNo", StandInServer.text(cart, "alternatePhoneNo"));
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonElement element : cart.getAsJsonArray("cartItems")) {
            JsonObject item = new JsonObject();
            item.addProperty("productType", StandInServer.text(element.getAsJsonObject(), "productName"));
            item.addProperty("status", "InProgress");
            JsonArray lines = new JsonArray();
            double price = 0;
            for (JsonElement subItem : element.getAsJsonObject().getAsJsonArray("cartSubItems")) {
                JsonObject line = new JsonObject();
                line.addProperty("lob", StandInServer.text(subItem.getAsJsonObject(), "serviceName"));
                line.addProperty("planDescription", StandInServer.text(subItem.getAsJsonObject(), "planDescription"));
                line.add("price", subItem.getAsJsonObject().get("totalPrice"));
                line.addProperty("status", "InProgress");
                line.addProperty("isAadhaar", false);
                lines.add(line);
                price += subItem.getAsJsonObject().has("totalPrice") ? subItem.getAsJsonObject().get("totalPrice").getAsDouble() : 0;
            }
            item.addProperty("totalPrice", price);
            item.add("cartSubItems", lines);
            items.add(item);
            total += price;
        }
        entry.addProperty("cartTotal", total);
        entry.addProperty("payable", payable);
        entry.add("cartItems", items);
    }

    /** The cart's inbox entry takes what the cart, repriced, costs upfront. */
    static void priced(String cartId, double payable) {
        JsonObject entry = entry(cartId);
        if (entry != null) {
            entry.addProperty("payable", payable);
        }
    }

    /** The inbox entry of that cart, or null. */
    private static JsonObject entry(String cartId) {
        for (List<JsonObject> carts : CARTS.values()) {
            for (JsonObject entry : carts) {
                if (cartId.equals(StandInServer.text(entry, "cartId"))) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** The cart's inbox entry takes the state that its order or payment gave it (status, subStatus and payment status; null: none). */
    static void ordered(String cartId, String status, String paymentStatus) {
        JsonObject entry = entry(cartId);
        if (entry != null) {
            entry.addProperty("status", status);
            entry.addProperty("subStatus", status);
            entry.addProperty("paymentStatus", paymentStatus);
        }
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
        String search = params != null && params.has("cafOrAlternateNo") && !params.get("cafOrAlternateNo").isJsonNull()
                ? params.get("cafOrAlternateNo").getAsString().trim() : "";
        List<JsonObject> carts = new java.util.ArrayList<>();
        for (JsonObject cart : CARTS.getOrDefault(agentId, new CopyOnWriteArrayList<>())) {
            if (search.isEmpty() || search.equalsIgnoreCase(StandInServer.text(cart, "cartId"))
                    || search.equals(StandInServer.text(cart, "alternateNo"))) {
                carts.add(cart);
            }
        }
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
