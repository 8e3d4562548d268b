/*
 * Content observer that sets the shared SettingsCache.invalidated flag to true on every reported
 * change, whatever the argument.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsChangeObserver2 extends ContentObserver {
    SettingsChangeObserver2(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean onChangeParam) {
        SettingsCache.invalidated.set(true);
    }
}
