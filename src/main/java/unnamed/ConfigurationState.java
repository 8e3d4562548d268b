/*
 * Immutable holder pairing an enabled flag with an optional Configuration; the single-argument
 * constructor leaves the configuration null.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationState {
    private final boolean enabled;
    private final Configuration configuration;

    public ConfigurationState(boolean enabled) {
        this.enabled = enabled;
        this.configuration = null;
    }

    public ConfigurationState(boolean flag, Configuration configuration) {
        this.enabled = flag;
        this.configuration = configuration;
    }
}
