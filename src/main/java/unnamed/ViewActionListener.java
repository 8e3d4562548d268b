/*
 * Callbacks for a view being shown, hidden or selected.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
   void onViewShown(View view);
   void onViewHidden(View view);
   void onViewSelected(View view);
}
