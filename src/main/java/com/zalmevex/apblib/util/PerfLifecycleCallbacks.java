/*
 * Holds one process-wide registry of Firebase Performance traces keyed by name. The registry is
 * reached through getInstance or Companion.getInstance, and both return the same eagerly created
 * object. startTrace creates a trace through PerfTraces.create and stores it; stopTrace removes it
 * and calls stop.
 */
package com.zalmevex.apblib.util;

import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;

import unnamed.PerfTraces;

public final class PerfLifecycleCallbacks {
    public static final Companion Companion = new Companion();
    private static final PerfLifecycleCallbacks instance = new PerfLifecycleCallbacks();
    private final HashMap<String, Trace> traces = new HashMap<>();

    private PerfLifecycleCallbacks() {
    }

    public final void startTrace(String key) {
        Trace trace = PerfTraces.create(key);
        // A repeated key replaces the stored trace, and stopTrace can no longer reach the replaced
        // one.
        this.traces.put(key, trace);
    }

    public final void stopTrace(String key) {
        HashMap<String, Trace> hashMap = this.traces;
        // A key that is unknown or already stopped does nothing.
        if (hashMap != null && hashMap.containsKey(key)) {
            Trace trace = this.traces.remove(key);
            if (trace != null) {
                trace.stop();
            }
        }
    }

    public static final PerfLifecycleCallbacks getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final PerfLifecycleCallbacks getInstance() {
            return PerfLifecycleCallbacks.instance;
        }
    }

    public final Trace getTrace(String key) {
        return this.traces.get(key);
    }
}
