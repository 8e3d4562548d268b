package com.garnerex.retailer.core.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Helpers of the retailer screens (used as CommonUtils.INSTANCE, as from Kotlin).
 */
public final class CommonUtils {

    public static final CommonUtils INSTANCE = new CommonUtils();

    private CommonUtils() {
    }

    /** True when the text is a JSON object or array. */
    public boolean isJSONValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException notObject) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException notArray) {
                return false;
            }
        }
    }

    /** A PAN with its middle hidden: ABCDE1234F gives ABXXXXXX4F. */
    public String validatePANMasked(String pan) {
        if (pan == null || pan.length() < 4) {
            return pan;
        }
        StringBuilder masked = new StringBuilder(pan.substring(0, 2));
        for (int i = 2; i < pan.length() - 2; i++) {
            masked.append('X');
        }
        return masked.append(pan.substring(pan.length() - 2)).toString();
    }

    /** An amount in rupees with Indian digit grouping ("1234567" gives "₹12,34,567.00"). */
    public String convertCurrency(String amount) {
        try {
            double value = Double.parseDouble(amount == null ? "" : amount.trim());
            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            return format.format(value);
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** Whether the text is a whole number (a static check, as the Kotlin screens call it). */
    public static boolean isInteger(String text) {
        if (text == null) {
            return false;
        }
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether the text holds a character that is neither a letter, a digit nor a space. */
    public static boolean isSpecialChar(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetterOrDigit(c) && !Character.isWhitespace(c)) {
                return true;
            }
        }
        return false;
    }
}
