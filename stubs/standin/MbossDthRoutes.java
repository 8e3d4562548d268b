/*
 * Stand-in for the operator's DTH service (MBOSS customerActions at mboss.carrier.example/mboss/,
 * the base URL that DaggerAppComponent's DTH repository names), not that service. It keeps the
 * DTH packs on offer (from its starting records and those the test offers), by offer type (ABP base packs, BBP bouquets, VAS OTT packs), and
 * answers the tariff-pack request of a pin code and box type from them. The pin codes it
 * serves come from its starting records (stubs/standin/records/mboss.json): the set-top boxes
 * installed there (stbDetails/pinCode/{pin}) and the city and buildings (MDUs) of the pin code
 * (cityMduDetails/pinCode/{pin}); another pin code is not serviceable. It answers a customer's
 * DTH accounts (accounts, by mobile number) and a tariff's channels by genre (channels, by
 * tariffIds) from the same records, and prices the order of the packs chosen (orderSummary).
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
        server.route("GET", HOST, BASE + "channels", MbossDthRoutes::channels);
        server.route("POST", HOST, "/mboss/customerActions/v2.0/orderSummary", MbossDthRoutes::orderSummary);
        channels = records.has("channels") ? records.getAsJsonObject("channels") : new JsonObject();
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

    /** The channels of each tariff from the starting records, by genre. */
    private static volatile JsonObject channels = new JsonObject();

    /**
     * The channels of the tariff that the request names (tariffIds), by genre, with the tariff's
     * HD and SD channel counts from the packs on offer; a tariff without channels is an error.
     */
    private static Response channels(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String tariffId = String.valueOf(request.query.get("tariffIds"));
        JsonObject answer = new JsonObject();
        if (!channels.has(tariffId)) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "No channels found for tariff " + tariffId + ".");
            return Response.json(200, answer);
        }
        JsonObject tariff = new JsonObject();
        tariff.addProperty("tariffId", tariffId);
        tariff.addProperty("hdChannelCount", 0);
        tariff.addProperty("sdChannelCount", 0);
        for (JsonArray offers : PACKS.values()) {
            for (com.google.gson.JsonElement offer : offers) {
                for (com.google.gson.JsonElement pack : offer.getAsJsonObject().getAsJsonArray("tariffPackDetails")) {
                    if (tariffId.equals(pack.getAsJsonObject().get("tarrifID").getAsString())) {
                        tariff.add("hdChannelCount", pack.getAsJsonObject().get("hdChannelCount"));
                        tariff.add("sdChannelCount", pack.getAsJsonObject().get("sdChannelCount"));
                    }
                }
            }
        }
        tariff.add("tariffChannels", channels.getAsJsonObject(tariffId).deepCopy());
        JsonArray list = new JsonArray();
        list.add(tariff);
        JsonObject data = new JsonObject();
        data.add("tariffChannelsList", list);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    private static final java.util.concurrent.atomic.AtomicInteger ORDERS = new java.util.concurrent.atomic.AtomicInteger(7000);

    /**
     * The order of the packs that the request adds (addTopUpDetails.ADD: offer type and tariff
     * id), priced from the packs on offer: a row and the fees of each, the monthly rental, the
     * total and the channel counts; a tariff not on offer is refused.
     */
    private static Response orderSummary(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        JsonArray rows = new JsonArray();
        double rental = 0;
        double fees = 0;
        int hd = 0;
        int sd = 0;
        JsonObject answer = new JsonObject();
        for (com.google.gson.JsonElement added : body.getAsJsonObject("addTopUpDetails").getAsJsonArray("ADD")) {
            String tariffId = added.getAsJsonObject().get("tariffId").getAsString();
            JsonObject offer = null;
            JsonObject pack = null;
            for (JsonArray offers : PACKS.values()) {
                for (com.google.gson.JsonElement o : offers) {
                    for (com.google.gson.JsonElement t : o.getAsJsonObject().getAsJsonArray("tariffPackDetails")) {
                        if (tariffId.equals(t.getAsJsonObject().get("tarrifID").getAsString())) {
                            offer = o.getAsJsonObject();
                            pack = t.getAsJsonObject();
                        }
                    }
                }
            }
            if (pack == null) {
                answer.addProperty("status", 400);
                answer.addProperty("message", "Tariff " + tariffId + " is not on offer.");
                return Response.json(200, answer);
            }
            JsonObject row = new JsonObject();
            row.addProperty("activationFee", pack.get("feeForActivation").getAsDouble());
            row.addProperty("installationFee", pack.get("feeForInstallation").getAsDouble());
            row.addProperty("stbFee", pack.get("feeForSTB").getAsDouble());
            row.addProperty("componentId", tariffId);
            row.addProperty("offerCode", offer.get("offerID").getAsString());
            row.addProperty("productId", tariffId);
            row.addProperty("productName", offer.get("offerDesc").getAsString());
            row.addProperty("priceWithTax", String.valueOf(pack.get("priceWithTax").getAsDouble()));
            row.addProperty("upFrontPrice", String.valueOf(pack.get("upfrontNRC").getAsDouble()));
            rows.add(row);
            rental += pack.get("priceWithTax").getAsDouble();
            fees += pack.get("feeForActivation").getAsDouble() + pack.get("feeForInstallation").getAsDouble()
                    + pack.get("feeForSTB").getAsDouble();
            hd += pack.get("hdChannelCount").getAsInt();
            sd += pack.get("sdChannelCount").getAsInt();
        }
        JsonObject details = new JsonObject();
        details.add("Order Summary", rows);
        JsonObject data = new JsonObject();
        data.addProperty("orderExecutionId", "OE-" + ORDERS.incrementAndGet());
        data.add("orderSummaryDetails", details);
        data.addProperty("hdChannelCount", hd);
        data.addProperty("sdChannelCount", sd);
        data.addProperty("totalDbr", 0.0);
        data.addProperty("totalMonthlyRental", rental);
        data.addProperty("totalPrice", (int) Math.round(rental + fees));
        data.addProperty("totalUpfrontDeduction", 0.0);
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

    /** The records of a pin code served (city, state, boxes, MDUs), or null. */
    static JsonObject pinCode(String pinCode) {
        return pinCode != null && pinCodes.has(pinCode) ? pinCodes.getAsJsonObject(pinCode) : null;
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
