/*
 * Pulls the numeric part out of free text by trimming it to the span from the first digit to the
 * last digit. Only digits and dots inside that span are kept, and toNumeric parses the result as a
 * double.
 */
package com.zalmevex.apblib.util;

import java.io.IOException;

public final class StringExtensionKt {
	// Keeps digits and dots between the first and the last digit of the text
	public static final String getDigits(String text) throws IOException {
		int startIndex = -1;
		int endIndex = -1;
		int length = text.length();
		for (int index = 0; index < length; index++) {
			if (Character.isDigit(text.charAt(index))) {
				startIndex = index;
				break;
			}
		}

		if (startIndex < 0) {
			return "";
		}

		for (int index = length - 1; index >= 0; index--) {
			if (Character.isDigit(text.charAt(index))) {
				endIndex = index;
				break;
			}
		}

		// endIndex is always found when startIndex is, because at worst the backward scan stops on
		// that same digit.
		CharSequence digitRange = text.substring(startIndex, endIndex + 1);
		StringBuilder destination = new StringBuilder();
		length = digitRange.length();

		for (int index = 0; index < length; index++) {
			char element = digitRange.charAt(index);
			// Dots inside the span are kept and every other non-digit is dropped. For example, "Rs
			// 1,234.50 only" trims to "1,234.50" and yields "1234.50".
			if (Character.isDigit(element) || element == '.') {
				destination.append(element);
			}
		}
		return destination.toString();
	}

	public static final double toNumeric(String text) throws IOException {
		// Empty text, or text holding no digit, yields 0.0.
		String digits = getDigits(text);
		if (digits.length() == 0) {
			return Double.parseDouble("0");
		}
		// Text with more than one dot, such as "1.2.3", makes parseDouble throw
		// NumberFormatException.
		return Double.parseDouble(digits);
	}
}
