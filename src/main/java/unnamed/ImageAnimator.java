/*
 * Plays a zoom-in animation on an image and, when it ends, starts a zoom-out animation on the same
 * view, giving one pulse per call.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class ImageAnimator {
    static void pulseImage(Context context, ImageView imageView) {
        final Animation zoomIn = AnimationUtils.loadAnimation(context, AnimResources.md_styled_zoom_in);
        final Animation zoomOut = AnimationUtils.loadAnimation(context, AnimResources.md_styled_zoom_out);
        // Only the end callback acts; both animations are loaded fresh on each call, so separate
        // pulses never share a listener or animation object.
        zoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(zoomOut);
            }
        });
        imageView.startAnimation(zoomIn);
    }
}
