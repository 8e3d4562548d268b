/*
 * Lazily created single instance of a Long config flag with a default of 240, exposing its flag
 * name, legacy key and remote key.
 */
package unnamed;

public final class SessionsMaxDurationConfig
extends ConfigFlag<Long> {
    private static SessionsMaxDurationConfig instance;

    private SessionsMaxDurationConfig() {
    }

    protected Long getDefault() {
        return 240L;
    }

    @Override
    protected String getFlagName() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override
    protected String getLegacyKey() {
        return "fpr_session_max_duration_min";
    }

    @Override
    protected String getRemoteKey() {
        return "sessions_max_length_minutes";
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized SessionsMaxDurationConfig getInstance() {
        if (instance == null) {
            instance = new SessionsMaxDurationConfig();
        }
        return instance;
    }
}
