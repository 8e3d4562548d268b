/*
 * Sets whether a job needs the battery not to be low, and returns the same builder for chaining.
 */
package unnamed;

import android.app.job.JobInfo;

public final class JobBuilderHelper2 {
    public static JobInfo.Builder withBatteryNotLow(
            JobInfo.Builder builder, boolean batteryNotLow) {
        return builder.setRequiresBatteryNotLow(batteryNotLow);
    }
}
