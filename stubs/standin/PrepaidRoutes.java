/*
 * Stand-in for the operator's prepaid CAF service (orion-prepaid on ecaf.example:9443, on
 * activation.example:9443 where ControllerFactory points the module, on portal.example:9443
 * where the transfer of ownership to prepaid points it, and on kyc-api.example:9443 where the
 * cart's KYC asks the prepaid form's lists), not that service: it answers
 * the static lists that a new prepaid connection's form offers, and hands out a new CAF number to a
 * signed-in agent. Choose-your-number (cyn/prebooked, cyn/searchNumber) answers from the store's
 * numbers in its starting records (records/orion-prepaid.json, cynNumbers): those booked for the
 * store (with their due date), and a search of its free numbers in the HLR asked that hold the
 * pattern typed.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class PrepaidRoutes {

    private static final String[] HOSTS = {"ecaf.example", "activation.example", "portal.example", "kyc-api.example"};
    private static final String BASE = "/orion-prepaid/";
    private static final AtomicLong NEXT_CAF = new AtomicLong(System.currentTimeMillis() % 100000000L);

    /** The last CAF number handed out. */
    public static volatile String lastCafNumber;
    /** Every CAF number handed out. */
    private static final java.util.Set<String> ISSUED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private PrepaidRoutes() {
    }

    static void register(StandInServer server) {
        for (String host : HOSTS) {
            server.route("GET", host, BASE + "fetch/static/data/v1", PrepaidRoutes::staticData);
            server.route("POST", host, BASE + "cafGeneration/v1", PrepaidRoutes::cafGeneration);
            server.route("POST", host, BASE + "cyn/prebooked", request -> cynNumbers(request, true));
            server.route("POST", host, BASE + "cyn/searchNumber", request -> cynNumbers(request, false));
        }
    }

    /**
     * The numbers of the request's store (storeId, or circleCode for partner apps): pre-booked, those
     * booked for it; else its free numbers in the HLR asked (hlrNo) that hold the search pattern.
     */
    private static Response cynNumbers(Request request, boolean booked) throws java.io.IOException {
        JsonObject body = request.cipherJson();
        JsonObject error = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        if (blank(request.header("x-access-token"))) {
            error.addProperty("errorCode", "401");
            error.addProperty("errorMessage", "Session expired. Please login again.");
            return ResponseSigner.json(request, 200, answer);
        }
        String store = blank(text(body, "storeId")) ? text(body, "circleCode") : text(body, "storeId");
        String pattern = blank(text(body, "searchPattern")) ? "" : text(body, "searchPattern").trim();
        JsonArray found = new JsonArray();
        for (com.google.gson.JsonElement element : StandInServer.records("orion-prepaid").getAsJsonArray("cynNumbers")) {
            JsonObject number = element.getAsJsonObject();
            boolean isBooked = !blank(text(number, "dueDate"));
            if (text(number, "storeId").equals(store) && isBooked == booked
                    && (booked || (text(number, "hlrLocation").equalsIgnoreCase(text(body, "hlrNo")) && text(number, "resourceId").contains(pattern)))) {
                JsonObject item = item("resourceId", text(number, "resourceId"), "hlrLocation", text(number, "hlrLocation"));
                if (isBooked) {
                    item.add("dueDate", number.get("dueDate"));
                }
                found.add(item);
            }
        }
        error.addProperty("errorCode", "SUCCESS");
        error.addProperty("errorMessage", found.size() > 0 ? "Success" : booked ? "No numbers are pre-booked for your store"
                : "No free number in HLR " + text(body, "hlrNo") + " has " + pattern);
        answer.add("result", found);
        return ResponseSigner.json(request, 200, answer);
    }

    /** The form's lists; the circle list holds the circle that the agent's request names. */
    private static Response staticData(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(200, "401", "Session expired. Please login again.");
        }
        String circle = blank(request.header("circleCode")) ? "DL" : request.header("circleCode");
        JsonObject result = new JsonObject();
        result.add("circleList", array(item("circleCode", circle, "circleName", circle, "upcPrefix", circle.substring(0, 1))));
        result.add("operatorList", array(
                item("operatorId", "1", "operatorName", "Jio", "previousOperatorName", "Jio", "upcPrefix", "J"),
                item("operatorId", "2", "operatorName", "BSNL", "previousOperatorName", "BSNL", "upcPrefix", "B")));
        JsonObject india = item("countryCode", "IN", "countryName", "India");
        india.addProperty("id", 1);
        india.add("customerType", strings("Local", "Outstation"));
        india.add("nationalityList", strings("Indian"));
        india.addProperty("isLocal", true);
        india.addProperty("isOutstation", true);
        india.addProperty("isFN", false);
        india.addProperty("isFNT", false);
        india.addProperty("isVisaRequired", false);
        result.add("countries", array(india));
        // whose the alternate number is (the cart's KYC form also reads "Own" and "Family member")
        result.add("relationList", array(item("id", "1", "key", "FATHER", "value", "Father", "type", "relation"),
                item("id", "2", "key", "OWN", "value", "Own", "type", "relation"),
                item("id", "3", "key", "FAMILY", "value", "Family member", "type", "relation")));
        result.add("familyRelationList", array(item("id", "1", "key", "SPOUSE", "value", "Spouse", "type", "family")));
        result.add("incomeList", array(item("id", "1", "key", "BELOW_5L", "value", "Below 5 lakh", "type", "income")));
        result.add("poiList", array(document("1", "Passport", true), document("2", "Voter ID", true)));
        // the Aadhaar card: its QR code can be scanned and its pictures read (OCR)
        JsonObject aadhaar = document("Uid Card (Adhaar Card)", "Aadhaar Card", true);
        aadhaar.addProperty("minLength", 12);
        aadhaar.addProperty("maxLength", 12);
        aadhaar.addProperty("scannable", true);
        aadhaar.addProperty("ocrScannable", true);
        result.add("poaList", array(document("1", "Passport", true), document("3", "Electricity Bill", false), aadhaar));
        result.add("visaDtoList", new JsonArray());
        result.add("customerType", strings("Local", "Outstation"));
        result.add("profession", strings("Salaried", "Self employed", "Student"));
        result.add("careOf", strings("S/O", "D/O", "W/O", "C/O"));
        result.addProperty("customerDeclaration", "I declare that the details given are true.");
        result.addProperty("posDeclaration", "I have verified the customer's documents in person.");
        result.addProperty("familyDeclaration", "The family members named are known to me.");
        result.add("properties", new JsonObject());
        return envelope("200", "Success", result);
    }

    /** A new CAF number for the agent (ECAF) or circle (partner apps) that the request names. */
    private static Response cafGeneration(Request request) {
        JsonObject body = request.json();
        String agent = text(body, "agentId");
        if (blank(agent)) {
            agent = text(body, "ndsCircleCode");
        }
        if (blank(agent) || blank(request.header("x-access-token"))) {
            return Response.status(200, "GENCAF-FAIL001", "Agent details missing. Please login again.");
        }
        String caf = String.format("PRE%08d", NEXT_CAF.incrementAndGet() % 100000000L);
        lastCafNumber = caf;
        ISSUED.add(caf);
        JsonObject envelope = StandInServer.envelope("GENCAF-SUCCESS000", "CAF generated");
        envelope.addProperty("result", caf);
        return Response.json(200, envelope);
    }

    /** Whether the number is one of the numbers to choose (cynNumbers). */
    static boolean cynNumber(String msisdn) throws java.io.IOException {
        for (com.google.gson.JsonElement number : StandInServer.records("orion-prepaid").getAsJsonArray("cynNumbers")) {
            if (text(number.getAsJsonObject(), "resourceId").equals(msisdn)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the CAF number was handed out. */
    static boolean issued(String caf) {
        return ISSUED.contains(caf);
    }

    private static JsonObject document(String id, String name, boolean poi) {
        JsonObject document = item("id", id, "name", name, "issueAuthority", "Government of India");
        document.addProperty("minLength", 6);
        document.addProperty("maxLength", 20);
        document.addProperty("poi", poi);
        document.addProperty("scannable", false);
        document.addProperty("ocrScannable", false);
        return document;
    }

    private static JsonObject item(String... pairs) {
        JsonObject item = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            item.addProperty(pairs[i], pairs[i + 1]);
        }
        return item;
    }

    private static JsonArray array(JsonObject... items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static Response envelope(String code, String message, JsonObject result) {
        JsonObject envelope = StandInServer.envelope(code, message);
        envelope.add("result", result);
        return Response.json(200, envelope);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
