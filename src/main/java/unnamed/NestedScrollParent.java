/*
 * Extends NestedScrollingParent with versions of five of its callbacks that take a trailing int
 * type, covering scroll start, acceptance, pre-scroll, scroll and stop.
 */
package unnamed;

import android.view.View;
import androidx.core.view.NestedScrollingParent;

public interface NestedScrollParent extends NestedScrollingParent {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);
}
