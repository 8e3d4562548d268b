/*
 * Decodes the middle of an EAN-13 barcode row into its thirteen digits. decodeMiddle reads six
 * left-hand digits, recording for each whether it matched a pattern numbered 10 or above, turns
 * that six-bit mask into the implied first digit and puts it in front, then skips the middle guard
 * and reads six right-hand digits. The returned offset is where the right-hand digits end.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

public final class Ean13Reader extends UpcEanReader {
    /**
     * The index of the entry equal to the left-half mask is the first digit; a mask of 0, where no
     * left digit matched a pattern numbered 10 or above, yields 0.
     */
    static final int[] FIRST_DIGIT_ENCODINGS = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
    /**
     * Scratch buffer reused for the four widths of each digit, so one instance must not decode two
     * rows at the same time.
     */
    private final int[] counters = new int[4];

    private static void determineFirstDigit(StringBuilder resultString, int lgPatternFound) throws NotFoundException {
        int d = 0;
        while (true) {
            if (d >= 10) {
                break;
            } else if (lgPatternFound == FIRST_DIGIT_ENCODINGS[d]) {
                // 48 is the char code of '0', so d becomes its digit character.
                resultString.insert(0, (char) (d + 48));
                return;
            } else {
                d++;
            }
        }
        // A mask matching no entry means the row does not hold a valid EAN-13 code.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override // unnamed.UpcEanReader
    BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_13;
    }

    @Override // unnamed.UpcEanReader
    protected int decodeMiddle(BitRow row, int[] startRange, StringBuilder resultString) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];
        int lgPatternFound = 0;
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
            // Pattern numbers 10 and above repeat the digits 0 to 9, so bestMatch % 10 gives the
            // digit: 13 gives 3.
            resultString.append((char) ((bestMatch % 10) + 48));
            int length = counters.length;
            int nextOffset = rowOffset;
            // The next digit starts right after this one, at the old offset plus the four measured
            // widths.
            for (int i = 0; i < length; i++) {
                nextOffset += counters[i];
            }
            if (bestMatch >= 10) {
                // The first digit sets the highest of six bits: x = 0 sets bit 5 (value 32), and x
                // = 5 sets bit 0.
                lgPatternFound |= 1 << (5 - x);
            }
            rowOffset = nextOffset;
        }
        determineFirstDigit(resultString, lgPatternFound);
        // The right half can only begin after the middle guard, so its end becomes the new start.
        int[] middleRange = UpcEanReader.findGuardPattern(row, rowOffset, true, UpcEanReader.MIDDLE_PATTERN);
        int offset = middleRange[1];
        // The right half is matched against L patterns only, so no mask is collected here.
        for (int x = 0; x < 6 && offset < end; x++) {
            resultString.append((char) (UpcEanReader.decodeDigit(row, counters, offset, UpcEanReader.L_PATTERNS) + 48));
            int length = counters.length;
            int nextOffset = offset;
            for (int i = 0; i < length; i++) {
                nextOffset += counters[i];
            }
            offset = nextOffset;
        }
        return offset;
    }
}
