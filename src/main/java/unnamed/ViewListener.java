/*
 * Extends ViewEventListener with callbacks for adding and removing views.
 */
package unnamed;

import android.view.View;

interface ViewListener extends ViewEventListener {
    public void addView(View v);
    public void removeView(View v);
}
