/*
 * Fills an Intent with the onboarding action type, the profile_redirection flag set to true, and
 * the app name extra.
 */
package unnamed

import android.content.Intent
import com.cyvobex.utility.putAppNameIntent

internal object OnboardingIntentSetterF : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        p1.apply {
            putExtra("action_type", "EKYC_ON_BOARDING")
            putExtra("profile_redirection", true)
            putAppNameIntent(this)
        }
    }
}
