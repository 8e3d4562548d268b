/*
 * Every public write method fills the target array from pos and returns the index just past the
 * last written element, with no size check, so callers need room for up to 11 elements for an int
 * and 20 for a long. Ints are split into three-digit groups looked up in two precomputed tables:
 * one drops leading zeros for the first group, the other keeps them for later groups. Longs
 * outside int range are filled from the right after counting digits, while Long.MIN_VALUE, doubles
 * and floats go through String.valueOf.
 */
package unnamed;

/**
 * Writes the decimal text of a primitive value into an array of bytes or chars.
 */
public final class IntToTextFormatter {

    /**
     * One above Integer.MIN_VALUE: a long equal to Integer.MIN_VALUE must stay on the long path,
     * because writeIntBytes hands that value back to writeLongBytes, and a bound that included it
     * would bounce between the two without end.
     */
    private static long   minIntAsLong   = -2147483647L;
    private static long   maxIntAsLong   = (long)Integer.MAX_VALUE;
    /**
     * Both tables hold 1000 entries of four chars, entry i starting at i*4 (hence the shifts by
     * 2); the fourth char is never written or read. rightDigitChars holds three zero-padded
     * digits, and leftDigitChars replaces leading zeros with char 0 so they can be skipped.
     */
    static final char[] leftDigitChars   = new char[4000];
    static final char[] rightDigitChars  = new char[4000];

    static{
        // l, m and n are the hundreds, tens and units of the entry. For 7 the left entry is {0, 0,
        // '7'} and the right one {'0', '0', '7'}; for 40 the left entry is {0, '4', '0'}.
        for (int k = 0, l = 0, m = 0, ln, ls, rs; l < 10; ++l) {
            ln = 0 == l ? 0 : '0' + l;
            for (m = 0; m < 10; ++m) {
                ls = (0 == l) && (0 == m) ? 0 : '0' + m;
                for (int n = 0; n < 10; ++n, k += 4) {
                    rs = '0' + n;
                    leftDigitChars[k    ] = (char)ln;
                    leftDigitChars[k + 1] = (char)ls;
                    leftDigitChars[k + 2] = (char)rs;

                    rightDigitChars[k    ] = (char)('0' + l);
                    rightDigitChars[k + 1] = (char)('0' + m);
                    rightDigitChars[k + 2] = (char)rs;
                }
            }
        }
    }

    /**
     * Each char is narrowed to one byte; the numeric text that String.valueOf produces is all
     * ASCII, so no char loses bits.
     */
    private static int writeStringBytes(String s, byte[] bytes, int pos) {
        int len = s.length();
        for (int i = 0; i < len; i++) {
            bytes[pos++] = (byte) s.charAt(i);
        }
        return pos;
    }
    private static int writeStringChars(String s, char[] chars, int pos) {
        int len = s.length();
        s.getChars( 0, len, chars, pos);
        return pos+len;
    }

    /**
     * Writes exactly three digits and keeps leading zeros; i must be in 0..999. For 5 it writes
     * "005".
     */
    private static int writeGroupBytes(int i, byte[] bytes, int pos) {
        i <<= 2;
        bytes[pos++] = (byte)IntToTextFormatter.rightDigitChars[i];
        bytes[pos++] = (byte)IntToTextFormatter.rightDigitChars[i + 1];
        bytes[pos++] = (byte)IntToTextFormatter.rightDigitChars[i + 2];
        return pos;
    }

    private static int writeGroupChars(int i, char[] chars, int pos) {
        i <<= 2;
        chars[pos++] = IntToTextFormatter.rightDigitChars[i];
        chars[pos++] = IntToTextFormatter.rightDigitChars[i + 1];
        chars[pos++] = IntToTextFormatter.rightDigitChars[i + 2];
        return pos;
    }

