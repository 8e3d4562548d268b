package com.garnerex.aeps.feature.microatm.acpl.utils;

import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;

/**
 * Reads the PIN block that the reader took for the online PIN (EMV tag 99).
 */
public class PINUtil {

    private static final String TAG_PIN_DATA = "99";

    /** The encrypted PIN block, or an empty array. */
    public static byte[] getPIN(IFTePayPosSdkInterface sdkInterface) {
        return EncryptedUtil.readEncrypted(sdkInterface, TAG_PIN_DATA);
    }
}
