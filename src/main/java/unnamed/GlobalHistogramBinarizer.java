/*
 * Turns a ZXing luminance source into black and white bits using one threshold picked from a
 * 32-bucket luminance histogram. getBlackMatrix builds the histogram from four sample rows across
 * the middle three-fifths of the width, estimates one black point, and then tests every pixel of
 * the full matrix against it. getBlackRow builds the histogram from the requested row alone and
 * sharpens each pixel against its neighbours before testing it. Both methods share the reusable
 * row buffer and bucket array, which initArrays resets, so calls on one instance share that state.
 */
package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public class GlobalHistogramBinarizer extends Binarizer {

    /**
     * Zero-length placeholder, so initArrays allocates a real buffer on the first call with a
     * positive width.
     */
    private static final byte[] EMPTY_ROW = new byte[0];

    private byte[] row;
    /**
     * Histogram of 32 buckets, each covering 8 luminance values (pixel >> 3).
     */
    private final int[] blackBuckets;

    public GlobalHistogramBinarizer(LuminanceSource source) {
        super(source);
        blackBuckets = new int[32];
        row = EMPTY_ROW;
    }

    /**
     * Finds the tallest bucket, then a second peak scored by squared distance from the first so
     * that its close neighbours lose out, and returns the best valley between the two, scaled back
     * to a luminance. Throws NotFoundException when the peaks are too close together.
     */
    private static int estimateBlackPoint(int[] buckets) throws NotFoundException {
        int numBuckets = buckets.length;
        int maxBucketCount = 0;
        int firstPeak = 0;
        int firstPeakSize = 0;
        int maxBucket = 0;

        for (int x = 0; x < numBuckets; x++) {
            if (buckets[x] > firstPeakSize) {
                firstPeak = x;
                firstPeakSize = buckets[x];
            }
            if (buckets[x] > maxBucketCount) {
                maxBucketCount = buckets[x];
            }
        }

        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int x = 0; x < numBuckets; x++) {
            int distanceToBiggest = x - firstPeak;
            // Example: with the first peak at bucket 4, bucket 20 holding 10 pixels scores 10 * 16
            // * 16 = 2560, while bucket 6 holding 200 pixels scores only 200 * 2 * 2 = 800.
            int score = buckets[x] * distanceToBiggest * distanceToBiggest;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }

        // Orders the peaks so that the valley scan below runs from the lower bucket up to the
        // higher one.
        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }

        // numBuckets >>> 4 is 2 for 32 buckets, so the peaks must be at least 3 buckets apart.
        if (secondPeak - firstPeak <= (numBuckets >>> 4)) {
            throw NotFoundException.getNotFoundInstance();
        }

        int bestValley = secondPeak - 1;
        int bestValleyScore = -1;
        for (int x = secondPeak - 1; x > firstPeak; x--) {
            int fromFirst = x - firstPeak;
            // Favours sparse buckets (maxBucketCount - buckets[x]) away from both peaks; squaring
            // the distance from the lower peak places the best score about two-thirds of the way
            // toward the upper peak.
            int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }

        // Shifting left by 3 maps a bucket back to the lowest luminance it covers; bucket 15 gives
        // 120.
        return bestValley << 3;
    }

    /**
     * Grows row only when it is too short, so the buffer is reused across calls. Zeros every
     * bucket because both callers add their counts into the array.
     */
    private void initArrays(int luminanceSize) {
        if (row.length < luminanceSize) {
            row = new byte[luminanceSize];
        }
        for (int x = 0; x < 32; x++) {
            blackBuckets[x] = 0;
        }
    }

    public BitMatrix getBlackMatrix() throws NotFoundException {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        BitMatrix matrix = new BitMatrix(width, height);

        initArrays(width);
        int[] localBuckets = blackBuckets;

        // Samples rows at 1/5, 2/5, 3/5 and 4/5 of the height; for height 100 these are rows 20,
        // 40, 60 and 80.
        for (int y = 1; y < 5; y++) {
            byte[] luminances = source.getRow(height * y / 5, row);
            // Only the middle three-fifths of each sample row is counted: for width 100, x runs
            // from 20 to 79.
            int right = (width << 2) / 5;
            for (int x = width / 5; x < right; x++) {
                // & 0xff turns the signed byte into a luminance from 0 to 255.
                int pixel = luminances[x] & 0xff;
                localBuckets[pixel >> 3]++;
            }
        }

        int blackPoint = estimateBlackPoint(localBuckets);
        // The matrix is indexed row-major, so pixel (x, y) is at y * width + x.
        byte[] localLuminances = source.getMatrix();
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = localLuminances[offset + x] & 0xff;
                // Pixels darker than the black point become set bits.
                if (pixel < blackPoint) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }

    public BitArray getBlackRow(int y, BitArray bitRow) throws NotFoundException {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        // Reuses the caller's BitArray, cleared, when it is wide enough; otherwise allocates a new
        // one.
        if (bitRow == null || bitRow.getSize() < width) {
            bitRow = new BitArray(width);
        } else {
            bitRow.clear();
        }

        initArrays(width);
        byte[] localLuminances = source.getRow(y, row);
        int[] localBuckets = blackBuckets;
        for (int x = 0; x < width; x++) {
            int pixel = localLuminances[x] & 0xff;
            localBuckets[pixel >> 3]++;
        }
        int blackPoint = estimateBlackPoint(localBuckets);

        // Rows narrower than 3 pixels have no pixel with neighbours on both sides, so each pixel
        // is tested directly.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((localLuminances[x] & 0xff) < blackPoint) {
                    bitRow.set(x);
                }
            }
        } else {
            int left = localLuminances[0] & 0xff;
            int center = localLuminances[1] & 0xff;
            for (int x = 1; x < width - 1; x++) {
                int right = localLuminances[x + 1] & 0xff;
                // Sharpens each pixel against its neighbours: left 100, center 80, right 100 gives
                // (320 - 200) / 2 = 60. The first and last pixels are never set in this branch.
                if (((center << 2) - left - right) / 2 < blackPoint) {
                    bitRow.set(x);
                }
                left = center;
                center = right;
            }
        }
        return bitRow;
    }

    /**
     * Returns a new binarizer for the given source, so it does not share this instance's buffers.
     */
    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new GlobalHistogramBinarizer(source);
    }
}
