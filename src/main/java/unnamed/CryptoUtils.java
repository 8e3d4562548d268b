package unnamed;

import android.content.Context;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

/**
 * Encryption of the eCAF plans requests and responses: the app's native ECAF cipher.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String encrypt(Context context, String plainText) {
        return NativeEncryptionUtils.encryptFromNative(context, plainText, NativeEncryptionUtils.APP_NAME.ECAF);
    }

    public static String decrypt(Context context, String encryptedText) {
        return NativeEncryptionUtils.decryptFromNative(context, encryptedText, NativeEncryptionUtils.APP_NAME.ECAF);
    }
}
