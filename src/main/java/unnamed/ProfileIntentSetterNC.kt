/*
 * Tags an Intent with the onboarding action type and the app name extra, without the
 * profile_redirection flag.
 */
package unnamed

import android.content.Intent
import com.cyvobex.utility.putAppNameIntent

internal object ProfileIntentSetterNC : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        p1.apply {
            putExtra("action_type", "EKYC_ON_BOARDING")
            putAppNameIntent(this)
        }
    }
}
