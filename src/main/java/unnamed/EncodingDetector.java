/*
 * Guesses a charset name for a byte array. A CHARACTER_SET hint, when present, wins outright.
 * Otherwise one pass checks the bytes against UTF-8, ISO-8859-1 and Shift_JIS rules at once,
 * dropping each candidate at its first invalid byte. A fixed order of tests then chooses among the
 * candidates that remain, falling back to the platform default.
 */
package unnamed;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Guesses character sets.
 */

public final class EncodingDetector {
    /**
     * Read once at class load. When the platform default is SJIS or EUC_JP, any input still valid
     * as Shift_JIS is reported as SJIS.
     */
    private static final String defaultCharset = Charset.defaultCharset().name();
    private static final boolean isShiftJisOrEucJp = "SJIS".equalsIgnoreCase(defaultCharset) ||
            "EUC_JP".equalsIgnoreCase(defaultCharset);

    public static String detectCharset(byte[] byteArray, Map<DecodeHintType, ?> hints) {
        if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            // The hint value's toString is returned as is, with no check that it names a real
            // charset.
            return hints.get(DecodeHintType.CHARACTER_SET).toString();
        }

        final int length = byteArray.length;
        boolean checkingISO88591 = true;
        int iso88591Count = 0;
        boolean couldBeShiftJISOrEUCJP = true;
        boolean checkingUTF8 = true;
        // Input starts with a UTF-8 byte order mark
        boolean maybeUTF8 = length > 3 && byteArray[0] == (byte) 0xEF && byteArray[1] == (byte) 0xBB
                && byteArray[2] == (byte) 0xBF;
        int utf8BytesLeft = 0;
        // consecutiveShiftJISMatches counts the current run of two-byte Shift_JIS characters, and
        // lambdaElements holds the longest such run. The katakana pair does the same for
        // single-byte katakana, with shiftJISMatches holding the longest katakana run.
        int consecutiveShiftJISMatches = 0;
        int shiftJISBytesLeft = 0;
        int shiftJISMatches = 0;
        int shiftJISKatakanaChars = 0;
        int consecutiveShiftJISKatakanaChars = 0;
        int utf82ByteChars = 0;
        int utf83ByteChars = 0;
        int utf84ByteChars = 0;
        int lambdaElements = 0;

        int j;
        int value;
        // The pass stops early once all three candidates are ruled out.
        for (j = 0; j < length && (checkingISO88591 || checkingUTF8 || couldBeShiftJISOrEUCJP); ++j) {
            value = byteArray[j] & 255;
            if (checkingUTF8) {
                // While a multibyte character is open, any byte with the top bit set counts as a
                // continuation, and a byte below 128 disqualifies UTF-8. A lead byte's leading one
                // bits give its length: 0xC3 (110xxxxx) opens one continuation, 0xE2 two, and 0xF0
                // three. A 10xxxxxx byte without a lead, or any 11111xxx byte, disqualifies UTF-8.
                if (utf8BytesLeft > 0) {
                    if ((value & 128) != 0) {
                        --utf8BytesLeft;
                    } else {
                        checkingUTF8 = false;
                    }
                } else if ((value & 128) != 0) {
                    if ((value & 64) != 0) {
                        ++utf8BytesLeft;
                        if ((value & 32) == 0) {
                            ++utf82ByteChars;
                        } else {
                            ++utf8BytesLeft;
                            if ((value & 16) == 0) {
                                ++utf83ByteChars;
                            } else {
                                ++utf8BytesLeft;
                                if ((value & 8) == 0) {
                                    ++utf84ByteChars;
                                } else {
                                    checkingUTF8 = false;
                                }
                            }
                        }
                    } else {
                        checkingUTF8 = false;
                    }
                }
            }

            if (checkingISO88591) {
                // Bytes 128 to 159 are control codes that rule out ISO-8859-1. Bytes 160 to 191,
                // 215 and 247 are symbols counted as unusual for text.
                if (value > 127 && value < 160) {
                    checkingISO88591 = false;
                } else if (value > 159 && (value < 192 || value == 215 || value == 247)) {
                    ++iso88591Count;
                }
            }

            if (couldBeShiftJISOrEUCJP) {
                // The byte after a two-byte lead must be 64 to 252 and not 127. A new character
                // starting with 128, 160 or anything above 239 rules Shift_JIS out. Bytes 161 to
                // 223 are single-byte katakana, any other byte over 127 opens a two-byte
                // character, and ASCII resets both runs.
                if (shiftJISBytesLeft > 0) {
                    if (value >= 64 && value != 127 && value <= 252) {
                        --shiftJISBytesLeft;
                    } else {
                        couldBeShiftJISOrEUCJP = false;
                    }
                } else if (value != 128 && value != 160 && value <= 239) {
                    if (value > 160 && value < 224) {
                        ++shiftJISKatakanaChars;
                        ++consecutiveShiftJISKatakanaChars;
                        if (consecutiveShiftJISKatakanaChars > shiftJISMatches) {
                            shiftJISMatches = consecutiveShiftJISKatakanaChars;
                        }
                        consecutiveShiftJISMatches = 0;
                    } else if (value > 127) {
                        ++shiftJISBytesLeft;
                        ++consecutiveShiftJISMatches;
                        if (consecutiveShiftJISMatches > lambdaElements) {
                            lambdaElements = consecutiveShiftJISMatches;
                        }
                        consecutiveShiftJISKatakanaChars = 0;
                    } else {
                        consecutiveShiftJISMatches = 0;
                        consecutiveShiftJISKatakanaChars = 0;
                    }
                } else {
                    couldBeShiftJISOrEUCJP = false;
                }
            }
        }

        // Input that ends in the middle of a character disqualifies that encoding.
        if (checkingUTF8 && utf8BytesLeft > 0) {
            checkingUTF8 = false;
        }

        if (couldBeShiftJISOrEUCJP && shiftJISBytesLeft > 0) {
            couldBeShiftJISOrEUCJP = false;
        }

        // UTF-8 wins only with a BOM or at least one multibyte character, so plain ASCII falls
        // through. The BOM test needs more than three bytes, so a bare three-byte BOM alone
        // doesn't count.
        if (checkingUTF8 && (maybeUTF8 || utf82ByteChars + utf83ByteChars + utf84ByteChars > 0)) {
            return "UTF8";
        } else if (couldBeShiftJISOrEUCJP && (isShiftJisOrEucJp || shiftJISMatches >= 3 || lambdaElements >= 3)) {
            return "SJIS";
        } else if (checkingISO88591 && couldBeShiftJISOrEUCJP) {
            // When both candidates remain, exactly two katakana bytes side by side, or unusual ISO
            // symbols making up at least a tenth of the input (for example, 3 of 30 bytes), give
            // SJIS. An empty array also ends as SJIS, either at the default-charset test above or
            // here with 0 >= 0.
            return shiftJISMatches == 2 && shiftJISKatakanaChars == 2 || iso88591Count * 10 >= length ?
                    "SJIS" : "ISO8859_1";
        } else if (checkingISO88591) {
            return "ISO8859_1";
        } else if (couldBeShiftJISOrEUCJP) {
            return "SJIS";
        } else {
            // Reached once ISO-8859-1 and Shift_JIS are both ruled out, with the platform default
            // as the last resort.
            return checkingUTF8 ? "UTF8" : defaultCharset;
        }
    }
}
