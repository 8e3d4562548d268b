/*
 * Turns eight measured bar and space widths of a PDF417 symbol into a symbol value. decode
 * resamples the widths into 17 modules and keeps the resulting bit pattern if
 * PDF417Common.getCodeword accepts it; otherwise it falls back to the table symbol whose width
 * ratios are closest by squared error.
 */
package unnamed;

import java.lang.reflect.Array;
import com.google.zxing.pdf417.PDF417Common;
import com.google.zxing.common.detector.MathUtils;

final class PatternMatcher {
    // Bar/space widths of every symbol, as fractions of the 17-module symbol width
    private static final float[][] RATIO_TABLE;

    static {
        // Each symbol's 8 runs are read from its lowest bit upward, so they are stored from the
        // last slot backward and slot 0 holds the run in the highest bits.
        int length = PDF417Common.SYMBOL_TABLE.length;
        int[] dimensions = new int[2];
        dimensions[1] = 8;
        dimensions[0] = length;
        RATIO_TABLE = (float[][]) Array.newInstance((Class<?>) Float.TYPE, dimensions);
        int i = 0;
        while (true) {
            int[] symbols = PDF417Common.SYMBOL_TABLE;
            if (i >= symbols.length) {
                break;
            }
            int bits = symbols[i];
            int currentBit = bits & 1;
            int j = 0;
            while (j < 8) {
                float width = 0.0f;
                int bit;
                // count the run of equal bits, starting from the lowest one
                while (true) {
                    bit = bits & 1;
                    if (bit != currentBit) {
                        break;
                    }
                    width += 1.0f;
                    bits >>= 1;
                }
                RATIO_TABLE[i][8 - j - 1] = width / 17.0f;
                j++;
                currentBit = bit;
            }
            i++;
        }
    }

    /**
     * Writes each width as that many bits, 1 for even indexes (bars) and 0 for odd (spaces); for
     * example [2,1,3] gives binary 110111, which is 55.
     */
    private static int toBitValue(int[] moduleCounts) {
        long value = 0;
        for (int i = 0; i < moduleCounts.length; i++) {
            for (int j = 0; j < moduleCounts[i]; j++) {
                value = (value << 1) | (i % 2 == 0 ? 1L : 0L);
            }
        }
        return (int) value;
    }

    private static int findClosestValue(int[] moduleCounts) {
        int total = MathUtils.sum(moduleCounts);
        float[] ratios = new float[8];
        for (int i = 0; i < 8; i++) {
            // With a total of 0 or 1 the ratios stay 0 rather than being divided.
            if (total > 1) {
                ratios[i] = (float) moduleCounts[i] / total;
            }
        }
        float bestError = Float.MAX_VALUE;
        int bestValue = -1;
        for (int index = 0; index < RATIO_TABLE.length; index++) {
            float error = 0.0f;
            float[] tableRatios = RATIO_TABLE[index];
            for (int k = 0; k < 8; k++) {
                float diff = tableRatios[k] - ratios[k];
                error += diff * diff;
                if (error >= bestError) {
                    break;
                }
            }
            // Strict less-than keeps the earlier symbol on ties; -1 is returned only if the table
            // is empty.
            if (error < bestError) {
                bestError = error;
                bestValue = PDF417Common.SYMBOL_TABLE[index];
            }
        }
        return bestValue;
    }

    private static int decodeExactValue(int[] moduleCounts) {
        int value = toBitValue(moduleCounts);
        if (PDF417Common.getCodeword(value) == -1) {
            return -1;
        }
        return value;
    }

    static int decode(int[] moduleCounts) {
        int value = decodeExactValue(sampleModuleCounts(moduleCounts));
        return value != -1 ? value : findClosestValue(moduleCounts);
    }

    // Resamples the measured widths into 17 evenly spaced modules
    private static int[] sampleModuleCounts(int[] moduleCounts) {
        float total = MathUtils.sum(moduleCounts);
        int[] sampled = new int[8];
        int index = 0;
        int sumPrevious = 0;
        for (int i = 0; i < 17; i++) {
            int count = moduleCounts[index];
            // Sample i sits at the middle of module i, total/34 + i*total/17, and passing a
            // width's end moves to the next width. For widths [4,2,...] totalling 34, samples at 1
            // and 3 fall in the first width and 5 moves on, giving 2 then 1 modules.
            if (sumPrevious + count <= (total / 34.0f) + ((i * total) / 17.0f)) {
                sumPrevious += count;
                index++;
            }
            sampled[index] = sampled[index] + 1;
        }
        return sampled;
    }
}
