/*
 * Returns the content URIs whose changes triggered the given scheduled job.
 */
package unnamed;

import android.app.job.JobParameters;
import android.net.Uri;

public final class JobUriHelper {
    public static Uri[] getTriggeredUris(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentUris();
    }
}
