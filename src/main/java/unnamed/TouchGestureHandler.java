package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Class that is capable of detecting triggered gestures and dispatching them to the assigned GestureListener
 */
class TouchGestureHandler {
  private final float minFlingVelocity;
  private final float touchSlop;

  private GestureListener listener;
  private final ScaleGestureDetector scaleDetector;

  /**
   * INVALID_POINTER_ID means no gesture is active. Index lookup then falls back to pointer id 0.
   */
  private int activePointerId = MotionEvent.INVALID_POINTER_ID;
  private int activePointerIndex = 0;
  private boolean dragging;
  private float lastX;
  private float lastY;
  private VelocityTracker velocityTracker;

  /**
   * Class constructor with a context and a callback listener which should be an instance of {@link GestureListener}
   *
   * @param context  context
   * @param listener callback listener which should be an instance of {@link GestureListener}
   */
  TouchGestureHandler(Context context, GestureListener listener) {
    ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
    this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
    this.touchSlop = viewConfiguration.getScaledTouchSlop();
    this.listener = listener;
    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        // Pinch to zoom gesture
        float scaleFactor = detector.getScaleFactor();
        // NaN or infinite factors are reported as not handled and never reach the listener.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
          return false;
        }
        if (scaleFactor >= 0) {
          TouchGestureHandler.this.listener.onScale(scaleFactor, detector.getFocusX(),
              detector.getFocusY());
        }
        return true;
      }

      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on with the scale gesture.
        return true;
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
        // NOOP
      }
    };
    scaleDetector = new ScaleGestureDetector(context, scaleListener);
  }

  /**
   * Returns the X coordinate of the active pointer
   *
   * @param ev the currently handled motion event
   * @return the X of the active pointer, or of the first pointer if the active index is not usable
   */
  private float getActiveX(MotionEvent ev) {
    // The index can be -1 or out of range after pointer changes. Any exception falls back to the
    // first pointer's X.
    try {
      return ev.getX(activePointerIndex);
    } catch (Exception e) {
      return ev.getX();
    }
  }

  /**
   * Returns the Y coordinate of the active pointer
   *
   * @param ev the currently handled motion event
   * @return the Y of the active pointer, or of the first pointer if the active index is not usable
   */
  private float getActiveY(MotionEvent ev) {
    try {
      return ev.getY(activePointerIndex);
    } catch (Exception e) {
      return ev.getY();
    }
  }

  /**
   * Handle the touch event and determine if it should be dispatched as a drag or a fling
   *
   * @param ev currently handled {@link MotionEvent}
   * @return always true
   */
  private boolean handleTouchEvent(MotionEvent ev) {
    int action = ev.getAction();
    // Masking strips the pointer index bits, so secondary-pointer actions match their base
    // constants.
    switch (action & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        activePointerId = ev.getPointerId(0);
        // A new tracker is made for each gesture and recycled on UP or CANCEL.
        velocityTracker = VelocityTracker.obtain();
        if (velocityTracker != null) {
          velocityTracker.addMovement(ev);
        }
        lastX = getActiveX(ev);
        lastY = getActiveY(ev);
        dragging = false;
        break;

      case MotionEvent.ACTION_MOVE: {
        float x = getActiveX(ev);
        float y = getActiveY(ev);
        float dx = x - lastX;
        float dy = y - lastY;

        // Once the slop is crossed, dragging stays true until the next DOWN. The first delta
        // dispatched includes the whole distance moved so far.
        if (!dragging) {
          // Use Pythagoras to see if drag length is larger than touch slop
          dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
        }
        if (dragging) {
          listener.onDrag(dx, dy);
          // The last position moves forward only while dragging, so small moves add up toward the
          // slop threshold.
          lastX = x;
          lastY = y;
          // Only moves made while dragging feed the velocity tracker.
          if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
          }
        }
        break;
      }

      case MotionEvent.ACTION_CANCEL:
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;

      case MotionEvent.ACTION_UP:
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (dragging && velocityTracker != null) {
          lastX = getActiveX(ev);
          lastY = getActiveY(ev);

          // Compute velocity in pixels per second
          velocityTracker.addMovement(ev);
          // Units of 1000 give pixels per second, the same unit as minFlingVelocity from
          // ViewConfiguration.
          velocityTracker.computeCurrentVelocity(1000);

          float vX = velocityTracker.getXVelocity();
          float vY = velocityTracker.getYVelocity();

          // If the velocity reaches minVelocity, perform a fling
          if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
            // Velocities are negated before they are passed to the listener.
            listener.onFling(lastX, lastY, -vX, -vY);
          }
        }
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
        int pointerIndex = PointerIndexUtils.getPointerIndex(ev.getAction());
        int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
          // This was our active pointer going up.
          // Choose a new active pointer and adjust accordingly.
          int newPointerIndex = pointerIndex == 0 ? 1 : 0;
          activePointerId = ev.getPointerId(newPointerIndex);
          lastX = ev.getX(newPointerIndex);
          lastY = ev.getY(newPointerIndex);
        }
        break;
    }

    // Recomputed after every event, because a pointer's index can change between events. It is -1
    // when the id is not in this event.
    activePointerIndex =
        ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
    return true;
  }

  /**
   * Propagate a touch event to the gesture detectors
   *
   * @param event currently dispatched {@link MotionEvent}
   * @return always true
   */
  public boolean onTouchEvent(MotionEvent event) {
    // The scale detector sees every event before drag handling, so pinch and drag can run
    // together. An IllegalArgumentException is swallowed, and the event is still reported as
    // handled.
    try {
      scaleDetector.onTouchEvent(event);
      return handleTouchEvent(event);
    } catch (IllegalArgumentException ignored) {
    }
    return true;
  }

  /**
   * Returns if the current press is a drag
   *
   * @return current press is a drag
   */
  public boolean isDragging() {
    return dragging;
  }

  /**
   * Returns if the current press is a scale
   *
   * @return current press is a scale
   */
  public boolean isScaling() {
    return scaleDetector.isInProgress();
  }

}
