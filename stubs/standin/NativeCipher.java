/*
 * Stand-in for the app's native cipher library (libnativeencryption-utils, which ships with the
 * phone build only), not that library: one AES stream cipher (CTR, so a text keeps its length, as
 * the app's byte-for-byte read of a deciphered answer needs) under a key of the stand-in's own,
 * which the stand-in server (StandInServer) shares. ShadowNativeEncryptionUtils and
 * ShadowNativeEncryptionUtil hand the app's native calls to it in every Robolectric run.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class NativeCipher {

    private static final byte[] KEY = digest("stand-in native cipher key");
    private static final byte[] IV = Arrays.copyOf(digest("stand-in native cipher counter"), 16);

    private NativeCipher() {
    }

    private static byte[] digest(String text) {
        try {
            return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)), 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Enciphers or deciphers (the same in CTR mode). */
    public static byte[] apply(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
