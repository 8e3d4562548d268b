package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment.instantiate is itself deprecated in AndroidX. This default only delegates to it, so
 * subclasses can override it to build fragments another way.
 */
public abstract class FragmentHost {
    /**
     * Retrieve a view by its ID from host object.
     * @param id - View ID.
     * @return - View with specified ID.
     */
    public abstract View findViewById(int id);

    /**
     * @return True if the host has a view.
     */
    public abstract boolean hasView();

    /**
     * Instantiate new fragment.
     */
    @Deprecated
    public Fragment instantiateFragment(Context context,
                                        String fname, Bundle args) {
        return Fragment.instantiate(context, fname, args);
    }
}
