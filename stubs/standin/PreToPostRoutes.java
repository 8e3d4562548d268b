/*
 * Stand-in for the operator's eCAF postpaid pre-to-post service (ecafPostpaid/pretoPost at
 * api.example:9443, EcafApiClient2's base URL), not that service: it sends a four-digit OTP to a
 * prepaid number that may move to postpaid (OTPGeneration) and, with the OTP the customer got,
 * answers the number's prepaid line (checkNumber: its SIM, IMSI, tenure and balance, from
 * records/ecaf-postpaid.json "prepaidSubscribers"), and the benefit of its remaining validity
 * (checkValidity). A number that is not in the records can't move;
 * a wrong OTP is refused. sentOtp(...) reads what was sent to a number, as the customer reads the
 * SMS. Requests and answers are enciphered as the app sends and reads them and signed for the
 * request (ResponseSigner).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class PreToPostRoutes {

    private static final String HOST = "api.example";
    private static final String BASE = "/ecaf-postpaid/ecafPostpaid/pretoPost/";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** OTPs sent, by their token: the number and the OTP. */
    private static final Map<String, String[]> SENT = new ConcurrentHashMap<>();

    /** The last OTP sent to each number. */
    private static final Map<String, String> BY_NUMBER = new ConcurrentHashMap<>();

    private PreToPostRoutes() {
    }

    static void register(StandInServer server) {
        for (String version : new String[] {"/v1", "/v2"}) {
            server.route("POST", HOST, BASE + "OTPGeneration" + version, PreToPostRoutes::sendOtp);
            server.route("POST", HOST, BASE + "checkNumber" + version, PreToPostRoutes::checkNumber);
        }
        server.route("POST", HOST, BASE + "checkValidity", PreToPostRoutes::checkValidity);
    }

    /** The OTP last sent to the number (null if none was), as the customer's SMS shows it. */
    public static String sentOtp(String msisdn) {
        return BY_NUMBER.get(msisdn);
    }

    /** Sends an OTP to a prepaid number that may move to postpaid. */
    private static Response sendOtp(Request request) throws IOException {
        if (request.header("x-access-token") == null || request.header("x-access-token").trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String msisdn = text(request.cipherJson(), "msisdn");
        if (subscriber(msisdn) == null) {
            return ResponseSigner.ciphered(request, error(msisdn + " is not a prepaid number that can move to postpaid."));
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

    /**
     * The benefit of moving a prepaid number to postpaid: its remaining validity (the line's
     * duration, in days) carried over as whole months of its plan's price (myPlanId).
     */
    private static Response checkValidity(Request request) throws IOException {
        if (request.header("x-access-token") == null || request.header("x-access-token").trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String msisdn = text(request.cipherJson(), "msisdn");
        JsonObject line = subscriber(msisdn);
        if (line == null) {
            return ResponseSigner.ciphered(request, error(msisdn + " is not a prepaid number that can move to postpaid."));
        }
        int days = Integer.parseInt(text(line, "duration"));
        JsonObject result = new JsonObject();
        result.addProperty("amountPerMonth", text(line, "myPlanId"));
        result.addProperty("numberOfMonths", String.valueOf(days / 30));
        result.addProperty("remainingValidityDays", String.valueOf(days));
        result.addProperty("disclaimer", "The remaining validity is adjusted in the postpaid bills.");
        return ResponseSigner.ciphered(request, success(result));
    }

    /** The number's prepaid line, once the OTP sent to it is given back. */
    private static Response checkNumber(Request request) throws IOException {
        if (request.header("x-access-token") == null || request.header("x-access-token").trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String msisdn = text(body, "msisdn");
        String[] sent = SENT.get(text(body, "otpToken"));
        JsonObject line = subscriber(msisdn);
        if (line == null || sent == null || !sent[0].equals(msisdn) || !sent[1].equals(text(body, "otpCode"))) {
            return ResponseSigner.ciphered(request, error("The OTP entered is incorrect. Please try again."));
        }
        SENT.remove(text(body, "otpToken"));
        JsonObject result = line.deepCopy();
        result.addProperty("circleID", text(body, "circleID"));
        return ResponseSigner.ciphered(request, success(result));
    }

    private static JsonObject subscriber(String msisdn) throws IOException {
        JsonObject all = StandInServer.records("ecaf-postpaid").getAsJsonObject("prepaidSubscribers");
        return all == null || !all.has(msisdn) ? null : all.getAsJsonObject(msisdn);
    }

    private static JsonObject success(JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", result);
        return answer;
    }

    private static JsonObject error(String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", "400");
        error.addProperty("description", description);
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 400);
        answer.add("errorResponse", error);
        return answer;
    }
}
