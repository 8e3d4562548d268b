package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells that the flag settings changed: SettingsObserver2 sets it when the observed settings
 * change.
 */
final class FlagState {
    static final AtomicBoolean settingsChanged = new AtomicBoolean();

    private FlagState() {
    }
}
