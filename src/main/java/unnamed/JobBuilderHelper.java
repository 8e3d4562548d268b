/*
 * Static helper that adds a content-URI trigger to a JobInfo builder and returns it.
 */
package unnamed;

import android.app.job.JobInfo;

public final class JobBuilderHelper {

	public static JobInfo.Builder addTrigger(JobInfo.Builder jobInfo, JobInfo.TriggerContentUri triggerContentUri) {
		return jobInfo.addTriggerContentUri(triggerContentUri);
	}

}
