/*
 * Stand-in for the native half of NativeEncryptionUtil (libnativeencryption-utils, phone build
 * only), not that library: Robolectric runs these in place of the native methods in every run
 * (robolectric.properties), and instruments the class, which turns its System.loadLibrary into a
 * no-op. Each cipher is NativeCipher's.
 */
package standin;

import android.content.Context;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Every method ignores its Context, and the encrypt and decrypt of each pair make the same
 * NativeCipher.apply call on the bytes.
 */
@Implements(NativeEncryptionUtil.class)
public class ShadowNativeEncryptionUtil {

    @Implementation
    protected static byte[] encryptEcaf(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] decryptEcaf(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] encryptSimSwap(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] decryptSimSwap(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] encryptEverify(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] decryptEverify(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] encryptData(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] decryptData(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }
    @Implementation
    protected static byte[] encryptEcafData(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] decryptEcafData(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] encryptSimSwapData(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }

    @Implementation
    protected static byte[] decryptSimSwapData(Context context, byte[] data) {
        return NativeCipher.apply(data);
    }
}
