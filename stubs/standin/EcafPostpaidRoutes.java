/*
 * Stand-in for the operator's eCAF postpaid service (ecaf-postpaid at api.example:9443, the host of
 * UrlEndpoints.DEFAULT_VALUE), not that service: it answers the parent-connection check that the
 * old journey's child and pre-to-post flows ask before their form (parent/checkParent), and the
 * transfer-of-ownership number check (transferConnection/validation). Parents and the numbers open
 * to a transfer are in its starting records (parents, transferable); any other number has neither. It
 * also answers the cart's booster screens (myPlan/getBoosters, in plain JSON as the cart's client
 * sends and reads it) with the boosters of a plan in its starting records, whether a connection goes
 * the combined journey (combinedJourney/validate: its plan's flag), and the number picker's
 * search of the store's numbers (reserveNumbers/getAvailableNumbers, from its starting records; the
 * Butterfly form's, enciphered, as ClassicCafRoutes searches them),
 * and the details of the plan a Homes order names (fetch/planDetails, from its starting records, with the order's boosters),
 * and whether the number that a Homes order booked (its view id) is still held for the store
 * (v1/bookyournumber/status, records bookedNumbers), and the operator, circle and product of a number
 * of another operator that the number picker ports in (mnp/mnpDetails, records portIns), and a postpaid
 * eSIM's download order (esim/downloadOrder: a free profile of records esimProfiles for the EID). The Butterfly plan screen's boosters
 * (getBoosters under the eActivate base URL) are answered as the cart's; its port-in form asks
 * mnp/mnpDetails enciphered, and is answered signed.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class EcafPostpaidRoutes {

    private static final String HOST = "api.example";
    private static final String BASE = "/ecaf-postpaid/ecafPostpaid/";

    /** The boosters on offer with a plan, by the plan's id (billPlanId). */
    private static final Map<String, JsonArray> BOOSTERS = new ConcurrentHashMap<>();

    /** The body of the last transfer-of-ownership number check (null until one came). */
    public static volatile JsonObject lastTransferCheck;

    private EcafPostpaidRoutes() {
    }

    static void register(StandInServer server) throws java.io.IOException {
        server.route("POST", HOST, BASE + "parent/checkParent", EcafPostpaidRoutes::checkParent);
        server.route("POST", HOST, BASE + "transferConnection/validation/v1", EcafPostpaidRoutes::checkTransfer);
        server.route("POST", HOST, BASE + "transferConnection/validation/v2", EcafPostpaidRoutes::checkTransfer);
        server.route("POST", HOST, BASE + "myPlan/getBoosters/v1", EcafPostpaidRoutes::boosters);
        server.route("POST", "activation-server.example", "/eActivate/ecafPostpaid/myPlan/getBoosters/v1", EcafPostpaidRoutes::boosters);
        server.route("POST", HOST, BASE + "fetch/planDetails/v1", EcafPostpaidRoutes::homesPlan);
        server.route("POST", HOST, BASE + "v1/bookyournumber/status", EcafPostpaidRoutes::bookedNumber);
        server.route("POST", HOST, BASE + "v1/combinedJourney/validate", EcafPostpaidRoutes::combinedJourney);
        server.route("POST", HOST, BASE + "reserveNumbers/getAvailableNumbers/v1", EcafPostpaidRoutes::availableNumbers);
        server.route("POST", HOST, BASE + "mnp/mnpDetails/v1", EcafPostpaidRoutes::mnpDetails);
        server.route("POST", HOST, "/ecaf-postpaid/esim/downloadOrder", EcafPostpaidRoutes::esimOrder);
        numbers = StandInServer.records("ecaf-postpaid");
        JsonObject offered = numbers.has("boosters") ? numbers.getAsJsonObject("boosters") : new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> plan : offered.entrySet()) {
            BOOSTERS.put(plan.getKey(), plan.getValue().getAsJsonArray());
        }
    }

    /**
     * The plan of a Homes order: the bill plan that the request's planCode names in the
     * starting records' homesPlans, with those of its boosters that the order the session fetched
     * holds with it (its sub-order's "boosters"); an unknown plan has no details.
     */
    private static Response homesPlan(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String planCode = text(request.cipherJson(), "planCode");
        JsonObject plans = numbers.has("homesPlans") ? numbers.getAsJsonObject("homesPlans") : new JsonObject();
        JsonObject answer = new JsonObject();
        if (planCode != null && plans.has(planCode)) {
            JsonObject plan = new JsonObject();
            plan.add("billPlan", plans.get(planCode).deepCopy());
            JsonArray boosters = new JsonArray();
            java.util.Set<String> held = HomesOrderRoutes.boosters(request.header("x-access-token"), planCode);
            for (com.google.gson.JsonElement booster : BOOSTERS.getOrDefault(planCode, new JsonArray())) {
                if (held.contains(text(booster.getAsJsonObject(), "itemId"))) {
                    boosters.add(booster.deepCopy());
                }
            }
            plan.add("boosters", boosters);
            plan.add("freebies", new JsonArray());
            answer.addProperty("httpStatusCode", 200);
            answer.add("successResponse", plan);
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("description", "Plan not found");
            answer.addProperty("httpStatusCode", 404);
            answer.add("errorResponse", error);
        }
        return ResponseSigner.ciphered(request, answer);
    }

    /**
     * The booking of the request's view id: held for the request's number and store, the number goes
     * on without a choice (proceedForNumberSelection false); else the agent is to choose one.
     */
    private static Response bookedNumber(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        JsonObject booked = records(numbers, "bookedNumbers", text(body, "viewId"));
        JsonObject result = new JsonObject();
        if (booked != null && text(booked, "number").equals(text(body, "msisdn")) && text(booked, "storeId").equals(text(body, "storeId"))) {
            result.add("number", booked.get("number"));
            result.add("price", booked.get("price"));
            result.add("numberType", booked.get("numberType"));
            result.add("viewId", body.get("viewId"));
            result.addProperty("proceedForNumberSelection", "false");
        } else {
            result.addProperty("proceedForNumberSelection", "true");
            result.addProperty("proceedForNumberSelectionMessage", "The number " + text(body, "msisdn") + " is not held for this store. Please choose a number.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", result);
        return ResponseSigner.ciphered(request, answer);
    }

    /** The boosters of the plan that the request names; a plan with none has an empty list. */
    private static Response boosters(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonArray boosters = BOOSTERS.get(text(request.json(), "billPlanId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", boosters == null ? new JsonArray() : boosters.deepCopy());
        return Response.json(200, answer);
    }

    /**
     * Whether a cart's connection (interactionId: its sub-item) goes the combined journey: its plan's
     * combinedJourney flag, as the cart service keeps the sub-item (no such sub-item: not combined).
     */
    private static Response combinedJourney(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject subItem = CartServiceRoutes.subItem(String.valueOf(text(request.json(), "interactionId")));
        JsonObject plan = subItem != null && subItem.has("planDetails") && subItem.get("planDetails").isJsonObject()
                ? subItem.getAsJsonObject("planDetails") : new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("combinedJourney", plan.has("combinedJourney") && plan.get("combinedJourney").getAsBoolean());
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", result);
        return Response.json(200, answer);
    }

    /** The starting records (stubs/standin/records/ecaf-postpaid.json): the store's inventory of numbers, parents, transferable numbers. */
    private static volatile JsonObject numbers = new JsonObject();

    /**
     * The numbers of the inventory open to the request (the cart's number picker, plain JSON): those
     * matching its pattern (searchCriteriaType PatternAndNumber, searchCriteriaValue with % as any
     * digits) or its sum (SumAll, SumLastFive: all the digits, or the last five, summed down to one
     * digit), free ones (price 0) unless it excludes them (claimNumbers N), paid ones only when it
     * asks for them (nptPrefix Y); a number that a cart has reserved is not open.
     */
    private static Response availableNumbers(Request request) throws java.io.IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        if (!request.text().trim().startsWith("{")) {
            // Butterfly's number step (EcafApiClient2) sends the search enciphered and reads a signed ESL answer
            JsonObject answer = new JsonObject();
            answer.addProperty("httpStatusCode", 200);
            answer.add("successResponse", ClassicCafRoutes.openNumbers(request.cipherJson()));
            return ResponseSigner.ciphered(request, answer);
        }
        JsonObject body = request.json();
        String criteria = String.valueOf(text(body, "searchCriteriaType"));
        String pattern = "PatternAndNumber".equals(criteria)
                ? text(body, "searchCriteriaValue").replace("%", ".*") : ".*";
        boolean paid = "Y".equalsIgnoreCase(text(body, "nptPrefix"));
        boolean free = !"N".equalsIgnoreCase(text(body, "claimNumbers"));
        JsonArray open = new JsonArray();
        for (com.google.gson.JsonElement element : numbers.has("numbers") ? numbers.getAsJsonArray("numbers") : new JsonArray()) {
            JsonObject number = element.getAsJsonObject();
            boolean charged = number.get("price").getAsDouble() > 0;
            String digits = number.get("number").getAsString();
            String summed = "SumLastFive".equals(criteria) ? digits.substring(digits.length() - 5) : digits;
            if (digits.matches(pattern) && (!criteria.startsWith("Sum") || digitSum(summed).equals(text(body, "searchCriteriaValue")))
                    && (charged ? paid : free) && !RESERVED.contains(digits)) {
                open.add(number.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", open);
        return Response.json(200, answer);
    }

    /** The digits summed, and the sum's digits again, down to one digit. */
    private static String digitSum(String digits) {
        while (digits.length() > 1) {
            digits = String.valueOf(digits.chars().map(c -> c - '0').sum());
        }
        return digits;
    }

    /** The number of another operator that a customer ports in (records portIns: its operator, circle and product), or null. */
    public static JsonObject portIn(String msisdn) {
        return msisdn == null ? null : records(numbers, "portIns", msisdn);
    }

    /** The number picker's MNP: the operator, circle and product that the request's number is ported from. */
    private static Response mnpDetails(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        // the Butterfly form (EcafApiClient2) sends it enciphered and reads a signed answer
        boolean butterfly = !request.text().trim().startsWith("{");
        String msisdn = text(butterfly ? request.cipherJson() : request.json(), "mobileNumber");
        JsonObject number = portIn(msisdn);
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        if (number == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("exceptionMessage", msisdn + " is not with another operator.");
            answer.add("errorResponse", error);
        } else {
            JsonObject bean = number.deepCopy();
            bean.addProperty("mobileNumber", msisdn);
            answer.add("successResponse", bean);
        }
        return butterfly ? ResponseSigner.ciphered(request, answer) : Response.json(200, answer);
    }

    /** The eSIM profiles handed out, by the EID of the phone that downloads them. */
    private static final Map<String, String> ESIMS = new ConcurrentHashMap<>();

    /**
     * A postpaid eSIM's download order: the phone's EID (32 digits) gets the next free eSIM profile
     * of the records (esimProfiles), or the one it got before; its ICCID is the connection's SIM.
     */
    private static Response esimOrder(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String eid = text(request.json(), "eid");
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        String iccid = null;
        if (eid != null && eid.matches("[0-9]{32}")) {
            synchronized (ESIMS) {
                iccid = ESIMS.get(eid);
                for (com.google.gson.JsonElement profile : numbers.has("esimProfiles") ? numbers.getAsJsonArray("esimProfiles") : new JsonArray()) {
                    if (iccid == null && !ESIMS.containsValue(profile.getAsString())) {
                        iccid = profile.getAsString();
                        ESIMS.put(eid, iccid);
                    }
                }
            }
        }
        if (iccid == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 400);
            error.addProperty("exceptionMessage", eid != null && eid.matches("[0-9]{32}") ? "No eSIM profile is free." : "Invalid EID");
            answer.add("errorResponse", error);
        } else {
            JsonObject order = new JsonObject();
            order.addProperty("iccid", iccid);
            order.addProperty("responseDateTime", text(request.json(), "requestDateTime"));
            answer.add("successResponse", order);
        }
        return Response.json(200, answer);
    }

    /** The numbers that carts have reserved (the number picker's task, closed with the number). */
    public static final java.util.Set<String> RESERVED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The number named by the request: its product and owner, or an error when it can't be transferred. */
    private static Response checkTransfer(Request request) throws java.io.IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        lastTransferCheck = body;
        String msisdn = text(body, "msisdn");
        // numbers whose ownership may be transferred: the product (Prepaid/Postpaid) and the owner's name
        JsonObject number = records(numbers, "transferable", msisdn);
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        if (number == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "404");
            error.addProperty("description", msisdn + " is not eligible for transfer of ownership.");
            answer.add("errorResponse", error);
        } else {
            JsonObject owner = new JsonObject();
            owner.addProperty("customerName", text(number, "customerName"));
            JsonObject result = new JsonObject();
            result.addProperty("inputMsisdn", msisdn);
            result.addProperty("productType", text(number, "productType"));
            result.add("customerDetails", owner);
            // the connections and plans a transferred number may move to
            JsonObject offered = numbers.getAsJsonObject("transferOffers");
            result.add("allowedPlan", offered.get("allowedPlan"));
            result.add("allowedProduct", offered.get("allowedProduct"));
            answer.add("successResponse", result);
        }
        return ResponseSigner.ciphered(request, answer);
    }

    /** The parent named by the request (msisdn, or customerAccountId for the account journeys). */
    private static Response checkParent(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String key = "parent".equalsIgnoreCase(text(body, "journey")) ? text(body, "customerAccountId") : text(body, "msisdn");
        // parent connections by number or customer account id: brand and whether it moved to the new CRM
        JsonObject parent = parent(key);
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        if (parent == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "404");
            error.addProperty("description", "No parent connection found for " + key + ".");
            answer.add("errorResponse", error);
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("parentBrand", text(parent, "parentBrand"));
            result.addProperty("isMigratedToSiebel", text(parent, "isMigratedToSiebel"));
            answer.add("successResponse", result);
        }
        return ResponseSigner.ciphered(request, answer);
    }

    /** The parent connection of that number or customer account id (records parents: its brand, whether it moved to the new CRM), or null. */
    public static JsonObject parent(String key) {
        return key == null ? null : records(numbers, "parents", key);
    }

    /** The entry under key in the records' table of that name, else null. */
    static JsonObject records(JsonObject records, String table, String key) {
        return records.has(table) && records.getAsJsonObject(table).has(key) ? records.getAsJsonObject(table).getAsJsonObject(key) : null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
