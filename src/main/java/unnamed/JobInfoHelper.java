/*
 * Passes the storage-not-low requirement to the JobInfo.Builder and returns the same builder for
 * chaining.
 */
package unnamed;

import android.app.job.JobInfo;

public final class JobInfoHelper {
    public static JobInfo.Builder setStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        return builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }
}
