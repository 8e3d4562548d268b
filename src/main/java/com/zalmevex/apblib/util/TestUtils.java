package com.zalmevex.apblib.util;

import com.garnerex.core.biometric.pidblock.PIDDataClass;

/**
 * Canned fingerprint data for builds outside production, where no scanner is attached: the
 * screens send it in place of a capture. Its values are placeholders that no server accepts as
 * a real capture.
 */
public final class TestUtils {

    private TestUtils() {
    }

    public static PIDDataClass getFingerPrintData() {
        return new PIDDataClass("TEST_SKEY", "TEST_PID", "TEST_HMAC", "TEST_UDC", "TEST_DP",
                "TEST_RDS", "1.0", "TEST_DEVICE", "TEST_CERT", "TEST_MODEL", "20991231", "1",
                DateUtils.getDate("yyyy-MM-dd'T'HH:mm:ss", System.currentTimeMillis()), "FMR");
    }
}
