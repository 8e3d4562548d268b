/*
 * Stand-in for the operator's re-verification service and its COCP end-user KYC service (the
 * hosts that the host app hands ReverificationSession.setConfig: here portal.example:9443
 * /reverification/ and /ecaf-cocp/), not those services. It keeps the subscribers whose KYC is
 * due and the end-user CAFs that corporate onboarding left pending, and answers the number check
 * of a re-verification, the end-user KYC inbox of an agent and the saved data and dKYC
 * lists of an end user taken up from it from them, the check of a corporate end user's
 * number and SIM number (its company, name and circle), the CAF number of a new end user's
 * KYC taken up from the mode choice, and the
 * re-verifications that agents submitted, which the logs screen lists and searches.
 * Its starting records (records/reverification.json): the subscribers due, the end users pending,
 * the corporate end users' connections and the logged re-verifications. It also sends and checks
 * the end-user declarations' OTPs (to an outbox a test reads), and those of the COCP declaration,
 * and takes the end users' KYC submitted, and a limited re-verification's declarations, proofs and submit.
 * Requests come ciphered by the app's native library (its stand-in, NativeCipher), in Base64.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ReverificationRoutes {

    private static final String HOST = "portal.example";
    private static final String REVERIFICATION = "/reverification/api/v2/reverification/";
    private static final String END_USER = "/ecaf-cocp/api/v1/enduser/";

    /** Subscribers whose KYC is due, by number. */
    private static final Map<String, JsonObject> DUE = new ConcurrentHashMap<>();
    /** End-user CAFs awaiting KYC, by the agent's (LAPU) number that onboarded them. */
    private static final Map<String, List<JsonObject>> END_USER_CAFS = new ConcurrentHashMap<>();
    /** Corporate end users' connections (SIM number, company, name, circle), by number. */
    private static final Map<String, JsonObject> CORPORATE_USERS = new ConcurrentHashMap<>();

    private ReverificationRoutes() {
    }

    static void register(StandInServer server) throws java.io.IOException {
        JsonObject records = StandInServer.records("reverification");
        DUE.clear();
        END_USER_CAFS.clear();
        CORPORATE_USERS.clear();
        LOGS.clear();
        for (JsonElement item : records.has("due") ? records.getAsJsonArray("due") : new JsonArray()) {
            JsonObject due = item.getAsJsonObject();
            kycDue(text(due, "msisdn"), text(due, "customerName"), text(due, "cafNumber"), text(due, "product"),
                    text(due, "customerCircle"), text(due, "journey"));
        }
        for (JsonElement item : records.has("endUsers") ? records.getAsJsonArray("endUsers") : new JsonArray()) {
            JsonObject user = item.getAsJsonObject();
            endUserPending(text(user, "agentNumber"), text(user, "cafNumber"), text(user, "customerName"),
                    text(user, "msisdn"), text(user, "planName"), text(user, "kycType"), text(user, "createdOn"));
        }
        for (JsonElement item : records.has("corporateUsers") ? records.getAsJsonArray("corporateUsers") : new JsonArray()) {
            CORPORATE_USERS.put(text(item.getAsJsonObject(), "msisdn"), item.getAsJsonObject());
        }
        for (JsonElement item : records.has("logs") ? records.getAsJsonArray("logs") : new JsonArray()) {
            JsonObject log = item.getAsJsonObject();
            reverificationLogged(text(log, "agentNumber"), text(log, "msisdn"), text(log, "cafNumber"),
                    text(log, "status"), text(log, "connectionType"), text(log, "createdAt"));
        }
        server.route("POST", HOST, REVERIFICATION + "verifyMsisdn", ReverificationRoutes::verifyMsisdn);
        server.route("POST", HOST, REVERIFICATION + "static", ReverificationRoutes::reverificationStatic);
        server.route("POST", HOST, REVERIFICATION + "submit", ReverificationRoutes::submitReverification);
        server.route("POST", HOST, END_USER + "inbox/search", ReverificationRoutes::inbox);
        server.route("POST", HOST, END_USER + "repush", ReverificationRoutes::repush);
        server.route("POST", HOST, END_USER + "dkyc/static", ReverificationRoutes::dkycStatic);
        server.route("POST", HOST, END_USER + "caf/generate", ReverificationRoutes::generateCaf);
        server.route("POST", HOST, END_USER + "verifyMsisdn", ReverificationRoutes::verifyEndUser);
        server.route("GET", HOST, REVERIFICATION + "logs", ReverificationRoutes::logs);
        server.route("GET", HOST, REVERIFICATION + "logs/all-status", ReverificationRoutes::searchLogs);
        server.route("POST", HOST, "/ecaf-commons/api/v2/otp/operations", ReverificationRoutes::otp);
        // the COCP declaration sends its OTPs through v3 and verifies them through v2
        server.route("POST", HOST, "/ecaf-commons/api/v3/otp/operations", ReverificationRoutes::otp);
        // the cart KYC's consents ask the same service at the KYC host
        server.route("POST", "kyc-api.example", "/ecaf-commons/api/v2/otp/operations", request -> otp(request, true));
        server.route("POST", HOST, END_USER + "submit", ReverificationRoutes::submitEndUser);
    }

    /** The SMS that the OTP service sent: number and text, oldest first (a test reads the OTPs here). */
    public static final List<String[]> SMS_OUTBOX = new CopyOnWriteArrayList<>();
    /** The OTPs sent and not yet verified, by interaction id, OTP type (CUSTOMER, POS) and number. */
    private static final Map<String, String> OTPS = new ConcurrentHashMap<>();
    /** The OTPs sent to a number for an interaction and OTP type, by the same key as OTPS. */
    private static final Map<String, Integer> SENDS = new ConcurrentHashMap<>();
    /** The interaction id and OTP type of each OTP verified. */
    private static final java.util.Set<String> VERIFIED = ConcurrentHashMap.newKeySet();

    /**
     * The declarations' OTPs: SEND and RESEND text a new OTP to the number; VERIFY checks
     * the one typed against the last one sent to that number for the interaction and OTP type.
     */
    private static Response otp(Request request) {
        return otp(request, false);
    }

    /** Whether the OTP of that type (CUSTOMER, POS) of the interaction was verified. */
    static boolean verified(String interactionId, String otpType) {
        return VERIFIED.contains(interactionId + "/" + otpType);
    }

    /**
     * The KYC host (kyc) answers an OTP sent or verified with the outcome's code as result, under
     * status code 200, and a refusal under its own code; the COCP journey's requests (lob COCP) get
     * code 200 for an OTP sent or verified.
     */
    static Response otp(Request request, boolean kyc) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        JsonObject id = object(body, "id");
        String msisdn = text(body, "msisdn");
        String key = text(id, "interactionId") + "/" + text(id, "otpType");
        JsonObject answer = new JsonObject();
        JsonObject status = new JsonObject();
        String operation = text(body, "operationType");
        if (blank(msisdn) || blank(text(id, "interactionId"))) {
            status.addProperty("code", "otp-failure001");
            status.addProperty("message", "Mobile number and interaction are required");
        } else if ("VERIFY".equalsIgnoreCase(operation)) {
            boolean matches = text(body, "otp").equals(OTPS.get(key + "/" + msisdn));
            if (matches) {
                OTPS.remove(key + "/" + msisdn);
                VERIFIED.add(key);
            }
            status.addProperty("code", matches ? "otp-success002" : "otp-failure002");
            status.addProperty("message", matches ? "OTP verified" : "Invalid OTP");
        } else {
            String otp = String.format("%06d", new java.util.Random().nextInt(1_000_000));
            OTPS.put(key + "/" + msisdn, otp);
            SMS_OUTBOX.add(new String[] {msisdn, otp + " is your OTP to verify the KYC declaration of "
                    + text(object(body, "messageTemplateFillers"), "activationMsisdn") + "."});
            status.addProperty("code", "otp-success001");
            status.addProperty("message", "OTP sent to " + msisdn);
        }
        if ("COCP".equals(text(body, "lob")) && text(status, "code").startsWith("otp-success")) {
            if (!"VERIFY".equalsIgnoreCase(operation)) {
                JsonObject result = new JsonObject();
                result.addProperty("statusCode", text(status, "code"));
                result.addProperty("remainingAttempts", Math.max(0, 3 - SENDS.merge(key + "/" + msisdn, 1, Integer::sum)));
                answer.add("result", result);
            }
            status.addProperty("code", "200");
        }
        if (kyc && text(status, "code").startsWith("otp-success")) {
            answer.addProperty("result", text(status, "code"));
            status.addProperty("code", "200");
        }
        answer.add("status", status);
        return Response.json(200, answer);
    }

    /**
     * An end user's KYC submitted: the CAF generated for it, or else the pending CAF of the
     * request's number, is done once both declarations of its interaction (the customer's and the
     * POS's OTP, or for an eKYC their eKYC, EkycRoutes) are verified; it leaves the agent's inbox.
     */
    private static Response submitEndUser(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject form = object(object(request.cipherJson(), "requestParams"), "transactionData");
        String interaction = text(form, "interactionId");
        boolean ekyc = "EKYC".equals(text(form, "kycType"));
        if (ekyc ? EkycRoutes.done(interaction, "cust") == null || EkycRoutes.done(interaction, "pos") == null
                : !VERIFIED.contains(interaction + "/CUSTOMER") || !VERIFIED.contains(interaction + "/POS")) {
            return envelope("400", "The customer's and the POS's declarations must be verified first", new JsonObject());
        }
        if (interaction.equals(GENERATED.remove(text(form, "cafNumber")))) {
            SUBMITTED.add(form);
            JsonObject caf = new JsonObject();
            caf.addProperty("cafNumber", text(form, "cafNumber"));
            JsonObject result = new JsonObject();
            result.add("result", caf);
            return envelope("200", "SUCCESS", result);
        }
        for (List<JsonObject> cafs : END_USER_CAFS.values()) {
            for (JsonObject caf : cafs) {
                if (text(caf, "msisdn").equals(text(form, "msisdn"))) {
                    cafs.remove(caf);
                    SUBMITTED.add(form);
                    JsonObject caf2 = new JsonObject();
                    caf2.addProperty("cafNumber", text(caf, "cafNumber"));
                    JsonObject result = new JsonObject();
                    result.add("result", caf2);
                    return envelope("200", "SUCCESS", result);
                }
            }
        }
        return envelope("204", "No pending KYC for " + text(form, "msisdn"), new JsonObject());
    }

    /** The CAF numbers generated for a new end user's KYC (the mode choice), with their interaction id. */
    private static final Map<String, String> GENERATED = new ConcurrentHashMap<>();

    /**
     * A new end user's KYC taken up from the mode choice: a CAF number of the interaction
     * for the mode asked (DKYC or EKYC), which its submit then completes as an inbox one's.
     */
    private static Response generateCaf(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String mode = text(object(body, "requestParams"), "kycType");
        String interaction = text(object(body, "genericReqResData"), "interactionId");
        if (!"DKYC".equals(mode) && !"EKYC".equals(mode) || blank(interaction)) {
            return envelope("400", "A KYC mode (DKYC or EKYC) and an interaction are required", null);
        }
        String caf = "COCP" + (10000000 + Math.floorMod((interaction + mode).hashCode(), 90000000));
        GENERATED.put(caf, interaction);
        JsonObject result = new JsonObject();
        result.addProperty("cafNumber", caf);
        return envelope("200", "SUCCESS", result);
    }

    /** The end-user KYCs submitted (their transaction data), oldest first. */
    public static final List<JsonObject> SUBMITTED = new CopyOnWriteArrayList<>();

    /**
     * A subscriber whose KYC is due: journey FULL_KYC (a new CAF with OTP) or LIMITED_KYC (the
     * host app takes the details over).
     */
    public static void kycDue(String msisdn, String customerName, String cafNumber, String product, String circle,
                              String journey) {
        JsonObject subscriber = new JsonObject();
        subscriber.addProperty("customerName", customerName);
        subscriber.addProperty("cafNumber", cafNumber);
        subscriber.addProperty("product", product);
        subscriber.addProperty("customerCircle", circle);
        subscriber.addProperty("journey", journey);
        DUE.put(msisdn, subscriber);
    }

    /** An end user of a corporate order whose KYC the agent still has to take. */
    public static void endUserPending(String agentNumber, String cafNumber, String customerName, String msisdn,
                                      String planName, String kycType, String createdOn) {
        JsonObject caf = new JsonObject();
        caf.addProperty("cafNumber", cafNumber);
        caf.addProperty("customerName", customerName);
        caf.addProperty("msisdn", msisdn);
        caf.addProperty("planName", planName);
        caf.addProperty("kycType", kycType);
        caf.addProperty("cafGenerationDate", createdOn);
        caf.addProperty("status", "PENDING");
        caf.addProperty("repushEnable", true);
        END_USER_CAFS.computeIfAbsent(agentNumber, key -> new CopyOnWriteArrayList<>()).add(caf);
    }

    /** Re-verifications that an agent (by LAPU number) has submitted, newest last. */
    private static final Map<String, List<JsonObject>> LOGS = new ConcurrentHashMap<>();

    /** A re-verification that the agent submitted, as the logs list it. */
    public static void reverificationLogged(String agentNumber, String msisdn, String cafNumber, String status,
                                            String connectionType, String createdAt) {
        JsonObject log = new JsonObject();
        log.addProperty("msisdn", msisdn);
        log.addProperty("cafNumber", cafNumber);
        log.addProperty("status", status);
        log.addProperty("connectionType", connectionType);
        log.addProperty("createdAt", createdAt);
        log.addProperty("lastUpdatedAt", createdAt);
        LOGS.computeIfAbsent(agentNumber, key -> new CopyOnWriteArrayList<>()).add(log);
    }

    /** The re-verification logs of the agent whose number the msisdn query names. */
    private static Response logs(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        List<JsonObject> logs = LOGS.getOrDefault(nonNull(request.query.get("msisdn")), new ArrayList<>());
        JsonArray result = new JsonArray();
        logs.forEach(result::add);
        JsonObject status = new JsonObject();
        status.addProperty("code", logs.isEmpty() ? "204" : "200");
        status.addProperty("message", logs.isEmpty() ? "No re-verification logs found" : "SUCCESS");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", result);
        return Response.json(200, answer);
    }

    /**
     * The logs screen's search: every logged re-verification, of any status, whose customer number or
     * CAF number is the one the msisdn query names.
     */
    private static Response searchLogs(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String wanted = nonNull(request.query.get("msisdn")).trim();
        JsonArray result = new JsonArray();
        for (List<JsonObject> logs : LOGS.values()) {
            for (JsonObject log : logs) {
                if (!wanted.isEmpty() && (wanted.equals(text(log, "msisdn")) || wanted.equalsIgnoreCase(text(log, "cafNumber")))) {
                    result.add(log);
                }
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", result.size() == 0 ? "204" : "200");
        status.addProperty("message", result.size() == 0 ? "No re-verification found for " + wanted : "SUCCESS");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", result);
        return Response.json(200, answer);
    }

    /** Is the number due for re-verification, and by which journey. */
    private static Response verifyMsisdn(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String msisdn = text(object(body, "genericReqResData"), "msisdn");
        JsonObject subscriber = DUE.get(msisdn);
        JsonObject result = new JsonObject();
        if (subscriber == null) {
            result.addProperty("reverificationStatus", "false");
            return envelope("200", "Number " + msisdn + " is not due for re-verification", result);
        }
        result.addProperty("reverificationStatus", "true");
        for (Map.Entry<String, JsonElement> field : subscriber.entrySet()) {
            result.add(field.getKey(), field.getValue());
        }
        result.addProperty("roaming", !text(subscriber, "customerCircle").equalsIgnoreCase(nonNull(request.header("circleCode"))));
        return envelope("200", "SUCCESS", result);
    }

    /**
     * A new end user's number and SIM number: a corporate end user's company, name, email
     * and circle; refused for a number of no corporate end user or a SIM that is not the number's.
     */
    private static Response verifyEndUser(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = object(request.cipherJson(), "requestParams");
        String msisdn = text(params, "msisdn");
        JsonObject user = CORPORATE_USERS.get(msisdn);
        if (user == null) {
            return envelope("400", msisdn + " is not a corporate end user's number", null);
        }
        if (!text(user, "simNumber").equals(text(params, "simNumber"))) {
            return envelope("400", "SIM number " + text(params, "simNumber") + " is not of " + msisdn, null);
        }
        JsonObject result = user.deepCopy();
        result.remove("msisdn");
        result.remove("simNumber");
        return envelope("200", "SUCCESS", result);
    }

    /** One page of the agent's pending end-user CAFs, narrowed to a CAF or number when asked. */
    private static Response inbox(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = object(request.cipherJson(), "requestParams");
        String agent = text(params, "agentNumber");
        String caf = text(params, "cafNumber");
        String msisdn = text(params, "msisdn");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : END_USER_CAFS.getOrDefault(agent, new ArrayList<>())) {
            if ((blank(caf) || caf.equals(text(item, "cafNumber"))) && (blank(msisdn) || msisdn.equals(text(item, "msisdn")))) {
                matching.add(item);
            }
        }
        int size = number(params, "pageSize", 5);
        int page = number(params, "pageNumber", 1);
        JsonObject result = StandInServer.page(matching, page, size, "totalNumberOfPages");
        return result.getAsJsonArray("cafList").size() == 0 ? envelope("204", "No CAF found", result) : envelope("200", "SUCCESS", result);
    }

    /** What is saved of a pending end-user CAF (its CAF number, or its number), to go on with its KYC. */
    private static Response repush(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = object(request.cipherJson(), "requestParams");
        for (List<JsonObject> cafs : END_USER_CAFS.values()) {
            for (JsonObject caf : cafs) {
                if (text(caf, "cafNumber").equals(text(params, "cafNumber")) || text(caf, "msisdn").equals(text(params, "msisdn"))) {
                    JsonObject transaction = new JsonObject();
                    transaction.addProperty("cafNumber", text(caf, "cafNumber"));
                    transaction.addProperty("msisdn", text(caf, "msisdn"));
                    transaction.addProperty("interactionId", "END-USER-" + text(caf, "cafNumber"));
                    JsonObject result = new JsonObject();
                    result.addProperty("journey", text(caf, "kycType").toUpperCase());
                    result.add("transactionData", transaction);
                    return envelope("200", "SUCCESS", result);
                }
            }
        }
        return envelope("204", "No CAF found", new JsonObject());
    }

    /** The declarations (the customer's names the number, XXXXXXXXXX) and the proofs of identity of a re-verification. */
    private static Response reverificationStatic(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        // the app's JSONObject body, as its JSON converter writes it (its map under nameValuePairs)
        String msisdn = text(body.has("nameValuePairs") ? object(body, "nameValuePairs") : body, "msisdn");
        if (!DUE.containsKey(msisdn)) {
            return envelope("400", "Number " + msisdn + " is not due for re-verification", null);
        }
        JsonObject declarations = new JsonObject();
        declarations.addProperty("CUST", "I confirm that XXXXXXXXXX is my number and the documents given are mine.");
        declarations.addProperty("POS", "I have seen the customer and verified the original documents.");
        JsonArray proofs = new JsonArray();
        for (String name : new String[] {"Passport", "Voter Id Card", "Driving License"}) {
            JsonObject proof = new JsonObject();
            proof.addProperty("name", name);
            proofs.add(proof);
        }
        JsonObject result = new JsonObject();
        result.add("declarations", declarations);
        result.add("poiList", proofs);
        return envelope("200", "SUCCESS", result);
    }

    /**
     * A limited re-verification submitted: the number must be due and its interaction must hold the
     * proof's two sides and the live photo (ImageRoutes); the number is then no longer due, the
     * re-verification joins the agent's logs and gets its reference (CAF) number.
     */
    private static Response submitReverification(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject form = object(object(request.cipherJson(), "requestParams"), "txnBean");
        String msisdn = text(form, "msisdn");
        JsonObject subscriber = DUE.get(msisdn);
        if (subscriber == null) {
            return envelope("400", "Number " + msisdn + " is not due for re-verification", null);
        }
        Map<String, Integer> images = ImageRoutes.images(text(form, "interactionId"));
        for (String type : new String[] {"poi_front_image", "poi_back_image", "user_image"}) {
            if (!images.containsKey(type)) {
                return envelope("400", "Please upload " + type + " again", null);
            }
        }
        DUE.remove(msisdn);
        String caf = "RV" + (1000000000L + Math.abs((long) (msisdn + text(form, "interactionId")).hashCode()) % 9000000000L);
        reverificationLogged(text(form, "agentLapuNumber"), msisdn, caf, "PENDING", text(subscriber, "product"),
                new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new java.util.Date()));
        JsonObject result = new JsonObject();
        result.addProperty("cafNumber", caf);
        return envelope("200", "Re-verification of " + msisdn + " submitted", result);
    }

    /** The declarations and the proofs of identity and address of an end user's dKYC. */
    private static Response dkycStatic(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject declarations = new JsonObject();
        declarations.addProperty("DkycCustomerLocal", "I confirm that the details given are mine.");
        declarations.addProperty("DkycPosLocal", "I have verified the customer's documents.");
        // the form of the declarations' OTP SMS (otp), which the app reads the POS's OTP from
        declarations.addProperty("cocp.pos.otp.send.message", "{otp} is your OTP to verify the KYC declaration of {activationMsisdn}.");
        JsonArray proofs = new JsonArray();
        for (String[] kind : new String[][] {{"Passport", "8"}, {"Voter Id Card", "10"}}) {
            JsonObject proof = new JsonObject();
            proof.addProperty("name", kind[0]);
            proof.addProperty("minLength", Integer.parseInt(kind[1]));
            proof.addProperty("maxLength", Integer.parseInt(kind[1]));
            proofs.add(proof);
        }
        JsonObject result = new JsonObject();
        result.add("declarations", declarations);
        result.add("poiList", proofs);
        result.add("poaList", proofs.deepCopy());
        return envelope("200", "SUCCESS", result);
    }

    private static Response envelope(String code, String message, JsonObject result) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject envelope = new JsonObject();
        envelope.add("status", status);
        envelope.add("result", result);
        return Response.json(200, envelope);
    }

    private static JsonObject object(JsonObject body, String name) {
        return body != null && body.has(name) && body.get(name).isJsonObject() ? body.getAsJsonObject(name) : new JsonObject();
    }

    private static int number(JsonObject body, String name, int fallback) {
        return body.has(name) && !body.get(name).isJsonNull() && body.get(name).getAsInt() > 0 ? body.get(name).getAsInt() : fallback;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
