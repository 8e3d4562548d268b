/*
 * Performance event view exposing a network request metric with its builder and session info, plus
 * presence and sampling flags.
 */
package unnamed;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f;
import com.google.firebase.perf.v1.i;

public interface NetworkPerfEvent extends PerfEvent {
    f getNetworkMetricBuilder();

    NetworkRequestMetric getNetworkMetric();

    i getSessionInfo();

    boolean hasNetworkMetric();

    boolean hasSession();

    boolean isSampled();
}
