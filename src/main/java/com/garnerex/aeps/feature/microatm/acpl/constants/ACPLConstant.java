package com.garnerex.aeps.feature.microatm.acpl.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Terminal information tags of the ACPL card reader, and the names the log uses for them and for
 * the version numbers.
 */
public class ACPLConstant {

    public static final byte[] TAG_DEVICE_SERIAL = {(byte) 0x1F, (byte) 0x0A};
    public static final byte[] TAG_TERMINAL_POWER = {(byte) 0x1F, (byte) 0x0B};
    public static final byte[] TAG_BT_NAME = {(byte) 0x1F, (byte) 0x0C};
    public static final byte[] BLUE_TOOTH_MAC = {(byte) 0x1F, (byte) 0x0D};

    /** Keyed by the tag arrays above, so a lookup must pass the same array. */
    public static final Map<byte[], String> TERMINAL_INFO = new HashMap<>();

    /** Keyed by the version number asked for from the reader. */
    public static final Map<Integer, String> VERSION = new HashMap<>();

    static {
        TERMINAL_INFO.put(TAG_DEVICE_SERIAL, "Device serial number");
        TERMINAL_INFO.put(TAG_TERMINAL_POWER, "Battery level");
        TERMINAL_INFO.put(TAG_BT_NAME, "Bluetooth name");
        TERMINAL_INFO.put(BLUE_TOOTH_MAC, "Bluetooth MAC address");

        VERSION.put(0, "SDK version");
        VERSION.put(3, "Hardware version");
        VERSION.put(4, "Boot loader version");
        VERSION.put(18, "Bluetooth version");
    }
}
