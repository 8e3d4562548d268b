/*
 * Stand-in for the payments bank's micro-ATM service's two-factor check
 * (uat.retailhub.example/matm/v1/auth/otp and auth/otp/verify), not that service: an OTP is texted
 * (BankSms) to a retailer of the bank (ApbRetailers) under a verification token; the right OTP for
 * that token gets a two-factor token, and the answer carries the "hash" header that the app checks:
 * SHA-512 of "number#request id#status#code#salt", the salt being the one the service shares with
 * the app's test builds. The micro-ATM settings (app-config) come from records apbretailer.json
 * ("microAtm"); a retailer with the two-factor token registers a card reader with the mPIN (the
 * reader's RSA public key gets a fresh IPEK, RSA/PKCS#1 encrypted under it, with its KCV and
 * initial KSN) and activates it; terminals answers the retailer's active reader. A cash withdrawal
 * (transactions, hashed as the app hashes it) is read with the reader's DUKPT keys (track 2 and the
 * format-0 PIN block), checked against the card's record ("cards": PAN, PIN, balance, bank), and
 * answered pending; its enquiry approves it (the card's account pays, the retailer's float gets the
 * amount) or declines it (55 wrong PIN, 51 too little money); the receipt's acknowledgement ends it.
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
import java.util.Arrays;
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
    /** Reader's serial number -> its IPEK. */
    private static final Map<String, byte[]> IPEKS = new ConcurrentHashMap<>();
    /** Request id of a withdrawal -> its answer (meta, data) once decided. */
    private static final Map<String, JsonObject> SALES = new ConcurrentHashMap<>();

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
        server.route("POST", HOST, PATH + "transactions", ApbMicroAtmRoutes::sale);
        server.routePrefix("GET", HOST, PATH + "transactions/", ApbMicroAtmRoutes::enquiry);
        server.route("POST", HOST, PATH + "transactions/acknowledge", ApbMicroAtmRoutes::acknowledge);
    }

    /** A withdrawal: the hash, the reader, the card and PIN; decided at once and answered pending (status 2). */
    private static Response sale(Request request) throws java.io.IOException {
        String mobile = retailer(request);
        if (mobile == null) {
            return unauthorised();
        }
        JsonObject sale = request.json();
        JsonObject card = sale.getAsJsonObject("cardDetails");
        String requestId = StandInServer.text(sale, "requestId");
        String mask = new String(unhex(StandInServer.text(card, "maskCardNo")), StandardCharsets.US_ASCII);
        String hash = sha512(StandInServer.text(sale, "terminalId") + "#" + requestId + "#" + StandInServer.text(sale, "tranType")
                + "#" + StandInServer.text(card, "maskCardNo") + "#" + StandInServer.text(sale, "amount") + "#" + SALT);
        byte[] ipek = IPEKS.get(StandInServer.text(sale, "terminalId"));
        if (!hash.equals(request.header("hash")) || ipek == null) {
            return Response.json(400, meta(1, "MATM400", "The transaction could not be verified"));
        }
        byte[] key = dukpt(ipek, unhex(StandInServer.text(card, "ksn")));
        byte[] dataKey = variant(key, 5);
        dataKey = concat(tdes(dataKey, Arrays.copyOfRange(dataKey, 0, 8), true, true), tdes(dataKey, Arrays.copyOfRange(dataKey, 8, 16), true, true));
        String track2 = hex(tdes(dataKey, unhex(StandInServer.text(card, "track2Data")), false, false));
        String pan = track2.substring(0, track2.indexOf('D'));
        byte[] block = tdes(variant(key, 7), unhex(StandInServer.text(card, "pinData")), true, false);
        byte[] panField = unhex("0000" + pan.substring(pan.length() - 13, pan.length() - 1));
        for (int i = 0; i < 8; i++) block[i] ^= panField[i];
        String pinField = hex(block);
        String pin = pinField.substring(2, 2 + Integer.parseInt(pinField.substring(1, 2), 16));
        JsonObject cardRecord = null;
        for (com.google.gson.JsonElement element : StandInServer.records("apbretailer").getAsJsonArray("cards")) {
            if (pan.equals(StandInServer.text(element.getAsJsonObject(), "pan"))) {
                cardRecord = element.getAsJsonObject();
            }
        }
        java.math.BigDecimal amount = new java.math.BigDecimal(StandInServer.text(sale, "amount"));
        String code;
        String description;
        synchronized (ApbRetailers.class) {
            java.math.BigDecimal balance = cardRecord == null ? null
                    : BALANCES.computeIfAbsent(pan, p -> new java.math.BigDecimal(StandInServer.text(cardRecordOf(p), "balance")));
            if (cardRecord == null) {
                code = "14";
                description = "Invalid card number";
            } else if (!StandInServer.text(cardRecord, "pin").equals(pin)) {
                code = "55";
                description = "Incorrect PIN";
            } else if (balance.compareTo(amount) < 0) {
                code = "51";
                description = "Insufficient funds";
            } else {
                code = "00";
                description = "Approved";
                BALANCES.put(pan, balance.subtract(amount));
                ApbRetailers.Retailer retailer = ApbRetailers.byMobile(mobile);
                retailer.balance = retailer.balance.add(amount);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerName", cardRecord == null ? "" : StandInServer.text(cardRecord, "name"));
        data.addProperty("createdDateTime", StandInServer.text(sale, "terminalDateTime"));
        data.addProperty("maskCardNo", mask);
        data.addProperty("agentId", mobile);
        data.addProperty("terminalId", StandInServer.text(sale, "terminalId"));
        data.addProperty("tranId", ApbCashRoutes.txnId());
        data.addProperty("rrn", String.format("%012d", Math.abs(requestId.hashCode())));
        data.addProperty("tranType", StandInServer.text(sale, "tranType"));
        data.addProperty("issuerBankName", cardRecord == null ? "" : StandInServer.text(cardRecord, "bank"));
        data.addProperty("responseDesc", description);
        data.addProperty("orgRequestId", requestId);
        data.addProperty("amount", amount.doubleValue());
        data.addProperty("accAvailbBalance", cardRecord == null || !"00".equals(code) ? "" : ApbRetailers.money(BALANCES.get(pan)));
        JsonObject answer = meta("00".equals(code) ? 0 : 1, code, description);
        answer.add("data", data);
        SALES.put(requestId, answer);
        JsonObject pending = meta(2, "09", "The transaction is in progress");
        JsonObject sent = new JsonObject();
        sent.addProperty("orgRequestId", requestId);
        pending.add("data", sent);
        return Response.json(200, pending);
    }

    /** Card number -> the card account's balance (from the card's record, less what was paid out). */
    private static final Map<String, java.math.BigDecimal> BALANCES = new ConcurrentHashMap<>();

    private static JsonObject cardRecordOf(String pan) {
        try {
            for (com.google.gson.JsonElement element : StandInServer.records("apbretailer").getAsJsonArray("cards")) {
                if (pan.equals(StandInServer.text(element.getAsJsonObject(), "pan"))) {
                    return element.getAsJsonObject();
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return null;
    }

    /** transactions/{request id}: the withdrawal's outcome. */
    private static Response enquiry(Request request) {
        if (retailer(request) == null) {
            return unauthorised();
        }
        JsonObject answer = SALES.get(request.path.substring((PATH + "transactions/").length()));
        return answer == null ? Response.json(404, meta(1, "MATM404", "No such transaction")) : Response.json(200, answer);
    }

    /** transactions/acknowledge: the reader took the host's answer; the withdrawal's outcome stands. */
    private static Response acknowledge(Request request) {
        if (retailer(request) == null) {
            return unauthorised();
        }
        JsonObject answer = SALES.get(StandInServer.text(request.json(), "orgTransactionRequestId"));
        return answer == null ? Response.json(404, meta(1, "MATM404", "No such transaction")) : Response.json(200, answer);
    }

    /** The DUKPT key of the KSN's counter, from the IPEK (ANSI X9.24-1, TDES), as the reader derives it. */
    private static byte[] dukpt(byte[] ipek, byte[] ksn) {
        byte[] register = Arrays.copyOfRange(ksn, ksn.length - 8, ksn.length);
        int counter = (register[5] & 0x1F) << 16 | (register[6] & 0xFF) << 8 | (register[7] & 0xFF);
        register[5] &= (byte) 0xE0;
        register[6] = 0;
        register[7] = 0;
        byte[] key = ipek.clone();
        for (int bit = 0x100000; bit > 0; bit >>= 1) {
            if ((counter & bit) == 0) continue;
            register[5] |= (byte) (bit >> 16);
            register[6] |= (byte) (bit >> 8);
            register[7] |= (byte) bit;
            byte[] variant = key.clone();
            for (int i : new int[] {0, 1, 2, 3, 8, 9, 10, 11}) variant[i] ^= (byte) 0xC0;
            key = concat(halfKey(variant, register), halfKey(key, register));
        }
        return key;
    }

    private static byte[] halfKey(byte[] key, byte[] data) {
        byte[] right = Arrays.copyOfRange(key, 8, 16);
        byte[] block = data.clone();
        for (int i = 0; i < 8; i++) block[i] ^= right[i];
        try {
            Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
            des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
            block = des.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 8; i++) block[i] ^= right[i];
        return block;
    }

    private static byte[] variant(byte[] key, int index) {
        byte[] variant = key.clone();
        variant[index] ^= (byte) 0xFF;
        variant[index + 8] ^= (byte) 0xFF;
        return variant;
    }

    /** TDES under a double-length key: ECB or CBC with a zero IV, enciphering or deciphering. */
    private static byte[] tdes(byte[] key16, byte[] data, boolean ecb, boolean encrypt) {
        try {
            SecretKeySpec key = new SecretKeySpec(concat(key16, Arrays.copyOf(key16, 8)), "DESede");
            Cipher cipher = Cipher.getInstance(ecb ? "DESede/ECB/NoPadding" : "DESede/CBC/NoPadding");
            int mode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (ecb) cipher.init(mode, key);
            else cipher.init(mode, key, new javax.crypto.spec.IvParameterSpec(new byte[8]));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    private static byte[] unhex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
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
        IPEKS.put(StandInServer.text(reader, "serialNumber"), ipek);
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
