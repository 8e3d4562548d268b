/*
 * Callback that receives a view together with x and y coordinates of a motion.
 */
package unnamed;

import android.view.View;

public interface ViewMotionListener {
    public void onViewMotion(View targetView, float x, float y);
}
