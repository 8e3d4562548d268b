/*
 * Stand-in for the operator's eCAF postpaid OTP service (ecafPostpaid/genericOTP at api.example:9443,
 * EcafApiClient2's base URL), not that service: it sends a four-digit OTP to a number (the
 * transfer-of-ownership number step) and verifies the OTP that the agent types against the
 * token it gave, remembering for the agent the number it verified (the transfer that the prepaid
 * service's application data then holds, PrepaidCafRoutes). The OTP goes to the customer's phone, which is not here: sentOtp(...) reads what
 * was sent to a number, as the customer reads the SMS. Requests and answers are enciphered as the
 * app sends and reads them and signed for the request (ResponseSigner).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class TocOtpRoutes {

    private static final String HOST = "api.example";
    private static final String BASE = "/ecaf-postpaid/ecafPostpaid/genericOTP/";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** OTPs sent, by their token: the number and the OTP. */
    private static final Map<String, String[]> SENT = new ConcurrentHashMap<>();

    /** The last OTP sent to each number. */
    private static final Map<String, String> BY_NUMBER = new ConcurrentHashMap<>();

    /** The number whose transfer each agent (by its token) last verified with the owner's OTP. */
    private static final Map<String, String> VERIFIED = new ConcurrentHashMap<>();

    private TocOtpRoutes() {
    }

    static void register(StandInServer server) {
        for (String version : new String[] {"/v1", "/v2"}) {
            server.route("POST", HOST, BASE + "generation" + version, TocOtpRoutes::generate);
            server.route("POST", HOST, BASE + "verification" + version, TocOtpRoutes::verify);
        }
    }

    /** The OTP last sent to the number (null if none was), as the customer's SMS shows it. */
    public static String sentOtp(String msisdn) {
        return BY_NUMBER.get(msisdn);
    }

    /** The number whose transfer the agent of this token last verified ("" if none). */
    static String transferVerified(String agentToken) {
        return VERIFIED.getOrDefault(agentToken, "");
    }

    /** Sends a new OTP to the request's number and answers its token. */
    private static Response generate(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String msisdn = text(request.cipherJson(), "msisdn");
        if (msisdn.length() != 10) {
            return ResponseSigner.ciphered(request, error("400", "Please enter a valid mobile number."));
        }
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        String token = UUID.randomUUID().toString();
        SENT.put(token, new String[] {msisdn, otp});
        BY_NUMBER.put(msisdn, otp);
        JsonObject result = new JsonObject();
        result.addProperty("msisdn", msisdn);
        result.addProperty("otpToken", token);
        return ResponseSigner.ciphered(request, success(result));
    }

    /** Whether the request's OTP is the one sent to its number under its token. */
    private static Response verify(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String[] sent = SENT.get(text(body, "otpToken"));
        if (sent == null || !sent[0].equals(text(body, "msisdn")) || !sent[1].equals(text(body, "otpCode"))) {
            return ResponseSigner.ciphered(request, error("400", "The OTP entered is incorrect. Please try again."));
        }
        SENT.remove(text(body, "otpToken"));
        VERIFIED.put(request.header("x-access-token"), sent[0]);
        JsonObject result = new JsonObject();
        result.addProperty("otpStatus", "OTP verified successfully.");
        return ResponseSigner.ciphered(request, success(result));
    }

    private static JsonObject success(JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", result);
        return answer;
    }

    private static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("errorResponse", error);
        return answer;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
