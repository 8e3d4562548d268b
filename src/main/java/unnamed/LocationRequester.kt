/*
 * Runs a one-shot location fix from a host fragment. requestLocation checks the coarse permission
 * and, if it is missing, asks for it through a headless PermissionRequestFragment, sometimes after
 * a rationale dialog. It then checks whether device location is on and, when it is off, sends the
 * user to system settings through a headless LocationSettingsFragment. Once location is on,
 * onEnabled fires and, if startLocationUpdates stored a callback, the fused client is asked for
 * updates. A "No" answer in either dialog, or a refused permission, calls onDenied.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * With a null fragment, requestLocation returns at once and nothing else runs.
 */
class LocationRequester(
    private val fragment: Fragment?,
    private val onDenied: (() -> Unit)?,
    private val onEnabled: (() -> Unit)?
) {
    /**
     * Created on the first update request that has permission, reused after that, and cleared by
     * removeLocationUpdates.
     */
    private var locationClient:FusedLocationProviderClient? = null
    /**
     * Set only by startLocationUpdates; while it is null, reaching the ready state just calls
     * onEnabled.
     */
    private var locationListener:LocationCallback? = null
    /**
     * numUpdates = 1 makes the provider stop after one delivered location; the intervals (10000 ms
     * preferred, 5000 ms fastest) matter only until that first fix.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            numUpdates = 1
        }
    }

    /**
     * Shared by the first pass and the permission callback, so both paths end in the same
     * ready-or-dialog choice.
     */
    private fun checkLocationEnabled() {
        if (isLocationEnabled()) {
            onLocationReady()
        } else {
            showLocationSettingsDialog()
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = fragment?.requireContext()
            ?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * onEnabled runs before the update request is made.
     */
    private fun onLocationReady() {
       onEnabled?.invoke()
        locationListener?.let { requestLocationUpdates(it) }
    }

    /**
     * The class-name tag is what removeFragment later searches for; the child fragment's onCreate,
     * which launches the request, runs only once this transaction executes.
     */
    private fun addFragment(fragment: Fragment) {
        val transaction = this.fragment?.activity?.supportFragmentManager?.beginTransaction()
        transaction?.add(fragment, fragment.javaClass.name)
        transaction?.commit()
    }

    /**
     * Does nothing when no fragment with that tag is attached.
     */
    private fun removeFragment(tag:String) {
        val fragment = fragment?.activity?.supportFragmentManager?.findFragmentByTag(tag)
        if (fragment != null) {
            val transaction = this.fragment?.activity?.supportFragmentManager?.beginTransaction()
            transaction?.remove(fragment)?.commit()
        }
    }

    /**
     * Touching outside cannot dismiss it; "yes" opens system settings and "No" reports denial.
     */
    private fun showLocationSettingsDialog() {
        AlertDialog.Builder(fragment!!.requireContext()).apply {
            setTitle("AlertDialog")
            setMessage("Location is off. Please enable")
            setPositiveButton("yes") { dialog, _ ->
                showLocationSettings()
            }
            setNegativeButton("No") { dialog, _ ->
                onDenied?.invoke()
            }
        }.create().apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Returns without any action when the host fragment is not attached to a context.
     */
    private fun showPermissionRationale() {
        if (fragment?.context == null) {
            return
        }
        // The dialog appears only when the system says a rationale should be shown; otherwise the
        // permissions are requested directly.
        if (fragment.shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {

            AlertDialog.Builder(fragment.requireContext()).apply {
                setTitle("AlertDialog")
                setMessage("Please provide the location permission")
                setPositiveButton("yes") { dialog, _ ->
                    requestPermissions()
                }
                setNegativeButton("No") { dialog, _ ->
                    onDenied?.invoke()
                }
            }.create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
        } else {
            requestPermissions()
        }
    }

    private fun showLocationSettings() {
        addFragment(LocationSettingsFragment(this))
    }

    private fun requestPermissions() {
        addFragment(PermissionRequestFragment(this))
    }

    /**
     * Returns false when the fragment has no context, which sends requestLocation down the
     * rationale path.
     */
    private fun hasCoarseLocationPermission():Boolean {
            return (fragment?.context?: return false).let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        }

    }

    /**
     * When the settings screen returns cancelled, the setting is checked again: on leads to the
     * ready state, and still off shows the dialog again. This repeats until the user enables
     * location or picks "No".
     */
    private fun onActivityResult(requestCode:Int,resultCode: Int) {
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            if (isLocationEnabled()) {
                onLocationReady()
            } else {
                showLocationSettingsDialog()
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity, when neither permission is granted, or when
     * the calling thread has no Looper. Updates are delivered on that Looper.
     */
    private fun requestLocationUpdates(locationUpdateListener: LocationCallback) {
        val activity = fragment?.activity ?: return
        // Either fine or coarse must be granted; otherwise no request is made.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient = locationClient ?: LocationServices.getFusedLocationProviderClient(activity)
            Looper.myLooper()
                ?.let {
                    locationClient?.requestLocationUpdates(createLocationRequest(), locationUpdateListener, it)
                }
        }
    }

    /**
     * Dropping the client means the next request builds a new one.
     */
    fun removeLocationUpdates(locationUpdateListener: LocationCallback?){
        locationClient?.removeLocationUpdates(locationUpdateListener!!)
        locationClient = null
    }

    fun requestLocation() {
        if(fragment == null){
            return
        }
        if (hasCoarseLocationPermission()) {
            checkLocationEnabled()
        } else {
            showPermissionRationale()
        }
    }

    /**
     * The listener must be stored before requestLocation, because onLocationReady reads it at the
     * end of the flow.
     */
    fun startLocationUpdates(locationUpdateListener: LocationCallback){
        locationListener = locationUpdateListener
        requestLocation()
    }

    // Headless fragment that asks for the location permissions and removes itself afterwards
    private class PermissionRequestFragment(private val requester: LocationRequester): Fragment() {
        /**
         * Launched together in one request; the callback below reads only the coarse entry.
         */
        private val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        private val launcher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
                val allPermissionsGranted = permissionsMap[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                // Detaches itself before continuing, so a later request adds a fresh instance
                // under the same tag.
                requester.removeFragment(this.javaClass.name)
                if (allPermissionsGranted) {
                    requester.checkLocationEnabled()
                } else {
                    requester.onDenied?.invoke()
                }
            }

        /**
         * The launcher is registered as a property initializer because registration has to happen
         * before the fragment is started; launching in onCreate fires the request as soon as the
         * fragment is added.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.launch(permissions)
        }
    }

    // Headless fragment that opens the system location settings
    private class LocationSettingsFragment(private val requester: LocationRequester):
        Fragment(){
        /**
         * Only a cancelled result is forwarded; in that case the fragment also removes itself.
         */
        private val launcher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    requester.onActivityResult(LOCATION_SETTINGS_REQUEST_CODE, result.resultCode)
                    requester.removeFragment(this.javaClass.name)
                }
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            launcher.launch(intent)
        }
    }

    companion object {
        /**
         * Used only inside this class to mark results from the settings screen passed to
         * onActivityResult.
         */
        const val LOCATION_SETTINGS_REQUEST_CODE = 1001
    }

}
