/*
 * Maps lender error code strings to a retry decision and to user-facing text built from Android
 * string resources. Each of the three static methods builds its own HashMap from code to value on
 * every call, looks the given code up by exact string match, and keeps no state between calls. The
 * two message methods resolve every entry through the passed Context, then return the matched text
 * followed by a newline, an error-prefix resource and the code itself, or a generic resource
 * message when the code is not in their table. The three tables overlap but are not the same set
 * of codes, so a code can be known to one method and unknown to another.
 */
package com.solvitec.sdk.utils;

import android.content.Context;

import com.solvitec.sdk.R;

import java.util.HashMap;

public class LenderErrorCodes
{

    /**
     * Returns true only for codes whose entry below is true; codes mapped to false and codes not
     * listed both give false, so a caller can't tell them apart. Matching is exact and
     * case-sensitive on the whole string, so "k-100" or "300 " with a trailing space give false,
     * and "100" is a different key from "K-100". A null code also gives false, because
     * HashMap.containsKey(null) is false when no null key was put.
     */
    public static boolean isRetryRequired(String errorCode)
    {
        // The table is rebuilt on each call rather than held in a static field, so every lookup
        // pays for these puts but no shared map can be changed between calls.
        HashMap<String, Boolean> errorlist = new HashMap<String, Boolean>();
        errorlist.put("K-100", true);
        errorlist.put("K-955", true);
        errorlist.put("K-999", true);
        errorlist.put("300", true);
        errorlist.put("310", true);
        errorlist.put("520", true);
        errorlist.put("561", true);
        errorlist.put("562", true);
        errorlist.put("567", true);
        errorlist.put("572", true);
        errorlist.put("800", true);
        errorlist.put("810", true);
        errorlist.put("811", true);
        errorlist.put("901", true);
        errorlist.put("930", true);
        errorlist.put("931", true);
        errorlist.put("932", true);
        errorlist.put("933", true);
        errorlist.put("934", true);
        errorlist.put("935", true);
        errorlist.put("936", true);
        errorlist.put("937", true);
        errorlist.put("938", true);
        errorlist.put("939", true);
        errorlist.put("997", true);
        errorlist.put("998", true);
        errorlist.put("999", true);
        errorlist.put("112", true);
        errorlist.put("113", true);
        errorlist.put("114", true);
        errorlist.put("115", true);
        errorlist.put("116", true);

        // EM01 and EM02 are stored as false, which gives the same result as leaving them out.
        // EM03, EKYC31, EKYC32 and ERROR_LENDER_SDK are true like the numeric codes above.
        errorlist.put("EM01", false);
        errorlist.put("EM02", false);
        errorlist.put("EM03", true);
        errorlist.put("EKYC31", true);
        errorlist.put("EKYC32", true);
        errorlist.put("ERROR_LENDER_SDK", true);

        // The containsKey check comes first so that get is only reached for a listed code; calling
        // get on a missing code would return null, and unboxing that null into the boolean return
        // would throw a NullPointerException.
        if (errorlist.containsKey(errorCode))
        {
            // The Boolean is auto-unboxed here; it is never null because every value put above is
            // a literal true or false.
            return errorlist.get(errorCode);
        }
        else
        {
            // Any code not in the table, including null and the empty string, is treated as not
            // needing a retry.
            return false;
        }
    }



