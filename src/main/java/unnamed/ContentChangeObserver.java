/*
 * Reacts to every content change notification by calling ob8.g(), whatever the selfChange flag
 * says.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class ContentChangeObserver extends ContentObserver {
    ContentChangeObserver(ObserverHost host, Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean z) {
        ob8.g();
    }
}
