/*
 * Describes one kind of identity or address document and checks a document number against that
 * kind's rules. The constructor sets length limits, an input type, a display name, a string ID and
 * a pattern for a numeric type code. validateOvdNumber then applies the length check, the pattern
 * and, for Aadhaar, a Verhoeff checksum. getOVDTypeForID maps string IDs back to instances, and
 * the two list methods build the sets of choices. toString returns the display name, so an
 * instance can be shown directly in a list.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.VerhoeffAlgorithm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

public class OVDTypeDef {
    /**
     * Numeric type codes passed to the constructor; getOVDTypeForID and the list methods build
     * instances from them.
     */
    public static final int AADHAAR = 100;
    public static final int DL = 101;
    public static final int VOTER_ID = 102;
    public static final int PASSPORT = 103;
    public static final int NREGA = 104;
    public static final int LETTER_ISSUED_BY_NATL_POPU_REGIS = 105;
    public static final int BILL_ELECTRICITY = 106;
    public static final int BILL_GAS = 107;
    public static final int BILL_WATER = 108;
    public static final int BILL_POSTPAID = 109;


    private int fixLength;
    private int inputType;
    private int minLength;
    private int maxLength;
    private String regex;
    private int ovdType;
    private String ovdId;
    private String ovdTypeName;
    private boolean isFixedLen;


    /**
     * An unrecognised code hits the default case and keeps Java defaults: not fixed length,
     * lengths 0, and null names and regex. With those values validateOvdNumber returns false for
     * every input.
     */
    public OVDTypeDef(int type) {
        ovdType = type;
        switch (type) {
            case AADHAAR:
                // build takes its arguments in this order: fixed-length flag, fixed length,
                // minimum, maximum (-1 means no limit), input type, display name, string ID and
                // regex. A minimum of -1 never rejects any length.
                build(true, 12, -1, -1, 2, "Aadhaar", "AADHAAR", "[2-9]{1}[0-9]{11}");
                break;
            case DL:
                // Variable-length types use minLength -1, which no string length falls below, so
                // only maxLength bounds them. DL's null regex and the bills' empty regex both skip
                // pattern matching.
                build(false, 0, -1, 16, 1, "Driving Licence", "DRIVINGLICENSE", null);
                break;
            case VOTER_ID:
                build(true, 10, -1, -1, 1, "Voter ID", "VOTERID", "[A-Z]{3}[0-9]{7}");
                break;
            case PASSPORT:
                build(true, 8, -1, -1, 1, "Passport", "PASSPORT", "[ABCDEFGHIJKLMNOPRSTUVWY]{1}[1-9]{1}[0-9]{5}[1-9]{1}");
                break;
            case NREGA:
                build(true, 18, -1, -1, 2, "Nrega", "NREGA", "[A-Z0-9]{18}");
                break;
            case LETTER_ISSUED_BY_NATL_POPU_REGIS:
                build(false, 0, -1, 50, 1, "Letter issued by the National Population Register", "LETTER_ISSUED_BY_NATL_POPU_REGIS", "");
                break;
            case BILL_ELECTRICITY:
                build(false, 0, -1, 25, 1, "Electricity Bill", "ELECTRICITY_BILL", "");
                break;
            case BILL_GAS:
                build(false, 0, -1, 25, 1, "Gas Bill", "GAS_BILL", "");
                break;
            case BILL_WATER:
                build(false, 0, -1, 25, 1, "Water Bill", "WATER_BILL", "");
                break;
            case BILL_POSTPAID:
                build(true, 10, -1, -1, 2, "Postpaid Bill", "POSTPAID_BILL", "[6-9]{1}[0-9]{9}");
                break;
            default:
                break;
        }
    }

    private void build(boolean isFixedLen, int fixLength, int minLength, int maxLength, int inputType, String ovdTypeName, String ovdId, String regex) {
        this.isFixedLen = isFixedLen;
        this.fixLength = fixLength;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.inputType = inputType;
        this.ovdId = ovdId;
        this.ovdTypeName = ovdTypeName;
        this.regex = regex;
    }

    /**
     * Reads the characters at indices 4 to 7 as a year and accepts 1947 up to the current calendar
     * year. The number needs at least 8 characters, or substring throws.
     */
    private boolean doDLValidations(String num) {
        String yyyy = num.substring(4, 8);
        int year = Util.getParseInteger(yyyy);
        return (year >= 1947 && year <= Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * Maps only the six IDs listed here. Any other ID, including the bill IDs set by the
     * constructor, yields null, and a null ID throws NullPointerException from the string switch.
     */
    public static OVDTypeDef getOVDTypeForID(String ovdId) {
        switch (ovdId) {
            case "AADHAAR":
                return new OVDTypeDef(AADHAAR);
            case "DRIVINGLICENSE":
                return new OVDTypeDef(DL);
            case "VOTERID":
                return new OVDTypeDef(VOTER_ID);
            case "PASSPORT":
                return new OVDTypeDef(PASSPORT);
            case "NREGA":
                return new OVDTypeDef(NREGA);
            case "LETTER_ISSUED_BY_NATL_POPU_REGIS":
                return new OVDTypeDef(LETTER_ISSUED_BY_NATL_POPU_REGIS);
        }
        return null;
    }

    /**
     * Builds a new list of fresh instances on every call, and callers receive them in this order.
     */
    public static List<OVDTypeDef> getPoaItemList() {
        List<OVDTypeDef> list = new ArrayList<>();
        list.add(new OVDTypeDef(VOTER_ID));
        list.add(new OVDTypeDef(DL));
        list.add(new OVDTypeDef(PASSPORT));
        list.add(new OVDTypeDef(NREGA));
        list.add(new OVDTypeDef(LETTER_ISSUED_BY_NATL_POPU_REGIS));
        list.add(new OVDTypeDef(BILL_ELECTRICITY));
        list.add(new OVDTypeDef(BILL_WATER));
        list.add(new OVDTypeDef(BILL_GAS));
        list.add(new OVDTypeDef(BILL_POSTPAID));
        return list;

    }

    public static List<OVDTypeDef> getPoiItemList() {
        List<OVDTypeDef> list = new ArrayList<>();
        list.add(new OVDTypeDef(AADHAAR));
        list.add(new OVDTypeDef(VOTER_ID));
        list.add(new OVDTypeDef(DL));
        list.add(new OVDTypeDef(PASSPORT));
        return list;
    }

    /**
     * The input is upper-cased first, so "abc1234567" becomes "ABC1234567" and matches the voter
     * ID pattern; a null number throws. Fixed-length types reject only shorter input at this step
     * and leave longer input to the pattern, which must match the whole string.
     */
    public boolean validateOvdNumber(String number) {
        String ovdNumber = number.toUpperCase();
        if (isFixedLen && ovdNumber.length() < fixLength)
            return false;
        if (!isFixedLen) {
            if (ovdNumber.length() < minLength || (maxLength != -1 && ovdNumber.length() > maxLength))
                return false;
        }
        Pattern p = null;
        // A null or empty regex, as for DL, skips pattern matching entirely.
        if (regex != null && !regex.isEmpty()) {
            p = Pattern.compile(regex);
        }
        // Example: the Aadhaar number "234567890123" has length 12 and matches its pattern, so the
        // Verhoeff check decides the result. The bill types reach no case in this switch, so a
        // postpaid number such as "9876543210" returns false even though it passes the length and
        // pattern checks.
        if (p == null || p.matcher(ovdNumber).matches()) {
            switch (ovdType) {
                case AADHAAR:
                    return doAadhaarValidation(ovdNumber);
                case DL:
                case VOTER_ID:
                case PASSPORT:
                case NREGA:
                case LETTER_ISSUED_BY_NATL_POPU_REGIS:
                    return true;

            }

        }
        return false;
    }


    private boolean doAadhaarValidation(String number) {
        return VerhoeffAlgorithm.validateVerhoeff(number);
    }


    public int getFixLength() {
        return fixLength;
    }

    public int getInputType() {
        return inputType;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getOvdId() {
        return ovdId;
    }

    public int getOvdType() {
        return ovdType;
    }

    public String getOvdTypeName() {
        return ovdTypeName;
    }

    public String getRegex() {
        return regex;
    }

    public boolean isFixedLen() {
        return isFixedLen;
    }

    public void setFixLength(int fixLength) {
        this.fixLength = fixLength;
    }

    public void setFixedLen(boolean fixedLen) {
        isFixedLen = fixedLen;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setOvdId(String ovdId) {
        this.ovdId = ovdId;
    }

    public void setOvdTypeName(String ovdTypeName) {
        this.ovdTypeName = ovdTypeName;
    }

    /**
     * Setting a null or empty regex turns pattern matching off for validateOvdNumber.
     */
    public void setRegex(String regex) {
        this.regex = regex;
    }

    @Override
    public String toString() {
        return getOvdTypeName();
    }
}
