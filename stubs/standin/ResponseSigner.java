/*
 * Part of the stand-in server (StandInServer), not the operator's servers: signs an answer as those
 * servers sign theirs and as the app checks them (unnamed/PlansBaseNetworkController through
 * UtilsKt.isResponseTampered, eCafPlans' PlansBaseNetworkController through
 * SignatureUtil.verifySignature, the prepaid module's response handlers). The request's
 * "securityField" header carries "<random token>$$<time>" enciphered (PBEWithMD5AndDES, salt of
 * eight zero bytes, 19 iterations, Base64) under the app's request key (SecurityUtils /
 * NumberAmountCrypt, ModuleConstants.KEY for UtilsKt, or the eKYC module's PassphraseCipher key); the answer's "signature" header is
 * String.hashCode of the readable (deciphered) answer, enciphered the same way under that token.
 * A request without a readable securityField gets no signature.
 */
package standin;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ResponseSigner {

    /** The keys the app enciphers its random token under: SecurityUtils', ModuleConstants.KEY and the eKYC module's PassphraseCipher. */
    private static final String[] TOKEN_KEYS = {"HASH_KEY_PLACEHOLDER", "ENCRYPTION_KEY_PLACEHOLDER", "PASSPHRASE_PLACEHOLDER"};
    private static final byte[] SALT = new byte[8];
    private static final int ITERATIONS = 19;

    private ResponseSigner() {
    }

    /** The answer enciphered (Response.ciphered) and signed for the request. */
    public static Response ciphered(Request request, JsonElement answer) {
        return sign(request, Response.ciphered(answer), answer.toString());
    }

    /** The answer in plain JSON, signed for the request. */
    public static Response json(Request request, int code, JsonElement answer) {
        return sign(request, Response.json(code, answer), answer.toString());
    }

    private static Response sign(Request request, Response response, String readable) {
        String token = token(request.header("securityField"));
        return token == null ? response
                : response.header("signature", cipher(Cipher.ENCRYPT_MODE, String.valueOf(readable.hashCode()), token));
    }

    /** The random token of a securityField, or null when it reads under none of the app's keys. */
    static String token(String securityField) {
        if (securityField == null || securityField.isEmpty()) {
            return null;
        }
        for (String key : TOKEN_KEYS) {
            String plain = cipher(Cipher.DECRYPT_MODE, securityField, key);
            if (plain != null && plain.contains("$$")) {
                return plain.substring(0, plain.indexOf("$$"));
            }
        }
        return null;
    }

    private static String cipher(int mode, String text, String password) {
        try {
            Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(password.toCharArray(), SALT, ITERATIONS));
            Cipher cipher = Cipher.getInstance(key.getAlgorithm());
            cipher.init(mode, key, new PBEParameterSpec(SALT, ITERATIONS));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
