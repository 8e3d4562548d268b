package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks the cached settings stale: SettingsChangeObserver2 sets the flag when the observed
 * settings change.
 */
final class SettingsCache {
    static final AtomicBoolean invalidated = new AtomicBoolean();

    private SettingsCache() {
    }
}
