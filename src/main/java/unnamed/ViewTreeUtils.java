/*
 * Stores a SavedStateRegistryOwner as a tag on a view, under a dedicated id, so it can later be
 * read back with getTag using the same id.
 */
package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;

public final class ViewTreeUtils {
    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner savedStateRegistryOwner) {
        view.setTag(ViewIds.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
    }
}
