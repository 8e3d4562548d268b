/*
 * Decodes one barcode row. It first finds a start guard pattern with widths 1, 1, 2, then tries
 * the UPC/EAN reader, and if that throws a ReaderException it falls back to the other reader with
 * the same guard.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

final class OneDRowDecoder {
    private static final int[] START_PATTERN = new int[]{1, 1, 2};
    private final FallbackOneDReader fallbackReader = new FallbackOneDReader();
    private final UpcEanRowReader upcEanReader = new UpcEanRowReader();

    Result2 decodeRow(int rowNumber, BarcodeInfo row, int type) throws NotFoundException {
        // A NotFoundException from the guard search propagates, because the fallback covers only
        // the decoding that comes after it.
        int[] startGuardPattern = BarcodeRowReader.findGuardPattern(row, type, false, START_PATTERN);
        try {
            return this.upcEanReader.decodeRow(rowNumber, row, startGuardPattern);
        } catch (ReaderException e) {
            return this.fallbackReader.decodeRow(rowNumber, row, startGuardPattern);
        }
    }
}
