/*
 * Static format checks for account and mobile number strings; each rejects blank input before
 * looking at length or content.
 */
package unnamed;

public class NumberValidator {

    public static boolean hasZeroBranchCode(String accountNo) {
        // Tests the characters at indexes 4 to 6, e.g. "1234000" is true; the length guard keeps
        // substring from failing on shorter input.
        return !AppUtils2.isBlank(accountNo) && accountNo.length() >= 7 && "000".equals(accountNo.substring(4, 7));
    }

    public static boolean isAccountNumber(String accountNumber) {
        // Nineteen digits followed by exactly one letter, e.g. "1234567890123456789A".
        return !AppUtils2.isBlank(accountNumber) && accountNumber.length() == 20
                && accountNumber.matches("^([0-9]){19}([a-zA-Z]){1}?$");
    }

    public static boolean isNumeric20(String numberStr) {
        return !AppUtils2.isBlank(numberStr) && numberStr.length() == 20
                && numberStr.matches("^([0-9]){20}?$");
    }

    public static boolean isMobileNumber(String mobileNo) {
        // Checks only the length and the first character.
        return !AppUtils2.isBlank(mobileNo) && mobileNo.length() == 10 && !mobileNo.startsWith("0");
    }
}
