/*
 * Stand-in for the operator's check of the number that an agent works on (userOnDevice at
 * api.example:9443/cms: validate/v1, sendOtp/v1, verifyOtp/v1), not that service: before an
 * old-journey tile goes on, the app asks which registered mobile number the signed-in agent uses on
 * this device. It answers from its records (records/device-users.json: an agent's registered
 * number, by OLM id) and from the numbers that agents confirm by OTP (sent to CmsRoutes' SMS
 * outbox); an agent with no registered number gets 409, on which the app asks for the number and
 * its OTP. Answers are enciphered as the app reads /cms answers.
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

public final class DeviceUserRoutes {

    private static final String HOST = "api.example";
    private static final String BASE = "/cms/userOnDevice/";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The registered mobile number of each agent (OLM id in lower case). */
    private static final Map<String, String> NUMBERS = new ConcurrentHashMap<>();
    /** OTP token -> {OLM id, mobile, OTP} of each OTP sent and not used yet. */
    private static final Map<String, String[]> OTPS = new ConcurrentHashMap<>();

    private DeviceUserRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        NUMBERS.clear();
        JsonObject records = StandInServer.records("device-users");
        for (String olmId : records.keySet()) {
            NUMBERS.put(olmId.toLowerCase(), records.get(olmId).getAsString());
        }
        server.route("POST", HOST, BASE + "validate/v1", DeviceUserRoutes::validate);
        server.route("POST", HOST, BASE + "sendOtp/v1", DeviceUserRoutes::sendOtp);
        server.route("POST", HOST, BASE + "verifyOtp/v1", DeviceUserRoutes::verifyOtp);
    }

    private static Response validate(Request request) {
        CmsRoutes.Agent agent = CmsRoutes.signedIn(request);
        if (agent == null) {
            return Response.ciphered(StandInServer.envelope("CMS_1003", "Session expired, please log in again"));
        }
        String number = NUMBERS.get(agent.olmId.toLowerCase());
        if (number == null) {
            return Response.ciphered(StandInServer.envelope("409", "Confirm the mobile number used on this device"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("registeredMsisdn", number);
        JsonObject answer = StandInServer.envelope("200", "Success");
        answer.add("result", result);
        return Response.ciphered(answer);
    }

    private static Response sendOtp(Request request) {
        CmsRoutes.Agent agent = CmsRoutes.signedIn(request);
        if (agent == null) {
            return Response.ciphered(StandInServer.envelope("CMS_1003", "Session expired, please log in again"));
        }
        String mobile = text(request.cipherJson(), "msisdn");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Response.ciphered(StandInServer.envelope("400", "Please enter a valid mobile number"));
        }
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        String token = UUID.randomUUID().toString();
        OTPS.put(token, new String[]{agent.olmId, mobile, otp});
        CmsRoutes.SMS_OUTBOX.add(new String[]{mobile, otp + " is your OTP to confirm " + mobile + " for " + agent.olmId});
        JsonObject answer = StandInServer.envelope("200", "OTP sent to " + mobile);
        answer.addProperty("result", token);
        return Response.ciphered(answer);
    }

    private static Response verifyOtp(Request request) {
        CmsRoutes.Agent agent = CmsRoutes.signedIn(request);
        if (agent == null) {
            return Response.ciphered(StandInServer.envelope("CMS_1003", "Session expired, please log in again"));
        }
        JsonObject body = request.cipherJson();
        String[] sent = OTPS.get(text(body, "otpToken"));
        if (sent == null || !sent[0].equals(agent.olmId) || !sent[1].equals(text(body, "msisdn")) || !sent[2].equals(text(body, "otp"))) {
            return Response.ciphered(StandInServer.envelope("400", "Invalid OTP"));
        }
        OTPS.remove(text(body, "otpToken"));
        NUMBERS.put(agent.olmId.toLowerCase(), sent[1]);
        return Response.ciphered(StandInServer.envelope("200", "Mobile number confirmed"));
    }
}
