/*
 * Acts on a permission result: a grant calls fetchLocationDelayed, a refusal with never set calls
 * showLocationSettingsDialog, and any other refusal does nothing.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class PermissionResultCallback(private val fragment: KycFormFragment2, private val activity: FragmentActivity) : Function2<Boolean, Boolean, Unit> {
    override fun invoke(isGranted: Boolean, never: Boolean) {
        if (isGranted) {
            fragment.fetchLocationDelayed(activity)
        } else if (never) {
            fragment.showLocationSettingsDialog()
        }
    }
}
