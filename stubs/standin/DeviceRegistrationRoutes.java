/*
 * Stand-in for the operator's biometric device (BMD) registration service (the eCAF commons service,
 * api.example:9443/ecaf-commons, the base URL that MyApplication gives the registration SDK's
 * SdkConfig), not that service: it answers the calls of DeviceRegistrationApi, in the eCAF cipher as
 * the app's native cipher (its stand-in, NativeCipher) leaves it, in Base64. The scanners the operator knows, with their
 * device class, and its terms are the starting records (records/bmd.json); the agent is the session token (x-access-token) of the
 * request, and a device that the agent registers (bmd/register) is that agent's device from then on.
 * OTPs for the VI demo number go to an outbox that a test can read.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class DeviceRegistrationRoutes {

    private static final String HOST = "api.example";
    private static final String BASE = "/ecaf-commons/bmd/";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Scanners by serial number: device class (AIRTEL, AIRTEL_VI, OPEN), maker and model. */
    private static final Map<String, String[]> SCANNERS = new ConcurrentHashMap<>();
    /** The device each agent (session token) registered: the scanner's serial number. */
    private static final Map<String, String> REGISTERED = new ConcurrentHashMap<>();
    /** Lock password handed out by the last eligibility check of a serial number. */
    private static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();
    /** OTP token → {number, OTP} of each OTP sent and not used yet. */
    private static final Map<String, String[]> OTPS = new ConcurrentHashMap<>();
    /** The text messages sent: {number, text}. */
    public static final List<String[]> SMS_OUTBOX = new CopyOnWriteArrayList<>();

    /** The operator's terms for registering a device, as the eligibility answer carries them. */
    public static volatile String airtelTerms;
    /** The bodies of the last eligibility check and the last registration (null until one came). */
    public static volatile JsonObject lastEligibilityCheck;
    public static volatile JsonObject lastRegistration;

    private DeviceRegistrationRoutes() {
    }

    static void register(StandInServer server) throws java.io.IOException {
        JsonObject records = StandInServer.records("bmd");
        airtelTerms = records.has("airtelTerms") ? records.get("airtelTerms").getAsString() : null;
        for (com.google.gson.JsonElement element : records.has("scanners") ? records.getAsJsonArray("scanners") : new com.google.gson.JsonArray()) {
            JsonObject scanner = element.getAsJsonObject();
            scanner(text(scanner, "serialNo"), text(scanner, "deviceClass"), text(scanner, "maker"), text(scanner, "model"));
        }
        server.route("POST", HOST, BASE + "info", DeviceRegistrationRoutes::info);
        server.route("POST", HOST, BASE + "eligibility", DeviceRegistrationRoutes::eligibility);
        server.route("POST", HOST, BASE + "register", DeviceRegistrationRoutes::register);
        server.route("POST", HOST, BASE + "otp/send", DeviceRegistrationRoutes::sendOtp);
        server.route("POST", HOST, BASE + "otp/verify", DeviceRegistrationRoutes::verifyOtp);
    }

    /** A scanner the operator knows, of the given device class (AIRTEL, AIRTEL_VI or OPEN). */
    public static void scanner(String serialNumber, String deviceClass, String maker, String model) {
        SCANNERS.put(serialNumber, new String[] {deviceClass, maker, model});
    }

    /** The lock password that the last eligibility check gave the scanner (null if none). */
    public static String passwordOf(String serialNumber) {
        return PASSWORDS.get(serialNumber);
    }

    /** The agent's registered device, if any, with the terms. */
    private static Response info(Request request) {
        String agent = request.header("x-access-token");
        if (blank(agent)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = new JsonObject();
        String serial = REGISTERED.get(agent);
        if (serial != null) {
            String[] scanner = SCANNERS.get(serial);
            JsonObject device = new JsonObject();
            device.addProperty("deviceClass", scanner[0]);
            device.addProperty("deviceStatus", "OK");
            device.addProperty("maker", scanner[1]);
            device.addProperty("model", scanner[2]);
            device.addProperty("serialNo", serial);
            device.addProperty("note", "Device " + serial + " is registered to you.");
            body.add("deviceDetail", device);
        }
        body.addProperty("airtelTnc", airtelTerms);
        return ciphered(answer("200", "Success", body));
    }

    /** Whether the scanner named by the request may be registered: its class, status and lock password. */
    private static Response eligibility(Request request) {
        String agent = request.header("x-access-token");
        if (blank(agent)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject detail = request.cipherJson();
        lastEligibilityCheck = detail;
        String serial = text(detail, "serialNo");
        String[] scanner = SCANNERS.get(serial);
        JsonObject body = new JsonObject();
        if (scanner == null) {
            body.addProperty("deviceStatus", "INVALID");
            body.addProperty("msg", "Device " + serial + " is not a device of the operator.");
        } else if ("OPEN".equals(scanner[0])) {
            body.addProperty("deviceClass", scanner[0]);
            body.addProperty("deviceStatus", "OPEN");
        } else {
            boolean mine = serial.equals(REGISTERED.get(agent));
            boolean taken = !mine && REGISTERED.containsValue(serial);
            body.addProperty("deviceClass", scanner[0]);
            body.addProperty("enforceVi", "AIRTEL_VI".equals(scanner[0]));
            if (taken) {
                body.addProperty("deviceStatus", "INVALID");
                body.addProperty("msg", "Device " + serial + " is registered to another agent.");
            } else {
                body.addProperty("deviceStatus", mine ? "OK" : "NOT_REG");
                byte[] password = new byte[16];
                RANDOM.nextBytes(password);
                String pass = Base64.getEncoder().encodeToString(password);
                PASSWORDS.put(serial, pass);
                body.addProperty("pass", pass);
                body.addProperty("airtelTnc", airtelTerms);
            }
        }
        return ciphered(answer("200", "Success", body));
    }

    /** Registers the scanner of the request to the agent, once the scanner set its lock password (regStatus "0"). */
    private static Response register(Request request) {
        String agent = request.header("x-access-token");
        if (blank(agent)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject submit = request.cipherJson();
        lastRegistration = submit;
        String serial = text(submit, "serialNo");
        String[] scanner = SCANNERS.get(serial);
        if (scanner == null || !PASSWORDS.containsKey(serial)) {
            return ciphered(answer("400", "Device " + serial + " was not checked for registration.", new JsonObject()));
        }
        if (!"0".equals(text(submit, "regStatus"))) {
            return ciphered(answer("400", "Device " + serial + " did not set its lock password: " + text(submit, "regMessage"), new JsonObject()));
        }
        REGISTERED.put(agent, serial);
        JsonObject body = new JsonObject();
        body.addProperty("deviceClass", scanner[0]);
        body.addProperty("deviceStatus", "OK");
        return ciphered(answer("200", "Success", body));
    }

    /** Sends an OTP to the number of the request; the answer carries the OTP's token. */
    private static Response sendOtp(Request request) {
        String number = text(request.cipherJson(), "msisdn");
        if (number.length() != 10) {
            return ciphered(answer("400", "Invalid mobile number", new JsonObject()));
        }
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        String token = UUID.randomUUID().toString();
        OTPS.put(token, new String[] {number, otp});
        SMS_OUTBOX.add(new String[] {number, "Your device registration OTP is " + otp});
        JsonObject body = new JsonObject();
        body.addProperty("otpToken", token);
        return ciphered(answer("200", "Success", body));
    }

    /** Whether the OTP of the request is the one sent to its number under its token. */
    private static Response verifyOtp(Request request) {
        JsonObject body = request.cipherJson();
        String[] sent = OTPS.get(text(body, "otpToken"));
        boolean valid = sent != null && sent[0].equals(text(body, "msisdn")) && sent[1].equals(text(body, "otpCode"));
        if (valid) {
            OTPS.remove(text(body, "otpToken"));
        }
        return ciphered(String.valueOf(valid));
    }

    private static String answer(String code, String message, JsonObject body) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("body", body);
        return answer.toString();
    }

    /** The answer as the app's native cipher leaves it for the client. */
    private static Response ciphered(String json) {
        return Response.ciphered(com.google.gson.JsonParser.parseString(json));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
