/*
 * Stand-in for the payments bank's request cipher on the server side, not the bank's: the app
 * (APBRequest2, APBGsonRequest) sends a form body data=AES-GCM(payload) and key=RSA(public key of
 * the asset apbpublic.key, {"aesKey", "aesIv"}); the asset is the public half of a key pair made
 * once for the stand-in, whose private half is here. form() reads such a body back into the JSON
 * that the app sent; signed() writes an answer in the Base64 {"response", "digest"} envelope that
 * LoginUserTask and APBGsonRequest read.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbCipher {

    /** The private half (PKCS#8) of the key pair whose public half is src/main/assets/apbpublic.key. */
    private static final String PRIVATE_KEY =
            "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQCDryPdzSf/MTu2+ZSr66vIYOc+gsjfIsvfEsYdb8HV9xtp50qD"
            + "uLeocUNfTIpHv5m7a7Du680R4MuNAxAJBtA2uzcquOL+VK0B9CpyJbM8BN2I2gCC9aBVQysJUK8AcJM2BIOfspWvAVAol/yzseLE"
            + "3YdtCHOYlliKWCGFGQYOAqCQJZza6zZs1i0dZJA3e8vvZsSGOPeBLJ1a/DbKAVEdEU6d9eLXZQfbzW+p/pi/pHeg5Bj/2TE3iKeP"
            + "wm/EGbNoSoBbctxBRLG7ifHBXhIUDmDa28dxthDzqoDB1Hd9VFmNJWjVZj94N4TCpNhHII8Xboo5I0xqPEaohuRAknCbAgMBAAEC"
            + "ggEAF47jJ0CXKbfYm4Tt/I3GZywy4oOKRSUX/PoCWGzQbCNvk5Qtx//pV2if6XIrgOd9rMJ43l1wDAU/1SPZoAvIfyoiFfIKpf5n"
            + "DyTr3Qzykke6jEuX8NXZj7dbASkejcEWDQFkvNK5pZviB8kdC9bEn3yUSETNTVyETYezw3h1FVdQSLeV3X8QNAS374pCwXCmUYQU"
            + "PZLCL3rgFkGUCb77oEKgMAYMNIggZOAkBdPjYCmLviS0r57SNAvvjAz8H/Dl9NXARul4J21loGkhnaTwXllDk2LyPvNyGjS+0sJW"
            + "TeV6AlHzCmU7gou0uqaJ51owh22kh97xhrKIElyYcC3C8QKBgQC5SM+RgYUKV8b6PQMrNXePT0keUfJqDcDp0BTd9lbvdOaWEZyi"
            + "n7A9+dXEm+OmaqrSbTemmmwlUl4pb+pM/GnOon3F8GjYj4+3fjzE5or2PafLFo5003GcENzEf6+62ILANh/IDybWXBe+jXwjwRrC"
            + "2N1l6WriLV5Ca5VrtbdWCwKBgQC18VJMQwJfaeZFT2e7JuiATyT1TsWdC+bFTVv1kgqIc6NhUM+4cr1h1GsWlJNhxlTRXoDblpjt"
            + "Tsm1a72f8te7r4uzxt7CNBdc9T3Yw34/iq+wYUJ9Z8ktWjhzkiGRyczq4sDoFvQSgfeMg0cFd4LyDzQ0JCZjJjwCO0qETia5sQKB"
            + "gHVWDdUov7boFaNdRgd0Ca4g2L4xySGuag/n7X8PRMjKMEizCI3YMQVelSi4TDeUb29pKQgB3SDZg7YcILX2V487SgkzEUKrz6i1"
            + "cgiDs1bzfrJXK4oCaX0bFKP/9KqP+GV/IStRpRe1JHhRI1+FJ8xjB/pFEqH/dyT6+ppGbr83AoGAb7BHjAcqorXYpL2c+PdmjLWJ"
            + "A4mqp8CRlpbpl7NiAeey6N951EmjVjXW01K7sq7UjH5N7f7hu/O8wUD1dAXYRx/5S5AOWPsvSGJH6BQCITGarlTWQzN9/PhAZTnU"
            + "n7FYuOwf7ZmBlQbxlvFTnNiDquKIcmWqpvzmo5wQH232OdECgYBNJwlzUN/tlC9lYdTCQDZaJLo+kMbnmtYZ9lJoqeTyPekWRS2B"
            + "/o/N8BcnTD2+YJb9uSVUyCRrB+MM8ob6dkufj0AG8JymZcTG7/VH6TYiDA5t0fCd6j19ueZDURSrsZUzGHEYkRU9a/iygtUdExYh"
            + "Rwp9SpAdQJ57JOJnzT8Tdg==";

    private ApbCipher() {
    }

    /** The JSON that the app enciphered into the form body (data, key); a JSON body is read as it is. */
    public static JsonObject form(Request request) {
        String body = request.text().trim();
        if (body.isEmpty() || body.startsWith("{")) {
            return request.json();
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, key);
            byte[] opened;
            try {
                opened = rsa.doFinal(Base64.getMimeDecoder().decode(fields.get("key")));
            } catch (GeneralSecurityException oaepKey) {
                // APBRequest3's form: a 32-character key (read as Base64) RSA-OAEP (MD5) enciphered
                // with the public_key.der asset, and AesEncDecUtil's fixed IV
                Cipher oaep = Cipher.getInstance("RSA/ECB/OAEPwithMD5andMGF1Padding");
                oaep.init(Cipher.DECRYPT_MODE, key, new javax.crypto.spec.OAEPParameterSpec("MD5", "MGF1",
                        new java.security.spec.MGF1ParameterSpec("MD5"), javax.crypto.spec.PSource.PSpecified.DEFAULT));
                String aesKey = new String(oaep.doFinal(Base64.getMimeDecoder().decode(fields.get("key"))), StandardCharsets.UTF_8);
                Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
                gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(aesKey), "AES"),
                        new GCMParameterSpec(128, Base64.getDecoder().decode("d80/cxLQY5GGHOo4")));
                return JsonParser.parseString(new String(gcm.doFinal(Base64.getMimeDecoder().decode(fields.get("data"))),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            }
            JsonObject aes = JsonParser.parseString(new String(opened, StandardCharsets.UTF_8)).getAsJsonObject();
            Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
            gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aes.get("aesKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, new Decoder.BASE64Decoder().decodeBuffer(aes.get("aesIv").getAsString())));
            String payload = new String(gcm.doFinal(Base64.getMimeDecoder().decode(fields.get("data"))), StandardCharsets.UTF_8);
            return JsonParser.parseString(payload).getAsJsonObject();
        } catch (GeneralSecurityException | java.io.IOException | RuntimeException e) {
            throw new IllegalArgumentException("form body not deciphered: " + e, e);
        }
    }

    /** The answer in the bank's signed envelope: Base64 of {"response": answer, "digest": SHA-256 of answer and salt}. */
    public static Response signed(JsonObject answer) {
        String text = answer.toString();
        JsonObject envelope = new JsonObject();
        envelope.addProperty("response", text);
        envelope.addProperty("digest", sha256(text + "#HASH_SALT_PLACEHOLDER"));
        return Response.text(200, "text/plain;charset=UTF-8",
                Base64.getEncoder().encodeToString(envelope.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
