package unnamed;

import com.garnerex.core.faceauth.utils.Utils;

import java.security.NoSuchAlgorithmException;

/**
 * The request that the face RD service's capture takes (PID options): for an eKYC (the "encrypted"
 * form, which carries the wadh hash) or for a plain authentication, under a fresh transaction key.
 */
public final class RequestEncoder {

    private RequestEncoder() {
    }

    public static final class Encoder {

        private Encoder() {
        }

        /** A fresh eight-digit transaction id. */
        public static String getKey() {
            return Utils.Companion.getRandomNumber();
        }

        public static String encodeRequestEncrypted(String key, String environment) throws NoSuchAlgorithmException {
            return Utils.Companion.createPidOptionForKUA(key, environment);
        }

        public static String encodeRequest(String key, String environment) {
            return Utils.Companion.createPidOptionForAuth(key, environment);
        }
    }
}
