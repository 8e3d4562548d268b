package unnamed

import androidx.fragment.app.FragmentActivity

class PermissionResultHandler(
    private val fragment: DslPhotoKycFragment,
    private val activity: FragmentActivity
) : (Boolean, Boolean) -> Unit {
    /**
     * A grant starts the location request; otherwise the settings dialog opens only when
     * navigateToSettings is true, and nothing happens in any other case.
     */
    override fun invoke(granted: Boolean, navigateToSettings: Boolean) {
        when {
            granted -> fragment.startLocationRequest(activity)
            navigateToSettings -> fragment.showLocationSettingsDialog()
        }
    }
}
