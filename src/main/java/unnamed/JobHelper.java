/*
 * Takes the next queued JobWorkItem from a job's parameters by delegating to
 * JobParameters.dequeueWork.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;

public final class JobHelper {
    public static JobWorkItem dequeueWork(JobParameters jobParameters) {
        return jobParameters.dequeueWork();
    }
}
