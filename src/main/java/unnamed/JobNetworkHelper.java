/*
 * Returns the network that a scheduled job's parameters give it.
 */
package unnamed;

import android.app.job.JobParameters;
import android.net.Network;

public final class JobNetworkHelper {
    public static Network getJobNetwork(JobParameters params) {
        return params.getNetwork();
    }
}
