/*
 * Int codes, mostly from 1000 to 1033, naming device, card, PIN and transaction events, plus
 * SUCCESS at 0 and UNKNOWN at -1111. Only constants are exposed, and the private constructor
 * leaves INSTANCE as the one object of the class. The numbers are not declared in value order; for
 * example PIN_ENTRY_TIMEOUT (1026) comes before PIN_ENTRY_BYPASS (1025). Read the values rather
 * than the positions when picking a new one.
 */
package com.garnerex.aeps.feature.microatm.others.constants;

final public class ErrorCodes {
    public static final ErrorCodes INSTANCE = new ErrorCodes();
    final public static int SDK_IS_NULL = 1000;
    final public static int DEVICE_POWERING_OFF = 1002;
    final public static int DEVICE_ENTERING_SUSPEND = 1003;
    final public static int DEVICE_RESUME_FROM_SUSPEND = 1004;
    final public static int LOW_BATTERY = 1005;
    final public static int DEVICE_STARTED_CHARGING = 1007;
    final public static int DEVICE_STOPPED_CHARGING = 1008;
    final public static int DEVICE_USB_CONNECTED = 1009;
    final public static int DEVICE_USB_REMOVED = 1010;
    final public static int CARD_ENTRY_PROMTED = 1011;
    final public static int SMART_CARD_INSERTED = 1012;
    final public static int CARD_SWIPED = 1015;
    final public static int CARD_SWIPE_ERROR = 1016;
    final public static int CONTACTLESS_CARD_TAPPED = 1017;
    final public static int CONTACTLESS_CARD_ERROR = 1018;
    final public static int APPLICATION_SELECTION_STARTED = 1019;
    final public static int APPLICATION_SELECTION_COMPLETED = 1020;
    final public static int TRANSACTION_START = 1021;
    final public static int PIN_ENTRY_STARTED = 1022;
    final public static int PIN_ENTRY_COMPLETED = 1023;
    final public static int PIN_ENTRY_ABORTED = 1024;
    final public static int PIN_ENTRY_TIMEOUT = 1026;
    final public static int PIN_ENTRY_BYPASS = 1025;
    final public static int LAST_PIN_ENTRY = 1027;
    final public static int PIN_LOCKED = 1028;
    final public static int EXCEPTION = 1029;
    final public static int TRANSACTION_CANCELLED_BEFORE_CARD_INSERTED = 1030;
    final public static int CARD_WRITE_DONE = 1031;
    final public static int CARD_WRITE_FAILED_WITH_AAC = 1033;
    final public static int CARD_NOT_INSERTED_PROPERLY = 1033;
    final public static int START_MSD_TXN = 1032;
    /**
     * Zero here, while ApiCode.SUCCESS is 200, so the two constants cannot stand in for each
     * other.
     */
    final public static int SUCCESS = 0;
    final public static int FAILED_TO_OPEN_BLUETOOTH_DEVICE = 1001;
    final public static int SEE_PHONE = 1006;
    final public static int SMART_CARD_REMOVED_PROMPTED = 1013;
    final public static int SMART_CARD_REMOVED = 1014;
    /**
     * Negative and far below the 1000 range, so it cannot match any of the event codes above.
     */
    final public static int UNKNOWN = -1111;

    private ErrorCodes() {
    }
}
