/*
 * Stand-in for the operator's DTH service (MBOSS customerActions at mboss.carrier.example/mboss/,
 * the base URL that DaggerAppComponent's DTH repository names), not that service. It keeps the
 * DTH packs on offer (from its starting records and those the test offers), by offer type (ABP base packs, BBP bouquets, VAS OTT packs), and
 * answers the tariff-pack request of a pin code and box type from them (job 27). The pin codes it
 * serves come from its starting records (stubs/standin/records/mboss.json): the set-top boxes
 * installed there (stbDetails/pinCode/{pin}) and the city and buildings (MDUs) of the pin code
 * (cityMduDetails/pinCode/{pin}); another pin code is not serviceable. It answers a customer's
 * DTH accounts (accounts, by mobile number) from the same records.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class MbossDthRoutes {

    private static final String HOST = "mboss.carrier.example";
    private static final String BASE = "/mboss/customerActions/v1.0/";

    /** The packs on offer, by offer type: each a TariffPacksDetailDto (offerID, offerDesc, tariffPackDetails). */
    private static final Map<String, JsonArray> PACKS = new ConcurrentHashMap<>();

    private MbossDthRoutes() {
    }

    /** The pin codes served, from the starting records: city, state, boxes and MDUs of each. */
    private static volatile JsonObject pinCodes = new JsonObject();

    static void register(StandInServer server) throws java.io.IOException {
        server.route("GET", HOST, BASE + "tariffPacks", MbossDthRoutes::tariffPacks);
        JsonObject records = StandInServer.records("mboss");
        pinCodes = records.has("pinCodes") ? records.getAsJsonObject("pinCodes") : new JsonObject();
        server.routePrefix("GET", HOST, BASE + "stbDetails/pinCode/", MbossDthRoutes::boxes);
        server.routePrefix("GET", HOST, BASE + "cityMduDetails/pinCode/", MbossDthRoutes::cityAndMdus);
        server.route("GET", HOST, BASE + "accounts", MbossDthRoutes::accounts);
        accounts = records.has("accounts") ? records.getAsJsonObject("accounts") : new JsonObject();
        JsonObject packs = records.has("packs") ? records.getAsJsonObject("packs") : new JsonObject();
        for (String offerType : packs.keySet()) {
            PACKS.putIfAbsent(offerType, packs.getAsJsonArray(offerType));
        }
    }

    /** The customers' DTH accounts from the starting records, by mobile number. */
    private static volatile JsonObject accounts = new JsonObject();

    /**
     * The DTH accounts of the customer that the request searches (searchWithvalue, a mobile
     * number); a customer without one gets status 5066 (no account), as the service says it.
     */
    private static Response accounts(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String number = String.valueOf(request.query.get("searchWithvalue"));
        JsonObject answer = new JsonObject();
        if (!accounts.has(number)) {
            answer.addProperty("status", 5066);
            answer.addProperty("message", "No DTH account found for " + number + ".");
            return Response.json(200, answer);
        }
        JsonObject byId = accounts.getAsJsonObject(number);
        JsonArray ids = new JsonArray();
        byId.keySet().forEach(ids::add);
        JsonObject data = new JsonObject();
        data.add("accountIds", ids);
        data.add("customerAccounts", byId.deepCopy());
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    /** The set-top boxes installed at the pin code of the path; a pin code not served is an error. */
    private static Response boxes(Request request) {
        JsonObject place = place(request);
        JsonObject answer = new JsonObject();
        if (place == null || blank(request.header("x-access-token"))) {
            return notServed(request);
        }
        JsonObject data = new JsonObject();
        data.add("stbDetails", place.get("stbDetails").deepCopy());
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    /** The city and state of the pin code of the path, with its buildings (MDUs); a pin code not served is an error. */
    private static Response cityAndMdus(Request request) {
        JsonObject place = place(request);
        if (place == null || blank(request.header("x-access-token"))) {
            return notServed(request);
        }
        String pinCode = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject detail = new JsonObject();
        for (String field : new String[] {"cityCode", "cityName", "stateCode", "stateName", "tier", "wfmsFlag"}) {
            detail.add(field, place.get(field));
        }
        detail.addProperty("pinCode", pinCode);
        JsonObject data = new JsonObject();
        data.add("mduDetails", place.has("mduDetails") ? place.get("mduDetails").deepCopy() : new JsonArray());
        data.add("pincodedetail", detail);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    /** The records of the pin code at the end of the request's path, or null. */
    private static JsonObject place(Request request) {
        String pinCode = request.path.substring(request.path.lastIndexOf('/') + 1);
        return pinCodes.has(pinCode) ? pinCodes.getAsJsonObject(pinCode) : null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Response notServed(Request request) {
        JsonObject answer = new JsonObject();
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        answer.addProperty("status", 400);
        answer.addProperty("message", "DTH is not serviceable at pincode "
                + request.path.substring(request.path.lastIndexOf('/') + 1) + ".");
        return Response.json(200, answer);
    }

    /** Offers the packs of one offer type (ABP, BBP or VAS). */
    public static void offerPacks(String offerType, JsonArray packs) {
        PACKS.put(offerType, packs);
    }

    /** The packs of the offer type asked for; a request without pin code or box type is refused. */
    private static Response tariffPacks(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String pinCode = request.query.get("pinCode");
        String stbType = request.query.get("stbType");
        String offerType = request.query.get("offerType");
        JsonObject answer = new JsonObject();
        if (pinCode == null || pinCode.isEmpty() || stbType == null || stbType.isEmpty() || offerType == null) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "pinCode, stbType and offerType are required");
            return Response.json(200, answer);
        }
        JsonObject byType = new JsonObject();
        JsonArray packs = PACKS.get(offerType);
        byType.add(offerType, packs != null ? packs : new JsonArray());
        JsonObject data = new JsonObject();
        data.add("tariffPacksDetailDto", byType);
        answer.addProperty("status", 200);
        answer.add("data", data);
        return Response.json(200, answer);
    }
}