    public static int writeIntBytes(int value, byte[] bytes, int pos) {
        boolean negative = value < 0;
        if ( negative ) {
            // Negating Integer.MIN_VALUE overflows back to itself, so this one value is written
            // through the long path.
            if ( value == Integer.MIN_VALUE ) {
                return writeLongBytes(value, bytes, pos);
            }
            bytes[pos++] = '-';
            value = -value;
        }
        // Values below one million need at most two groups: 12005 splits into q = 12, written
        // unpadded, and 5, padded to "005".
        if (value < 1000000) {
            if (value < 1000) {
                if (value < 10) {
                    bytes[pos++] = (byte) ('0' + value);
                    return pos;
                }
                return writeLeadingGroupBytes(value, bytes, pos);
            } else {
                int q = value / 1000;
                pos =  writeLeadingGroupBytes(q, bytes, pos);
                return writeGroupBytes(value - q * 1000, bytes, pos);
            }
        }

        // An int reaches at most 2147483647, so the billions digit can only be 1 or 2 and is
        // written on its own, after which the remaining nine digits are all padded. For 2147483647
        // this writes '2' and leaves 147483647 for three groups.
        final boolean b_1_000_000_000 = value >= 1000000000;
        if (b_1_000_000_000) {
            value -= 1000000000;
            if (value >= 1000000000) {
                value -= 1000000000;
                bytes[pos++] = '2';
            } else {
                bytes[pos++] = '1';
            }
        }
        // Without a billions digit, r (1..999 here) is the leading group and gets no leading
        // zeros: 1234567 gives r = 1, then "234" and "567".
        int q = value / 1000;
        int r = q               / 1000;
        pos = b_1_000_000_000 ? writeGroupBytes(r,               bytes, pos) :
                writeLeadingGroupBytes(r, bytes, pos);
        pos = writeGroupBytes(  q   - r * 1000, bytes, pos);
        return writeGroupBytes(value - q * 1000, bytes, pos);
    }

    /**
     * Same algorithm as writeIntBytes, writing chars instead of bytes.
     */
    public static int writeIntChars(int value, char[] chars, int pos) {
        boolean negative = value < 0;
        if ( negative ) {
            if ( value == Integer.MIN_VALUE ) {
                return writeLongChars(value, chars, pos);
            }
            chars[pos++] = '-';
            value = -value;
        }
        if (value < 1000000) {
            if (value < 1000) {
                if (value < 10) {
                    chars[pos++] = (char) ('0' + value);
                    return pos;
                }
                return writeLeadingGroupChars(value, chars, pos);
            } else {
                int q = value / 1000;
                pos =  writeLeadingGroupChars(q, chars, pos);
                return writeGroupChars(value - q * 1000, chars, pos);
            }
        }

        final boolean b_1_000_000_000 = value >= 1000000000;
        if (b_1_000_000_000) {
            value -= 1000000000;
            if (value >= 1000000000) {
                value -= 1000000000;
                chars[pos++] = '2';
            } else {
                chars[pos++] = '1';
            }
        }
        int q = value / 1000;
        int r = q               / 1000;
        pos = b_1_000_000_000 ? writeGroupChars(r,               chars, pos) :
                writeLeadingGroupChars(r, chars, pos);
        pos = writeGroupChars(  q   - r * 1000, chars, pos);
        return writeGroupChars(value - q * 1000, chars, pos);
    }

    /**
     * Writes 1 to 3 digits for i in 0..999 and skips table slots that hold char 0; the last digit
     * is always written, so 0 yields "0".
     */
    private static int writeLeadingGroupBytes(int i, byte[] bytes, int pos) {
        i <<= 2;

        char c;
        if ((c = IntToTextFormatter.leftDigitChars[i]) != 0) {
            bytes[pos++] = (byte)c;
        }
        if ((c = IntToTextFormatter.leftDigitChars[i + 1]) != 0) {
            bytes[pos++] = (byte)c;
        }
        bytes[pos++] = (byte)IntToTextFormatter.leftDigitChars[i + 2];
        return pos;
    }
    private static int writeLeadingGroupChars(int i, char[] chars, int pos) {
        i <<= 2;

        char c;
        if ((c = IntToTextFormatter.leftDigitChars[i]) != 0) {
            chars[pos++] = c;
        }
        if ((c = IntToTextFormatter.leftDigitChars[i + 1]) != 0) {
            chars[pos++] = c;
        }
        chars[pos++] = IntToTextFormatter.leftDigitChars[i + 2];
        return pos;
    }

