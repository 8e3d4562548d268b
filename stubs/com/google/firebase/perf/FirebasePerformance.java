/*
 * A stand-in for Firebase Performance Monitoring (com.google.firebase.perf), not the library:
 * traces are timed on the device and logged, nothing is sent.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {

    private FirebasePerformance() {
    }

    /** A new trace of the name, already started. */
    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
