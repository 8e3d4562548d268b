/*
 * Stand-in for the operator's catalog service (catalog/plans/v1 at api.carrier.example:9443/ecaf/,
 * the URL that the cart service CartApi3 names), not that service. It keeps the plans that the
 * test puts on sale, per line of business (POSTPAID, HOME, DTH ...), and answers the catalog of
 * the cart home from them: the lines that the request's lobList names, or all of them.
 * It also keeps the carts that the test laid out and answers the cart fetch of the order summary
 * (ecaf/cart/fetch/cart/v1, the cart that the request's cartId names). For the
 * recommendation screens it recommends the plans on sale in the lines of business that the
 * request names (ecaf/cart/getrecommendation), and for a cart laid out the dearer postpaid plans and
 * the home bundles on sale (ecaf/cart/get-recommendations/<cart id>) and the home bundles that its
 * sub-items can be upgraded to (getEligibleHardbundle/plan); it keeps the carts saved (ecaf/cart/save:
 * listed in the saving agent's inbox, payable what their lines cost upfront as the app's order summary
 * counts it) and the upgrades to a bundle (hardbundle/save). It answers the bill plans of the Butterfly plan
 * screen too (myPlan/getBillPlans, under the eActivate base URL of PostpaidApiPaths). An existing
 * connection added to a cart is verified by an OTP texted to its number (homes/otp/send,
 * to an outbox a test reads); the OTP typed gives the number's connections (homes/fetch/verified/
 * profile, from records/connections.json); it is checked for an open Homes order on it (homes/validate/
 * pending/order, from records/homes-orders.json), as a parent that moved to the new CRM (ecaf-postpaid
 * parent/checkParent/v1, from the eCAF postpaid stand-in's parents) and for the free add-ons of its
 * plan (myPlan/getFreeAddon/v1, from the connections' records); a family plan's free add-ons
 * (catalog/plans/addon) come from the catalog's records.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
    /** The cart saves that came (ecaf/cart/save), oldest first, as they came. */
    private static final List<JsonObject> SAVES = new CopyOnWriteArrayList<>();
    /** The upgrades to a bundle that came (ecaf/cart/hardbundle/save), oldest first, as they came. */
    private static final List<JsonObject> UPGRADES = new CopyOnWriteArrayList<>();
    /** The server, which routes the recommendations of each cart laid out (the cart id is in the path). */
    private static volatile StandInServer server;

    private CartCatalogRoutes() {
    }

    static void register(StandInServer server) throws java.io.IOException {
        CartCatalogRoutes.server = server;
        onSale = StandInServer.records("catalog");
        putOnSale();
        server.route("POST", HOST, CART + "getEligibleHardbundle/plan", CartCatalogRoutes::eligibleBundles);
        server.route("POST", HOST, CART + "hardbundle/save", CartCatalogRoutes::upgrade);
        server.route("GET", HOST, CATALOG + "plans/v1", CartCatalogRoutes::plans);
        server.route("POST", HOST, CART + "fetch/cart/v1", CartCatalogRoutes::fetchCart);
        server.route("POST", HOST, CART + "getrecommendation", CartCatalogRoutes::recommendations);
        server.route("POST", HOST, CART + "save", CartCatalogRoutes::save);
        connections = StandInServer.records("connections");
        server.route("POST", HOST, "/ecaf/homes/otp/send", CartCatalogRoutes::sendOtp);
        server.route("POST", HOST, "/ecaf/homes/fetch/verified/profile", CartCatalogRoutes::verifiedProfile);
        homesOrders = StandInServer.records("homes-orders");
        server.route("POST", HOST, "/ecaf/homes/validate/pending/order", CartCatalogRoutes::pendingOrder);
        server.route("POST", HOST, "/ecaf-postpaid/ecafPostpaid/parent/checkParent/v1", CartCatalogRoutes::checkParent);
        server.route("POST", HOST, "/ecaf-postpaid/ecafPostpaid/myPlan/getFreeAddon/v1", CartCatalogRoutes::freeAddons);
        server.route("GET", HOST, CATALOG + "plans/addon", CartCatalogRoutes::addonPlans);
        server.route("POST", HOST, CART + "checkout/item", CartCatalogRoutes::checkoutItem);
        server.route("POST", HOST, CART + "cartsubitem/plan", CartCatalogRoutes::changePlan);
        server.route("POST", HOST, "/ecaf-postpaid/ecafPostpaid/myPlan/getBillPlans/v1", CartCatalogRoutes::billPlans);
        server.route("POST", "activation-server.example", "/eActivate/ecafPostpaid/myPlan/getBillPlans/v1", CartCatalogRoutes::billPlans);
    }

    /** The existing connections of each number (records/connections.json). */
    private static volatile JsonObject connections = new JsonObject();
    /** The OTPs sent to verify a number's connections, as "number/otp" by request id. */
    private static final Map<String, String> OTPS = new ConcurrentHashMap<>();
    /** The SMS that the OTP service sent: number and text, oldest first (a test reads the OTPs here). */
    public static final List<String[]> SMS_OUTBOX = new CopyOnWriteArrayList<>();

    /** The cart service's answer of success with that data. */
    private static Response success(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        return Response.json(200, answer);
    }

    /** Whether the request comes without the agent's session token. */
    private static boolean signedOut(Request request) {
        String token = request.header("x-access-token");
        return token == null || token.trim().isEmpty();
    }

    /** Texts a new OTP to the request's mobile number and answers with the request id it is kept under. */
    private static Response sendOtp(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String msisdn = StandInServer.text(request.cipherJson(), "msisdn");
        JsonObject answer = new JsonObject();
        if (!msisdn.matches("[6-9][0-9]{9}")) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "Invalid mobile number");
            return Response.json(200, answer);
        }
        String requestId = java.util.UUID.randomUUID().toString();
        String otp = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        OTPS.put(requestId, msisdn + "/" + otp);
        SMS_OUTBOX.add(new String[] {msisdn, otp + " is your OTP to add your connections to a cart."});
        JsonObject data = new JsonObject();
        data.addProperty("requestId", requestId);
        data.addProperty("msidn", msisdn);
        data.addProperty("code", "200");
        data.addProperty("message", "OTP sent to " + msisdn);
        data.addProperty("sentSuccessfully", true);
        answer.add("data", data);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        return Response.json(200, answer);
    }

    /**
     * The connections of the request's number, once the OTP typed is the one sent under its
     * request id (used once); another OTP is refused.
     */
    private static Response verifiedProfile(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String msisdn = StandInServer.text(body, "msisdn");
        String requestId = StandInServer.text(body, "requestId");
        JsonObject answer = new JsonObject();
        if (!(msisdn + "/" + StandInServer.text(body, "otp")).equals(OTPS.get(requestId))) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "Invalid OTP");
            return Response.json(200, answer);
        }
        OTPS.remove(requestId);
        JsonObject profile = new JsonObject();
        profile.addProperty("code", "200");
        profile.addProperty("message", "Success");
        profile.addProperty("msisdn", msisdn);
        profile.addProperty("requestId", requestId);
        profile.addProperty("bundleFamily", "");
        profile.add("siList", connections.has(msisdn) ? connections.get(msisdn).deepCopy() : new JsonArray());
        answer.add("data", profile);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        return Response.json(200, answer);
    }

    /** The Homes orders placed (records/homes-orders.json), each open until its sub-orders are fulfilled. */
    private static volatile JsonObject homesOrders = new JsonObject();

    /**
     * Whether a Homes order is open on the request's SI: the orders whose sub-orders are for that
     * number (their msisdn; the order's rtn is the customer's contact number, not a connection of it).
     */
    private static Response pendingOrder(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String si = StandInServer.text(request.cipherJson(), "si");
        JsonArray pending = new JsonArray();
        for (Map.Entry<String, com.google.gson.JsonElement> order : homesOrders.entrySet()) {
            for (com.google.gson.JsonElement subOrder : order.getValue().getAsJsonObject().getAsJsonArray("subOrderList")) {
                if (si.equals(StandInServer.text(subOrder.getAsJsonObject(), "msisdn"))) {
                    JsonObject open = new JsonObject();
                    open.addProperty("homesOrderId", order.getKey());
                    pending.add(open);
                    break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pendingOrder", pending.size() > 0);
        data.add("pendingOrders", pending);
        return success(data);
    }

    /** The connection of that SI number in the connections' records, else null. */
    private static JsonObject connection(String siNumber) {
        for (Map.Entry<String, com.google.gson.JsonElement> number : connections.entrySet()) {
            for (com.google.gson.JsonElement si : number.getValue().getAsJsonArray()) {
                if (siNumber.equals(StandInServer.text(si.getAsJsonObject(), "siNumber"))) {
                    return si.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The eCAF postpaid answer: its successResponse, or an error of that code and description. */
    private static Response postpaidAnswer(JsonObject result, int code, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", result == null ? code : 200);
        if (result == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", String.valueOf(code));
            error.addProperty("description", description);
            answer.add("errorResponse", error);
        } else {
            answer.add("successResponse", result);
        }
        return Response.json(200, answer);
    }

    /** Whether the request's parentMsisdn (a COIP parent: its parentId) is a parent connection (the eCAF postpaid stand-in's parents), and whether it moved to the new CRM. */
    private static Response checkParent(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String msisdn = StandInServer.text(body, "parentMsisdn");
        if (msisdn.isEmpty()) {
            msisdn = StandInServer.text(body, "parentId");
        }
        JsonObject parent = EcafPostpaidRoutes.parent(msisdn);
        if (parent == null) {
            return postpaidAnswer(null, 404, msisdn + " is not a parent connection.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("isMigratedToSiebel", StandInServer.text(parent, "isMigratedToSiebel"));
        return postpaidAnswer(result, 200, "");
    }

    /** The free add-ons of the plan of the request's msisdn (by kind: Voice and Data, Data). */
    private static Response freeAddons(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String msisdn = StandInServer.text(request.cipherJson(), "msisdn");
        JsonObject connection = connection(msisdn);
        JsonObject plan = connection != null && connection.has("plan") ? connection.getAsJsonObject("plan") : null;
        if (plan == null) {
            return postpaidAnswer(null, 404, "No plan found for " + msisdn + ".");
        }
        JsonObject result = new JsonObject();
        result.add("freeAddOn", plan.has("freeAddOn") ? plan.get("freeAddOn").deepCopy() : new JsonObject());
        return postpaidAnswer(result, 200, "");
    }

    /**
     * The free add-ons of a family plan (catalog/plans/addon): the free units of the plan on sale in
     * the lob that productOfferingId names (none for another plan) and, when it has some, the
     * family add-on plans (the starting records' billPlans Retail/child) as the catalog offers them.
     */
    private static Response addonPlans(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        int units = 0;
        for (com.google.gson.JsonElement plan : PLANS.getOrDefault(String.valueOf(request.query.get("lob")).toUpperCase(Locale.ROOT), new JsonArray())) {
            if (StandInServer.text(plan.getAsJsonObject(), "planCode").equals(request.query.get("productOfferingId"))
                    && plan.getAsJsonObject().has("noOfFreeAddOns")) {
                units = plan.getAsJsonObject().get("noOfFreeAddOns").getAsInt();
            }
        }
        JsonArray offered = new JsonArray();
        JsonObject billPlans = onSale.has("billPlans") ? onSale.getAsJsonObject("billPlans") : new JsonObject();
        for (com.google.gson.JsonElement element : units > 0 && billPlans.has("Retail/child") ? billPlans.getAsJsonArray("Retail/child") : new JsonArray()) {
            JsonObject plan = element.getAsJsonObject();
            JsonObject price = new JsonObject();
            price.addProperty("unit", "INR");
            price.addProperty("value", Math.round(plan.get("priceInDouble").getAsDouble() * 100));
            JsonObject recurring = new JsonObject();
            recurring.addProperty("priceType", "recurring");
            recurring.add("price", price);
            JsonObject addon = new JsonObject();
            addon.addProperty("id", StandInServer.text(plan, "planCode"));
            addon.addProperty("name", StandInServer.text(plan, "planName"));
            addon.addProperty("description", StandInServer.text(plan, "benefits"));
            addon.addProperty("isSellable", true);
            addon.add("productOfferingPrice", new JsonArray());
            addon.getAsJsonArray("productOfferingPrice").add(recurring);
            // its brand as a catalog plan's specification names it (the airtel spec's productBrandName text)
            JsonObject brand = new JsonObject();
            brand.addProperty("textValue", StandInServer.text(plan, "brand"));
            addon.add("productSpecification", new com.google.gson.Gson().toJsonTree(List.of(Map.of("brand", "airtel",
                    "productSpecCharacteristic", List.of(Map.of("name", "productBrandName",
                            "productSpecCharacteristicValue", List.of(Map.of("valueType", "text", "value", brand))))))));
            offered.add(addon);
        }
        JsonObject data = new JsonObject();
        data.addProperty("freeChildAddonUnits", units);
        data.add("addonPlans", offered);
        return success(data);
    }

    /** The cart saves that came, oldest first. */
    public static List<JsonObject> saves() {
        return SAVES;
    }

    /**
     * The recommendations for a cart: each plan on sale in a line of business that the request's
     * inputProductsList names, as {name: line, planJson: plan}; none for lines with nothing on sale.
     */
    private static Response recommendations(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        JsonArray recommended = new JsonArray();
        if (body != null && body.has("inputProductsList") && body.get("inputProductsList").isJsonArray()) {
            for (com.google.gson.JsonElement product : body.getAsJsonArray("inputProductsList")) {
                JsonObject named = product.isJsonObject() ? product.getAsJsonObject() : null;
                if (named == null || !named.has("name") || named.get("name").isJsonNull()) {
                    continue;
                }
                String line = named.get("name").getAsString().trim().toUpperCase(Locale.ROOT);
                JsonArray onSale = PLANS.get(line);
                if (onSale == null) {
                    continue;
                }
                for (com.google.gson.JsonElement plan : onSale) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("name", line);
                    entry.add("planJson", plan.deepCopy());
                    recommended.add(entry);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("recommendedProductsList", recommended);
        return success(data);
    }

    /** Keeps the saved cart and answers with its id (the request's, or a new one) as an open cart. */
    private static Response save(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        if (body == null) {
            return Response.status(400, "400", "No cart to save");
        }
        SAVES.add(body);
        String cartId = body.has("cartId") && !body.get("cartId").isJsonNull()
                ? body.get("cartId").getAsString() : "CART-" + (9000 + CARTS_MADE.incrementAndGet());
        JsonObject data = new JsonObject();
        data.addProperty("cartId", cartId);
        data.addProperty("cartStatus", "OPEN");
        data.addProperty("ecafTrackingId", "ECAF-" + cartId);
        if (body.has("newPlans") && body.get("newPlans").isJsonArray()) {
            data.add("cartItems", layOut(cartId, body));
            // listed in the inbox of the agent who saved it
            CmsRoutes.Agent agent = CmsRoutes.signedIn(request);
            CartInboxRoutes.saved(agent == null ? null : agent.olmId, cartId, CARTS.get(cartId), upfront(CARTS.get(cartId)));
        }
        return success(data);
    }

    /**
     * Puts the saved plans (newPlans; an existing connection's add-ons, which come under it in plans,
     * each as a plan) into the cart: an item per plan, a connection (sub-item) per
     * count (its attributes with the plan's journey details), each with the tasks that the cart service gives its line of business (the starting
     * records' taskGroups); the cart's task list lists each connection with its task groups. The cart's
     * sub-items, task list and payable amount go to the services that answer for them.
     */
    private static JsonArray layOut(String cartId, JsonObject body) {
        JsonObject cart = CARTS.computeIfAbsent(cartId, id -> new JsonObject());
        if (!cart.has("cartItems")) {
            cart.add("cartItems", new JsonArray());
            cart.addProperty("cartStatus", "OPEN");
            cart.addProperty("source", StandInServer.text(body, "cartSource"));
        }
        cart.addProperty("alternatePhoneNo", StandInServer.text(body, "alternatePhoneNo"));
        cart.addProperty("customerName", StandInServer.text(body, "customerName"));
        JsonObject tasks = CartTaskRoutes.tasks(cartId);
        JsonObject groupsByLine = onSale.has("taskGroups") ? onSale.getAsJsonObject("taskGroups") : new JsonObject();
        JsonArray added = new JsonArray();
        JsonArray newPlans = new JsonArray();
        for (com.google.gson.JsonElement element : body.getAsJsonArray("newPlans")) {
            // an existing connection's add-ons come in its EXISTING wrapper, as its plans: each one a plan of the cart
            JsonObject plan = element.getAsJsonObject();
            if (plan.has("plans") && plan.get("plans").isJsonArray()) {
                newPlans.addAll(plan.getAsJsonArray("plans"));
            } else {
                newPlans.add(plan);
            }
        }
        for (com.google.gson.JsonElement element : newPlans) {
            JsonObject plan = element.getAsJsonObject();
            String line = StandInServer.text(plan, "serviceType").toUpperCase(Locale.ROOT);
            int count = plan.has("selectedCount") ? plan.get("selectedCount").getAsInt() : 1;
            double price = plan.has("unitPrice") && !plan.get("unitPrice").isJsonNull() ? plan.get("unitPrice").getAsDouble() : 0;
            JsonObject details = plan.has("planDetails") && plan.get("planDetails").isJsonObject()
                    ? plan.getAsJsonObject("planDetails") : new JsonObject();
            JsonArray subItems = new JsonArray();
            JsonObject item = new JsonObject();
            for (int k = 0; k < count; k++) {
                // each connection is a product of the task list, with its own task groups
                JsonArray groups = new JsonArray();
                for (com.google.gson.JsonElement kind : groupsByLine.has(line) ? groupsByLine.getAsJsonArray(line) : new JsonArray()) {
                    JsonObject group = kind.getAsJsonObject().deepCopy();
                    group.addProperty("enabled", true);
                    group.addProperty("status", "Open");
                    group.addProperty("isMandatory", true);
                    group.addProperty("isVisible", true);
                    group.add("tasks", new JsonArray());
                    groups.add(group);
                }
                String subItemId = cartId + "-" + (SUB_ITEMS_MADE.incrementAndGet());
                JsonObject subItem = new JsonObject();
                subItem.addProperty("cartSubItemId", subItemId);
                subItem.addProperty("itemPrice", price);
                subItem.addProperty("totalPrice", price);
                subItem.addProperty("serviceName", line);
                subItem.addProperty("subServiceName", StandInServer.text(plan, "serviceSubType"));
                subItem.addProperty("connectionType", StandInServer.text(plan, "connectionType"));
                subItem.addProperty("customerName", StandInServer.text(body, "customerName"));
                subItem.addProperty("alternatePhoneNo", StandInServer.text(body, "alternatePhoneNo"));
                subItem.addProperty("planId", StandInServer.text(plan, "uniquePlanId"));
                subItem.addProperty("planName", StandInServer.text(details, "planName"));
                subItem.addProperty("planDescription", StandInServer.text(details, "planName"));
                subItem.add("planDetails", details.deepCopy());
                JsonObject attributes = plan.has("attributes") && plan.get("attributes").isJsonObject()
                        ? plan.getAsJsonObject("attributes").deepCopy() : new JsonObject();
                // a transfer of ownership's journey (a toc line's, empty where none is sent, as for a Dongle-COIP line)
                if (plan.get("journeyDetails") instanceof JsonObject || "toc".equals(StandInServer.text(plan, "serviceSubType"))) {
                    attributes.add("journeyDetails", plan.get("journeyDetails") instanceof JsonObject ? plan.get("journeyDetails").deepCopy() : new JsonObject());
                }
                subItem.add("cartSubItemAttributes", attributes);
                JsonArray subItemTasks = new JsonArray();
                for (com.google.gson.JsonElement g : groups) {
                    JsonObject group = g.getAsJsonObject();
                    // a group's tasks are of the group's type unless the records give them theirs (taskType)
                    String type = group.has("taskType") ? StandInServer.text(group, "taskType") : StandInServer.text(group, "type");
                    JsonObject task = new JsonObject();
                    task.addProperty("taskId", "T-" + subItemId + "-" + type);
                    task.addProperty("type", type);
                    task.addProperty("name", StandInServer.text(group, "displayName") + " " + (k + 1));
                    task.addProperty("displayName", StandInServer.text(group, "displayName"));
                    task.addProperty("status", "Open");
                    task.addProperty("enabled", true);
                    task.addProperty("isMandatory", true);
                    task.addProperty("isVisible", true);
                    task.addProperty("taskReopened", false);
                    task.addProperty("cartSubItemId", subItemId);
                    task.addProperty("connectionType", StandInServer.text(plan, "connectionType"));
                    task.add("clob", new JsonObject());
                    // one object in both views: a task closed through the sub-item shows closed in the list
                    subItemTasks.add(task);
                    group.getAsJsonArray("tasks").add(task);
                }
                subItem.add("tasks", subItemTasks);
                subItems.add(subItem);
                EcafCartRoutes.subItemSaved(cartId, subItem);
                CartServiceRoutes.subItemSaved(cartId, subItem);
                JsonObject product = new JsonObject();
                product.addProperty("cartSubItemId", subItemId);
                product.addProperty("lob", line);
                product.addProperty("price", price);
                product.addProperty("subLob", StandInServer.text(plan, "serviceSubType"));
                product.addProperty("connectionType", StandInServer.text(plan, "connectionType"));
                product.add("promoOffers", new JsonArray());
                product.add("offers", new JsonArray());
                product.add("taskGroups", groups);
                tasks.getAsJsonArray("productItems").add(product);
            }
            String firstId = subItems.get(0).getAsJsonObject().get("cartSubItemId").getAsString();
            item.addProperty("cartSubItemId", firstId);
            item.addProperty("itemPrice", price * count);
            item.addProperty("productName", line);
            item.addProperty("alternatePhoneNo", StandInServer.text(body, "alternatePhoneNo"));
            item.add("cartSubItems", subItems);
            cart.getAsJsonArray("cartItems").add(item);
            added.add(item);
        }
        cart(cartId, cart);
        CartTaskRoutes.cartTasks(cartId, tasks);
        CarrierCartRoutes.cartOpened(cartId, upfront(cart), false);
        return added;
    }

    /**
     * Checks out a cart item's connections: the sub-item as the add-connection screen
     * filled it (cartSubItemsDTO: its connections, attributes and plan) takes the place of the one
     * kept (its add-ons take their bill plan's details; a DTH box's plan with its box type and charges also gives the sub-item's attributes;
     * a pack chosen with its price prices the sub-item and the cart), and its task of the request's
     * taskType (DISCOVERY without one) is closed; the answer's data is true. A sub-item that no cart
     * has is an error.
     */
    private static Response checkoutItem(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        JsonObject filled = body.has("cartSubItemsDTO") && body.get("cartSubItemsDTO").isJsonObject()
                ? body.getAsJsonObject("cartSubItemsDTO") : new JsonObject();
        JsonObject kept = CartServiceRoutes.subItem(StandInServer.text(filled, "cartSubItemId"));
        JsonObject answer = new JsonObject();
        if (kept == null) {
            answer.addProperty("status", 404);
            answer.addProperty("message", "Cart item not found");
            return Response.json(200, answer);
        }
        String type = body.has("taskType") ? StandInServer.text(body, "taskType") : "DISCOVERY";
        synchronized (kept) {
            for (Map.Entry<String, com.google.gson.JsonElement> field : filled.entrySet()) {
                if (!field.getKey().equals("tasks") && !field.getKey().equals("cartSubItemId")) {
                    kept.add(field.getKey(), field.getValue());
                }
            }
            // a DTH box chosen with its charges: its plan's attributes, box type and charges become
            // the sub-item's attributes, where the installation address and the order read them
            JsonObject plan = kept.has("plan") && kept.get("plan").isJsonObject() ? kept.getAsJsonObject("plan") : null;
            if (plan != null && plan.has("prodType") && plan.has("resourcesMap")) {
                JsonObject attributes = kept.has("cartSubItemAttributes") && kept.get("cartSubItemAttributes").isJsonObject()
                        ? kept.getAsJsonObject("cartSubItemAttributes") : new JsonObject();
                if (plan.has("attributes") && plan.get("attributes").isJsonObject()) {
                    for (Map.Entry<String, com.google.gson.JsonElement> field : plan.getAsJsonObject("attributes").entrySet()) {
                        attributes.add(field.getKey(), field.getValue());
                    }
                }
                attributes.add("prodType", plan.get("prodType"));
                attributes.add("resourcesMap", plan.get("resourcesMap"));
                kept.add("cartSubItemAttributes", attributes);
            }
            // its add-ons (the checkout sends their plan and prices) carry their catalog plan's details, as its own plan does
            for (com.google.gson.JsonElement addOn : kept.has("childCartSubItems") && kept.get("childCartSubItems").isJsonArray()
                    ? kept.getAsJsonArray("childCartSubItems") : new JsonArray()) {
                JsonObject child = addOn.getAsJsonObject();
                JsonObject details = billPlan(StandInServer.text(child, "planId"));
                if (details != null && !(child.get("planDetails") instanceof JsonObject)) {
                    child.add("planDetails", details);
                }
            }
            for (com.google.gson.JsonElement task : kept.getAsJsonArray("tasks")) {
                if (type.equals(StandInServer.text(task.getAsJsonObject(), "type"))) {
                    task.getAsJsonObject().addProperty("status", "Closed");
                }
            }
            // a pack chosen at the price that the DTH service gave it: what the sub-item costs, and the cart with it
            JsonObject priced = plan != null && plan.has("attributes") && plan.get("attributes").isJsonObject()
                    ? plan.getAsJsonObject("attributes") : new JsonObject();
            if (priced.has("totalPrice")) {
                kept.add("itemPrice", priced.get("totalPrice"));
                kept.add("totalPrice", priced.get("totalPrice"));
                repriced(StandInServer.text(body, "cartId"));
            }
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.addProperty("data", true);
        return Response.json(200, answer);
    }

    /** The bill plan of that plan code in the starting records' billPlans (a copy), else null. */
    private static JsonObject billPlan(String planCode) {
        JsonObject plans = onSale.has("billPlans") ? onSale.getAsJsonObject("billPlans") : new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> kind : plans.entrySet()) {
            for (com.google.gson.JsonElement plan : kind.getValue().getAsJsonArray()) {
                if (planCode.equals(StandInServer.text(plan.getAsJsonObject(), "planCode"))) {
                    return plan.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** The cart's payable: what its lines cost upfront. */
    private static void repriced(String cartId) {
        JsonObject cart = CARTS.get(cartId);
        double total = cart == null ? 0 : upfront(cart);
        CarrierCartRoutes.repriced(cartId, total);
        CartInboxRoutes.priced(cartId, total);
    }

    /**
     * What the cart's lines cost upfront, as the app's order summary counts them (its Total Amount
     * Payable): a postpaid line (COIP and dongles are postpaid lines too) or one of no line of business
     * nothing, its rentals being billed; an add-to-bill XSAFE item its totalPrice, or its connections'
     * activation costs and prices; a soft bundle or home its connections' upfront costs and the offering
     * price of a mesh or UPS under their broadband; a broadband line its totalPrice, or (with
     * connections under it) its mesh's offering, its UPS's totalPrice, its activation cost and its
     * price; any other line its totalPrice; and the advance payment of each item's charges. Whole
     * rupees where the summary drops the paise.
     */
    private static double upfront(JsonObject cart) {
        double total = 0;
        double advance = 0;
        for (com.google.gson.JsonElement element : cart.getAsJsonArray("cartItems")) {
            JsonObject item = element.getAsJsonObject();
            double itemAdvance = 0;
            for (com.google.gson.JsonElement charge : list(item, "charges")) {
                if ("advancedPaymentCharge".equals(StandInServer.text(charge.getAsJsonObject(), "chargeType"))) {
                    itemAdvance = amount(charge.getAsJsonObject(), "amountAfterTax");
                }
            }
            advance += itemAdvance;
            for (com.google.gson.JsonElement line : list(item, "cartSubItems")) {
                JsonObject subItem = line.getAsJsonObject();
                String lob = StandInServer.text(subItem, "serviceName");
                JsonArray children = list(subItem, "childCartSubItems");
                if ("XSAFE".equals(StandInServer.text(item, "addToBillProductType"))) {
                    total += children.size() == 0 ? amount(subItem, "totalPrice") : 0;
                    for (com.google.gson.JsonElement child : children) {
                        total += amount(object(child.getAsJsonObject(), "planDetails"), "calculatedActivationCost") + amount(child.getAsJsonObject(), "itemPrice");
                    }
                } else if ("SOFT_BUNDLE".equals(StandInServer.text(subItem, "subServiceName")) || "HOME".equalsIgnoreCase(lob)) {
                    for (com.google.gson.JsonElement child : children) {
                        total += amount(child.getAsJsonObject(), "upfrontCosts");
                        boolean broadband = "TELEMEDIA".equals(StandInServer.text(child.getAsJsonObject(), "serviceName"));
                        for (com.google.gson.JsonElement extra : broadband ? list(child.getAsJsonObject(), "childCartSubItems") : new JsonArray()) {
                            String kind = StandInServer.text(extra.getAsJsonObject(), "subServiceName");
                            total += kind.equals("MESH") || kind.equals("UPS") ? scheme(extra) : 0;
                        }
                    }
                } else if ("TELEMEDIA".equals(lob)) {
                    total += children.size() == 0 ? (int) amount(subItem, "totalPrice")
                            : amount(object(subItem, "planDetails"), "calculatedActivationCost") + (int) amount(subItem, "itemPrice");
                    for (com.google.gson.JsonElement child : children) {
                        String kind = StandInServer.text(child.getAsJsonObject(), "subServiceName");
                        total += kind.equalsIgnoreCase("UPS") ? amount(child.getAsJsonObject(), "totalPrice")
                                : kind.equalsIgnoreCase("MESH") ? (int) scheme(child) : 0;
                    }
                } else if (subItem.has("serviceName") && !subItem.get("serviceName").isJsonNull() && !"POSTPAID".equals(lob)) {
                    total += (int) amount(subItem, "totalPrice");
                }
            }
        }
        return total + advance;
    }

    /** The array of that name in the object, or an empty one. */
    private static JsonArray list(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    /** The object of that name in the object, or an empty one. */
    private static JsonObject object(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonObject() ? object.getAsJsonObject(name) : new JsonObject();
    }

    /** The amount of that name in the object (a number, or a number's text), or 0. */
    private static double amount(JsonObject object, String name) {
        try {
            return object.has(name) && object.get(name).isJsonPrimitive() ? object.get(name).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The offering price of the scheme of a line's plan (a mesh's or UPS's), or 0. */
    private static double scheme(com.google.gson.JsonElement line) {
        return amount(object(object(line.getAsJsonObject(), "planDetails"), "scheme"), "offeringPrice");
    }

    /**
     * The bill plans of the request's connection type (requestType: Retail, coip, in any case) and plan type
     * (child: the add-ons of a family plan), from the starting records' billPlans.
     */
    private static Response billPlans(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        JsonObject plans = onSale.has("billPlans") ? onSale.getAsJsonObject("billPlans") : new JsonObject();
        String kind = StandInServer.text(body, "requestType") + "/" + StandInServer.text(body, "planType");
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", new JsonArray());
        for (Map.Entry<String, com.google.gson.JsonElement> plan : plans.entrySet()) {
            if (plan.getKey().equalsIgnoreCase(kind)) {
                answer.add("successResponse", plan.getValue().deepCopy());
            }
        }
        return Response.json(200, answer);
    }

    /**
     * Changes the plan of a cart's sub-item: the sub-item that the request names takes
     * the request's plan (planItem: its plan code, name and price); the answer's data is true. A
     * sub-item that the cart doesn't have is an error.
     */
    private static Response changePlan(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        JsonObject subItem = CartServiceRoutes.subItem(StandInServer.text(body, "cartSubItemId"));
        JsonObject plan = body.has("planItem") && body.get("planItem").isJsonObject() ? body.getAsJsonObject("planItem") : null;
        JsonObject answer = new JsonObject();
        if (subItem == null || plan == null || !CARTS.containsKey(StandInServer.text(body, "cartId"))) {
            answer.addProperty("status", 404);
            answer.addProperty("message", "Cart item not found");
            return Response.json(200, answer);
        }
        String code = StandInServer.text(plan, "planCode");
        synchronized (subItem) {
            subItem.addProperty("planId", code.isEmpty() ? StandInServer.text(plan, "uniquePlanId") : code);
            subItem.addProperty("planName", StandInServer.text(plan, "planName"));
            subItem.addProperty("planDescription", StandInServer.text(plan, "planName"));
            if (plan.has("priceInDouble")) {
                subItem.add("itemPrice", plan.get("priceInDouble"));
            }
            subItem.add("planDetails", plan.deepCopy());
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", "Plan updated");
        answer.addProperty("data", true);
        return Response.json(200, answer);
    }

    /** Carts made by saves so far (their ids are numbered). */
    private static final java.util.concurrent.atomic.AtomicInteger CARTS_MADE = new java.util.concurrent.atomic.AtomicInteger();

    /** Sub-items made by saves so far (their ids are numbered). */
    private static final java.util.concurrent.atomic.AtomicInteger SUB_ITEMS_MADE = new java.util.concurrent.atomic.AtomicInteger();

    /** Lays out a cart: its cartItems (each with its cartSubItems), cartStatus and source. */
    public static void cart(String cartId, JsonObject cart) {
        CARTS.put(cartId, cart);
        if (server != null) {
            server.route("GET", HOST, CART + "get-recommendations/" + cartId, CartCatalogRoutes::cartRecommendations);
        }
    }

    /** The cart of that id as the cart service keeps it (saved or laid out), or null. */
    public static JsonObject savedCart(String cartId) {
        return cartId == null ? null : CARTS.get(cartId);
    }

    /** The upgrades to a bundle that came, oldest first. */
    public static List<JsonObject> upgrades() {
        return UPGRADES;
    }

    /**
     * The recommendations for the cart in the path: the postpaid plans on sale that cost more than
     * the query's selectedPlanPrice, when its lob names POSTPAID (as {lob, planCode, description,
     * planDetails}), and the home bundles on sale.
     */
    private static Response cartRecommendations(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String cartId = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject answer = new JsonObject();
        if (!CARTS.containsKey(cartId)) {
            answer.addProperty("status", 404);
            answer.addProperty("message", "Cart not found");
            return Response.json(200, answer);
        }
        double price;
        try {
            price = Double.parseDouble(request.query.getOrDefault("selectedPlanPrice", "0"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        String lob = request.query.get("lob");
        JsonArray postpaid = new JsonArray();
        JsonArray onSale = PLANS.get("POSTPAID");
        if (lob != null && named(lob, "POSTPAID") && onSale != null) {
            for (com.google.gson.JsonElement element : onSale) {
                JsonObject plan = element.getAsJsonObject();
                if (plan.has("priceInDouble") && plan.get("priceInDouble").getAsDouble() > price) {
                    JsonObject recommended = new JsonObject();
                    recommended.addProperty("lob", "POSTPAID");
                    recommended.add("planCode", plan.get("planCode"));
                    recommended.add("description", plan.has("planName") ? plan.get("planName") : plan.get("brand"));
                    recommended.add("planDetails", plan.deepCopy());
                    recommended.addProperty("isSelected", false);
                    postpaid.add(recommended);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("POSTPAID", postpaid);
        data.add("HOME", homeBundles());
        answer.add("data", data);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        return Response.json(200, answer);
    }

    /** The home bundles on sale, in the catalog's HOME block ({"data": [bundles]}). */
    private static JsonObject homeBundles() {
        JsonArray onSale = PLANS.get("HOME");
        JsonObject block = new JsonObject();
        block.addProperty("status", 200);
        block.add("data", onSale == null ? new JsonArray() : onSale.deepCopy());
        return block;
    }

    /**
     * The home bundles that the request's eligibleCartSubItemId can be upgraded to: those on sale
     * (and the starting records' hardBundles) when the request names a sub-item of a cart laid
     * out, else none.
     */
    private static Response eligibleBundles(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        JsonObject cart = CARTS.get(body.has("cartId") && !body.get("cartId").isJsonNull() ? body.get("cartId").getAsString() : "");
        boolean named = false;
        if (cart != null && body.has("eligibleCartSubItemId") && body.get("eligibleCartSubItemId").isJsonArray()) {
            for (com.google.gson.JsonElement id : body.getAsJsonArray("eligibleCartSubItemId")) {
                named |= !id.isJsonNull() && holds(cart, id.getAsString());
            }
        }
        JsonObject answer = new JsonObject();
        JsonObject bundles = homeBundles();
        if (onSale.has("hardBundles")) {
            bundles.getAsJsonArray("data").addAll(onSale.getAsJsonArray("hardBundles").deepCopy());
        }
        answer.add("data", named ? bundles : emptyBlock());
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        return Response.json(200, answer);
    }

    /** Whether one of the cart's items (cartItems) has the sub-item (cartSubItems) of that id. */
    private static boolean holds(JsonObject cart, String cartSubItemId) {
        if (!cart.has("cartItems") || !cart.get("cartItems").isJsonArray()) {
            return false;
        }
        for (com.google.gson.JsonElement item : cart.getAsJsonArray("cartItems")) {
            JsonObject cartItem = item.getAsJsonObject();
            if (cartItem.has("cartSubItems") && cartItem.get("cartSubItems").isJsonArray()) {
                for (com.google.gson.JsonElement sub : cartItem.getAsJsonArray("cartSubItems")) {
                    if (cartSubItemId.equals(StandInServer.text(sub.getAsJsonObject(), "cartSubItemId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static JsonObject emptyBlock() {
        JsonObject block = new JsonObject();
        block.addProperty("status", 200);
        block.add("data", new JsonArray());
        return block;
    }

    /** Keeps the upgrade to a bundle and answers with the cart as saved. */
    private static Response upgrade(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        UPGRADES.add(body);
        String cartId = body.has("cartId") && !body.get("cartId").isJsonNull() ? body.get("cartId").getAsString() : "";
        JsonObject data = new JsonObject();
        data.addProperty("cartId", cartId);
        data.addProperty("cartStatus", "OPEN");
        data.addProperty("ecafTrackingId", "ECAF-" + cartId);
        return success(data);
    }

    /** The cart that the request's cartId names, with that id, in the cart service's envelope. */
    private static Response fetchCart(Request request) {
        if (signedOut(request)) {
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

    /** Takes every plan off sale but those of the starting records, and forgets the saves and upgrades. */
    public static void clear() {
        PLANS.clear();
        SAVES.clear();
        UPGRADES.clear();
        putOnSale();
    }

    /** The starting records (stubs/standin/records/catalog.json): the plans on sale by line of business. */
    private static volatile JsonObject onSale = new JsonObject();

    private static void putOnSale() {
        JsonObject plans = onSale.has("plans") ? onSale.getAsJsonObject("plans") : new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> line : plans.entrySet()) {
            for (com.google.gson.JsonElement plan : line.getValue().getAsJsonArray()) {
                plan(line.getKey(), plan.getAsJsonObject().deepCopy());
            }
        }
    }

    /**
     * The catalog: a block {"data": [plans]} for each line of business on sale that the lobList
     * query (comma separated, any case) names, and the starting records' blocks of one object (DTH);
     * without a lobList, every line on sale.
     */
    private static Response plans(Request request) {
        if (signedOut(request)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String lobList = request.query.get("lobList");
        JsonObject answer = new JsonObject();
        // lines whose catalog block is one object (DTH: the boxes of a pin code, none before one is given; CUSTOMER_SUPPORT: its items are the app's own)
        JsonObject blocks = onSale.has("blocks") ? onSale.getAsJsonObject("blocks") : new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> line : blocks.entrySet()) {
            if (lobList == null || lobList.trim().isEmpty() || named(lobList, line.getKey())) {
                JsonObject block = new JsonObject();
                block.addProperty("status", 200);
                block.add("data", line.getValue().deepCopy());
                answer.add(line.getKey(), block);
            }
        }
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
