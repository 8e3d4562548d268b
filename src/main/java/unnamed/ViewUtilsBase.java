/*
 * View helpers for transitions. They position a view through View's hidden setFrame method and
 * write visibility straight into the mViewFlags field. They also convert a Matrix between a view's
 * local and global coordinates by walking its parent chain. Each reflective lookup runs at most
 * once and is cached in static fields, and if the member is missing the related call does nothing.
 * The four alpha methods throw a NullPointerException when called.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ViewUtilsBase {
    public void saveNonTransitionAlpha(View view) {
        throw null;
    }

    public float getTransitionAlpha(View view) {
        throw null;
    }

    public void clearNonTransitionAlpha(View view) {
        throw null;
    }

    public void setTransitionAlpha(View view, float f) {
        throw null;
    }

    private static Method setFrameMethod;
    private static boolean setFrameFetched;

    @SuppressLint({"PrivateApi"})
    private void ensureSetFrameMethod() {
        // The fetched flag is set even when the lookup fails, so the reflection is attempted only
        // once per process.
        if (!setFrameFetched) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod(
                        "setFrame", int.class, int.class, int.class, int.class);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException ignore) {
            }
            setFrameFetched = true;
        }
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        ensureSetFrameMethod();
        if (setFrameMethod != null) {
            try {
                setFrameMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException ignore) {
            } catch (InvocationTargetException e) {
                // An exception thrown inside setFrame is unwrapped and rethrown unchecked with its
                // original cause, while access failures are ignored.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    private static Field viewFlagsField;
    private static boolean viewFlagsFetched;

    public void setTransitionVisibility(View view, int visibility) {
        // Uses the same fetch-once caching as setFrame: a missing field turns this method into a
        // no-op.
        if (!viewFlagsFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException ignore) {
            }
            viewFlagsFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                // Example: flags 0x1C with GONE (8) give (0x1C & -13) | 8 = 0x10 | 8 = 0x18, so
                // only the visibility bits change.
                int i = viewFlagsField.getInt(view);
                // Clear the visibility bits (0xC) and apply the new visibility.
                viewFlagsField.setInt(view, visibility | (i & -13));
            } catch (IllegalAccessException ignore) {
            }
        }
    }


    public void transformMatrixToGlobal(View view, Matrix matrix) {
        View parentView;
        ViewParent parent = view.getParent();
        if ((parent instanceof View)) {
            parentView = (View) parent;
            // Recursing first puts the ancestors' transforms outermost. The negative
            // pre-translation by the parent's scroll accounts for its scrolled content.
            transformMatrixToGlobal(parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        // Next come the view's own offset in its parent and its own transform, each pre-applied so
        // that points are mapped starting from the child.
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix matrix2 = view.getMatrix();
        if (!matrix2.isIdentity()) {
            matrix.preConcat(matrix2);
        }
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        View parentView;
        ViewParent parent = view.getParent();
        if ((parent instanceof View)) {
            parentView = (View) parent;
            // Mirror of the global case: ancestors are undone first and each step is post-applied,
            // so the result is the inverse of transformMatrixToGlobal.
            transformMatrixToLocal(parentView, matrix);
            matrix.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix matrix2 = view.getMatrix();
        if (!matrix2.isIdentity()) {
            Matrix matrix3 = new Matrix();
            // A view matrix that cannot be inverted, such as one scaled to zero, is skipped, and
            // the result then lacks that step.
            if (matrix2.invert(matrix3)) {
                matrix.postConcat(matrix3);
            }
        }
    }
}
