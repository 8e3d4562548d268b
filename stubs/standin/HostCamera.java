/*
 * Stand-in for the phone's back camera and its preview surface (android.hardware.Camera's preview
 * frames and a SurfaceView's surface, which Robolectric's own shadows never produce), not the
 * hardware. Robolectric runs these shadows in every run (robolectric.properties). The phone has one
 * back camera, mounted at 90 degrees as phones' cameras are; a SurfaceView gets its surface once it
 * is laid out (surfaceCreated, surfaceChanged with its size), as the window does on a phone. While
 * the camera previews with a preview callback set, it hands the callback a frame (NV21, the
 * preview size of its parameters) every 1/30 s of the main looper's clock: the picture of what is
 * held in front of it (holdUp): a QR code (or a code of another format) of the text given, black on
 * white in the middle of the picture, computed with ZXing's encoder; with nothing held up, a plain
 * grey picture. Its shutter (takePicture) hands back that picture as a JPEG. A GLSurfaceView gets
 * its surface as a SurfaceView does, and its renderer runs on the main looper.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

public final class HostCamera {

    /** The text of the code held in front of the camera, or null, and the code's format. */
    private static volatile String heldUp;
    private static volatile BarcodeFormat heldFormat = BarcodeFormat.QR_CODE;

    private HostCamera() {
    }

    /** Holds a QR code of text in front of the camera (null takes it away). */
    public static void holdUp(String text) {
        holdUp(text, BarcodeFormat.QR_CODE);
    }

    /** Holds a code of the format (a Data Matrix, say) of text in front of the camera. */
    public static void holdUp(String text, BarcodeFormat format) {
        heldFormat = format;
        heldUp = text;
    }

    /** A preview frame (NV21) as the picture it shows: its brightness, grey. */
    public static Bitmap picture(byte[] frame, int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int y = frame[i] & 0xff;
            pixels[i] = 0xff000000 | y << 16 | y << 8 | y;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The picture of the code of text (or of nothing) as a width x height NV21 frame. */
    static byte[] frame(String text, BarcodeFormat format, int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) (text == null ? 128 : 255));
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        if (text != null) {
            int side = Math.min(width, height) * 2 / 5;
            BitMatrix code;
            try {
                code = new MultiFormatWriter().encode(text, format, side, side);
            } catch (WriterException e) {
                throw new IllegalArgumentException("no " + format + " code holds " + text, e);
            }
            int left = (width - code.getWidth()) / 2;
            int top = (height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        frame[(top + y) * width + left + x] = 0;
                    }
                }
            }
        }
        return frame;
    }

    /** The back camera. */
    @Implements(Camera.class)
    public static class Lens extends ShadowCamera {

        @RealObject
        private Camera camera;
        private Camera.PreviewCallback callback;
        private boolean oneShot;
        private boolean scheduled;
        private boolean previewing;

        @Implementation
        protected static int getNumberOfCameras() {
            return 1;
        }

        @Implementation
        protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            info.orientation = 90;
            // its video recording profile: 720p H.264 with AAC sound, in MPEG-4
            ShadowCamcorderProfile.addProfile(cameraId, CamcorderProfile.QUALITY_720P, ShadowCamcorderProfile.createProfile(
                    30, CamcorderProfile.QUALITY_720P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                    4000000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        }

        @Override
        @Implementation
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            if (parameters.get("preview-size-values") == null) {
                parameters.set("preview-size-values", "1280x720,640x480,480x320,320x240");
            }
            return parameters;
        }

        @Override
        @Implementation
        protected void setPreviewCallback(Camera.PreviewCallback previewCallback) {
            super.setPreviewCallback(previewCallback);
            callback = previewCallback;
            oneShot = false;
            nextFrame();
        }

        @Override
        @Implementation
        protected void setOneShotPreviewCallback(Camera.PreviewCallback previewCallback) {
            super.setOneShotPreviewCallback(previewCallback);
            callback = previewCallback;
            oneShot = true;
            nextFrame();
        }

        @Override
        @Implementation
        protected void startPreview() {
            super.startPreview();
            previewing = true;
            nextFrame();
        }

        @Override
        @Implementation
        protected void stopPreview() {
            super.stopPreview();
            previewing = false;
        }

        @Override
        @Implementation
        protected void release() {
            super.release();
            previewing = false;
            callback = null;
        }

        private void nextFrame() {
            if (!previewing || callback == null || scheduled) {
                return;
            }
            scheduled = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                scheduled = false;
                Camera.PreviewCallback receiver = callback;
                if (!previewing || receiver == null) {
                    return;
                }
                if (oneShot) {
                    callback = null;
                }
                Camera.Size size = camera.getParameters().getPreviewSize();
                receiver.onPreviewFrame(frame(heldUp, heldFormat, size.width, size.height), camera);
                nextFrame();
            }, 33);
        }

        /** The shutter: the picture in front of the camera, at the parameters' picture size, as a JPEG. */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            Camera.Size size = camera.getParameters().getPictureSize();
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            picture(frame(heldUp, heldFormat, size.width, size.height), size.width, size.height)
                    .compress(Bitmap.CompressFormat.JPEG, 90, picture);
            previewing = false;
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(picture.toByteArray(), camera);
            }
        }
    }

    /** A SurfaceView's surface: made once the view is laid out, with the view's size. */
    @Implements(SurfaceView.class)
    public static class Screen extends ShadowSurfaceView {

        @RealObject
        private SurfaceView view;
        private final Holder holder = new Holder();

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }

        @Override
        @Implementation
        protected void onAttachedToWindow() {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (view.getWidth() > 0 && view.getHeight() > 0) {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        holder.surface = new Surface(new SurfaceTexture(false));
                        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                            callback.surfaceCreated(holder);
                        }
                        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                    }
                    return true;
                }
            });
        }

        static class Holder extends FakeSurfaceHolder {
            private Surface surface;

            @Override
            public Surface getSurface() {
                return surface;
            }
        }
    }
    /**
     * A GLSurfaceView's surface and GL thread: the surface comes as a SurfaceView's does, and its
     * renderer is called on the main looper (created and changed with the surface, a frame drawn on
     * each requestRender, queued events run in turn) with Robolectric's GLES20 (ShadowGLES20's names
     * and checks, its other calls doing nothing); nothing is drawn to the screen.
     */
    @Implements(GLSurfaceView.class)
    public static class GlScreen extends Screen {

        private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
                new Class<?>[] {GL10.class}, (proxy, method, args) -> null);
        private final Handler glThread = new Handler(Looper.getMainLooper());
        private GLSurfaceView.Renderer renderer;
        private boolean hasSurface;

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
        }

        @Implementation
        protected void setRenderMode(int renderMode) {
        }

        @Implementation
        protected void queueEvent(Runnable event) {
            glThread.post(event);
        }

        @Implementation
        protected void requestRender() {
            glThread.post(() -> {
                if (hasSurface) {
                    renderer.onDrawFrame(GL);
                }
            });
        }

        @Implementation
        protected void surfaceCreated(SurfaceHolder holder) {
            hasSurface = true;
            renderer.onSurfaceCreated(GL, null);
        }

        @Implementation
        protected void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            renderer.onSurfaceChanged(GL, width, height);
        }

        @Implementation
        protected void surfaceDestroyed(SurfaceHolder holder) {
            hasSurface = false;
        }

        @Implementation
        protected void onPause() {
        }

        @Implementation
        protected void onResume() {
        }
    }
}
