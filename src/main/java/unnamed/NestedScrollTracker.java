/*
 * Records which nested-scroll axes were accepted, in one slot for touch scrolls and one for
 * non-touch scrolls, and reports the union of both slots.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class NestedScrollTracker {
    private int touchAxes;
    private int nonTouchAxes;

    public NestedScrollTracker(ViewGroup viewGroup) {
    }

    public void accept(View view, View view2, int axes) {
        // accept and stop use type 0, so they only touch the touch slot.
        this.acceptAxes(view, view2, axes, 0);
    }

    public void stop(View view) {
        this.reset(view, 0);
    }

    public void acceptAxes(View view, View view2, int axes, int type) {
        // Type 1 sets the non-touch slot and any other type sets the touch slot, replacing the old
        // value instead of merging with it.
        if (type == 1) {
            this.nonTouchAxes = axes;
        } else {
            this.touchAxes = axes;
        }
    }

    public void reset(View view, int type) {
        // Clears only the slot for the given type, so the other slot still counts in getAxes.
        if (type == 1) {
            this.nonTouchAxes = 0;
        } else {
            this.touchAxes = 0;
        }
    }

    public int getAxes() {
        // Bitwise OR of both slots, e.g. touch axes 2 and non-touch axes 1 give 3.
        return this.touchAxes | this.nonTouchAxes;
    }
}
