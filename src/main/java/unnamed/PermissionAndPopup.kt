/*
 * Handles the location-permission result for an activity and anchors a dropdown popup under a
 * view. The result handler acts only on PERMISSION_REQUEST. It re-requests on empty or mismatched
 * results and, when the first permission is denied, shows either a dialog that opens the app's
 * settings page or a rationale dialog that asks again.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Requests must be issued with this code, or handleLocationPermissionResult ignores their results.
 */
internal const val PERMISSION_REQUEST = 1122

fun AppCompatActivity.handleLocationPermissionResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
    promptUserForLocation: () -> Unit,
    checkPermissionsAndRequest: () -> Unit
) {
    if (requestCode != PERMISSION_REQUEST) return

    // Empty results arrive when the request is interrupted, so the permission is simply requested
    // again.
    if (grantResults.isEmpty() || permissions.size != grantResults.size) {
        checkPermissionsAndRequest(); return
    }

    // Only the first permission and its result decide the outcome; any later entries are ignored.
    if (permissions.isNotEmpty()) {
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                // Permanently denied: send the user to the app's settings page
                showActivityAlertDialog(
                    getString(R.string.grant_from_Settings),
                    getString(R.string.grant_location),
                    false,
                    getString(R.string.open_settings),
                    "No"
                ) { _ ->
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse("package:" + packageName)
                    startActivityForResult(intent, 324)
                }
            } else {
                showActivityAlertDialog(
                    getString(R.string.grant_location),
                    getString(R.string.grant_location),
                    false,
                    getString(R.string.OK),
                    "No"
                ) { _ -> checkPermissionsAndRequest() }
            }
        } else {
            // A granted first permission goes back through checkPermissionsAndRequest, not
            // promptUserForLocation.
            checkPermissionsAndRequest()
        }
    } else {
        promptUserForLocation()
    }
}

fun DropDownPopup.showAnchoredPopup(anchorView: View, adapter: RecyclerView.Adapter<*>) {
    // Set before showing so the popup opens at the anchor's width; an anchor not yet laid out has
    // width 0.
    width = anchorView.width
    setAdapter(adapter)
    showAsDropDown(anchorView)
}
