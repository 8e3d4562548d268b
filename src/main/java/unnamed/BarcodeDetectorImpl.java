/*
 * Wraps a native barcode detector behind the DetectorBase interface. The Builder collects a
 * Context and a format flag into an options object and hands both to a new NativeBarcodeDetector.
 * detect turns each frame into barcodes stored in a SparseArray, and isOperational and release
 * forward to the native detector.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.internal.vision.zzf;
import com.google.android.gms.internal.vision.zzp;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeDetectorImpl extends DetectorBase<Barcode> {

    private final NativeBarcodeDetector nativeDetector;

    private BarcodeDetectorImpl(NativeBarcodeDetector detector) {
        this.nativeDetector = detector;
    }

    @Override
    public final SparseArray<Barcode> detect(DetectionFrame frame) {
        Barcode[] barcodes;
        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        // The metadata is built once from the frame and passed to whichever detection path runs
        // below.
        zzp frameMetadata = zzp.O0(frame);
        // When a frame has an image, the image is used and its buffer is ignored. Only this path
        // treats a null result as an error.
        if (frame.getImage() != null) {
            barcodes = this.nativeDetector.detectImage(frame.getImage(), frameMetadata);
            if (barcodes == null) {
                throw new IllegalArgumentException("Internal barcode detector error; check logcat output.");
            }
        } else {
            barcodes = this.nativeDetector.detectBuffer(frame.getImageBuffer(), frameMetadata);
        }
        // Each barcode is keyed by the hash code of its b field. SparseArray.append falls back to
        // an ordinary put when the key is not larger than every existing key, so two barcodes with
        // equal hashes leave only the later one in the result.
        SparseArray<Barcode> barcodeArray = new SparseArray<>(barcodes.length);
        for (int index = 0; index < barcodes.length; index++) {
            Barcode barcode = barcodes[index];
            barcodeArray.append(barcode.b.hashCode(), barcode);
        }
        return barcodeArray;
    }

    @Override
    public final boolean isOperational() {
        return this.nativeDetector.isOperational();
    }

    @Override
    public final void release() {
        // The base class is released before the native detector is released.
        super.release();
        this.nativeDetector.release();
    }

    public static class Builder {
        private Context context;
        private zzf options;

        public Builder(Context context) {
            this.context = context;
            this.options = new zzf();
        }

        public Builder setBarcodeFormats(int flag) {
            // The flag goes straight into the shared options object, so it must be set before
            // build, which passes that object to the native detector.
            this.options.a = flag;
            return this;
        }

        public BarcodeDetectorImpl build() {
            return new BarcodeDetectorImpl(new NativeBarcodeDetector(this.context, this.options));
        }
    }
}
