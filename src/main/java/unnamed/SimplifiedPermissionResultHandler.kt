/*
 * Can be passed wherever a (Boolean, Boolean) -> Unit callback is expected. invoke forwards both
 * flags to handlePermissionResult unchanged.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class SimplifiedPermissionResultHandler(
    private val simplifiedKycFragment: SimplifiedKycFragment,
    private val activity: FragmentActivity
) :
    (Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean) {
        handlePermissionResult(p1, p2)
    }

    fun handlePermissionResult(isGranted: Boolean, isDenied: Boolean) {
        // Granted is checked first; with both flags false nothing happens.
        if (isGranted) simplifiedKycFragment.startLocationFlow(activity)
        else if (isDenied) simplifiedKycFragment.showLocationSettingsDialog()
    }
}
