/*
 * Shows a yes/no confirmation step inside a parent fragment's device-registration flow. It shares
 * the parent's view model, so both answers act on the shared progress value. Yes moves progress
 * forward by one. No either asks the user to confirm exit, when eligibility enforces it, or sets
 * progress straight to 4.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.EligibilityResponse
import com.google.android.material.button.MaterialButton

class DeviceRegistrationConfirmationFragment : BaseVmFragment<DeviceRegistrationViewModel>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        bindClickListeners()
    }

    /**
     * The view model is scoped to requireParentFragment, so this fragment must be hosted as a
     * child fragment and reads the parent's data.
     */
    override fun createViewModel() =
        ViewModelProvider(requireParentFragment()).get(DeviceRegistrationViewModel::class.java)

    private fun bindClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnYes).setOnClickListener(::onYesClicked)
        requireView().findViewById<MaterialButton>(R.id.btnNo).setOnClickListener(::onNoClicked)
    }

    private fun onNoClicked(view: View) {
        // A null eligibility value or a null enforceVi both count as not enforced, so they lead to
        // the progress jump.
        val isEnforced = viewModel.eligibility.value?.enforceVi == true
        if (isEnforced) {
            val title = context?.resources?.getString(R.string.bmd_are_you_sure_exit)
            val message = context?.resources?.getString(R.string.bmd_are_you_sure_exit_message)
            showConfirmDialog(title, message, false, "Exit", "Ok") {
                activity?.onBackPressed()
            }
        } else {
            viewModel.progress.value = 4
        }
    }

    private fun onYesClicked(view: View) {
        // If progress is null, the safe call yields null and progress stays null instead of
        // becoming 1.
        viewModel.progress.value = viewModel.progress.value?.plus(1)
    }

    override fun getFragLayoutId() = R.layout.bmd_vi_device_registration_confirmation
}
