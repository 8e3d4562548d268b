/*
 * Stand-in for the operator's eCAF postpaid service (ecaf-postpaid at api.example:9443,
 * UrlEndpoints.DEFAULT_VALUE) as the classic postpaid form calls it (through EcafApiClient:
 * paths without a version suffix), not that service: a new CAF number for each form that asks
 * (caf/generateCaf), the SFO codes of the service (sfo/fetchSfoCode, from
 * records/ecaf-postpaid.json), and a pin code's cities (pincode/details, also unversioned or
 * versioned as Butterfly's EcafApiClient2 calls it: records "pinCodes", outstation when the pin's
 * circle isn't the stores' "circle"). The form's number step: the free or vanity numbers of records
 * "numbers" that match the search (ecaf-commons' cyn/searchNumber) and aren't reserved, and the
 * reservation of one (reserveNumbers/reserveNumber, also versioned as EcafApiClient2 calls it),
 * refused once a number is taken. The additional
 * details: the GST state code of the billing state (v2/fetchstatecode, records "stateCodes") and the
 * address verification exemption reasons (coip/avExempt, records "avExemptReasons"). The submit
 * (customerOrder/createOrder) takes a CAF whose number was handed out here, once its customer's and
 * retailer's declarations had their OTPs verified (ActivationServerRoutes) and the retailer's photo
 * was uploaded for its interaction (ImageRoutes), and keeps it under its number; a transfer of
 * ownership's CAF (its TOC details) only for the number the agent verified. Answers are
 * enciphered as the app reads them (Base64 over the native cipher) and signed for the request (ResponseSigner).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ClassicCafRoutes {

    private static final String HOST = "api.example";
    private static final String BASE = "/ecaf-postpaid/ecafPostpaid/";
    private static final AtomicLong NEXT_CAF = new AtomicLong(System.currentTimeMillis() % 100000000L);

    /** The last CAF number handed out (null until one was). */
    public static volatile String lastCafNumber;
    /** The CAF numbers handed out here, or handed back for a repush (CafInboxRoutes' caf/appData). */
    static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();
    /** The CAFs submitted, by CAF number: the request's beans. */
    public static final Map<String, JsonObject> CAFS = new ConcurrentHashMap<>();

    private ClassicCafRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, BASE + "caf/generateCaf", ClassicCafRoutes::generateCaf);
        server.route("POST", HOST, BASE + "sfo/fetchSfoCode", ClassicCafRoutes::sfoCodes);
        server.route("POST", HOST, "/ecaf-commons/cyn/searchNumber", ClassicCafRoutes::searchNumbers);
        for (String version : new String[] {"", "/v1", "/v2"}) {
            server.route("POST", HOST, BASE + "reserveNumbers/reserveNumber" + version, ClassicCafRoutes::reserveNumber);
        }
        server.route("POST", HOST, BASE + "v2/fetchstatecode", ClassicCafRoutes::stateCode);
        server.route("POST", HOST, BASE + "coip/avExempt", ClassicCafRoutes::avExempt);
        server.route("POST", HOST, BASE + "customerOrder/createOrder", ClassicCafRoutes::createOrder);
        for (String version : new String[] {"", "/v1", "/v2"}) {
            server.route("POST", HOST, BASE + "pincode/details" + version, ClassicCafRoutes::pinCode);
        }
    }

    /** A new CAF number for a signed-in agent. */
    private static Response generateCaf(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject result = new JsonObject();
        lastCafNumber = "CAF" + NEXT_CAF.incrementAndGet();
        ISSUED.add(lastCafNumber);
        result.addProperty("cafNumber", lastCafNumber);
        return ResponseSigner.ciphered(request, success(result));
    }

    /** The service's SFO codes. */
    private static Response sfoCodes(Request request) throws IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonArray codes = StandInServer.records("ecaf-postpaid").getAsJsonArray("sfoCodes");
        JsonObject result = new JsonObject();
        result.add("sfoAttributeList", codes == null ? new JsonArray() : codes);
        return ResponseSigner.ciphered(request, success(result));
    }

    /** Takes a CAF handed out here whose declarations were verified and whose retailer's photo is in. */
    private static Response createOrder(Request request) throws IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        JsonObject transaction = body.getAsJsonObject("transactionBean");
        String caf = StandInServer.text(transaction, "cafNumber");
        String interaction = StandInServer.text(transaction, "interactionId");
        if (!ISSUED.contains(caf)) {
            return Response.status(400, "400", "Invalid CAF number " + caf);
        }
        if (!ActivationServerRoutes.verified(interaction, "CUSTOMER") || !ActivationServerRoutes.verified(interaction, "POS")) {
            return Response.status(400, "400", "Please complete the declarations");
        }
        if (!ImageRoutes.images(interaction).containsKey("pos_image")) {
            return Response.status(400, "400", "Please capture POS live photo.");
        }
        // a transfer of ownership moves the number that the agent verified with its owner's OTP (TocOtpRoutes)
        if (body.has("tocDetailsBean") && !TocOtpRoutes.transferVerified(request.header("x-access-token")).equals(StandInServer.text(transaction, "msisdn"))) {
            return Response.status(400, "400", "The transfer of " + StandInServer.text(transaction, "msisdn") + " is not verified");
        }
        if (CAFS.putIfAbsent(caf, body) != null) {
            return Response.status(409, "409", "CAF " + caf + " is already submitted");
        }
        JsonObject result = new JsonObject();
        result.addProperty("cafNumber", caf);
        result.addProperty("msisdn", StandInServer.text(transaction, "msisdn"));
        result.addProperty("message", "CAF submitted successfully");
        return ResponseSigner.ciphered(request, success(result));
    }

    /** The GST state code of the request's state (stateName); none for a state the records don't know. */
    private static Response stateCode(Request request) throws IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonElement code = StandInServer.records("ecaf-postpaid").getAsJsonObject("stateCodes")
                .get(StandInServer.text(request.cipherJson(), "stateName"));
        JsonObject result = new JsonObject();
        result.addProperty("stateCode", code == null ? "" : code.getAsString());
        return ResponseSigner.ciphered(request, success(result));
    }

    /** The reasons a CAF may be exempted from address verification. */
    private static Response avExempt(Request request) throws IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject result = new JsonObject();
        result.add("avexemptResponse", StandInServer.records("ecaf-postpaid").getAsJsonArray("avExemptReasons"));
        return ResponseSigner.ciphered(request, success(result));
    }

    /** The cities of the request's pin code (userPincode), and whether it is outside the stores' circle. */
    private static Response pinCode(Request request) throws IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String pin = StandInServer.text(request.cipherJson(), "userPincode");
        JsonObject records = StandInServer.records("ecaf-postpaid");
        JsonArray cities = new JsonArray();
        boolean outstation = false;
        for (JsonElement element : records.getAsJsonArray("pinCodes")) {
            JsonObject city = element.getAsJsonObject().deepCopy();
            if (pin.equals(StandInServer.text(city, "pinCode"))) {
                outstation = !StandInServer.text(records, "circle").equals(StandInServer.text(city, "circle"));
                city.remove("circle");
                cities.add(city);
            }
        }
        JsonObject answer = new JsonObject();
        if (cities.size() == 0) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("description", "Invalid pincode");
            answer.addProperty("httpStatusCode", 404);
            answer.add("errorResponse", error);
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("outstation", outstation);
            result.add("pinCodeList", cities);
            answer.addProperty("httpStatusCode", 200);
            answer.add("successResponse", result);
        }
        return ResponseSigner.ciphered(request, answer);
    }

    /** The open numbers matching the search's pattern (% any digits), vanity ones when asked for. */
    private static Response searchNumbers(Request request) throws IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject result = new JsonObject();
        result.add("numberResponse", openNumbers(request.json()));
        return ResponseSigner.ciphered(request, success(result));
    }

    /** The records' numbers not reserved that match a search (no pattern: any), vanity ones when asked for. */
    static JsonArray openNumbers(JsonObject body) throws IOException {
        String pattern = StandInServer.text(body, "searchCriteriaValue").replace("%", ".*");
        boolean vanity = "Y".equalsIgnoreCase(StandInServer.text(body, "isVanity"));
        boolean free = !"N".equalsIgnoreCase(StandInServer.text(body, "isFree"));
        JsonArray found = new JsonArray();
        for (JsonElement element : StandInServer.records("ecaf-postpaid").getAsJsonArray("numbers")) {
            JsonObject number = element.getAsJsonObject();
            boolean charged = number.get("price").getAsDouble() > 0;
            if (number.get("number").getAsString().matches(pattern.isEmpty() ? ".*" : pattern) && (charged ? vanity : free)
                    && !EcafPostpaidRoutes.RESERVED.contains(number.get("number").getAsString())) {
                found.add(number.deepCopy());
            }
        }
        return found;
    }

    /** Reserves the request's number for its interaction, unless it is reserved already. */
    private static Response reserveNumber(Request request) throws IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        // the classic form sends "msisdn", Butterfly's EcafApiClient2 "number" (with a version suffix)
        JsonObject body = request.cipherJson();
        String msisdn = StandInServer.text(body, body.has("msisdn") ? "msisdn" : "number");
        for (JsonElement element : StandInServer.records("ecaf-postpaid").getAsJsonArray("numbers")) {
            JsonObject number = element.getAsJsonObject();
            if (msisdn.equals(StandInServer.text(number, "number")) && EcafPostpaidRoutes.RESERVED.add(msisdn)) {
                JsonObject result = new JsonObject();
                result.addProperty("viewId", StandInServer.text(number, "viewId"));
                JsonObject answer = success(result);
                if (!body.has("msisdn")) {
                    // Butterfly reads the ESL form
                    answer.addProperty("httpStatusCode", 200);
                    answer.add("successResponse", result);
                }
                return ResponseSigner.ciphered(request, answer);
            }
        }
        return Response.status(409, "409", "Number " + msisdn + " is not available");
    }

    private static JsonObject success(JsonObject result) {
        JsonObject status = new JsonObject();
        status.addProperty("code", "200");
        status.addProperty("message", "Success");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", result);
        return answer;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
