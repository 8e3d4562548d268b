/*
 * Stand-in for the postpaid library's activation server (activation-server.example:9443/eActivate,
 * the library session's base URL that PostpaidApiPaths reads), not that server: the declarations'
 * OTPs (nonaadhaar/otp/operation): SEND and RESEND text a new OTP to the request's number, kept for
 * the interaction and the declaration (lob CUSTOMER or POS), worded as the app's SMS template for
 * the POS reads it (MasterLovCache.getSmsTemplatePos); VERIFY checks the one typed. The texts go to
 * an outbox that a test reads as the phones. Requests come ciphered; answers are plain JSON,
 * signed for the request (ResponseSigner).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ActivationServerRoutes {

    private static final String HOST = "activation-server.example";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The SMS sent: number and text, oldest first (a test reads the OTPs here). */
    public static final List<String[]> SMS_OUTBOX = new CopyOnWriteArrayList<>();
    /** The last OTP sent, or "verified", by interaction id and declaration (lob). */
    private static final Map<String, String> OTPS = new ConcurrentHashMap<>();

    private ActivationServerRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/eActivate/nonaadhaar/otp/operation", ActivationServerRoutes::otp);
    }

    /** Whether the interaction's declaration (CUSTOMER, POS) had its OTP verified. */
    public static boolean verified(String interactionId, String lob) {
        return "verified".equals(OTPS.get(interactionId + "/" + lob));
    }

    private static Response otp(Request request) throws IOException {
        JsonObject body = request.cipherJson();
        JsonObject id = body.has("id") && body.get("id").isJsonObject() ? body.getAsJsonObject("id") : new JsonObject();
        String key = text(id, "interactionId") + "/" + text(body, "lob");
        JsonObject status = new JsonObject();
        String token = request.header("Authorization");
        if (token == null || !token.matches("bearer \\S+") || token.endsWith(" null")) {
            status.addProperty("code", "401");
            status.addProperty("message", "Session expired. Please login again.");
        } else if ("VERIFY".equalsIgnoreCase(text(body, "operationType"))) {
            boolean matches = !text(body, "otp").isEmpty() && text(body, "otp").equals(OTPS.get(key));
            if (matches) {
                OTPS.put(key, "verified");
            }
            status.addProperty("code", matches ? "otp-success002" : "otp-failure002");
            status.addProperty("message", matches ? "OTP verified" : "Invalid OTP");
        } else if (!text(body, "msisdn").matches("\\d{10}")) {
            status.addProperty("code", "otp-failure001");
            status.addProperty("message", "Please enter a valid mobile number");
        } else {
            String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
            OTPS.put(key, otp);
            SMS_OUTBOX.add(new String[] {text(body, "msisdn"), otp + " is the One Time Password (OTP) for activation of Telvora Mobile number "
                    + text(body, "selectedMsisdn") + ". This OTP certifies that you agree to the terms and conditions of Telvora Digital SIM Activation process."});
            status.addProperty("code", "otp-success001");
            status.addProperty("message", "OTP sent to " + text(body, "msisdn"));
        }
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return ResponseSigner.json(request, 200, answer);
    }
}
