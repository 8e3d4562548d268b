/*
 * Static view helpers for applying system window insets to padding, dp conversion, finding the
 * content root, summing ancestor elevation, mapping tint modes and showing the soft keyboard. The
 * insets path is layered. applyInsetsFromAttributes reads from XML which sides to pad and builds a
 * listener. setOnApplyInsetsListener captures the view's starting padding and hands each dispatch
 * a fresh copy. requestApplyInsetsWhenAttached makes sure a dispatch happens once the view is on a
 * window.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsHelper2 {

    /**
     * Left and right here hold start and end values, since applyToView passes them to
     * setPaddingRelative.
     */
    public static class Padding {
        public int bottom;
        public int left;
        public int right;
        public int top;

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * Lets a listener change a copy while the captured original stays as the baseline.
         */
        public Padding(Padding other) {
            this.left = other.left;
            this.top = other.top;
            this.right = other.right;
            this.bottom = other.bottom;
        }

        public void applyToView(View view) {
            ViewCompat.setPaddingRelative(view, this.left, this.top, this.right, this.bottom);
        }
    }

    public interface InsetsListener {
        WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, Padding padding);
    }

    public static void setOnApplyInsetsListener(View view, final InsetsListener insetsListener) {
        // The baseline is captured once, at registration, and each dispatch adds insets to it:
        // with bottom 8 and an inset of 24, every pass yields 32 instead of growing to 56 on the
        // second.
        final Padding padding = new Padding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view2, WindowInsetsCompat insets) {
                // Each call starts from a copy of the initial padding
                return insetsListener.onApplyInsets(view2, insets, new Padding(padding));
            }
        });
        // Asks for an insets dispatch now or on attach, so the new listener runs without waiting
        // for another request.
        requestApplyInsetsWhenAttached(view);
    }

    public static void applyInsetsFromAttributes(View view, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, final InsetsListener insetsListener) {
        TypedArray attributes = view.getContext().obtainStyledAttributes(attributeSet, StyleableIds.Insets, defStyleAttr, defStyleRes);
        final boolean applyBottom = attributes.getBoolean(StyleableIds.Insets_paddingBottomSystemWindowInsets, false);
        final boolean applyLeft = attributes.getBoolean(StyleableIds.Insets_paddingLeftSystemWindowInsets, false);
        final boolean applyRight = attributes.getBoolean(StyleableIds.Insets_paddingRightSystemWindowInsets, false);
        // The array is recycled before the listener is built and only the three booleans are kept;
        // top padding is not touched by this listener.
        attributes.recycle();
        setOnApplyInsetsListener(view, new InsetsListener() {
            @Override
            public WindowInsetsCompat onApplyInsets(View view2, WindowInsetsCompat insets, Padding padding) {
                if (applyBottom) {
                    padding.bottom += insets.getSystemWindowInsetBottom();
                }
                // In RTL the left edge is the end side, so the left inset goes to the end (right
                // field) and the right inset to the start, matching the relative padding applied
                // below.
                boolean isRtl = WindowInsetsHelper2.isRtl(view2);
                if (applyLeft) {
                    if (isRtl) {
                        padding.right += insets.getSystemWindowInsetLeft();
                    } else {
                        padding.left += insets.getSystemWindowInsetLeft();
                    }
                }
                if (applyRight) {
                    if (isRtl) {
                        padding.left += insets.getSystemWindowInsetRight();
                    } else {
                        padding.right += insets.getSystemWindowInsetRight();
                    }
                }
                padding.applyToView(view2);
                InsetsListener insetsListener2 = insetsListener;
                // The optional chained listener sees the padding after it has been applied and
                // decides which insets to return; without one, insets are returned as received.
                return insetsListener2 != null ? insetsListener2.onApplyInsets(view2, insets, padding) : insets;
            }
        });
    }

    /**
     * Scales by display density, so 8 dp on a density of 2 gives 16 px.
     */
    public static float dpToPx(Context context, int dp) {
        // 1 = TypedValue.COMPLEX_UNIT_DIP
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static Integer getBackgroundColor(View view) {
        // Only a plain color background yields a color; any other drawable, or no background,
        // returns null.
        if (view.getBackground() instanceof ColorDrawable) {
            return Integer.valueOf(((ColorDrawable) view.getBackground()).getColor());
        }
        return null;
    }

    public static ViewGroup findRootContentView(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        // 16908290 = android.R.id.content
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(16908290);
        if (viewGroup != null) {
            return viewGroup;
        }
        // Falls back to the root only when it is a ViewGroup other than the view itself, so a lone
        // view returns null rather than itself.
        if (rootView != view && (rootView instanceof ViewGroup)) {
            return (ViewGroup) rootView;
        }
        return null;
    }

    public static float getParentElevationSum(View view) {
        float elevation = 0.0f;
        ViewParent parent = view.getParent();
        // Stops at the first ancestor that is not a View, summing the elevation of each View
        // ancestor but not the view's own.
        while (parent instanceof View) {
            elevation += ViewCompat.getElevation((View) parent);
            parent = parent.getParent();
        }
        return elevation;
    }

    // Maps a tint mode attribute value to its PorterDuff mode, falling back to the given default
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode mode) {
        // Six input values are handled; any other returns the fallback mode as given, which may be
        // null.
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    switch (value) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return mode;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    public static void requestApplyInsetsWhenAttached(View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            // The listener removes itself on the first attach, so the request fires once and does
            // not repeat on later re-attaches.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view2) {
                    view2.removeOnAttachStateChangeListener(this);
                    ViewCompat.requestApplyInsets(view2);
                }

                @Override
                public void onViewDetachedFromWindow(View view2) {
                }
            });
        }
    }

    public static void focusAndShowKeyboard(final View view) {
        view.requestFocus();
        // The keyboard request is posted, so it runs on a later pass of the view's message queue
        // after requestFocus has returned.
        view.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
            }
        });
    }

    public static DrawableVisibilityListener getRootWrapper(View view) {
        // Returns null when the view is null or no content root is found, since wrapView passes
        // null through.
        return wrapView(findRootContentView(view));
    }

    public static DrawableVisibilityListener wrapView(View view) {
        if (view == null) {
            return null;
        }
        return new ContentViewOverlay(view);
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == 1;
    }
}
