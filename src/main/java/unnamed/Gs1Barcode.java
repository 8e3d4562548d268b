/*
 * Builds a GS1 element string starting with application identifier (01). It records the prefix
 * length, appends the value the decoder extracts, completes it through appendGtin, and returns
 * decodeRemaining's result.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

final class Gs1Barcode extends BarcodeBase
{
    @Override
    public String buildCode() throws NotFoundException, FormatException {
        final StringBuilder sb = new StringBuilder();
        sb.append("(01)");
        final int length = sb.length();
        sb.append(((BarcodeBase)this).getDecoder().extractNumericValue(4, 4));
        ((BarcodeBase)this).appendGtin(sb, 8, length);
        return ((BarcodeBase)this).getDecoder().decodeRemaining(sb, 48);
    }
    
    Gs1Barcode(final BarcodeInfo barcodeInfo) {
        super(barcodeInfo);
    }
}
