/*
 * Content observer that calls callback.reload and then callback.refresh on each change, always in
 * that order. It passes null to ContentObserver, so onChange runs without being posted to a
 * handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsObserver extends ContentObserver {
    private final SettingsCallback callback;

    SettingsObserver(SettingsCallback callback, Handler handler) {
        super(null);
        this.callback = callback;
    }

    @Override
    public final void onChange(boolean selfChange) {
        callback.reload();
        callback.refresh();
    }
}
