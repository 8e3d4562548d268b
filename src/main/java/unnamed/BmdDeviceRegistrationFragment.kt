/*
 * Lets the user register this device: when the view is created it asks for one location fix,
 * stores it in the shared view model and stops the updates, or sends the user back if no fix
 * arrives. Tapping Register starts the SDK's password-set flow. A non-null result calls
 * registerDevice with the returned code and message. A response whose status matches OK hides this
 * screen and opens DeviceDetailsFragment; any other response shows a failure dialog and goes back.
 * The view model is scoped to the parent fragment, so it is shared with that parent and its other
 * child fragments.
 */
package unnamed

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.REGISTRATION_STATUS
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.SubmitResponse
import com.zalmevex.agilelab.ekyc.repo.model.BMDPassword
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.android.synthetic.main.bmd_device_registration.*

class BmdDeviceRegistrationFragment : BaseVmFragment<DeviceRegistrationViewModel>() {

    // Created in initViews and used again by the callback to stop updates; it is null before
    // initViews runs.
    private var locationRequester: LocationRequester? = null

    override fun getFragLayoutId(): Int {
        return R.layout.bmd_device_registration
    }

    private val locationCallback = object : LocationCallback() {

        // Each branch removes this callback, so at most one result is handled per start of
        // updates.
        override fun onLocationResult(locationResult: LocationResult) {
            // A null lastLocation means no fix. The user can only confirm the dialog, which leaves
            // the screen.
            if (locationResult?.lastLocation == null) {
                locationRequester?.removeLocationUpdates(this)
                this@BmdDeviceRegistrationFragment.showConfirmDialog(
                        message = "Not able to get location.Please try again"
                ) {
                    this@BmdDeviceRegistrationFragment.activity?.onBackPressed()
                }
            } else {
                // Kept on the shared view model so the registration step can use it later.
                viewModel.location = locationResult?.lastLocation
                hideLoading()
                locationRequester?.removeLocationUpdates(this)
            }
            super.onLocationResult(locationResult)
        }
    }

    private fun setupListeners() {
        btnRegister.setOnClickListener {
            onRegisterClicked(it)
        }

        // Lets long terms text scroll inside the checkbox.
        cbTnc.movementMethod = ScrollingMovementMethod()
        // If eligibility has no value yet or its terms are null, the checkbox gets null text.
        cbTnc.text =
                viewModel.eligibility.value?.run { airtelTnc?.toSpannedHtml() }
    }

    private fun onRegisterClicked(view: View?) {
        launchPasswordSet()
    }

    private fun launchPasswordSet() {
        // Observed with viewLifecycleOwner, so results that arrive after the view is destroyed are
        // not delivered.
        EkycSdk
                .getInstance()
                .startPasswordSet(requireContext(), viewModel.password)
                .observe(viewLifecycleOwner, Observer<BMDPassword?> { this.onPasswordSet(it) })
    }

    private fun onPasswordSet(status: BMDPassword?) {
        if (status != null) {
            viewModel
                    .registerDevice("register", status.code, status.message)
                    .observe(viewLifecycleOwner, Observer { onRegistrationResponse(it) })
        } else {
            showToast("error while setting password. Please contact administrator")
        }
    }

    private fun onRegistrationResponse(response: SubmitResponse?) {
        // The comparison ignores case, so "ok" counts as success; a null response or null status
        // takes the failure branch.
        if (response?.deviceStatus != null && response.deviceStatus.equals(REGISTRATION_STATUS.OK.name, true)) {
            activity?.supportFragmentManager?.popBackStack()
            // The view model must already hold deviceDetail, or the !! throws after the back stack
            // has been popped.
            val deviceDetail = viewModel.deviceDetail!!
            deviceDetail.deviceStatus = response.deviceStatus
            showDeviceDetails(deviceDetail)
        } else {
            showConfirmDialog(message = "Registration failed. Please try again") {
                activity?.onBackPressed()
            }
        }
    }

    private fun showDeviceDetails(deviceDetail: BMDDeviceDetail) {
        // The journey is passed by enum name. The cast requires the host context to be a
        // FragmentActivity.
        DeviceDetailsFragment.factory.newInstance(deviceDetail, DEVICE_JOURNEY.REGISTRATION_JOURNEY.name, viewModel.channel)
                .show((context as FragmentActivity).supportFragmentManager, "DeviceDetailsFragment")
    }

    override fun initViews(view: View, instance: Bundle?) {
        // The first lambda backs out of the screen; the second shows the loading dialog that the
        // location callback later hides.
        locationRequester = LocationRequester(
                this,
                { activity?.onBackPressed() },
                { showLoadingDialog("Loading...", "Fetching location") }
        )
        locationRequester!!.startLocationUpdates(locationCallback)
        setupListeners()
    }

    override fun createViewModel(): DeviceRegistrationViewModel {
        // requireParentFragment throws if this fragment is not nested in another fragment.
        return ViewModelProvider(requireParentFragment()).get(DeviceRegistrationViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
