/*
 * Takes a still picture with the legacy Camera API and reports it through the AsyncCameraTask
 * callbacks. The constructor sets the camera's output rotation from the target before any capture.
 * execute signals finished at shutter time. Then, in the JPEG callback, it reads the EXIF
 * orientation, stores the bytes and orientation in the target, restarts the preview and dispatches
 * the result.
 */
package unnamed;

import android.hardware.Camera;

import com.otaliastudios.cameraview.b;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A task used to capture a picture.
 */
public class PhotoCaptureAction extends AsyncCameraTask {
    private static final TagLogger logger = TagLogger.create(PhotoCaptureAction.class.getSimpleName());
    private Camera camera;

    public PhotoCaptureAction(b.a target, AsyncCameraTask.Callback2 callback, Camera camera) {
        super(target, callback);
        this.camera = camera;
        Camera.Parameters params = this.camera.getParameters();
        params.setRotation(this.target.c);
        this.camera.setParameters(params);
    }

    @Override
    protected void dispatchResult() {
        // Cleared before dispatch, so this task no longer holds the camera once its result is
        // delivered.
        this.camera = null;
        super.dispatchResult();
    }

    @Override
    public void execute() {
        this.camera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                // Finished is reported at the shutter, before the image data arrives.
                dispatchFinished(true);
            }
        }, null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Falls back to 0 degrees when the EXIF data cannot be read; a missing Orientation
                // tag defaults to 1 before conversion.
                int orientation = 0;
                try {
                    ExifStreamReader reader = new ExifStreamReader(new ByteArrayInputStream(data));
                    orientation = ExifOrientationReader.toDegrees(reader.getAttributeInt("Orientation", 1));
                } catch (IOException e) {
                }

                PhotoCaptureAction.this.target.g = 0;
                PhotoCaptureAction.this.target.f = data;
                PhotoCaptureAction.this.target.c = orientation;
                // The preview stops after takePicture, so it is restarted before the result goes
                // out.
                camera.startPreview();
                PhotoCaptureAction.this.dispatchResult();
            }
        });
    }
}
