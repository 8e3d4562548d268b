/*
 * Boolean config flag read from the fpr_enabled key in its namespace, defaulting to true; one
 * shared instance is created lazily on the first getInstance call.
 */
package unnamed;

public final class PerfSdkEnabledConfig extends ConfigFlag<Boolean> {
    private static PerfSdkEnabledConfig instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    protected static synchronized PerfSdkEnabledConfig getInstance() {
        if (instance == null) {
            instance = new PerfSdkEnabledConfig();
        }
        return instance;
    }

    protected PerfSdkEnabledConfig() {
    }

    @Override
    protected String getNamespace() {
        return "com.google.firebase.perf.SdkEnabled";
    }

    @Override
    protected String getKey() {
        return "fpr_enabled";
    }

    protected Boolean getDefault() {
        return true;
    }
}
