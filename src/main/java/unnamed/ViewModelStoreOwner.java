package unnamed;

import androidx.lifecycle.ViewModelStore;

/**
 * Interface for classes that have a {@link ViewModelStore}.
 */
public interface ViewModelStoreOwner {
    /**
     * Returns owned {@link ViewModelStore}
     *
     * @return a {@link ViewModelStore}
     */
    ViewModelStore getViewModelStore();
}
