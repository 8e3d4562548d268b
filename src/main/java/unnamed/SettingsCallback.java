package unnamed;

/**
 * Told by SettingsObserver when the observed settings change: reload() reads them again, and
 * refresh() brings dependent state up to date.
 */
interface SettingsCallback {
    void reload();

    void refresh();
}