    /**
     * Builds the retry message for the given error code, or a common message for unknown codes.
     */
    public static String errorRetryMsg(Context context, String errorCode)
    {
        // Every entry calls context.getString when the map is built, so a null Context throws
        // before any lookup, and the texts come from the Context's current resources, for example
        // its locale. This table also covers codes that isRetryRequired does not list or maps to
        // false.
        HashMap<String, String> errorlist = new HashMap<String, String>();
        errorlist.put("K-100", context.getString(R.string.solvitec_sdk_retry_msg_k100));
        errorlist.put("K-955", context.getString(R.string.solvitec_sdk_retry_msg_k955));
        errorlist.put("K-999", context.getString(R.string.solvitec_sdk_retry_msg_k999));
        errorlist.put("300", context.getString(R.string.solvitec_sdk_retry_msg_300));
        errorlist.put("310", context.getString(R.string.solvitec_sdk_retry_msg_310));
        errorlist.put("520", context.getString(R.string.solvitec_sdk_retry_msg_520));
        errorlist.put("561", context.getString(R.string.solvitec_sdk_retry_msg_561));
        errorlist.put("562", context.getString(R.string.solvitec_sdk_retry_msg_562));
        errorlist.put("567", context.getString(R.string.solvitec_sdk_retry_msg_567));
        errorlist.put("572", context.getString(R.string.solvitec_sdk_retry_msg_572));
        errorlist.put("800", context.getString(R.string.solvitec_sdk_retry_msg_800));
        errorlist.put("810", context.getString(R.string.solvitec_sdk_retry_msg_810));
        errorlist.put("811", context.getString(R.string.solvitec_sdk_retry_msg_811));
        errorlist.put("901", context.getString(R.string.solvitec_sdk_retry_msg_901));
        errorlist.put("930", context.getString(R.string.solvitec_sdk_retry_msg_930));
        errorlist.put("931", context.getString(R.string.solvitec_sdk_retry_msg_931));
        errorlist.put("932", context.getString(R.string.solvitec_sdk_retry_msg_932));
        errorlist.put("933", context.getString(R.string.solvitec_sdk_retry_msg_933));
        errorlist.put("934", context.getString(R.string.solvitec_sdk_retry_msg_934));
        errorlist.put("935", context.getString(R.string.solvitec_sdk_retry_msg_935));
        errorlist.put("936", context.getString(R.string.solvitec_sdk_retry_msg_936));
        errorlist.put("937", context.getString(R.string.solvitec_sdk_retry_msg_937));
        errorlist.put("938", context.getString(R.string.solvitec_sdk_retry_msg_938));
        errorlist.put("939", context.getString(R.string.solvitec_sdk_retry_msg_939));
        errorlist.put("997", context.getString(R.string.solvitec_sdk_retry_msg_997));
        errorlist.put("998", context.getString(R.string.solvitec_sdk_retry_msg_998));
        errorlist.put("999", context.getString(R.string.solvitec_sdk_retry_msg_999));
        errorlist.put("112", context.getString(R.string.solvitec_sdk_retry_msg_112));
        errorlist.put("113", context.getString(R.string.solvitec_sdk_retry_msg_113));
        errorlist.put("114", context.getString(R.string.solvitec_sdk_retry_msg_114));
        errorlist.put("115", context.getString(R.string.solvitec_sdk_retry_msg_115));
        errorlist.put("116", context.getString(R.string.solvitec_sdk_retry_msg_116));
        errorlist.put("EKYC31", context.getString(R.string.solvitec_sdk_retry_msg_ekyc31));
        errorlist.put("EKYC32", context.getString(R.string.solvitec_sdk_retry_msg_ekyc32));
        // EM01 and EM02 get a message here even though isRetryRequired returns false for them.
        // EM99, ED02, PK03, MN00, EK04, EVN01, EVA01 and EVAN01 are not in the retry table at all,
        // so a caller that checks isRetryRequired first never shows these texts.
        errorlist.put("EM01", context.getString(R.string.solvitec_sdk_retry_msg_em01));
        errorlist.put("EM02", context.getString(R.string.solvitec_sdk_retry_msg_em02));
        errorlist.put("EM03", context.getString(R.string.solvitec_sdk_retry_msg_em03));
        errorlist.put("EM99", context.getString(R.string.solvitec_sdk_retry_msg_em99));
        errorlist.put("ED02", context.getString(R.string.solvitec_sdk_retry_msg_ed02));
        errorlist.put("PK03", context.getString(R.string.solvitec_sdk_retry_msg_pk03));
        errorlist.put("MN00", context.getString(R.string.solvitec_sdk_retry_msg_mn00));
        errorlist.put("EK04", context.getString(R.string.solvitec_sdk_retry_msg_ek04));
        errorlist.put("EVN01", context.getString(R.string.solvitec_sdk_retry_msg_evn01));
        errorlist.put("EVA01", context.getString(R.string.solvitec_sdk_retry_msg_eva01));
        errorlist.put("EVAN01", context.getString(R.string.solvitec_sdk_retry_msg_evan01));
        // ERROR_LENDER_SDK is the only non-numeric, non-short code here; it reads the
        // empty-response resource rather than a resource named after the code.
        errorlist.put("ERROR_LENDER_SDK", context.getString(R.string.solvitec_sdk_retry_msg_empty_response));

        // Same exact, case-sensitive match as isRetryRequired; a null or unlisted code takes the
        // else branch.
        if (errorlist.containsKey(errorCode))
        {
            // For "300" the result is the retry_msg_300 text, a newline, then the
            // federal_sdk_error text with "300" appended directly after it. No separator is added
            // between the prefix and the code, so any spacing has to be inside the prefix resource
            // itself.
            return errorlist.get(errorCode) + "\n" + context.getString(R.string.federal_sdk_error) + errorCode;
        }
        else
        {
            // Unknown codes get only the generic text, with no code appended, so the original code
            // is not visible in this string.
            return context.getString(R.string.federal_sdk_error_common);
        }

    }

