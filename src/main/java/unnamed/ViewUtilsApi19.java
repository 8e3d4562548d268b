/*
 * Reads and sets a view's transition alpha, falling back to plain alpha. The first
 * NoSuchMethodError clears a static flag shared by every instance, so all later calls go straight
 * to getAlpha or setAlpha. a and d do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

class ViewUtilsApi19 extends aq7 {
    private static boolean transitionAlphaSupported = true;

    @Override
    @SuppressLint({"NewApi"})
    public float c(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }

        return view.getAlpha();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void f(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }

        view.setAlpha(alpha);
    }

    @Override
    public void a(View view) {
    }

    @Override
    public void d(View view) {
    }
}
