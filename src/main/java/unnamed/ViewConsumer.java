/*
 * Callback that receives a single View and returns nothing.
 */
package unnamed;

import android.view.View;

public interface ViewConsumer {
    void accept(View view);
}
