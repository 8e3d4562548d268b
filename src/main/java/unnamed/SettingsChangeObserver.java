/*
 * Forwards content change notifications to its owner, calling the owner's invalidate on each
 * change.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsChangeObserver extends ContentObserver {
    private final ContentProviderConfigLoader owner;

    SettingsChangeObserver(ContentProviderConfigLoader owner, Handler handler) {
        // With a null handler, ContentObserver delivers onChange directly on the notifying thread.
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.owner.invalidate();
    }
}
