package com.zalmevex.reverification;

import android.content.Context;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in for the app's native cipher library (libnativeencryption-utils, which ships with the
 * phone build only), not that library: its ECAF and SIM swap ciphers pass the bytes through
 * unchanged, so NativeEncryptionUtils still Base64-wraps every request body as the app sends it and
 * the stand-in server reads what the real server reads after deciphering. Robolectric instruments
 * the shadowed class, which also turns its System.loadLibrary into a no-op.
 */
@Implements(NativeEncryptionUtils.class)
public class ShadowNativeEncryptionUtils {

    @Implementation
    protected static byte[] encryptEcaf(Context context, byte[] data) {
        return data;
    }

    @Implementation
    protected static byte[] decryptEcaf(Context context, byte[] data) {
        return data;
    }

    @Implementation
    protected static byte[] encryptSimSwap(Context context, byte[] data) {
        return data;
    }

    @Implementation
    protected static byte[] decryptSimSwap(Context context, byte[] data) {
        return data;
    }
}
