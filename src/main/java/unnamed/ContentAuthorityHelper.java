/*
 * Returns the content authorities whose changes triggered the given scheduled job.
 */
package unnamed;

import android.app.job.JobParameters;

public final class ContentAuthorityHelper {
    public static String[] getTriggeredAuthorities(JobParameters jobParams) {
        return jobParams.getTriggeredContentAuthorities();
    }
}
