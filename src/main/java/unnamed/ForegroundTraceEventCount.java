/*
 * Lazily created singleton ConfigFlag<Long> for the foreground trace event count, with config key
 * fpr_rl_trace_event_count_fg and a default of 300.
 */
package unnamed;

/**
 * Configuration flag for the event count of foreground traces.
 *
 */
public final class ForegroundTraceEventCount extends ConfigFlag<Long> {

    private static ForegroundTraceEventCount instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ForegroundTraceEventCount getInstance() {
        if (instance == null) {
            instance = new ForegroundTraceEventCount();
        }

        return instance;
    }

    @Override
    protected String getTraceName() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    @Override
    protected String getConfigKey() {
        return "fpr_rl_trace_event_count_fg";
    }

    protected Long getDefaultValue() {
        return 300L;
    }


    /**
     * Private so that instances come only from getInstance.
     */
    private ForegroundTraceEventCount() {
    }
}
