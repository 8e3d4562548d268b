package unnamed;

import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;

/**
 * Signatures of the eCAF requests and the check of the responses' signatures: the request body's
 * hash and the request's random token travel encrypted (headers "request_signature" and
 * "securityField"); a response is signed with its hash encrypted under the request's token.
 * The callers name the same operations differently (generate, create, encrypt).
 */
public final class SignatureUtil {

    private SignatureUtil() {
    }

    public static String generateSignature(String requestBody) {
        return SecurityUtils.getEncryptedHashCode(requestBody);
    }

    public static String createSignature(String requestBody) {
        return generateSignature(requestBody);
    }

    public static String generateRequestSignature(String requestBody) {
        return generateSignature(requestBody);
    }

    public static String generateSecurityField(String randomToken) {
        return SecurityUtils.getEncryptedRandomToken(randomToken);
    }

    public static String createSecurityField(String randomToken) {
        return generateSecurityField(randomToken);
    }

    public static String encryptSecurityField(String randomToken) {
        return generateSecurityField(randomToken);
    }

    /**
     * True when the response was tampered with: its signature, decrypted with the request's random
     * token, is not its hash (or cannot be decrypted).
     */
    public static boolean verifySignature(String randomToken, String signature, String hashcode) {
        try {
            return hashcode == null || !hashcode.equalsIgnoreCase(NumberAmountCrypt.decrypt(signature, randomToken));
        } catch (Exception e) {
            return true;
        }
    }
}
