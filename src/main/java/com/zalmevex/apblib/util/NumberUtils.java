/*
 * Converts loosely typed values (strings and boxed numbers) to numbers, booleans and strings. On
 * empty or malformed input it returns a fallback of 0, false or null instead of throwing. It also
 * builds random digit strings.
 */
package com.zalmevex.apblib.util;

import android.text.TextUtils;

import java.util.Random;

public class NumberUtils {

    /**
     * length must be at least 1, because the first slot is always written. Length 4 yields text
     * for a number from 1000 to 9999. A new unseeded Random is created on each call.
     */
    public static String generateRandomNumber(int length) {

        Random rand = new Random();
        char[] digits = new char[length];
        // Ensure that the first digit is in [1, 9] range, avoiding leading zero.
        digits[0] = (char) (rand.nextInt(9) + '1');
        for (int i = 1; i < length; i++) {
            digits[i] = (char) (rand.nextInt(10) + '0');
        }
        return (new String(digits));
    }

    /**
     * Only a String equal to "true", ignoring case, or an Integer equal to 1 yields true. null,
     * any other string, any other number and any other type yield false.
     */
    public static boolean toBoolean(Object value, boolean defaultValue) {

        if (value == null) {

            return false;
        }

        boolean temp = false;

        if (value instanceof String) {

            try {

                String input = (String) value;
                if (!TextUtils.isEmpty(input)) {

                    temp = Boolean.valueOf(input);
                }

            } catch (NumberFormatException e) {

            }

        }

        if (value instanceof Integer) {

            try {

                if (1 == (int) value) {

                    temp = true;
                }

            } catch (Exception e) {

            }

        }

        return temp;
    }

    /**
     * Null, empty or unparsable text yields 0 instead of an exception. toInt and toLong follow the
     * same rule, so "12.5" gives 0 from those two but 12.5 here.
     */
    public static double toDouble(String input) {

        double temp=0;
        if (!TextUtils.isEmpty(input)) {

            try {

                temp = Double.valueOf(input);

            } catch (NumberFormatException e) {

                temp=0;
            }

        }

        return temp;
    }

    public static int toInt(String input) {

        int temp=0;
        if (!TextUtils.isEmpty(input)) {

            try {

                temp = Integer.valueOf(input);

            } catch (NumberFormatException e) {

                temp=0;
            }

        }

        return temp;
    }

    public static long toLong(String input) {

        long temp=0;
        if (!TextUtils.isEmpty(input)) {

            try {

                temp = Long.parseLong(input);

            } catch (NumberFormatException e) {

                temp=0;
            }

        }

        return temp;
    }


    public static double toDouble(String input, double defaultValue) {

        if (!TextUtils.isEmpty(input)) {

            try {

                return Double.valueOf(input);

            } catch (NumberFormatException e) {

                return defaultValue;
            }

        } else {

            return defaultValue;
        }
    }

    public static double toDouble(Object input) {

        if (input == null) {

            return 0;
        }

        if (input instanceof String) {

            return toDouble((String) input);

        } else if (input instanceof Double) {

            return (double) input;

        } else if (input instanceof Integer || input instanceof Float) {

            // Integer and Float go through their text form, so 0.1f becomes 0.1 instead of the
            // float's wider binary value.
            return toDouble(String.valueOf(input));

        } else {

            // Long, BigDecimal and every other type fall to 0.
            return 0;
        }
    }

    /**
     * True when the value has a fractional part: 2.5 and -2.5 give true, and 3.0 gives false.
     */
    public static boolean ifDigitsBeyondDecimal(double value){

        return value != Math.floor(value);
    }

    /**
     * null stays null instead of becoming the text "null" that String.valueOf would produce.
     */
    public static String toString(Object input) {

        if (input == null) {

            return null;
        }

        return String.valueOf(input);
    }


}
