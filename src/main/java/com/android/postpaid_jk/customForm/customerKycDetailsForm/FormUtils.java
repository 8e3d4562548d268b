/*
 * String helpers for the customer form: joining a person's name parts, and rejecting names that
 * are badly spaced or repetitive. The outstation reference checks rely on them.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import com.android.postpaid_jk.beans.PersonalDetailsBean;

import unnamed.AppUtils;

public class FormUtils {
    private static final boolean showClassLog = true;
    private static final String CLASS_NAME = "FormUtils";

    /**
     * Skips blank parts and puts one space before the middle and last names, so a blank first name
     * with last name "Singh" yields " Singh".
     */
    public static String fullName(PersonalDetailsBean personalDetails){
        StringBuilder sb = new StringBuilder();
        if (!AppUtils.isBlank(personalDetails.getFirstName())) {
            sb.append(personalDetails.getFirstName());
        }
        if (!AppUtils.isBlank(personalDetails.getMiddleName())) {
            sb.append(" ");
            sb.append(personalDetails.getMiddleName());
        }
        if (!AppUtils.isBlank(personalDetails.getLastName())) {
            sb.append(" ");
            sb.append(personalDetails.getLastName());
        }
        return sb.toString();
    }

    /**
     * Rejects bad spacing first, then any letter repeated three times in a row regardless of case;
     * for example, "AnNna" fails on "nnn".
     */
    public static boolean isValidName(String name) {

        if (checkSpace(name)) {
            return false;
        }

        name = name.trim().toLowerCase();
        int length = name.length();

        for (int i = 0; i < length - 2; i++) {
            String subStr = name.substring(i, i+3);
            if (subStr.matches("([a-zA-Z])\\1{2}")) {
                return false;
            }
        }

        return true;
    }
    /**
     * True for a leading or trailing space, or for any run of two or more whitespace characters.
     */
    public static boolean checkSpace(String string) {
        return string.startsWith(" ") || string.matches(".*\\s{2,}.*") || string.endsWith(" ");
    }
    /**
     * A string containing a run of two or more whitespace characters on one line is replaced
     * entirely by ""; any other string comes back unchanged.
     */
    public static String removeSpaces(String string){
        return string.replaceAll(".*\\s{2,}.*","");
    }
}
