/*
 * Stand-in for the operator's prepaid CAF submission services (orion-prepaid's declaration OTPs and
 * ecaf-commons' face check and prepaid CAF creation, on ecaf.example:9443 and activation.example:9443
 * where HomeActivity and ControllerFactory point the prepaid module), not those services: the customer's and the POS's OTPs texted to the numbers
 * on the declarations (an outbox that a test reads as the phones), the check of the live photo
 * against the proofs uploaded for the interaction (ImageRoutes), and the new connection's CAF,
 * taken when its CAF number was handed out (PrepaidRoutes), both OTPs are verified and the photos
 * are there (a chosen number, CYN, one of the numbers PrepaidRoutes offers), or a disconnected
 * number's reconnection CAF, which reconnects it, or the recreation CAF of a number whose recreation was begun (SimswapRoutes); a CAF's application
 * data for its repush (getAppData, also on portal.example:9443 where the transfer of ownership points
 * the module) and the CAF pushed again (npit/repush); a rejected CAF of its records (records/orion-prepaid.json),
 * its application data and its resubmission (saveReject) with its photos uploaded again and both OTPs verified. Requests come ciphered; answers are signed for the request (ResponseSigner), plain
 * JSON except the commons face check's, which the module deciphers.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class PrepaidCafRoutes {

    private static final String[] HOSTS = {"ecaf.example", "activation.example", "portal.example"};

    /** The SMS sent: number and text, oldest first (a test reads the OTPs here). */
    public static final List<String[]> SMS_OUTBOX = new CopyOnWriteArrayList<>();
    /** The last OTP sent, or "verified", by interaction id and OTP type (CUSTOMER, POS). */
    private static final Map<String, String> OTPS = new ConcurrentHashMap<>();
    /** The CAFs submitted: the request's transaction, personal and address beans, by CAF number. */
    public static final Map<String, JsonObject> CAFS = new ConcurrentHashMap<>();

    private PrepaidCafRoutes() {
    }

    static void register(StandInServer server) {
        for (String host : HOSTS) {
            server.route("POST", host, "/orion-prepaid/nonaadhaar/otp/operation/v2", PrepaidCafRoutes::otp);
            server.route("POST", host, "/orion-prepaid/nonaadhaar/otp/operation", PrepaidCafRoutes::otp);
            server.route("POST", host, "/ecaf-commons/api/v2/image/faceDedupe/status", PrepaidCafRoutes::faceCheck);
            server.route("POST", host, "/orion-prepaid/faceDedupe/status/v1", PrepaidCafRoutes::faceCheck);
            server.route("POST", host, "/ecaf-commons/non-aadhaar/createCAF/prepaid/suk", PrepaidCafRoutes::createCaf);
            server.route("POST", host, "/ecaf-commons/non-aadhaar/createCAF/prepaid/cyn", PrepaidCafRoutes::createCaf);
            server.route("POST", host, "/ecaf-commons/non-aadhaar/createCAF/prepaid/reconnection", PrepaidCafRoutes::createCaf);
            server.route("POST", host, "/ecaf-commons/non-aadhaar/createCAF/prepaid/recreation", PrepaidCafRoutes::createCaf);
            server.route("POST", host, "/orion-prepaid/getAppData/v1", PrepaidCafRoutes::appData);
            server.route("POST", host, "/orion-prepaid/npit/repush/v1", PrepaidCafRoutes::npitRepush);
            server.route("POST", host, "/orion-prepaid/saveReject/v1", PrepaidCafRoutes::npitRepush);
        }
    }

    /** SEND and RESEND text a new OTP to the request's number; VERIFY checks the one typed. */
    static Response otp(Request request) throws IOException {
        JsonObject body = request.cipherJson();
        JsonObject id = body.has("id") && body.get("id").isJsonObject() ? body.getAsJsonObject("id") : new JsonObject();
        String key = text(id, "interactionId") + "/" + text(id, "otpType");
        JsonObject status = new JsonObject();
        if (blank(request.header("x-access-token"))) {
            status.addProperty("code", "401");
            status.addProperty("message", "Session expired. Please login again.");
        } else if ("VERIFY".equalsIgnoreCase(text(body, "operationType"))) {
            boolean matches = !blank(text(body, "otp")) && text(body, "otp").equals(OTPS.get(key));
            if (matches) {
                OTPS.put(key, "verified");
            }
            status.addProperty("code", matches ? "otp-success002" : "otp-failure002");
            status.addProperty("message", matches ? "OTP verified" : "Invalid OTP");
        } else if (text(body, "msisdn").length() != 10) {
            status.addProperty("code", "otp-failure001");
            status.addProperty("message", "Please enter a valid mobile number");
        } else {
            String otp = String.format("%06d", new Random().nextInt(1_000_000));
            OTPS.put(key, otp);
            SMS_OUTBOX.add(new String[] {text(body, "msisdn"), otp + " is the OTP of your prepaid connection's declaration."});
            status.addProperty("code", "otp-success001");
            status.addProperty("message", "OTP sent to " + text(body, "msisdn"));
        }
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return ResponseSigner.json(request, 200, answer);
    }

    /**
     * Each photo of the interaction: status "2" where the live photo and a proof are the same
     * picture (by size), else "1"; with imageSameAsPOA the identity proof's images are the
     * address proof's and are not checked again.
     */
    private static Response faceCheck(Request request) throws IOException {
        JsonObject body = request.cipherJson();
        Map<String, Integer> images = ImageRoutes.images(text(body, "interactionId"));
        boolean sameAsPoa = "true".equalsIgnoreCase(text(body, "imageSameAsPOA"));
        Integer live = images.get("user_image");
        JsonArray results = new JsonArray();
        for (Map.Entry<String, Integer> image : images.entrySet()) {
            if (sameAsPoa && image.getKey().startsWith("poi_")) {
                continue;
            }
            boolean copy = live != null && !"user_image".equals(image.getKey()) && live.equals(image.getValue());
            JsonObject result = new JsonObject();
            result.addProperty("imageType", image.getKey());
            result.addProperty("status", copy ? "2" : "1");
            results.add(result);
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", live == null ? "image-result-failure-001" : "200");
        status.addProperty("message", live == null ? "Please take the customer's photo" : "SUCCESS");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", results);
        // the commons service's answer comes ciphered (the module deciphers it: SecurityUtils), orion-prepaid's plain
        return request.path.startsWith("/ecaf-commons/") ? ResponseSigner.ciphered(request, answer) : ResponseSigner.json(request, 200, answer);
    }

    /**
     * A new prepaid connection's CAF, on the CAF number handed out for it; a reconnection's CAF also
     * needs the bill receipt and reconnects its disconnected number (EcafCommonsRoutes).
     */
    private static Response createCaf(Request request) throws IOException {
        JsonObject body = request.cipherJson();
        JsonObject transaction = body.has("transactionBean") ? body.getAsJsonObject("transactionBean") : new JsonObject();
        String caf = text(transaction, "cafNum");
        String interaction = text(transaction, "interactionId");
        Map<String, Integer> images = ImageRoutes.images(interaction);
        String msisdn = text(transaction, "selectedMSISDN");
        boolean reconnection = request.path.endsWith("/reconnection");
        JsonObject npit = body.has("npitBean") && body.get("npitBean").isJsonObject() ? body.getAsJsonObject("npitBean") : new JsonObject();
        String refused = blank(request.header("x-access-token")) ? "Session expired. Please login again."
                : !PrepaidRoutes.issued(caf) ? "CAF number " + caf + " was not issued"
                : CAFS.containsKey(caf) ? "CAF " + caf + " is already submitted"
                : undeclared(interaction) != null ? undeclared(interaction)
                : reconnection && !images.containsKey("reconnection_letter_image") ? "The bill receipt is not uploaded"
                : reconnection && !msisdn.equals(text(npit, "msisdn")) ? "Only " + text(npit, "msisdn") + " can be reconnected on this CAF"
                : reconnection && !EcafCommonsRoutes.reconnect(msisdn) ? msisdn + " is not disconnected"
                : request.path.endsWith("/recreation") && !SimswapRoutes.recreating(msisdn) ? "No recreation was begun for " + msisdn
                : request.path.endsWith("/cyn") && !PrepaidRoutes.cynNumber(msisdn) ? msisdn + " is not a number to choose" : null;
        JsonObject error = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        if (refused != null) {
            error.addProperty("errorCode", "CAF-FAIL001");
            error.addProperty("errorMessage", refused);
        } else {
            CAFS.put(caf, body);
            error.addProperty("errorCode", "SUCCESS");
            error.addProperty("errorMessage", "Success");
            JsonObject result = new JsonObject();
            result.addProperty("cafNumber", caf);
            result.addProperty("txnId", interaction);
            result.addProperty("message", "CAF " + caf + " submitted for " + msisdn);
            answer.add("result", result);
        }
        return ResponseSigner.json(request, 200, answer);
    }

    /**
     * A CAF's application data, for its repush: the request of a CAF submitted here or rejected
     * (records/orion-prepaid.json) or, on a CAF
     * number handed out to an agent who verified a transfer of ownership (TocOtpRoutes), the
     * transferred prepaid number's connection as the operator holds it (records/ecaf-postpaid.json).
     */
    private static Response appData(Request request) throws IOException {
        JsonObject body = request.cipherJson();
        String caf = text(body, "cafNumber");
        String token = request.header("x-access-token");
        JsonObject subscribers = StandInServer.records("ecaf-postpaid").getAsJsonObject("prepaidSubscribers");
        String number = blank(token) ? "" : TocOtpRoutes.transferVerified(token);
        JsonObject saved = CAFS.containsKey(caf) ? CAFS.get(caf) : rejected(caf);
        String refused = blank(token) ? "Session expired. Please login again."
                : !PrepaidRoutes.issued(caf) && saved == null ? "CAF number " + caf + " was not issued"
                : saved == null && !subscribers.has(number) ? "No application data for CAF " + caf : null;
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        if (refused != null) {
            status.addProperty("code", "APPDATA-FAIL001");
            status.addProperty("message", refused);
            return ResponseSigner.json(request, 200, answer);
        }
        if (saved == null) {
            JsonObject subscriber = subscribers.getAsJsonObject(number);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("cafNum", caf);
            transaction.addProperty("interactionId", text(body, "interactionId"));
            transaction.addProperty("connectionType", "retail_new");
            transaction.addProperty("customerType", "LOC");
            transaction.addProperty("selectedMSISDN", number);
            transaction.addProperty("simNumber", text(subscriber, "simNo"));
            transaction.addProperty("imsiNumber", text(subscriber, "imsi"));
            transaction.addProperty("myPlanId", text(subscriber, "myPlanId"));
            saved = new JsonObject();
            saved.add("transactionBean", transaction);
        }
        status.addProperty("code", "APPDATA-SUCCESS001");
        status.addProperty("message", "Success");
        answer.add("result", saved);
        return ResponseSigner.json(request, 200, answer);
    }

    /**
     * A CAF pushed again from its application data (NPIT repush), on the CAF number handed out for
     * it; or (saveReject) a rejected CAF of the records, on its own interaction, with the customer's
     * photo and address proof uploaded again and both OTPs verified.
     */
    private static Response npitRepush(Request request) throws IOException {
        JsonObject body = request.cipherJson();
        JsonObject transaction = body.has("transactionBean") ? body.getAsJsonObject("transactionBean") : new JsonObject();
        String caf = text(transaction, "cafNum");
        String interaction = text(transaction, "interactionId");
        JsonObject rejected = request.path.contains("/saveReject/") ? rejected(caf) : null;
        String refused = blank(request.header("x-access-token")) ? "Session expired. Please login again."
                : request.path.contains("/saveReject/") && rejected == null ? "CAF " + caf + " was not rejected"
                : rejected == null && !PrepaidRoutes.issued(caf) ? "CAF number " + caf + " was not issued"
                : CAFS.containsKey(caf) ? "CAF " + caf + " is already submitted"
                : rejected == null ? null
                : !interaction.equals(text(rejected.getAsJsonObject("transactionBean"), "interactionId")) ? "CAF " + caf + " is not of interaction " + interaction
                : undeclared(interaction);
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        if (refused != null) {
            status.addProperty("code", "SAVEAPPDATA-FAIL001");
            status.addProperty("message", refused);
        } else {
            CAFS.put(caf, body);
            status.addProperty("code", "SAVEAPPDATA-001");
            status.addProperty("message", "Saved");
            JsonObject result = new JsonObject();
            result.addProperty("cafNumber", caf);
            result.addProperty("txnId", interaction);
            result.addProperty("message", "CAF " + caf + " submitted for " + text(transaction, "selectedMSISDN"));
            answer.add("result", result);
        }
        return ResponseSigner.json(request, 200, answer);
    }

    /** Whether both of the interaction's declarations' OTPs were verified. */
    static boolean declared(String interaction) {
        return "verified".equals(OTPS.get(interaction + "/CUSTOMER")) && "verified".equals(OTPS.get(interaction + "/POS"));
    }

    /** Why the interaction's CAF can't go in: both OTPs verified, the customer's photo and address proof uploaded; else null. */
    private static String undeclared(String interaction) {
        Map<String, Integer> images = ImageRoutes.images(interaction);
        return !"verified".equals(OTPS.get(interaction + "/CUSTOMER")) ? "The customer's OTP is not verified"
                : !"verified".equals(OTPS.get(interaction + "/POS")) ? "The POS's OTP is not verified"
                : !images.containsKey("user_image") || !images.containsKey("poa_front_image") || !images.containsKey("poa_back_image")
                ? "The customer's photo and proofs are not uploaded" : null;
    }

    /** The application data of a rejected CAF in the records, or null. */
    private static JsonObject rejected(String caf) throws IOException {
        JsonObject rejected = StandInServer.records("orion-prepaid").getAsJsonObject("rejectedCafs");
        return rejected.has(caf) ? rejected.getAsJsonObject(caf).deepCopy() : null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
