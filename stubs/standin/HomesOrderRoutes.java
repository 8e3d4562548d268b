/*
 * Stand-in for the operator's Homes order manager (ecaf-commons/ordermanager at api.example:9443,
 * the base URL that the postpaid module keeps as its commons URL), not that service: it answers
 * the lead fetch (ordermanager/lead/fetch) of an order id with the order in its records
 * (records/homes-orders.json: the customer, the channel and the sub-orders of each Homes order).
 * The request and the answer are enciphered as the app sends and reads them, and the answer is
 * signed as the app checks it: the hash of its text, enciphered with the random token that the
 * request's securityField header carries (PBEWithMD5AndDES, the app's salt and iteration count).
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class HomesOrderRoutes {

    private static final String HOST = "api.example";
    /** The key of the request's security field, as the app's SecurityUtils enciphers it. */
    private static final String HASH_KEY = "HASH_KEY_PLACEHOLDER";

    private static JsonObject orders = new JsonObject();
    /** The order that each session (its access token) fetched last. */
    private static final java.util.Map<String, String> FETCHED = new java.util.concurrent.ConcurrentHashMap<>();

    private HomesOrderRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        orders = StandInServer.records("homes-orders");
        server.route("POST", HOST, "/ecaf-commons/ordermanager/lead/fetch", HomesOrderRoutes::leadFetch);
    }

    private static Response leadFetch(Request request) throws IOException {
        String orderId = StandInServer.text(request.cipherJson(), "orderId").trim();
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        if (request.header("x-access-token") == null || request.header("x-access-token").isEmpty()) {
            status.addProperty("code", "401");
            status.addProperty("message", "Session expired. Please login again.");
        } else if (!orders.has(orderId)) {
            status.addProperty("code", "404");
            status.addProperty("message", "No Homes order found for order id " + orderId);
        } else {
            status.addProperty("code", "200");
            status.addProperty("message", "Success");
            JsonObject order = orders.getAsJsonObject(orderId).deepCopy();
            order.addProperty("id", orderId);
            FETCHED.put(request.header("x-access-token"), orderId);
            answer.add("result", order);
        }
        answer.add("status", status);
        return signed(request, answer);
    }

    /** The booster ids that the session's last fetched order holds with that plan (none if it has no such sub-order). */
    static java.util.Set<String> boosters(String token, String planCode) {
        java.util.Set<String> held = new java.util.HashSet<>();
        JsonObject order = token == null || !FETCHED.containsKey(token) ? null : orders.getAsJsonObject(FETCHED.get(token));
        for (com.google.gson.JsonElement sub : order == null ? new com.google.gson.JsonArray() : order.getAsJsonArray("subOrderList")) {
            if (planCode.equals(StandInServer.text(sub.getAsJsonObject(), "planId")) && sub.getAsJsonObject().has("boosters")) {
                sub.getAsJsonObject().getAsJsonArray("boosters").forEach(id -> held.add(id.getAsString()));
            }
        }
        return held;
    }

    /** The answer enciphered, with the signature header over its text. */
    static Response signed(Request request, JsonObject answer) throws IOException {
        String field = request.header("securityField");
        if (field == null) {
            return Response.ciphered(answer);
        }
        String token = pbe(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(field.trim()), HASH_KEY);
        token = token.substring(0, token.lastIndexOf("$$"));
        byte[] hash = String.valueOf(answer.toString().hashCode()).getBytes(StandardCharsets.UTF_8);
        String signature = Base64.getEncoder().encodeToString(
                pbe(Cipher.ENCRYPT_MODE, hash, token).getBytes(StandardCharsets.ISO_8859_1));
        return Response.ciphered(answer).header("signature", signature);
    }

    /** PBEWithMD5AndDES over data with the app's salt (eight zero bytes) and 19 iterations; the bytes as ISO-8859-1 text. */
    private static String pbe(int mode, byte[] data, String password) throws IOException {
        try {
            byte[] salt = new byte[8];
            javax.crypto.SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 19));
            Cipher cipher = Cipher.getInstance(key.getAlgorithm());
            cipher.init(mode, key, new PBEParameterSpec(salt, 19));
            return new String(cipher.doFinal(data), StandardCharsets.ISO_8859_1);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
