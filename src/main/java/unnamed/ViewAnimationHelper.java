/*
 * Opens or closes a view by changing its layout height on each frame of a 300 ms Animation and
 * requesting layout after every step. expand measures the height the content wants, starts the
 * view almost closed and ends at WRAP_CONTENT. collapse shrinks the view from its last measured
 * height to zero, then hides it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens and closes a section of a form by animating its height.
 */
public final class ViewAnimationHelper {

    private static final long DURATION_MS = 300;

    private ViewAnimationHelper() {
    }

    public static void expand(Context context, final View view) {
        // Exact parent width and unbounded height give the height the content needs at that width;
        // the parent must already be laid out, or its width is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The height is set before the view becomes visible so it never shows at full size for a
        // frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At 0.5 a target of 200 gives 100. The final frame switches to WRAP_CONTENT so
                // the view can still resize when its content changes.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework the animation changes the view's bounds, so layout is redone
                // each frame.
                return true;
            }
        };
        animation.setDuration(DURATION_MS);
        view.startAnimation(animation);
    }

    public static void collapse(Context context, final View view) {
        // Uses the last measured height, so the view must have been laid out once.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the view is hidden and its height reset to WRAP_CONTENT, so a later
                // expand measures it afresh instead of starting from 0.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // With initialHeight 200 at 0.25 this gives 200 - 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION_MS);
        view.startAnimation(animation);
    }
}
