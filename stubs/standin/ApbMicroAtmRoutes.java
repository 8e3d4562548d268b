/*
 * Stand-in for the payments bank's micro-ATM service's two-factor check
 * (uat.retailhub.example/matm/v1/auth/otp and auth/otp/verify), not that service: an OTP is texted
 * (BankSms) to a retailer of the bank (ApbRetailers) under a verification token; the right OTP for
 * that token gets a two-factor token, and the answer carries the "hash" header that the app checks:
 * SHA-512 of "number#request id#status#code#salt", the salt being the one the service shares with
 * the app's test builds. The micro-ATM settings (app-config) come from records apbretailer.json
 * ("microAtm"); a retailer with the two-factor token registers a card reader with the mPIN (the
 * reader's RSA public key gets a fresh IPEK, RSA/PKCS#1 encrypted under it, with its KCV and
 * initial KSN) and activates it; terminals answers the retailer's active reader.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbMicroAtmRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final String SALT = "sit-salt";
    private static final String EXPIRES_IN = "300";
    private static final String PATH = "/matm/v1/";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Token (two-factor or mPIN) -> the retailer's number. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    /** Retailer's number -> the reader registered ({"id", "macAddress", "serialNumber", "model", "name", "firmwareVersion", "active"}). */
    private static final Map<String, JsonObject> TERMINALS = new ConcurrentHashMap<>();

    private ApbMicroAtmRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/matm/v1/auth/otp", ApbMicroAtmRoutes::sendOtp);
        server.route("POST", HOST, "/matm/v1/auth/otp/verify", ApbMicroAtmRoutes::verifyOtp);
        server.route("GET", HOST, PATH + "app-config", ApbMicroAtmRoutes::config);
        server.route("POST", HOST, PATH + "auth/mpin", ApbMicroAtmRoutes::mpin);
        server.route("GET", HOST, PATH + "terminals", ApbMicroAtmRoutes::terminal);
        server.route("POST", HOST, PATH + "terminals", ApbMicroAtmRoutes::register);
        server.route("POST", HOST, PATH + "terminals/activation", ApbMicroAtmRoutes::activate);
    }

    private static JsonObject meta(int status, String code, String description) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("description", description);
        meta.addProperty("status", status);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        return answer;
    }

    /** The retailer whose token (Authorization: Bearer) the request carries, or null. */
    private static String retailer(Request request) {
        String bearer = request.header("Authorization");
        return bearer == null ? null : TOKENS.get(bearer.replaceFirst("^Bearer ", ""));
    }

    private static Response unauthorised() {
        return Response.json(401, meta(1, "AH005", "Please verify your number again"));
    }

    /** The micro-ATM settings of the records. */
    private static Response config(Request request) throws java.io.IOException {
        if (retailer(request) == null) {
            return unauthorised();
        }
        JsonObject answer = meta(0, "000", "Success");
        answer.add("data", StandInServer.records("apbretailer").getAsJsonObject("microAtm"));
        return Response.json(200, answer);
    }

    /** The retailer's mPIN (of the records) gets a token for the next step. */
    private static Response mpin(Request request) {
        String mobile = retailer(request);
        if (mobile == null) {
            return unauthorised();
        }
        if (!ApbRetailers.byMobile(mobile).text("mpin").equals(StandInServer.text(request.json(), "mpin"))) {
            return Response.json(400, meta(1, "MATM402", "Incorrect mPIN"));
        }
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, mobile);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("tokenType", "Bearer");
        data.addProperty("expiresIn", Long.parseLong(EXPIRES_IN));
        JsonObject answer = meta(0, "000", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    /** The retailer's registered reader, or 404 when none is. */
    private static Response terminal(Request request) {
        String mobile = retailer(request);
        if (mobile == null) {
            return unauthorised();
        }
        JsonObject terminal = TERMINALS.get(mobile);
        if (terminal == null) {
            return Response.json(404, meta(1, "MATM404", "No device is registered"));
        }
        JsonObject answer = meta(0, "000", "Success");
        answer.add("data", terminal);
        return Response.json(200, answer);
    }

    /** Registers the reader of the request and hands it a new IPEK under its RSA public key (modulus in hex, exponent 65537). */
    private static Response register(Request request) {
        String mobile = retailer(request);
        if (mobile == null) {
            return unauthorised();
        }
        JsonObject reader = request.json();
        byte[] ipek = new byte[16];
        RANDOM.nextBytes(ipek);
        byte[] ksn = new byte[10];
        RANDOM.nextBytes(ksn);
        ksn[7] &= (byte) 0xE0;
        ksn[8] = 0;
        ksn[9] = 0;
        String encrypted;
        String kcv;
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                    new BigInteger(StandInServer.text(reader, "publicKey"), 16), BigInteger.valueOf(65537)));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, key);
            encrypted = hex(rsa.doFinal(ipek));
            byte[] key24 = new byte[24];
            System.arraycopy(ipek, 0, key24, 0, 16);
            System.arraycopy(ipek, 0, key24, 16, 8);
            Cipher tdes = Cipher.getInstance("DESede/ECB/NoPadding");
            tdes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key24, "DESede"));
            kcv = hex(tdes.doFinal(new byte[8])).substring(0, 6);
        } catch (GeneralSecurityException | RuntimeException e) {
            return Response.json(400, meta(1, "MATM422", "The device's public key is not valid"));
        }
        JsonObject terminal = new JsonObject();
        for (String name : new String[] {"id", "macAddress", "serialNumber", "model", "name", "firmwareVersion"}) {
            terminal.addProperty(name, StandInServer.text(reader, name));
        }
        terminal.addProperty("active", false);
        TERMINALS.put(mobile, terminal);
        JsonObject data = new JsonObject();
        data.addProperty("id", StandInServer.text(reader, "id"));
        data.addProperty("model", StandInServer.text(reader, "model"));
        data.addProperty("firmwareVersion", StandInServer.text(reader, "firmwareVersion"));
        data.addProperty("active", false);
        data.addProperty("ipek", encrypted);
        data.addProperty("iksn", hex(ksn));
        data.addProperty("kcv", kcv);
        JsonObject answer = meta(0, "000", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    /** Activates the retailer's registered reader (the request's id is the reader's serial number). */
    private static Response activate(Request request) {
        String mobile = retailer(request);
        if (mobile == null) {
            return unauthorised();
        }
        JsonObject terminal = TERMINALS.get(mobile);
        if (terminal == null || !StandInServer.text(terminal, "serialNumber").equals(StandInServer.text(request.json(), "id"))) {
            return Response.json(404, meta(1, "MATM404", "The device is not registered"));
        }
        terminal.addProperty("active", true);
        JsonObject answer = meta(0, "000", "Device activated");
        answer.add("data", terminal);
        return Response.json(200, answer);
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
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
        String twoFactor = UUID.randomUUID().toString();
        TOKENS.put(twoFactor, mobile);
        return Response.json(200, answer(0, "000", "Verified", twoFactor))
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
