/*
 * Adds a nested-scroll callback that also receives the scroll type and a consumed array.
 */
package unnamed;

import android.view.View;

public interface ViewScrollListener extends NestedScrollParent {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
