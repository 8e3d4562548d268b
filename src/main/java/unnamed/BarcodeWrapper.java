/*
 * Adapts a Google Mobile Vision Barcode to the ScannedBarcode interface, with each getter
 * returning one field of the wrapped barcode without conversion.
 */
package unnamed;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeWrapper implements ScannedBarcode {
    private final Barcode barcode;

    public BarcodeWrapper(Barcode barcode) {
        this.barcode = barcode;
    }

    @Override
    public final String getValue() {
        return this.barcode.c;
    }

    @Override
    public final int getValueType() {
        return this.barcode.d;
    }

    @Override
    public final int getFormat() {
        return this.barcode.a;
    }
}
