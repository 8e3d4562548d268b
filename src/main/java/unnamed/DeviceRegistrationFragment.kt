/*
 * Runs a step-by-step device registration wizard in a ViewPager2 that cannot be swiped, so pages
 * change only through the view model's progress value. initViews loads the fragment arguments into
 * the view model, registers observers, builds the pager with a single device-detail page and wires
 * the header button to back navigation. When the eligibility result arrives, its status decides
 * whether more pages are appended and progress is moved forward, or whether an error dialog is
 * shown. The progress observer then moves the pager and rewrites the step header and description
 * from the adapter's titles.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.REGISTRATION_STATUS
import com.google.android.material.button.MaterialButton

class DeviceRegistrationFragment : BaseVmFragment<DeviceRegistrationViewModel>() {

    private var adapter: RegistrationAdapter? = null

    companion object {
        /**
         * The bundle keys here must match the ones read back in loadArguments and setupPager.
         */
        fun newInstance(deviceInfo: BMDDeviceDetail, journey: String, agentNumber: String) =
            DeviceRegistrationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("device_info", deviceInfo)
                    putString("journey", journey)
                    putString("agentNumber", agentNumber)
                }
            }
    }

    private fun observeViewModel() {
        viewModel.eligibility.observe(viewLifecycleOwner) {
            // A null result or a missing status shows a toast and leaves the screen through back
            // navigation.
            if (it?.deviceStatus != null) {
                with(viewModel.deviceDetail) {
                    this?.deviceClass = it.deviceClass
                    this?.deviceStatus = it.deviceStatus
                }
                when (it.deviceStatus) {
                    REGISTRATION_STATUS.OK.name, REGISTRATION_STATUS.NOT_REG.name -> {
                        // If progress is already past zero, progress is not reset and the success
                        // toast is not repeated when the eligibility result is delivered again.
                        val alreadyAdvanced = (viewModel.progress.value ?: 0) > 0
                        if ("AIRTEL".equals(it.deviceClass, ignoreCase = true)) {
                            addPages(false)
                            // With the pager on item 0, progress becomes 1, which moves to the
                            // first appended page.
                            if (!alreadyAdvanced) viewModel.progress.value = requireView().findViewById<ViewPager2>(ViewIds.viewpager).currentItem + 1
                        } else if ("AIRTEL_VI".equals(it.deviceClass, ignoreCase = true)) {
                            addPages(true)
                            if (!alreadyAdvanced) viewModel.progress.value = requireView().findViewById<ViewPager2>(ViewIds.viewpager).currentItem + 1
                        } else {
                            showToast(context?.resources?.getString(StringResourceIds.bmd_airtel_verified_success))
                            return@observe
                        }
                        if (!alreadyAdvanced) showToast(context?.resources?.getString(StringResourceIds.bmd_airtel_verified_success))
                    }
                    REGISTRATION_STATUS.OPEN.name -> {
                        // The server message is preferred, with a string resource as the fallback.
                        // A status matching none of these branches does nothing.
                        showErrorDialog(it.message ?: context?.resources?.getString(StringResourceIds.bmd_no_need_to_register_msg))
                    }
                    REGISTRATION_STATUS.INVALID.name -> {
                        showErrorDialog(it.message ?: context?.resources?.getString(StringResourceIds.bmd_cant_register_error))
                    }
                }
            } else {
                showToast(context?.resources?.getString(StringResourceIds.bmd_issue_registration))
                activity?.onBackPressed()
            }
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            // Moves without animation. For AIRTEL_VI there are five pages (one initial plus four
            // appended), so progress 1 gives "Step 2 of 5".
            requireView().findViewById<ViewPager2>(ViewIds.viewpager).setCurrentItem(it, false)
            requireView().findViewById<TextView>(ViewIds.header).text =
                "Step ${(requireView().findViewById<ViewPager2>(ViewIds.viewpager).currentItem.plus(1))} of ${requireView().findViewById<ViewPager2>(ViewIds.viewpager).adapter?.itemCount}"

            // The cast relies on setupPager having installed a RegistrationAdapter.
            requireView().findViewById<TextView>(ViewIds.description).text =
                (requireView().findViewById<ViewPager2>(ViewIds.viewpager).adapter as RegistrationAdapter)
                    .getTitle(requireView().findViewById<ViewPager2>(ViewIds.viewpager).currentItem)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }
    }

    private fun loadArguments() {
        // The !! throws if the fragment was created without device_info, for example not through
        // newInstance.
        viewModel.postDeviceDetail(arguments?.getParcelable<BMDDeviceDetail>("device_info")!!)
        viewModel.journey = arguments?.getString("journey")
        viewModel.channel = arguments?.getString("agentNumber")
    }

    private fun setupPager() {
        requireView().findViewById<ViewPager2>(ViewIds.viewpager).isUserInputEnabled = false
        // This adapter field is the one addPages appends to later. Until it is set, addPage calls
        // are silently skipped by the safe call.
        adapter = RegistrationAdapter(this)
        val deviceInfo = arguments?.getParcelable<BMDDeviceDetail>("device_info")!!
        adapter?.addPage(Pair(first = "Verify Airtel Demo Number", second = DeviceDetailMapper.newInstance(deviceInfo)))
        requireView().findViewById<ViewPager2>(ViewIds.viewpager).adapter = adapter
    }

    private fun addPages(isVi: Boolean) {
        if (isVi) {
            adapter?.addPage(Pair("Verify VI Demo Number", second = DeviceRegistrationConfirmationFragment()))
            adapter?.addPage(Pair("Verify VI Demo Number", second = MobileNumberFragment()))
            adapter?.addPage(Pair("Verify VI Demo Number", second = EnterOtpFragment()))
            adapter?.addPage(Pair("Accept Terms & Conditions", second = BmdDeviceRegistrationFragment()))
        } else {
            adapter?.addPage(Pair("Accept Terms & Conditions", second = BmdDeviceRegistrationFragment()))
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The arguments must reach the view model before the observers react, and the pager must
        // exist before an eligibility result appends pages.
        loadArguments()
        observeViewModel()
        setupPager()
        rootView.findViewById<MaterialButton>(ViewIds.tv_header).setOnClickListener { activity?.onBackPressed() }
    }

    override fun createViewModel(): DeviceRegistrationViewModel {
        return ViewModelProvider(this)[DeviceRegistrationViewModel::class.java]
    }

    override fun getFragLayoutId(): Int {
        return LayoutIds.fragment_bmd_device_registration
    }

    private fun showErrorDialog(message: String?) {
        // Confirming the dialog closes this screen through back navigation.
        showConfirmDialog(message = message, positive = { activity?.onBackPressed() })
    }
}
