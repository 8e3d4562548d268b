package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.lifecycle.ViewModelStoreOwner;

public class ViewTreeViewModelStoreOwners {

    /**
     * Returns the owner tagged on the given view, or else on its nearest ancestor that has one.
     */
    public static ViewModelStoreOwner getViewModelStoreOwner(View view) {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) view.getTag(ViewIds.view_tree_view_model_store_owner);
        if (owner != null) {
            return owner;
        }
        ViewParent vp = view.getParent();
        // The walk stops at the first ancestor with an owner, or when a parent is not a View. It
        // returns null if no view on the path has one.
        while (owner == null && (vp instanceof View)) {
            View parentView = (View) vp;
            owner = (ViewModelStoreOwner) parentView.getTag(ViewIds.view_tree_view_model_store_owner);
            vp = parentView.getParent();
        }
        return owner;
    }

    
    /**
     * Tags the given view with the owner, which {@link #getViewModelStoreOwner(View)}
     * then finds from this view and from the views below it.
     *
     * @param view The view to tag
     * @param viewModelStoreOwner The owner to store on the view
     */
    public static void setViewModelStoreOwner(View view,
            ViewModelStoreOwner viewModelStoreOwner) {
        // Passing null clears this view's tag, so lookups from here fall through to the ancestors.
        view.setTag(ViewIds.view_tree_view_model_store_owner, viewModelStoreOwner);
    }
}
