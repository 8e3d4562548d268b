/*
 * Stand-in for the payments bank's micro-ATM service's two-factor check
 * (uat.retailhub.example/matm/v1/auth/otp and auth/otp/verify), not that service: an OTP is texted
 * (BankSms) to a retailer of the bank (ApbRetailers) under a verification token; the right OTP for
 * that token gets a two-factor token, and the answer carries the "hash" header that the app checks:
 * SHA-512 of "number#request id#status#code#salt", the salt being the one the service shares with
 * the app's test builds.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.UUID;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbMicroAtmRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final String SALT = "sit-salt";
    private static final String EXPIRES_IN = "300";

    private ApbMicroAtmRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/matm/v1/auth/otp", ApbMicroAtmRoutes::sendOtp);
        server.route("POST", HOST, "/matm/v1/auth/otp/verify", ApbMicroAtmRoutes::verifyOtp);
    }

    private static JsonObject answer(int status, String code, String description, String token) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("description", description);
        meta.addProperty("status", status);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("tokenType", "Bearer");
        data.addProperty("expiresIn", EXPIRES_IN);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add("data", data);
        answer.addProperty("hash", "");
        return answer;
    }

    /** Texts an OTP to a retailer of the bank. */
    private static Response sendOtp(Request request) {
        String mobile = StandInServer.text(request.json(), "userId");
        if (ApbRetailers.byMobile(mobile) == null) {
            return Response.json(400, answer(1, "MATM404", "No retailer of the bank has the number " + mobile, null));
        }
        String token = BankSms.sendOtp(mobile, "%s is the OTP for the micro-ATM two-factor check. Do not share it.");
        return Response.json(200, answer(0, "000", "OTP sent to " + mobile, token));
    }

    /** Checks the OTP of the token (Authorization); the right one gets a two-factor token and the signed hash. */
    private static Response verifyOtp(Request request) {
        String mobile = StandInServer.text(request.json(), "userId");
        String bearer = request.header("Authorization");
        String token = bearer == null ? null : bearer.replaceFirst("^Bearer ", "");
        if (!BankSms.check(token, mobile, StandInServer.text(request.json(), "otp"))) {
            return Response.json(400, answer(1, "MATM401", "Invalid OTP", null));
        }
        String requestId = request.header("x-request-id");
        return Response.json(200, answer(0, "000", "Verified", UUID.randomUUID().toString()))
                .header("hash", sha512(mobile + "#" + requestId + "#0#000#" + SALT));
    }

    private static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
