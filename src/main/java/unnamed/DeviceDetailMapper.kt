package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.view.custom.CustomInfoView

/**
 * First step of device registration: shows the detected device and checks its eligibility with
 * the Airtel demo number. The parent (DeviceRegistrationFragment) observes the result and adds the
 * steps that follow.
 */
class DeviceDetailMapper : BaseVmFragment<DeviceRegistrationViewModel>() {

    companion object {
        fun newInstance(deviceInfo: BMDDeviceDetail) = DeviceDetailMapper().apply {
            arguments = Bundle().apply { putParcelable("device_info", deviceInfo) }
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val deviceInfo = arguments?.getParcelable<BMDDeviceDetail>("device_info") ?: return
        view.findViewById<CustomInfoView>(R.id.device_brand).setValue(deviceInfo.maker)
        view.findViewById<CustomInfoView>(R.id.device_model).setValue(deviceInfo.modelNumber)
        view.findViewById<CustomInfoView>(R.id.device_serial_number).setValue(deviceInfo.serialNumber)
        // Checked once: a page shown again does not send the request a second time.
        if (viewModel.eligibility.value == null) {
            viewModel.checkEligibilityForRegistration(deviceInfo)
        }
    }

    /** Scoped to the parent fragment, which holds the steps' shared state. */
    override fun createViewModel(): DeviceRegistrationViewModel =
        ViewModelProvider(requireParentFragment()).get(DeviceRegistrationViewModel::class.java)

    override fun getFragLayoutId(): Int = R.layout.bmd_airtel_device_registration
}
