/*
 * Opens a camera on a background handler thread and passes it to a barcode scanner view on the
 * main thread. openCamera posts the open to this thread's looper, then posts the preview setup
 * back to the main looper.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraUtils;
import me.dm7.barcodescanner.core.CameraWrapper;

public class CameraThread extends HandlerThread {
    private BarcodeScannerView scannerView;

    public CameraThread(BarcodeScannerView scannerView) {
        super("CameraHandlerThread");
        this.scannerView = scannerView;
        // Starting the thread here means getLooper in openCamera returns a looper that is ready.
        start();
    }

    public void openCamera(final int cameraId) {
        Handler localHandler = new Handler(getLooper());
        localHandler.post(new Runnable() {
            @Override
            public void run() {
                final Camera camera = CameraUtils.getCameraInstance(cameraId);
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        scannerView.setupCameraPreview(CameraWrapper.getWrapper (camera, cameraId));
                    }
                });
            }
        });
    }
}
