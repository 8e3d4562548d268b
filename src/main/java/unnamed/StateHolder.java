/*
 * Contract for saving state to a Parcelable and restoring it.
 */
package unnamed;

import android.os.Parcelable;

public interface StateHolder {
    Parcelable saveState();
    void restoreState(Parcelable p);
}
