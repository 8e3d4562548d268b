/*
 * Reports whether a code string equals one of five numeric auth error codes, ignoring case; null
 * yields false.
 */
package unnamed;

public class ErrorCodeChecker
{
	public static boolean isAuthErrorCode(final String s) {
		return String.valueOf(1201).equalsIgnoreCase(s) || String.valueOf(1202).equalsIgnoreCase(s) || String.valueOf(1203).equalsIgnoreCase(s) || String.valueOf(1208).equalsIgnoreCase(s) || String.valueOf(1207).equalsIgnoreCase(s);
	}
}