    /**
     * Values in int range go to writeIntBytes, except Integer.MIN_VALUE, which stays here.
     */
    public static int writeLongBytes(long value, byte[] bytes, int pos) {
        boolean negative = value < 0;
        if (negative) {
            if (value >= minIntAsLong) {
                return writeIntBytes((int)value, bytes, pos);
            }
            // Long.MIN_VALUE cannot be negated, so its text comes from String.valueOf.
            if (value == Long.MIN_VALUE) {
                return writeStringBytes(String.valueOf(value), bytes, pos);
            }
            bytes[pos++] = '-';
            value = -value;
        } else {
            if (value <= maxIntAsLong) {
                return writeIntBytes((int)value, bytes, pos);
            }
        }
        // Digits are filled right to left from end, so the count must be exact. For 12345678901
        // countDigits gives 11, the groups "901", "678" and "345" go in from the right, and the
        // leading group 12 lands at pos.
        int end = pos + countDigits(value);
        int p = end;
        while (value > maxIntAsLong) {
            p -= 3;
            long q = value / 1000;
            writeGroupBytes((int)(value - q * 1000), bytes, p);
            value = q;
        }
        int i = (int)value ;
        while (i >= 1000) {
            p -= 3;
            int q = i / 1000;
            writeGroupBytes(i - q * 1000, bytes, p);
            i = q;
        }
        writeLeadingGroupBytes(i, bytes, pos);
        return end;
    }

    /**
     * Same algorithm as writeLongBytes, writing chars instead of bytes.
     */
    public static int writeLongChars(long value, char[] chars, int pos) {
        boolean negative = value < 0;
        if (negative) {
            if (value >= minIntAsLong) {
                return writeIntChars((int)value, chars, pos);
            }
            if (value == Long.MIN_VALUE) {
                return writeStringChars(String.valueOf(value), chars, pos);
            }
            chars[pos++] = '-';
            value = -value;
        } else {
            if (value <= maxIntAsLong) {
                return writeIntChars((int)value, chars, pos);
            }
        }
        int end = pos + countDigits(value);
        int p = end;
        while (value > maxIntAsLong) {
            p -= 3;
            long q = value / 1000;
            writeGroupChars((int)(value - q * 1000), chars, p);
            value = q;
        }
        int i = (int)value ;
        while (i >= 1000) {
            p -= 3;
            int q = i / 1000;
            writeGroupChars(i - q * 1000, chars, p);
            i = q;
        }
        writeLeadingGroupChars(i, chars, pos);
        return end;
    }

    /**
     * Only called for values above Integer.MAX_VALUE, hence the start at 10. (limit << 1) + (limit
     * << 3) is 2x + 8x, a tenfold step. The cap at 19 matches the longest long and ends the loop
     * before an overflowed limit is compared. For 12345678901 the loop passes 10^10 once and
     * returns 11.
     */
    private static int countDigits(long value) {
        int digits = 10;
        long limit = 10000000000L;
        for(; value >= limit && digits != 19; digits++, limit = (limit << 1) + (limit << 3));
        return digits;
    }

    /**
     * Doubles and floats use the String.valueOf text, so output may contain '.', 'E', "NaN" or
     * "Infinity".
     */
    public static int writeDoubleBytes(double d, byte[] bytes, int pos) {
        return writeStringBytes(String.valueOf(d), bytes, pos);
    }

    public static int writeDoubleChars(double d, char[] chars, int pos) {
        return writeStringChars(String.valueOf(d), chars, pos);
    }

    public static int writeFloatBytes(float f, byte[] bytes, int pos) {
        return writeStringBytes(String.valueOf(f), bytes, pos);
    }

    public static int writeFloatChars(float f, char[] chars, int pos) {
        return writeStringChars(String.valueOf(f), chars, pos);
    }
}
