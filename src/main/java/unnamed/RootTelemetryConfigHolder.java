package unnamed;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/**
 * Process-wide holder. The value is null until the first update.
 */
public final class RootTelemetryConfigHolder {
    private static RootTelemetryConfigHolder instance;
    private static final RootTelemetryConfiguration defaultConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);
    private RootTelemetryConfiguration configuration;

    private RootTelemetryConfigHolder() {
    }

    public static synchronized RootTelemetryConfigHolder getInstance() {
        if (instance == null) {
            instance = new RootTelemetryConfigHolder();
        }
        return instance;
    }

    public RootTelemetryConfiguration getConfiguration() {
        return this.configuration;
    }

    /**
     * Null resets to the default. Otherwise the new config replaces the current one only if none
     * is set or its getVersion() is strictly greater, so equal values keep the current one.
     */
    public final synchronized void updateConfiguration(RootTelemetryConfiguration config) {
        if (config == null) {
            this.configuration = defaultConfig;
            return;
        }
        RootTelemetryConfiguration current = this.configuration;
        if (current == null || current.getVersion() < config.getVersion()) {
            this.configuration = config;
        }
    }
}
