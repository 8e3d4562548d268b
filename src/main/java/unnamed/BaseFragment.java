package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * The injected fragment base (BaseFragment5) typed by its view binding: getBinding hands out the
 * subclass's own binding class, whose root is the fragment's view.
 */
public abstract class BaseFragment<T extends ViewBinding> extends BaseFragment5 {

    @Override
    public abstract T getBinding();
}
