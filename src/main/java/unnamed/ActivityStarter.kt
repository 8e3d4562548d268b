package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Starts an activity from the given one (EKycManager's face-auth launch goes through it).
 */
class ActivityStarter {
    companion object {
        fun start(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }
    }
}
