/*
 * Keeps its own Matrix and the current zoom in scale. On the first touch, onTouchEvent switches
 * the view to matrix scaling, seeding the matrix from the image's current matrix. It then feeds
 * every event to the scale detector and handles one-finger drags itself. Pinches post-scale the
 * matrix about the pinch focus, and drags post-translate it only when zoomed past 1x and no pinch
 * is running.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that the user can zoom with two fingers (between 1x and 4x) and move with one.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    /**
     * Tracked apart from the matrix because the matrix also holds the initial fit; 1 means the
     * size the image had at the first touch.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        // Clamps the running scale to 1 to 4 and applies only the part of the
                        // factor that stays inside. At scale 3.5, a pinch factor of 1.5 gives next
                        // 4 and an applied factor of 4 / 3.5, about 1.14.
                        float next = Math.max(1f, Math.min(scale * factor, 4f));
                        factor = next / scale;
                        scale = next;
                        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        setImageMatrix(matrix);
                        return true;
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Happens once, on the first touch, so the matrix starts from the fitted image rather than
        // from identity and the picture does not jump.
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves only when zoomed in and no pinch is running. lastX and lastY update either
                // way, so the next move is measured from this point.
                if (!scaleDetector.isInProgress() && scale > 1f) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Returns true, even for events the view ignores, so the view keeps receiving the rest of
        // the gesture.
        return true;
    }
}
