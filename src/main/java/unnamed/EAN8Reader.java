/*
 * Reads the middle of an EAN-8 row: four digits after the start guard, then the middle guard found
 * through ub7.n, then four more digits. It returns the offset where the last digit ends.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

public final class EAN8Reader extends ub7 {
    private final int[] counters = new int[4];

    @Override
    protected int l(BarcodeInfo barcodeInfo, int[] startGuardRange, StringBuilder resultString) throws NotFoundException {
        // The counters array is a field reused by every call, so it is zeroed first.
        int[] decodeMiddleCounters = this.counters;
        decodeMiddleCounters[0] = 0;
        decodeMiddleCounters[1] = 0;
        decodeMiddleCounters[2] = 0;
        decodeMiddleCounters[3] = 0;
        int width = barcodeInfo.getSize();
        int rowOffset = startGuardRange[1];
        // Each step appends the digit from ub7.j as a character and moves past it by the sum of
        // the four counter widths; the loop also stops at the row width, which can leave fewer
        // than four digits.
        for (int x = 0; x < 4 && rowOffset < width; x++) {
            resultString.append((char) (ub7.j(barcodeInfo, decodeMiddleCounters, rowOffset, ub7.g) + '0'));
            for (int counter : decodeMiddleCounters) {
                rowOffset += counter;
            }
        }
        int[] endRange = ub7.n(barcodeInfo, rowOffset, true, ub7.e);
        // The right half starts at the end of the range returned for the middle guard.
        int rowOffset2 = endRange[1];
        for (int x2 = 0; x2 < 4 && rowOffset2 < width; x2++) {
            resultString.append((char) (ub7.j(barcodeInfo, decodeMiddleCounters, rowOffset2, ub7.g) + '0'));
            for (int counter2 : decodeMiddleCounters) {
                rowOffset2 += counter2;
            }
        }
        return rowOffset2;
    }

    @Override
    BarcodeFormat q() {
        return BarcodeFormat.EAN_8;
    }
}
