/*
 * Holds the shared string constants used by the scanner activities: XML element and attribute
 * names for the PID options and responses, fixed attribute values, package names of RD service
 * apps, intent keys and message texts. The activities import it statically and write names such as
 * PidOptions, Opts and fCount, and values such as VER_VALUE and TIMEOUT_VALUE, straight into the
 * DOM they serialize; nothing here changes at run time.
 */
package com.garnerex.core.biometric.utils;

public final class Constants {

    /**
     * Every member is static, so this single instance carries no state, and the private
     * constructor keeps it the only one.
     */
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }

    public static final String DEMO = "Demo";

    public static final String CUSTOPTS = "CustOpts";

    public static final String ADDTIONAL_INFO = "additional_info";

    public static final String PIDDATA = "PidData";

    public static final String OTP = "OTP";

    public static final String DEVICEINFO = "DeviceInfo";

    public static final String STARTEK_VALUE_VALUE = "STARTEK_RD_SERVICE_KEY_PLACEHOLDER";

    /**
     * MorphoActivity writes this as the value attribute of the Param named Key inside CustOpts.
     */
    public static final String MORPHO_VALUE_VALUE = "MORPHO_RD_SERVICE_KEY_PLACEHOLDER";

    public static final String STARTEK_RD_SERVICE = "com.acpl.registersdk";

    public static final String MANTRA_RD_SERVICE = "com.mantra.rdservice";

    public static final String MANTRA_RD_SERVICE_L1 = "com.mantra.mfs110.rdservice";

    /**
     * Matched as a case-sensitive substring of the stored device type; when it is present,
     * MantraActivity picks MANTRA_RD_SERVICE_L1 over MANTRA_RD_SERVICE.
     */
    public static final String MANTRA_L1 = "MANTRA_L1";

    public static final String PRECISION_RD_SERVICE = "com.precision.pb510.rdservice";

    public static final String ARATEK_RD_SERVICE = "co.aratek.asix_gms.rdservice";

    public static final String MORPHO_RD_SERVICE = "com.scl.rdservice";

    /**
     * The standard algorithm name accepted by java.security.MessageDigest.getInstance.
     */
    public static final String SHA_256 = "SHA-256";

    public static final String MULTIPLE_OBSERVER_REGISTERED = "Multiple observers registered but only one will be notified of changes.";

    public static final String INTENT_INFO = "intent_info";

    public static final String INTENT_ACTION = "android.intent.action.SCL_RDSERVICE_OTP_RECIEVER";

    public static final String MITRA = "MITRA";

    /**
     * These values are strings so they can be passed directly to Attr.setValue, which takes text.
     */
    public static final String TIMEOUT_VALUE = "15000";

    public static final String FCOUNT_VALUE = "2";

    public static final String FTYPE_VALUE = "2";

    public static final String FORMAT_VALUE = "0";

    /**
     * Written as the ver attribute of the PidOptions root.
     */
    public static final String VER_VALUE = "1.0";

    public static final String PID_VER_VALUE = "2.0";

    public static final String OTP_VALUE = "SCL-1234-1234-123";

    public static final String UDC_NUMBER = "STARFM220787878989";

    /**
     * MorphoActivity passes this as the OutputKeys.OMIT_XML_DECLARATION value.
     */
    public static final String YES = "yes";

    /**
     * The activities put this before an exception message when building the options XML fails, so
     * an error string can be told apart from XML by this prefix.
     */
    public static final String ERROR = "ERROR :- ";

    public static final String PLEASE_CAPTURE_AGAIN = "Please capture again.";

    public static final String PID_OPTIONS = "PID_OPTIONS";

    public static final String PID_DATA = "PID_DATA";

    public static final String DEVICE_INFO = "DEVICE_INFO";

    public static final String RESULT_PIDDATA = "RESULT_PIDDATA";

    //XML Spec parameter
    public static final String PARAM = "Param";

    public static final String NAME = "name";

    public static final String VALUE = "value";

    public static final String KEY = "Key";

    public static final String VALIDATION_KEY = "ValidationKey";

    //Pid Options Tag and Attribute
    public static final String PID_OPTION = "PidOptions";

    public static final String OPTS = "Opts";

    public static final String FCOUNT = "fCount";

    public static final String FTYPE = "fType";

    /**
     * Same text as FTYPE, so either constant names the same fType attribute.
     */
    public static final String ERRFTYPE = "fType";

    public static final String FORMAT = "format";

    public static final String PID_VER = "pidVer";

    public static final String TIMEOUT = "timeout";

    public static final String ENV = "env";

    public static final String WADH = "wadh";

    //Pid Data Tag and Attribute
    public static final String RESP = "Resp";

    public static final String ERRCODE = "errCode";

    public static final String ERRINFO = "errInfo";

    public static final String DATA = "Data";

    public static final String CI = "ci";

    public static final String DC = "dc";

    public static final String DNR = "DNR";

    public static final String MC = "mc";

    public static final String MI = "mi";

    public static final String SKEY = "Skey";

    public static final String HMAC = "Hmac";

    //Device Info Tag and Attribute
    public static final String DPID = "dpId";

    public static final String RDSID = "rdsId";

    public static final String RDSVER = "rdsVer";

    public static final String SRNO = "srno";

    public static final String VALDATOR_DEVICE_INFO = "in.gov.uidai.rdservice.fp.INFO";
    public static final String VALDATOR_DEVICE_CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    public static final String VALDATOR_RD_SERVICE = "com.valdator.rdservice";
    public static final String VER = "ver";
    public static final String PASS = "pass";
    public static final String PASSWORD = "password";
    public static final String PASSWORD_SET_OPERATION = "password_set_operation";
}
