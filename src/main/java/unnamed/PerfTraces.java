package unnamed;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

/**
 * Starts the performance traces that the screens stop when they have loaded.
 */
public final class PerfTraces {

    private PerfTraces() {
    }

    /** A started trace of the given name. */
    public static Trace create(String name) {
        return FirebasePerformance.startTrace(name);
    }
}
