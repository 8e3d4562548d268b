/*
 * Callback pair told when a view of type T is attached or detached.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener<T extends View> {
    void onDetached(T element);

    void onAttached(T element);
}
