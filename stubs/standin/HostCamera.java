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
 * grey picture.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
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

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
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
     * A GLSurfaceView keeps Robolectric's behaviour (no surface, onPause/onResume do nothing, and its
     * GL thread, started by setRenderer, is ended after each test), as a SurfaceView of its own.
     */
    @Implements(GLSurfaceView.class)
    public static class GlScreen extends Screen {

        private static final java.util.Queue<java.lang.ref.WeakReference<GLSurfaceView>> VIEWS =
                new java.util.concurrent.ConcurrentLinkedQueue<>();

        @RealObject
        private GLSurfaceView glView;

        @Implementation
        protected void __constructor__(android.content.Context context) {
            org.robolectric.shadow.api.Shadow.invokeConstructor(GLSurfaceView.class, glView,
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Context.class, context));
            VIEWS.add(new java.lang.ref.WeakReference<>(glView));
        }

        @Implementation
        protected void __constructor__(android.content.Context context, android.util.AttributeSet attrs) {
            org.robolectric.shadow.api.Shadow.invokeConstructor(GLSurfaceView.class, glView,
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Context.class, context),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.util.AttributeSet.class, attrs));
            VIEWS.add(new java.lang.ref.WeakReference<>(glView));
        }

        @Override
        @Implementation
        protected void onAttachedToWindow() {
        }

        @Implementation
        protected void onPause() {
        }

        @Implementation
        protected void onResume() {
        }

        @org.robolectric.annotation.Resetter
        public static void reset() {
            java.lang.ref.WeakReference<GLSurfaceView> view;
            while ((view = VIEWS.poll()) != null) {
                GLSurfaceView glSurfaceView = view.get();
                Object thread = glSurfaceView == null ? null : org.robolectric.util.ReflectionHelpers.getField(glSurfaceView, "mGLThread");
                if (thread != null) {
                    org.robolectric.util.ReflectionHelpers.callInstanceMethod(thread, "requestExitAndWait");
                }
            }
        }
    }
}