    /**
     * Gives the most complete code-to-message lookup of the three methods and returns the same
     * "text, newline, prefix plus code" format as errorRetryMsg, or the same generic fallback.
     * Several codes known to errorRetryMsg, such as ERROR_LENDER_SDK, ED02, PK03, MN00 and EK04,
     * are absent here and fall back to the generic message.
     */
    public static String getFederalErrorCodes(Context context, String errorCode)
    {
        // As in the other methods, the map is rebuilt and all of its resources are resolved on
        // every call. A null Context fails at the first getString.
        HashMap<String, String> errorlist = new HashMap<String, String>();
        errorlist.put("K-100", context.getString(R.string.solvitec_sdk_federal_error_k_100));
        errorlist.put("K-200", context.getString(R.string.solvitec_sdk_federal_error_k_200));
        errorlist.put("K-540", context.getString(R.string.solvitec_sdk_federal_error_k_540));
        errorlist.put("K-541", context.getString(R.string.solvitec_sdk_federal_error_k_541));
        errorlist.put("K-542", context.getString(R.string.solvitec_sdk_federal_error_k_542));
        errorlist.put("K-544", context.getString(R.string.solvitec_sdk_federal_error_k_544));
        errorlist.put("K-545", context.getString(R.string.solvitec_sdk_federal_error_k_545));
        errorlist.put("K-546", context.getString(R.string.solvitec_sdk_federal_error_k_546));
        errorlist.put("K-547", context.getString(R.string.solvitec_sdk_federal_error_k_547));
        errorlist.put("K-550", context.getString(R.string.solvitec_sdk_federal_error_k_550));
        errorlist.put("K-551", context.getString(R.string.solvitec_sdk_federal_error_k_551));
        errorlist.put("K-552", context.getString(R.string.solvitec_sdk_federal_error_k_552));
        errorlist.put("K-569", context.getString(R.string.solvitec_sdk_federal_error_k_569));
        errorlist.put("K-570", context.getString(R.string.solvitec_sdk_federal_error_k_570));
        errorlist.put("K-600", context.getString(R.string.solvitec_sdk_federal_error_k_600));
        errorlist.put("K-601", context.getString(R.string.solvitec_sdk_federal_error_k_601));
        errorlist.put("K-602", context.getString(R.string.solvitec_sdk_federal_error_k_602));
        errorlist.put("K-603", context.getString(R.string.solvitec_sdk_federal_error_k_603));
        errorlist.put("K-604", context.getString(R.string.solvitec_sdk_federal_error_k_604));
        errorlist.put("K-605", context.getString(R.string.solvitec_sdk_federal_error_k_605));
        errorlist.put("K-955", context.getString(R.string.solvitec_sdk_federal_error_k_955));
        errorlist.put("K-999", context.getString(R.string.solvitec_sdk_federal_error_k_999));
        errorlist.put("100", context.getString(R.string.solvitec_sdk_federal_error_100));
        errorlist.put("200", context.getString(R.string.solvitec_sdk_federal_error_200));
        errorlist.put("300", context.getString(R.string.solvitec_sdk_federal_error_300));
        errorlist.put("310", context.getString(R.string.solvitec_sdk_federal_error_310));
        errorlist.put("311", context.getString(R.string.solvitec_sdk_federal_error_311));
        errorlist.put("312", context.getString(R.string.solvitec_sdk_federal_error_312));
        errorlist.put("313", context.getString(R.string.solvitec_sdk_federal_error_313));
        errorlist.put("314", context.getString(R.string.solvitec_sdk_federal_error_314));
        errorlist.put("315", context.getString(R.string.solvitec_sdk_federal_error_315));
        errorlist.put("400", context.getString(R.string.solvitec_sdk_federal_error_400));
        errorlist.put("401", context.getString(R.string.solvitec_sdk_federal_error_401));
        errorlist.put("500", context.getString(R.string.solvitec_sdk_federal_error_500));
        errorlist.put("501", context.getString(R.string.solvitec_sdk_federal_error_501));
        errorlist.put("502", context.getString(R.string.solvitec_sdk_federal_error_502));
        errorlist.put("503", context.getString(R.string.solvitec_sdk_federal_error_503));
        errorlist.put("504", context.getString(R.string.solvitec_sdk_federal_error_504));
        errorlist.put("505", context.getString(R.string.solvitec_sdk_federal_error_505));
        errorlist.put("510", context.getString(R.string.solvitec_sdk_federal_error_510));
        errorlist.put("511", context.getString(R.string.solvitec_sdk_federal_error_511));
        errorlist.put("520", context.getString(R.string.solvitec_sdk_federal_error_520));
        errorlist.put("521", context.getString(R.string.solvitec_sdk_federal_error_521));
        errorlist.put("522", context.getString(R.string.solvitec_sdk_federal_error_522));
        errorlist.put("530", context.getString(R.string.solvitec_sdk_federal_error_530));
        errorlist.put("540", context.getString(R.string.solvitec_sdk_federal_error_540));
        errorlist.put("541", context.getString(R.string.solvitec_sdk_federal_error_541));
        errorlist.put("542", context.getString(R.string.solvitec_sdk_federal_error_542));
        errorlist.put("543", context.getString(R.string.solvitec_sdk_federal_error_543));
        errorlist.put("550", context.getString(R.string.solvitec_sdk_federal_error_550));
        errorlist.put("551", context.getString(R.string.solvitec_sdk_federal_error_551));
        errorlist.put("552", context.getString(R.string.solvitec_sdk_federal_error_552));
        errorlist.put("553", context.getString(R.string.solvitec_sdk_federal_error_553));
        errorlist.put("554", context.getString(R.string.solvitec_sdk_federal_error_554));
        errorlist.put("555", context.getString(R.string.solvitec_sdk_federal_error_555));
        errorlist.put("561", context.getString(R.string.solvitec_sdk_federal_error_561));
        errorlist.put("562", context.getString(R.string.solvitec_sdk_federal_error_562));
        errorlist.put("563", context.getString(R.string.solvitec_sdk_federal_error_563));
        errorlist.put("564", context.getString(R.string.solvitec_sdk_federal_error_564));
        errorlist.put("565", context.getString(R.string.solvitec_sdk_federal_error_565));
        errorlist.put("566", context.getString(R.string.solvitec_sdk_federal_error_566));
        errorlist.put("567", context.getString(R.string.solvitec_sdk_federal_error_567));
        errorlist.put("568", context.getString(R.string.solvitec_sdk_federal_error_568));
        errorlist.put("569", context.getString(R.string.solvitec_sdk_federal_error_569));
        errorlist.put("570", context.getString(R.string.solvitec_sdk_federal_error_570));
        errorlist.put("571", context.getString(R.string.solvitec_sdk_federal_error_571));
        errorlist.put("572", context.getString(R.string.solvitec_sdk_federal_error_572));
        errorlist.put("573", context.getString(R.string.solvitec_sdk_federal_error_573));
        errorlist.put("574", context.getString(R.string.solvitec_sdk_federal_error_574));
        errorlist.put("575", context.getString(R.string.solvitec_sdk_federal_error_575));
        errorlist.put("576", context.getString(R.string.solvitec_sdk_federal_error_576));
        errorlist.put("577", context.getString(R.string.solvitec_sdk_federal_error_577));
        errorlist.put("578", context.getString(R.string.solvitec_sdk_federal_error_578));
        errorlist.put("579", context.getString(R.string.solvitec_sdk_federal_error_579));
        errorlist.put("580", context.getString(R.string.solvitec_sdk_federal_error_580));
        errorlist.put("581", context.getString(R.string.solvitec_sdk_federal_error_581));
        errorlist.put("582", context.getString(R.string.solvitec_sdk_federal_error_582));
        errorlist.put("584", context.getString(R.string.solvitec_sdk_federal_error_584));
        errorlist.put("585", context.getString(R.string.solvitec_sdk_federal_error_585));
        errorlist.put("710", context.getString(R.string.solvitec_sdk_federal_error_710));
        errorlist.put("720", context.getString(R.string.solvitec_sdk_federal_error_720));
        errorlist.put("721", context.getString(R.string.solvitec_sdk_federal_error_721));
        errorlist.put("730", context.getString(R.string.solvitec_sdk_federal_error_730));
        errorlist.put("740", context.getString(R.string.solvitec_sdk_federal_error_740));
        errorlist.put("800", context.getString(R.string.solvitec_sdk_federal_error_800));
        errorlist.put("810", context.getString(R.string.solvitec_sdk_federal_error_810));
        errorlist.put("811", context.getString(R.string.solvitec_sdk_federal_error_811));
        errorlist.put("812", context.getString(R.string.solvitec_sdk_federal_error_812));
        errorlist.put("820", context.getString(R.string.solvitec_sdk_federal_error_820));
        errorlist.put("821", context.getString(R.string.solvitec_sdk_federal_error_821));
        // The 901 entry reads the retry-message resource for 901 rather than a resource from this
        // table's own set, so it returns the same text that errorRetryMsg uses for 901.
        errorlist.put("901", context.getString(R.string.solvitec_sdk_retry_msg_901));
        errorlist.put("902", context.getString(R.string.solvitec_sdk_federal_error_902));
        errorlist.put("910", context.getString(R.string.solvitec_sdk_federal_error_910));
        errorlist.put("911", context.getString(R.string.solvitec_sdk_federal_error_911));
        errorlist.put("912", context.getString(R.string.solvitec_sdk_federal_error_912));
        errorlist.put("913", context.getString(R.string.solvitec_sdk_federal_error_913));
        // Codes 930 through 939 all read the 930 resource, so their returned strings differ only
        // in the code appended after the prefix. For example, "934" gives the 930 text, a newline,
        // then the prefix followed by "934".
        errorlist.put("930", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("931", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("932", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("933", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("934", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("935", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("936", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("937", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("938", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("939", context.getString(R.string.solvitec_sdk_federal_error_930));
        errorlist.put("940", context.getString(R.string.solvitec_sdk_federal_error_940));
        errorlist.put("941", context.getString(R.string.solvitec_sdk_federal_error_941));
        errorlist.put("980", context.getString(R.string.solvitec_sdk_federal_error_980));
        errorlist.put("997", context.getString(R.string.solvitec_sdk_federal_error_997));
        errorlist.put("998", context.getString(R.string.solvitec_sdk_federal_error_998));
        errorlist.put("999", context.getString(R.string.solvitec_sdk_federal_error_999));
        errorlist.put("112", context.getString(R.string.solvitec_sdk_federal_error_112));
        errorlist.put("113", context.getString(R.string.solvitec_sdk_federal_error_113));
        errorlist.put("114", context.getString(R.string.solvitec_sdk_federal_error_114));
        errorlist.put("115", context.getString(R.string.solvitec_sdk_federal_error_115));
        errorlist.put("116", context.getString(R.string.solvitec_sdk_federal_error_116));
        errorlist.put("EM01", context.getString(R.string.solvitec_sdk_federal_error_em01));
        errorlist.put("EM02", context.getString(R.string.solvitec_sdk_federal_error_em02));
        errorlist.put("EM03", context.getString(R.string.solvitec_sdk_federal_error_em03));
        errorlist.put("EM04", context.getString(R.string.solvitec_sdk_federal_error_em04));
        errorlist.put("EM05", context.getString(R.string.solvitec_sdk_federal_error_em05));
        errorlist.put("EM06", context.getString(R.string.solvitec_sdk_federal_error_em06));
        errorlist.put("EM99", context.getString(R.string.solvitec_sdk_federal_error_em99));
        // E002, E003 and EL02 are looked up from the plain sdk_error resources instead of the
        // federal_error ones. They go through the same formatting as every other entry.
        errorlist.put("E002", context.getString(R.string.solvitec_sdk_error_e002));
        errorlist.put("E003", context.getString(R.string.solvitec_sdk_error_e003));
        errorlist.put("EL02", context.getString(R.string.solvitec_sdk_error_el02));
        errorlist.put("EKYC31", context.getString(R.string.solvitec_sdk_federal_error_ekyc31));
        errorlist.put("EKYC32", context.getString(R.string.solvitec_sdk_federal_error_ekyc32));
        errorlist.put("EKYC33", context.getString(R.string.solvitec_sdk_federal_error_ekyc33));

        // The lookup and the two return forms are the same as in errorRetryMsg; only the table
        // differs.
        if (errorlist.containsKey(errorCode))
        {
            // Example: "EM03" returns the federal_error_em03 text, a newline, then the
            // federal_sdk_error text immediately followed by "EM03".
            return errorlist.get(errorCode) + "\n" + context.getString(R.string.federal_sdk_error) + errorCode;
        }
        else
        {
            // Null, empty and unlisted codes all end here and return the generic message without
            // the code.
            return context.getString(R.string.federal_sdk_error_common);
        }

    }
}
