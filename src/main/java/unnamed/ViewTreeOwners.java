package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;

/**
 * Contains utility methods to find and set {@link LifecycleOwner} on the View tree.
 */
public class ViewTreeOwners {

    /**
     * Stores the LifecycleOwner on the given View.
     */
    public static void setViewTreeLifecycleOwner(View view,
                                                 LifecycleOwner lifecycleOwner) {
        // Passing null clears this view's owner, so a later lookup falls through to its ancestors.
        view.setTag(ResourceIds9.view_tree_lifecycle_owner, lifecycleOwner);
    }

    /**
     * Returns the LifecycleOwner set on the given View or on its nearest ancestor View,
     * or {@code null} if there isn't one.
     */
    public static LifecycleOwner findViewTreeLifecycleOwner(View view) {
        LifecycleOwner found = (LifecycleOwner) view.getTag(ResourceIds9.view_tree_lifecycle_owner);
        // The view's own tag takes precedence over any ancestor's.
        if (found != null) return found;
        ViewParent parent = view.getParent();
        // The walk climbs while the parent is a View. A non-View parent ends it, returning null if
        // nothing was found.
        while (found == null && parent instanceof View) {
            final View parentView = (View) parent;
            found = (LifecycleOwner) parentView.getTag(ResourceIds9.view_tree_lifecycle_owner);
            parent = parentView.getParent();
        }
        return found;
    }
}
